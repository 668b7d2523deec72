/*
 * Immutable payload holding one fixed string resource id, set by the no-argument constructor.
 * Equality, hash and text form all read only that int, so any two instances compare equal.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DMCameraGroupBannedPayload implements StringResPayload {

    public final int stringRes;

    public DMCameraGroupBannedPayload() {
        this.stringRes = R.string.ghc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DMCameraGroupBannedPayload)) {
            return false;
        }
        return this.stringRes == ((DMCameraGroupBannedPayload) obj).stringRes;
    }

    @Override
    public final int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals, which compares nothing
        // else.
        return this.stringRes;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DMCameraGroupBanned(stringRes=").append(this.stringRes).append(')'));
    }
}
