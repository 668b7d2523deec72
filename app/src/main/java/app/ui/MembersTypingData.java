/*
 * Pairs two counts and renders them as a localized plural label, built lazily on first request and
 * kept in cachedLabel. Equality and hashing use only the two counts, never the cached text.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MembersTypingData implements LabelProvider7 {
    /**
     * Null until getLabel first runs; after that the same string is returned, even if the
     * resources would now give different text.
     */
    public String cachedLabel;
    public final int numAccuracy;
    public final int numTyping;

    @Override
    public final String getLabel() {
        String cached = this.cachedLabel;
        if (cached != null) {
            return cached;
        }
        int typingCount = this.numTyping;
        int accuracy = this.numAccuracy;
        int pluralsRes = R.plurals.fz;
        // The second plurals resource is chosen when typing meets or exceeds accuracy, and the
        // quantity is the smaller count. Typing 7 with accuracy 5 uses g0 with quantity 5; typing
        // 3 with accuracy 5 uses fz with quantity 3.
        if (typingCount >= accuracy) {
            pluralsRes = R.plurals.g0;
        }
        int min = Math.min(typingCount, accuracy);
        String quantityString = OfflineChecker.instance.getApplicationContext().getResources().getQuantityString(pluralsRes, min, new Object[]{Integer.valueOf(min)});
        this.cachedLabel = quantityString;
        return quantityString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembersTypingData)) {
            return false;
        }
        MembersTypingData membersTypingData = (MembersTypingData) obj;
        if (this.numTyping == membersTypingData.numTyping) {
            if (this.numAccuracy == membersTypingData.numAccuracy) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: typing 2 and accuracy 3 give 2*31+3 = 65.
        return (this.numTyping * 31) + this.numAccuracy;
    }

    @Override
    public final String toString() {
        return "NMembersTypingData(numTyping=" + this.numTyping + ", numAccuracy=" + this.numAccuracy + ')';
    }

    public MembersTypingData(int typingCount, int accuracy) {
        this.numTyping = typingCount;
        this.numAccuracy = accuracy;
    }
}
