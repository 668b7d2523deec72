/*
 * Wraps a float in a comparable value object whose equality, ordering and hash all follow
 * Float.compare rules, and supplies static helpers so raw floats can be compared and printed as Dp
 * without creating an instance.
 */
package app.ui;

public final class Dp implements Comparable {
    public final float value;
    public static final int ZERO = 0;

    public Dp(float value) {
        this.value = value;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
     */
    public static final boolean dpEquals(float f, float f2) {
        return Float.compare(f, f2) == 0;
    }

    /**
     * NaN gives Dp.Unspecified; any other value gives Java's float text plus the suffix, so 8f
     * gives 8.0.dp.
     */
    public static String toDpString(float f) {
        if (Float.isNaN(f)) {
            return "Dp.Unspecified";
        }
        StringBuilder sbAppend = StringBuilderUtils.newBuilder().append(f);
        sbAppend.append(".dp");
        return StringBuilderUtils.build(sbAppend);
    }

    /**
     * Casts the argument to Dp, so any other type throws ClassCastException.
     */
    public final int compareTo(Object obj) {
        return Float.compare(this.value, ((Dp) obj).value);
    }

    public final boolean equals(Object obj) {
        float f = this.value;
        return (obj instanceof Dp) && Float.compare(f, ((Dp) obj).value) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return toDpString(this.value);
    }

    public static boolean isEqual(float f, float f2) {
        return dpEquals(f, f2);
    }
}
