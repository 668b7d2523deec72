/*
 * Property reference to the checkAlbumPermission field of MixStudioShareState. The constructor
 * records the owner class, name and getter signature, and get casts the given state and reads the
 * field.
 */
package app.ui;

public final class CheckAlbumPermissionProperty
        extends PropertyReferenceBase
         {
    public CheckAlbumPermissionProperty() {
        super(MixStudioShareState.class, "checkAlbumPermission", "getCheckAlbumPermission()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object state) {
        return ((MixStudioShareState) state).checkAlbumPermission;
    }

    public static final CheckAlbumPermissionProperty INSTANCE = new CheckAlbumPermissionProperty();
}
