package app.ui;

/**
 * Event fired when loading more data starts.
 */
public final class LoadMoreStartEvent extends LoadMoreState5 {
    /**
     * One shared instance serves every load start, since it holds no state.
     */
    public static final LoadMoreStartEvent INSTANCE = new LoadMoreStartEvent();

    public LoadMoreStartEvent() {
        super("load_more_start");
    }
}
