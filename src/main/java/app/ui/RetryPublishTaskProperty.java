/*
 * Singleton property reference that reads the List-valued retryPublishTask from a
 * FriendsV3PublishState, with its name and getter signature.
 */
package app.ui;

public final class RetryPublishTaskProperty extends PropertyReferenceBase {
    public static final RetryPublishTaskProperty INSTANCE = new RetryPublishTaskProperty();

    @Override
    public final Object get(Object obj) {
        // Returns the state's own list reference; throws ClassCastException for any other type of
        // obj.
        return ((FriendsV3PublishState) obj).retryPublishTask;
    }

    public RetryPublishTaskProperty() {
        super(FriendsV3PublishState.class, "retryPublishTask", "getRetryPublishTask()Ljava/util/List;", 0);
    }
}
