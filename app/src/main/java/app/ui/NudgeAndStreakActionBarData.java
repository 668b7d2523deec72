/*
 * Immutable value holding four display flags for the nudge and streak action-bar entries, with
 * value-based equality, hashing and a readable string form. The mask constructor can clear the
 * first three flags and always sets showStreak to false. The no-argument constructor passes mask
 * 15, so every flag ends up false.
 */
package app.ui;

public final class NudgeAndStreakActionBarData {
    public final boolean showStreak;
    public final boolean showStreakBack;
    public final boolean showNudge;
    public final boolean showNudgeBack;
    public NudgeAndStreakActionBarData() {
        this(false, false, false, 15);
    }

    // Bits of the mask reset the matching flag to false
    public NudgeAndStreakActionBarData(boolean showNudgeBack, boolean showNudge, boolean showStreakBack, int mask) {
        // With mask 5 (bits 1 and 4), showNudgeBack and showStreakBack become false while
        // showNudge keeps its argument; bit 8 and higher bits have no effect.
        this((mask & 1) != 0 ? false : showNudgeBack,
                (mask & 2) != 0 ? false : showNudge,
                (mask & 4) != 0 ? false : showStreakBack,
                false);
    }

    public NudgeAndStreakActionBarData(boolean showNudgeBack, boolean showNudge, boolean showStreakBack, boolean showStreak) {
        this.showNudgeBack = showNudgeBack;
        this.showNudge = showNudge;
        this.showStreakBack = showStreakBack;
        this.showStreak = showStreak;
    }

    @Override
    public boolean equals(Object data) {
        if (this == data) {
            return true;
        }
        if (!(data instanceof NudgeAndStreakActionBarData)) {
            return false;
        }
        NudgeAndStreakActionBarData nudgeAndStreakActionBarData = (NudgeAndStreakActionBarData) data;
        // All four flags must match, and hashCode uses the same four fields, so equal objects
        // always hash equally.
        if (this.showNudgeBack != nudgeAndStreakActionBarData.showNudgeBack || this.showNudge != nudgeAndStreakActionBarData.showNudge || this.showStreakBack != nudgeAndStreakActionBarData.showStreakBack || this.showStreak != nudgeAndStreakActionBarData.showStreak) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the flags in the order showNudgeBack, showNudge, showStreakBack, showStreak,
        // multiplying by 31 before each next term; unlike HashCodeUtils.hash4 there is no +31
        // seed.
        return ViewUtils5.hashBoolean(this.showStreak) + ((ViewUtils5.hashBoolean(this.showStreakBack) + ((ViewUtils5.hashBoolean(this.showNudge) + (ViewUtils5.hashBoolean(this.showNudgeBack) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
        sbNewBuilder.append("NudgeAndStreakActionBarData(showNudgeBack=");
        sbNewBuilder.append(this.showNudgeBack);
        sbNewBuilder.append(", showNudge=");
        sbNewBuilder.append(this.showNudge);
        sbNewBuilder.append(", showStreakBack=");
        sbNewBuilder.append(this.showStreakBack);
        sbNewBuilder.append(", showStreak=");
        sbNewBuilder.append(this.showStreak);
        sbNewBuilder.append(')');
        return StringBuilderUtils.build(sbNewBuilder);
    }
}
