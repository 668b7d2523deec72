/*
 * View state recording two album permission flags, a full grant and a partial grant, compared
 * field by field. The flags are independent, so all four combinations, including both true, can be
 * built.
 */
package app.ui;

public final class EcPermissionState implements ViewState {
    public final boolean isAlbumGranted;
    public final boolean isAlbumPartialGranted;

    /**
     * No check ties the two flags together; callers decide which combination to pass.
     */
    public EcPermissionState(boolean isAlbumGranted, boolean isAlbumPartialGranted) {
        this.isAlbumGranted = isAlbumGranted;
        this.isAlbumPartialGranted = isAlbumPartialGranted;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EcPermissionState)) {
            return false;
        }
        EcPermissionState ecPermissionState = (EcPermissionState) obj;
        if (!(this.isAlbumGranted == ecPermissionState.isAlbumGranted)) {
            return false;
        }
        return this.isAlbumPartialGranted == ecPermissionState.isAlbumPartialGranted;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the flag hashes as 31*hash(isAlbumGranted) + hash(isAlbumPartialGranted), so
        // (true, false) and (false, true) hash differently whenever the two boolean hashes differ.
        return (ViewUtils5.hashBoolean(this.isAlbumGranted) * 31) + ViewUtils5.hashBoolean(this.isAlbumPartialGranted);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("EcPermissionState(");
        newBuilder.append("isAlbumGranted=");
        newBuilder.append(this.isAlbumGranted);
        newBuilder.append(", isAlbumPartialGranted=");
        newBuilder.append(this.isAlbumPartialGranted);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
