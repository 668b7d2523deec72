/*
 * Shared easing curves: a standard and an accelerated curve, each built from four numbers, plus an
 * identity curve that returns its input.
 */
package app.ui;

public final class EasingPresets {
    /**
     * Set at its declaration, before the static block runs; MotionPresets reads it during its own
     * initialization.
     */
    public static final ColorScheme4 standardEasing = new ColorScheme4(0.4f, 0.0f, 0.2f, 1.0f);
    public static final ColorScheme4 acceleratedEasing;
    public static final IdentityEasing linearEasing;

    static {
        new ColorScheme4(0.0f, 0.0f, 0.2f, 1.0f);
        acceleratedEasing = new ColorScheme4(0.4f, 0.0f, 1.0f, 1.0f);
        linearEasing = new IdentityEasing();
    }
}
