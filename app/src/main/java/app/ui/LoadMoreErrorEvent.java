package app.ui;

/**
 * Event fired when loading more data fails with error.
 */
public final class LoadMoreErrorEvent extends LoadMoreState5 {
    public final MixMallRequest loadParams;
    public final String errorMessage;

    /**
     * Keeps the failing request so handlers can tell which load failed.
     */
    public LoadMoreErrorEvent(MixMallRequest loadParams, String errorMessage) {
        super("load_more_error");
        this.loadParams = loadParams;
        this.errorMessage = errorMessage;
    }
}
