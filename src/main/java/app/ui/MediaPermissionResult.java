/*
 * Immutable record of whether a media permission was granted, passed false to FlagState5; equality
 * and hash depend only on that flag.
 */
package app.ui;

public final class MediaPermissionResult extends FlagState5 {

    public final boolean permissionGranted;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The printed name is MediaPermissionResultReceived, not the class name, so text matching
        // must use that label.
        sb.append("MediaPermissionResultReceived(permissionGranted=");
        sb.append(this.permissionGranted);
        sb.append(')');

        return StringBuilderUtils.build(sb);
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.permissionGranted);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaPermissionResult) {
                if (this.permissionGranted == ((MediaPermissionResult) obj).permissionGranted) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public MediaPermissionResult(boolean z) {
        super(false);
        this.permissionGranted = z;
    }
}
