/*
 * Singleton property reference to albumPermission on MixStudioBaseState; get casts its receiver to
 * MixStudioBaseState and returns that field, throwing ClassCastException for any other receiver.
 */
package app.ui;

/** Property reference for albumPermission. */
public final class AlbumPermissionRef extends PropertyRef {
    public static final AlbumPermissionRef INSTANCE = new AlbumPermissionRef();

    public AlbumPermissionRef() {
        super(MixStudioBaseState.class, "albumPermission", "getAlbumPermission()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixStudioBaseState) receiver).albumPermission;
    }
}
