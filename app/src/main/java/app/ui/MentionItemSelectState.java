/*
 * Immutable value holding a mention row's user id, list index, selected flag and search origin,
 * with equality and hashing over all four fields and a bitmask constructor for defaults.
 */
package app.ui;

public final class MentionItemSelectState {
    public final int index;
    public final boolean isFromSearch;
    public final boolean isSelect;
    public final long uid;

    public MentionItemSelectState() {
        // Mask 15 has bits 1, 2 and 4 set, so this yields uid 0, index -1, isSelect true and
        // isFromSearch false.
        this(0L, 15);
    }

    public MentionItemSelectState(int index, long uid, boolean isSelect, boolean isFromSearch) {
        this.uid = uid;
        this.index = index;
        this.isSelect = isSelect;
        this.isFromSearch = isFromSearch;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for one field.
    public MentionItemSelectState(long uid, int defaultsMask) {
        // Example: mask 2 with uid 7 gives index -1, uid 7 and isSelect false; isFromSearch is
        // false for every mask.
        this((defaultsMask & 2) != 0 ? -1 : 0, (defaultsMask & 1) != 0 ? 0L : uid, (defaultsMask & 4) != 0, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MentionItemSelectState)) {
            return false;
        }
        MentionItemSelectState mentionItemSelectState = (MentionItemSelectState) obj;
        if (this.uid != mentionItemSelectState.uid) {
            return false;
        }
        if (this.index != mentionItemSelectState.index) {
            return false;
        }
        if (this.isSelect != mentionItemSelectState.isSelect) {
            return false;
        }
        return this.isFromSearch == mentionItemSelectState.isFromSearch;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with the usual 31 multiplier, in the same order equals compares
        // them, so equal states hash alike.
        return ((((ViewUtils5.hashLong(this.uid) * 31) + this.index) * 31) + ViewUtils5.hashBoolean(this.isSelect)) * 31 + ViewUtils5.hashBoolean(this.isFromSearch);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MentionItemSelectState(uid=").append(this.uid).append(", index=").append(this.index).append(", isSelect=").append(this.isSelect).append(", isFromSearch=").append(this.isFromSearch).append(')'));
    }
}
