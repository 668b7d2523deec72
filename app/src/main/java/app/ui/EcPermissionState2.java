/*
 * Immutable view state holding three permission flags: camera granted, album fully granted and
 * album partially granted. equals and hashCode both use exactly these three fields, so two states
 * with the same flags compare equal and hash alike.
 */
package app.ui;

public final class EcPermissionState2 implements ViewState {
    public final boolean isCameraGranted;
    public final boolean isAlbumGranted;
    public final boolean isAlbumPartialGranted;

    public EcPermissionState2(boolean isCameraGranted, boolean isAlbumGranted, boolean isAlbumPartialGranted) {
        this.isCameraGranted = isCameraGranted;
        this.isAlbumGranted = isAlbumGranted;
        this.isAlbumPartialGranted = isAlbumPartialGranted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EcPermissionState2)) {
            return false;
        }
        EcPermissionState2 other = (EcPermissionState2) obj;
        if (this.isCameraGranted != other.isCameraGranted) {
            return false;
        }
        if (this.isAlbumGranted != other.isAlbumGranted) {
            return false;
        }
        return this.isAlbumPartialGranted == other.isAlbumPartialGranted;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in declaration order with the usual 31 multiplier; any field added to
        // equals must also be folded in here so that equal states keep hashing alike.
        int hash = ViewUtils5.hashBoolean(this.isCameraGranted);
        int result = hash * 31 + ViewUtils5.hashBoolean(this.isAlbumGranted);
        return result * 31 + ViewUtils5.hashBoolean(this.isAlbumPartialGranted);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // The printed label is EcPermissionState, without the 2 of the class name, so searches
        // through logs should use that text.
        builder.append("EcPermissionState(isCameraGranted=");
        builder.append(this.isCameraGranted);
        builder.append(", isAlbumGranted=");
        builder.append(this.isAlbumGranted);
        builder.append(", isAlbumPartialGranted=");
        builder.append(this.isAlbumPartialGranted);
        builder.append(')');
        return StringBuilderUtils.toStringOf(builder);
    }
}
