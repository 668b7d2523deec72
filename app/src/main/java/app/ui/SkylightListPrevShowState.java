/*
 * Immutable snapshot of three showing flags (friends, follow and for-you), compared and hashed by
 * all three. The four-argument constructor takes a bit mask that can force chosen flags to false,
 * and the no-argument constructor uses that mask to clear all of them.
 */
package app.ui;

public final class SkylightListPrevShowState {
    public final boolean isFriendsSkylightShowing;

    public final boolean isFollowSkylightShowing;

    public final boolean isForYouSkylightShowing;

    // Each set bit of defaultsMask replaces the matching argument with false.
    public SkylightListPrevShowState(boolean isFriendsSkylightShowing, boolean isFollowSkylightShowing, boolean isForYouSkylightShowing, int defaultsMask) {
        // Bit 1 maps to friends, bit 2 to follow and bit 4 to for-you. For example, mask 5 forces
        // friends and for-you to false while follow keeps its argument, and mask 0 keeps all three
        // arguments.
        this.isFriendsSkylightShowing = (defaultsMask & 1) != 0 ? false : isFriendsSkylightShowing;
        this.isFollowSkylightShowing = (defaultsMask & 2) != 0 ? false : isFollowSkylightShowing;
        this.isForYouSkylightShowing = (defaultsMask & 4) != 0 ? false : isForYouSkylightShowing;
    }

    public SkylightListPrevShowState() {
        // Mask 7 sets all three bits, so every flag ends false whatever booleans are passed.
        this(false, false, false, 7);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("SkylightListPrevShowState(isFriendsSkylightShowing=").append(isFriendsSkylightShowing).append(", ");
        builder.append("isFollowSkylightShowing=").append(isFollowSkylightShowing).append(", ");
        builder.append("isForYouSkylightShowing=").append(isForYouSkylightShowing);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final int hashCode() {
        // Folds the three flag hashes in field order, friends first, multiplying by 31 at each
        // step, to match the order equals checks.
        return (HashUtils.hashBoolean(isFriendsSkylightShowing) * 31 + HashUtils.hashBoolean(isFollowSkylightShowing)) * 31 + HashUtils.hashBoolean(isForYouSkylightShowing);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkylightListPrevShowState)) {
            return false;
        }
        SkylightListPrevShowState that = (SkylightListPrevShowState) other;
        // Flags are checked friends, then follow, then for-you, and any difference returns false.
        if (isFriendsSkylightShowing != that.isFriendsSkylightShowing) {
            return false;
        }
        if (isFollowSkylightShowing != that.isFollowSkylightShowing) {
            return false;
        }
        return isForYouSkylightShowing == that.isForYouSkylightShowing;
    }
}
