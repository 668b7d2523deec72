/*
 * Singleton property reference that reads coverStackOpt from a FriendsV3PublishState. The
 * constructor records the owner class, the property name and the getter signature.
 */
package app.ui;

public final class CoverStackOptProperty extends PropertyReferenceBase {
    public static final CoverStackOptProperty INSTANCE = new CoverStackOptProperty();

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a FriendsV3PublishState.
        return ((FriendsV3PublishState) obj).coverStackOpt;
    }

    public CoverStackOptProperty() {
        super(FriendsV3PublishState.class, "coverStackOpt", "getCoverStackOpt()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
