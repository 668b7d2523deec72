/*
 * Singleton property reference to ExploreTopicFeedState.manualLoading; get reads the field and
 * returns it boxed as a Boolean.
 */
package app.ui;

public final class ManualLoadingProperty extends PropertyReference {
    public static final ManualLoadingProperty INSTANCE = new ManualLoadingProperty();

    public ManualLoadingProperty() {
        super(ExploreTopicFeedState.class, "manualLoading", "getManualLoading()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return Boolean.valueOf(((ExploreTopicFeedState) receiver).manualLoading);
    }
}
