/*
 * Immutable payload holding one fixed string resource id, assigned by the no-argument constructor.
 * Equality, hash and text form all depend only on that int, so every instance equals every other.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class HideCameraMsgInGroupPayload implements StringResPayload {

    public final int stringRes;

    public HideCameraMsgInGroupPayload() {
        this.stringRes = R.string.ghd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideCameraMsgInGroupPayload)) {
            return false;
        }
        return this.stringRes == ((HideCameraMsgInGroupPayload) obj).stringRes;
    }

    @Override
    public final int hashCode() {
        // Hashing on the id matches equals, which compares only this field.
        return this.stringRes;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HideCameraMsgInGroup(stringRes=").append(this.stringRes).append(')'));
    }
}
