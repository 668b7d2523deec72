/*
 * Immutable payload wrapping a string resource id chosen by the caller. Instances differ only by
 * that id, and equals, hashCode and toString each read just that id.
 */
package app.ui;

public final class DMCameraMessageExpiredPayload implements StringResPayload {

    public final int stringRes;

    public DMCameraMessageExpiredPayload(int i) {
        this.stringRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DMCameraMessageExpiredPayload)) {
            return false;
        }
        // Payloads built separately with the same id are equal; for example, new
        // DMCameraMessageExpiredPayload(5) equals a second one built with 5.
        return this.stringRes == ((DMCameraMessageExpiredPayload) obj).stringRes;
    }

    @Override
    public final int hashCode() {
        return this.stringRes;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DMCameraMessageExpired(stringRes=").append(this.stringRes).append(')'));
    }
}
