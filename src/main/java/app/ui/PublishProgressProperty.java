/*
 * Singleton property reference that reads the int publishProgress from a FriendsV3PublishState,
 * with its name and getter signature.
 */
package app.ui;

public final class PublishProgressProperty extends PropertyReferenceBase {
    public static final PublishProgressProperty INSTANCE = new PublishProgressProperty();

    @Override
    public final Object get(Object obj) {
        // The int is boxed so it can be returned as an Object.
        return Integer.valueOf(((FriendsV3PublishState) obj).publishProgress);
    }

    public PublishProgressProperty() {
        super(FriendsV3PublishState.class, "publishProgress", "getPublishProgress()I", 0);
    }
}
