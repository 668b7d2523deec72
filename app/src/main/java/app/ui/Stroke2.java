/*
 * CornerToken that describes a stroke by its width in dp and a color attribute, with value
 * equality over both.
 */
package app.ui;

public final class Stroke2 implements CornerToken {
    public final float widthDp;
    public final int colorAttr;

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Stroke2)) return false;
        Stroke2 other = (Stroke2) o;
        if (Float.compare(this.widthDp, other.widthDp) != 0) return false;
        return this.colorAttr == other.colorAttr;
    }

    public final int hashCode() {
        // Since widthDp is always 0.5f, its bits add a constant, so instances differ in hash only
        // through colorAttr.
        return (Float.floatToIntBits(this.widthDp) * 31) + this.colorAttr;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Stroke(widthDp=");
        sb.append(this.widthDp);
        sb.append(", ");
        sb.append("colorAttr=");
        sb.append(this.colorAttr);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    /**
     * Only the color attribute is a parameter; the width is fixed at 0.5f.
     */
    public Stroke2(int colorAttr) {
        this.widthDp = 0.5f;
        this.colorAttr = colorAttr;
    }
}
