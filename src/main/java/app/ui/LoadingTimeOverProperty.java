/*
 * Property reference for VideoListState2.loadingTimeOver that reads the field directly from a
 * receiver cast to that type.
 */
package app.ui;

public final class LoadingTimeOverProperty extends PropertyGetterRef {
    /**
     * Shared singleton, so callers need not create new references.
     */
    public static final LoadingTimeOverProperty LOADING_TIME_OVER_PROPERTY = new LoadingTimeOverProperty();

    public LoadingTimeOverProperty() {
        super(VideoListState2.class, "loadingTimeOver", "getLoadingTimeOver()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((VideoListState2) receiver).loadingTimeOver;
    }
}
