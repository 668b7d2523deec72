/*
 * Page quit event named ec_page_quit that records the duration and the quit type in the inherited
 * params map.
 */
package app.ui;

public final class PageQuitEvent extends EventBase3 {
    public PageQuitEvent(String str) {
        super(str);
    }

    public final void setDuration(long duration) {
        Long durationValue = duration;
        params.put("duration", durationValue);
    }

    public final void setQuitType(PdpEvent2 pdpEvent2) {
        // Stores the value from getValue, not the enum itself.
        params.put("quit_type", pdpEvent2.getValue());
    }

    @Override
    public final String getEventName() {
        return "ec_page_quit";
    }
}
