package app.ui;

/**
 * The linker of a link-mic session: its RTC controller, the group channel that it joins, and
 * whether its RTC is active.
 */
public class RustLinkerBiz {
    private final LinkMicApi rtcController;
    public Long groupChannelId;
    public boolean rtcActive;

    public RustLinkerBiz(LinkMicApi rtcController) {
        this.rtcController = rtcController;
    }

    public LinkMicApi getRtcController() {
        return rtcController;
    }

    public boolean isLinkActive() {
        return rtcActive;
    }
}
