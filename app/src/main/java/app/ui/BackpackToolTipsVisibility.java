/*
 * Immutable value holding a room id plus show and dismiss timestamps, with equals, hashCode and
 * toString covering all three fields. The int-flag constructor sets chosen fields to zero.
 * RechargeBubbleListener uses it to publish the value on BackpackToolTipsChannel.
 */
package app.ui;

public final class BackpackToolTipsVisibility {
    public final long roomId;
    public final long showTimeStampS;
    public final long dismissTimeStampS;

    /**
     * All three flag bits are set, so every field is 0.
     */
    public BackpackToolTipsVisibility() {
        this(0L, 0L, 7);
    }

    /**
     * Bit 0x1 replaces roomId with 0 and bit 0x2 replaces showTimeStampS with 0. Both branches for
     * the third argument yield 0, so dismissTimeStampS is 0 whatever the flags. Example: defaults
     * 4 with roomId 9 and show time 100 gives (9, 100, 0).
     */
    public BackpackToolTipsVisibility(long roomId, long showTimeStampS, int defaults) {
        this((defaults & 0x1) != 0 ? 0L : roomId,
                (defaults & 0x2) != 0 ? 0L : showTimeStampS,
                (defaults & 0x4) != 0 ? 0L : 0L);
    }

    public BackpackToolTipsVisibility(long roomId, long showTimeStampS, long dismissTimeStampS) {
        this.roomId = roomId;
        this.showTimeStampS = showTimeStampS;
        this.dismissTimeStampS = dismissTimeStampS;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackpackToolTipsVisibility)) return false;
        BackpackToolTipsVisibility v = (BackpackToolTipsVisibility) other;
        if (roomId != v.roomId) return false;
        if (showTimeStampS != v.showTimeStampS) return false;
        return dismissTimeStampS == v.dismissTimeStampS;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes with multiplier 31, in the same field order that equals
        // checks, so equal values hash alike.
        int r = ViewUtils5.hashLong(roomId);
        r *= 0x1F;
        r += ViewUtils5.hashLong(showTimeStampS);
        r *= 0x1F;
        r += ViewUtils5.hashLong(dismissTimeStampS);
        return r;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("BackpackToolTipsVisibility(roomId=");
        builder.append(roomId);
        builder.append(", showTimeStampS=");
        builder.append(showTimeStampS);
        builder.append(", dismissTimeStampS=");
        builder.append(dismissTimeStampS);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
