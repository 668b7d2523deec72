/*
 * Stateless diff item: any two MusicFanSpotlightErrorItem instances are the same item with the
 * same contents and no change payload, and with empty always true they are equal and share one
 * hash code.
 */
package app.ui;

public final class MusicFanSpotlightErrorItem implements DiffItem2 {
    public final boolean empty;

    public MusicFanSpotlightErrorItem() {
        this(0);
    }

    @Override
    public final boolean areContentsTheSame(DiffItem2 diffItem) {
        return diffItem instanceof MusicFanSpotlightErrorItem;
    }

    @Override
    public final boolean areItemTheSame(DiffItem2 diffItem) {
        // Only the type is checked, so a MusicFanSpotlightEmptyItem or any other DiffItem2 never
        // matches this one.
        return diffItem instanceof MusicFanSpotlightErrorItem;
    }

    @Override
    public final Object getChangePayload(DiffItem2 diffItem) {
        // null means no payload is offered for a change.
        return null;
    }

    // The argument is ignored; the item is always empty.
    public MusicFanSpotlightErrorItem(int flags) {
        this.empty = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicFanSpotlightErrorItem)) {
            return false;
        }
        return this.empty == ((MusicFanSpotlightErrorItem) obj).empty;
    }

    @Override
    public int hashCode() {
        return HashUtils.hashBoolean(this.empty);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("MusicFanSpotlightErrorItem(empty=").append(this.empty).append(')'));
    }
}
