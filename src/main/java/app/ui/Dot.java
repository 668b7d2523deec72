/*
 * Indicator variant with the dot size fixed at 8, compared through Dp.dpEquals and printed as
 * Dot(dotSize=8.0.dp).
 */
package app.ui;

public final class Dot implements Indicator {
    public final float dotSize;

    public Dot() {
        this.dotSize = 8;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dot)) {
            return false;
        }
        Dot dot = (Dot) obj;
        return Dp.dpEquals(this.dotSize, dot.dotSize);
    }

    public final int hashCode() {
        // Hashing the raw bits agrees with dpEquals, since Float.compare finds two floats equal
        // exactly when these bits match.
        return Float.floatToIntBits(this.dotSize);
    }

    public final String toString() {
        StringBuilder sbAppend = StringBuilderUtils.newBuilder().append("Dot(dotSize=");
        sbAppend.append(Dp.toDpString(this.dotSize));
        sbAppend.append(')');
        return StringBuilderUtils.build(sbAppend);
    }
}
