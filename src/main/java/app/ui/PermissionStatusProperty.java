/*
 * Property reference that exposes the permissionStatus field of PoiSearchState, read directly
 * after casting the receiver.
 */
package app.ui;

// PoiSearchState.permissionStatus property
public final class PermissionStatusProperty extends PropertyReferenceBase {
    public static final PermissionStatusProperty INSTANCE = new PermissionStatusProperty();

    public PermissionStatusProperty() {
        // The signature names a PermissionStatus nested in LocationPermissionManager as the
        // getter's return type.
        super(PoiSearchState.class, "permissionStatus",
                "getPermissionStatus()Lcom/ss/android/ugc/aweme/poi/videopublish/LocationPermissionManager$PermissionStatus;",
                0);
    }

    @Override
    public Object get(Object receiver) {
        return ((PoiSearchState) receiver).permissionStatus;
    }
}
