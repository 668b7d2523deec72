/*
 * Holds a rectangle as four immutable floats (width, height, top, left) with value equality. Two
 * areas are equal when every float matches under Float.compare, and the hash mixes the same four
 * values' bit patterns, so the two methods agree.
 */
package app.ui;

public final class GestureArea {

    public final float height;
    public final float left;
    public final float top;

    public final float width;

    /**
     * Arguments come in the order width, height, top, left, which differs from the order the
     * fields are declared in.
     */
    public GestureArea(float width, float height, float top, float left) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.left = left;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the raw float bits with the usual multiply-by-31 chain, so values equal under
        // Float.compare (NaN with NaN included) hash alike, while 0.0f and -0.0f hash apart.
        return (((((Float.floatToIntBits(this.width) * 31) + Float.floatToIntBits(this.height)) * 31) + Float.floatToIntBits(this.top)) * 31) + Float.floatToIntBits(this.left);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GestureArea)) {
            return false;
        }
        GestureArea gestureArea = (GestureArea) other;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as greater than -0.0f;
        // the nested ternary only folds its sign to -1, 0 or 1.
        int i = (Float.compare(this.width, gestureArea.width) > 0 ? 1 : (Float.compare(this.width, gestureArea.width) == 0 ? 0 : -1));
        if (i != 0) {
            return false;
        }
        int i2 = (Float.compare(this.height, gestureArea.height) > 0 ? 1 : (Float.compare(this.height, gestureArea.height) == 0 ? 0 : -1));
        if (i2 != 0) {
            return false;
        }
        int i3 = (Float.compare(this.top, gestureArea.top) > 0 ? 1 : (Float.compare(this.top, gestureArea.top) == 0 ? 0 : -1));
        if (i3 != 0) {
            return false;
        }
        int i4 = (Float.compare(this.left, gestureArea.left) > 0 ? 1 : (Float.compare(this.left, gestureArea.left) == 0 ? 0 : -1));
        if (i4 != 0) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder stringBuilder = StringBuilderPool.obtain();
        StringBuilder app = stringBuilder.append("GestureArea(").append("width=").append(this.width).append(", height=");
        app.append(this.height).append(", top=").append(this.top).append(", left=").append(this.left).append(')');
        return StringBuilderPool.toStringAndRelease(stringBuilder);
    }
}
