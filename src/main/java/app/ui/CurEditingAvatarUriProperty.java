/*
 * Singleton property reference that reads curEditingAvatarUri from an EditGroupInfoState, handing
 * the field name and getter signature to its StatePropertyReference base.
 */
package app.ui;

public final class CurEditingAvatarUriProperty extends StatePropertyReference {
    public static final CurEditingAvatarUriProperty INSTANCE = new CurEditingAvatarUriProperty();

    @Override
    public final Object get(Object obj) {
        return ((EditGroupInfoState) obj).curEditingAvatarUri;
    }

    public CurEditingAvatarUriProperty() {
        super(EditGroupInfoState.class, "curEditingAvatarUri", "getCurEditingAvatarUri()Ljava/lang/String;", 0);
    }
}
