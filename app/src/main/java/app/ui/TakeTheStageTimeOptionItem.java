/*
 * One selectable duration option, held as an immutable long and compared and hashed by that
 * duration.
 */
package app.ui;

public final class TakeTheStageTimeOptionItem {
    public final long duration;

    public TakeTheStageTimeOptionItem(long j) {
        this.duration = j;
    }

    @Override
    public final boolean equals(Object obj) {
        // Objects that are not identical are equal only when they are of this type with the same
        // duration; the same object falls through to true below.
        if (this != obj) {
            return (obj instanceof TakeTheStageTimeOptionItem)
                && this.duration == ((TakeTheStageTimeOptionItem) obj).duration;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashLong(this.duration);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("TakeTheStageTimeOptionItem(duration=");
        sbConcat.append(this.duration);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
