package app.ui;

/**
 * Load event carrying a message and a flag.
 */
public final class MessageEvent2 extends BaseLoadEvent {
    public final String message;
    public final boolean flag;

    /**
     * Carries a message and a flag alongside the originating request.
     */
    public MessageEvent2(MixMallRequest loadParams, String message, boolean flag) {
        super(loadParams);
        this.message = message;
        this.flag = flag;
    }
}
