/*
 * Boxes primitives with the wrapper constructors, so each call yields a new object, never a cached
 * one, and two results are never identical under ==.
 */
package app.ui;

public final class BoxingUtils {
    public static final Character boxChar(char c) {
        return new Character(c);
    }

    public static final Double boxDouble(double d) {
        return new Double(d);
    }

    public static final Float boxFloat(float f) {
        return new Float(f);
    }

    public static final Integer boxInt(int i) {
        return new Integer(i);
    }

    public static final Long boxLong(long l) {
        return new Long(l);
    }
}
