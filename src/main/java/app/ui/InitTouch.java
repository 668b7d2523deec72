/*
 * TouchEvent2 variant that carries the X coordinate of an initial touch, with value equality on
 * it.
 */
package app.ui;

public final class InitTouch implements TouchEvent2 {
    public final float touchX;

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InitTouch)) return false;
        InitTouch other = (InitTouch) o;
        // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, consistent with
        // the floatToIntBits hash.
        return Float.compare(this.touchX, other.touchX) == 0;
    }

    public final int hashCode() {
        return 0 + Float.floatToIntBits(this.touchX);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Init(touchX=");
        sb.append(this.touchX);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public InitTouch(float touchX) {
        this.touchX = touchX;
    }
}
