/*
 * Singleton property reference to ExploreFeedState.manualLoading. Its get method reads the field
 * and returns it boxed, and any other receiver type throws ClassCastException.
 */
package app.ui;

public final class ExploreManualLoadingProperty extends PropertyReference {
    public static final ExploreManualLoadingProperty INSTANCE = new ExploreManualLoadingProperty();

    public ExploreManualLoadingProperty() {
        super(ExploreFeedState.class, "manualLoading", "getManualLoading()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return Boolean.valueOf(((ExploreFeedState) receiver).manualLoading);
    }
}
