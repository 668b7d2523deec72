/*
 * Diffable list entry for adding a video, whose only state is an edit flag. Item identity depends
 * on type alone, so any two instances count as the same item. Contents count as different only
 * when the flags differ.
 */
package app.ui;

public final class FanSpotlightBlockAddVideoItem implements DiffItem2 {
    public final boolean canEdit;

    public FanSpotlightBlockAddVideoItem(boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Override
    public final boolean areContentsTheSame(DiffItem2 other) {
        return (other instanceof FanSpotlightBlockAddVideoItem) && ((FanSpotlightBlockAddVideoItem) other).canEdit == this.canEdit;
    }

    @Override
    public final boolean areItemTheSame(DiffItem2 other) {
        // Example: one item with canEdit true and another with false are the same item but have
        // different contents.
        return other instanceof FanSpotlightBlockAddVideoItem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FanSpotlightBlockAddVideoItem)) {
            return false;
        }
        return this.canEdit == ((FanSpotlightBlockAddVideoItem) other).canEdit;
    }

    /**
     * No change payload is supplied, so the diff gets null even when the contents differ.
     */
    @Override
    public final Object getChangePayload(DiffItem2 item) {
        return null;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.canEdit);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FanSpotlightBlockAddVideoItem(canEdit=").append(this.canEdit).append(')'));
    }
}
