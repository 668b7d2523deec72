/*
 * Immutable value pairing a follow flag and a subscribe flag, with equality, hashing and text form
 * all derived from both fields.
 */
package app.ui;

public final class EmoteFooterItem {
    public final boolean isFollow;
    public final boolean isSubscribe;

    public EmoteFooterItem(boolean isFollow, boolean isSubscribe) {
        this.isFollow = isFollow;
        this.isSubscribe = isSubscribe;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof EmoteFooterItem)) {
            return false;
        }
        EmoteFooterItem other = (EmoteFooterItem) obj;
        if (this.isFollow != other.isFollow) {
            return false;
        }
        return this.isSubscribe == other.isSubscribe;
    }

    @Override
    public final int hashCode() {
        // Weights the follow hash by 31 before adding the subscribe hash, so (true, false) and
        // (false, true) hash differently whenever the two boolean hashes differ.
        return HashCodes.ofBoolean(this.isFollow) * 31 + HashCodes.ofBoolean(this.isSubscribe);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.create().append("EmoteFooterItem(isFollow=").append(isFollow)
                .append(", isSubscribe=").append(isSubscribe).append(')'));
    }
}
