/*
 * Exposes the constant 0. The static block touches Orientation values and ordinals but discards
 * every result, and reading the compile-time constant alone does not run that block.
 */
package app.ui;

public final class OrientationConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        Orientation.values();
        try {
            Orientation.HORIZONTAL.ordinal();
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Orientation.VERTICAL.ordinal();
        } catch (NoSuchFieldError ignored) {
        }
    }
}
