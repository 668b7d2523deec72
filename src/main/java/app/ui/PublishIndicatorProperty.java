/*
 * Singleton property reference that reads the Pair-valued publishIndicator from a
 * FriendsV3PublishState, with its name and getter signature.
 */
package app.ui;

public final class PublishIndicatorProperty extends PropertyReferenceBase {
    public static final PublishIndicatorProperty INSTANCE = new PublishIndicatorProperty();

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a FriendsV3PublishState.
        return ((FriendsV3PublishState) obj).publishIndicator;
    }

    public PublishIndicatorProperty() {
        super(FriendsV3PublishState.class, "publishIndicator", "getPublishIndicator()Lkotlin/Pair;", 0);
    }
}
