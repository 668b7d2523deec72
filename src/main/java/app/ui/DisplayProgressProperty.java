/*
 * Singleton property reference that reads the int displayProgress from a FriendsV3PublishState,
 * with its name and getter signature.
 */
package app.ui;

public final class DisplayProgressProperty extends PropertyReferenceBase {
    public static final DisplayProgressProperty INSTANCE = new DisplayProgressProperty();

    @Override
    public final Object get(Object obj) {
        // The int is boxed because get must return an Object.
        return Integer.valueOf(((FriendsV3PublishState) obj).displayProgress);
    }

    public DisplayProgressProperty() {
        super(FriendsV3PublishState.class, "displayProgress", "getDisplayProgress()I", 0);
    }
}
