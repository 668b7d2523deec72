/*
 * Singleton read-only property reference that returns the currentPermissionState field of a
 * MenuWindowState directly. Any other receiver type makes get throw ClassCastException. The
 * constructor records the owner class, name and getter signature.
 */
package app.ui;

public final class CurrentPermissionStateProperty extends PropertyReference {
    public static final CurrentPermissionStateProperty INSTANCE = new CurrentPermissionStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((MenuWindowState)obj).currentPermissionState;
    }

    public CurrentPermissionStateProperty() {
        super(MenuWindowState.class, "currentPermissionState", "getCurrentPermissionState()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/PermissionState;", 0);
    }
}
