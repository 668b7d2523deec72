/*
 * Immutable event pairing an int encryption mode with an allow-merge flag. Both fields must match
 * for equals, and hashCode and toString are built from the same two fields in the same order.
 */
package app.ui;

public final class PreUploadEncryptionModeInitEvent {

    public final int preUploadEncryptionMode;

    public final boolean isAllowMerge;

    public PreUploadEncryptionModeInitEvent(int preUploadEncryptionMode, boolean isAllowMerge) {
        this.preUploadEncryptionMode = preUploadEncryptionMode;
        this.isAllowMerge = isAllowMerge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreUploadEncryptionModeInitEvent)) {
            return false;
        }
        PreUploadEncryptionModeInitEvent event = (PreUploadEncryptionModeInitEvent) obj;
        if (this.preUploadEncryptionMode != event.preUploadEncryptionMode) {
            return false;
        }
        if (this.isAllowMerge != event.isAllowMerge) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mode times 31 plus the flag's hash: mode 2 contributes 62 before the flag term is added;
        // large modes wrap without error.
        return (this.preUploadEncryptionMode * 31) + ViewUtils5.hashBoolean(this.isAllowMerge);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("PreUploadEncryptionModeInitEvent(preUploadEncryptionMode=")
                .append(this.preUploadEncryptionMode)
                .append(", isAllowMerge=")
                .append(this.isAllowMerge)
                .append(')'));
    }
}
