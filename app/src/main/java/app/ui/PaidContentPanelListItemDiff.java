package app.ui;

/**
 * Holds one immutable change flag, defaulting to false through the no-argument constructor.
 * Equality, hash and text form depend on that flag only, so two diffs with the same flag are
 * interchangeable.
 */
public final class PaidContentPanelListItemDiff {

    public final boolean isPlayingAidChange;

    public PaidContentPanelListItemDiff() {
        // Delegates with false, so a default diff equals one built explicitly with false.
        this(false);
    }

    public PaidContentPanelListItemDiff(boolean isPlayingAidChange) {
        this.isPlayingAidChange = isPlayingAidChange;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof PaidContentPanelListItemDiff) {
            PaidContentPanelListItemDiff cn = (PaidContentPanelListItemDiff)o;
            return this.isPlayingAidChange == cn.isPlayingAidChange;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isPlayingAidChange);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("PaidContentPanelListItemDiff(isPlayingAidChange=").append(this.isPlayingAidChange).append(')'));
    }

}
