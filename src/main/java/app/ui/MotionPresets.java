/*
 * Three Dp animation specs: fast and medium both last 120 with different curves, while slow lasts
 * 150 and uses the same curve values as medium.
 */
package app.ui;

public final class MotionPresets {
    public static final AnimationSpec<Dp> fastSpec;
    public static final AnimationSpec<Dp> mediumSpec;
    public static final AnimationSpec<Dp> slowSpec;

    static {
        // Reading EasingPresets.standardEasing here forces EasingPresets to initialize first.
        fastSpec = new AnimationSpec<>(120, EasingPresets.standardEasing, 2);
        slowSpec = new AnimationSpec<>(150, new ColorScheme4(0.4f, 0.0f, 0.6f, 1.0f), 2);
        mediumSpec = new AnimationSpec<>(120, new ColorScheme4(0.4f, 0.0f, 0.6f, 1.0f), 2);
    }
}
