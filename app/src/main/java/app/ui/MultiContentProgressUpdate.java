/*
 * Immutable marker value pairing an item index with a float progress, extending AbstractMarker,
 * with equality and hashing defined over both fields.
 */
package app.ui;

public final class MultiContentProgressUpdate extends AbstractMarker {
    public final int index;
    public final float progress;

    public int hashCode() {
        return (this.index * 31) + Float.floatToIntBits(this.progress);
    }

    public MultiContentProgressUpdate(int index, float progress) {
        this.index = index;
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiContentProgressUpdate)) {
            return false;
        }
        MultiContentProgressUpdate other = (MultiContentProgressUpdate) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with the floatToIntBits value used in hashCode.
        return this.index == other.index && Float.compare(this.progress, other.progress) == 0;
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MultiContentUpdateProgressBar(index=").append(this.index).append(", progress=").append(this.progress).append(')'));
    }
}
