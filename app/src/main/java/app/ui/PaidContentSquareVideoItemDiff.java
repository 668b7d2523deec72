/*
 * Diff payload with one flag, isPlayingChange, which is the only field read by equals, hashCode
 * and toString.
 */
package app.ui;

public final class PaidContentSquareVideoItemDiff {
    public final boolean isPlayingChange;

    public PaidContentSquareVideoItemDiff() {
        // Defaults to false, so a diff made without arguments reports no playing change.
        this(false);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.isPlayingChange);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("PaidContentSquareVideoItemDiff(isPlayingChange=");
        sb.append(this.isPlayingChange);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaidContentSquareVideoItemDiff)) {
            return false;
        }
        return this.isPlayingChange == ((PaidContentSquareVideoItemDiff) obj).isPlayingChange;
    }

    /**
     * Stores the flag as given; the field is final, so the instance does not change afterwards.
     */
    public PaidContentSquareVideoItemDiff(boolean isPlayingChange) {
        this.isPlayingChange = isPlayingChange;
    }
}
