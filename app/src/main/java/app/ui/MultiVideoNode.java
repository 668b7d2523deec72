/*
 * Immutable wrapper around a single float progress value, which is the basis for equality and
 * hashing.
 */
package app.ui;

public final class MultiVideoNode {
    public final float progress;

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MultiVideoNode)) return false;
        MultiVideoNode other = (MultiVideoNode) o;
        // Float.compare makes a NaN progress equal to NaN and keeps 0.0f apart from -0.0f, in line
        // with floatToIntBits in hashCode.
        return Float.compare(this.progress, other.progress) == 0;
    }

    public int hashCode() {
        return 0 + Float.floatToIntBits(this.progress);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("MultiVideoNode(progress=");
        sb.append(this.progress);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public MultiVideoNode(float progress) {
        this.progress = progress;
    }
}
