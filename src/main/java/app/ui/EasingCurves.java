/*
 * The static initializer builds many ColorScheme4 objects from four floats each, plus one
 * BounceEasing, when the class first initializes. Only the one assigned to EASE_IN_OUT can be
 * reached afterwards.
 */
package app.ui;

public final class EasingCurves
{
    /**
     * Set once in the static block to the instance built from 0.42, 0, 0.58, 1.
     */
    public static final ColorScheme4 EASE_IN_OUT;

    static {
        // The remaining curves are only constructed, never kept.
        new ColorScheme4(0.25f, 0.1f, 0.25f, 1.0f);
        new ColorScheme4(0.0f, 0.0f, 0.58f, 1.0f);
        new ColorScheme4(0.42f, 0.0f, 1.0f, 1.0f);
        // This is the one construction whose result is stored; it runs in sequence with the
        // others.
        EASE_IN_OUT = new ColorScheme4(0.42f, 0.0f, 0.58f, 1.0f);
        new ColorScheme4(0.12f, 0.0f, 0.39f, 0.0f);
        new ColorScheme4(0.61f, 1.0f, 0.88f, 1.0f);
        new ColorScheme4(0.37f, 0.0f, 0.63f, 1.0f);
        new ColorScheme4(0.32f, 0.0f, 0.67f, 0.0f);
        new ColorScheme4(0.33f, 1.0f, 0.68f, 1.0f);
        new ColorScheme4(0.65f, 0.0f, 0.35f, 1.0f);
        new ColorScheme4(0.64f, 0.0f, 0.78f, 0.0f);
        new ColorScheme4(0.22f, 1.0f, 0.36f, 1.0f);
        new ColorScheme4(0.83f, 0.0f, 0.17f, 1.0f);
        new ColorScheme4(0.55f, 0.0f, 1.0f, 0.45f);
        new ColorScheme4(0.0f, 0.55f, 0.45f, 1.0f);
        new ColorScheme4(0.85f, 0.0f, 0.15f, 1.0f);
        new ColorScheme4(0.11f, 0.0f, 0.5f, 0.0f);
        new ColorScheme4(0.5f, 1.0f, 0.89f, 1.0f);
        new ColorScheme4(0.45f, 0.0f, 0.55f, 1.0f);
        new ColorScheme4(0.5f, 0.0f, 0.75f, 0.0f);
        new ColorScheme4(0.25f, 1.0f, 0.5f, 1.0f);
        new ColorScheme4(0.76f, 0.0f, 0.24f, 1.0f);
        new ColorScheme4(0.7f, 0.0f, 0.84f, 0.0f);
        new ColorScheme4(0.16f, 1.0f, 0.3f, 1.0f);
        new ColorScheme4(0.87f, 0.0f, 0.13f, 1.0f);
        // Some arguments in this group fall outside 0 to 1, such as -0.56, 1.56, -0.6 and 1.6; the
        // code passes them as given.
        new ColorScheme4(0.36f, 0.0f, 0.66f, -0.56f);
        new ColorScheme4(0.34f, 1.56f, 0.64f, 1.0f);
        new ColorScheme4(0.68f, -0.6f, 0.32f, 1.6f);
        // BounceEasing takes no arguments and holds no state, and this instance is not stored
        // either.
        new BounceEasing();
    }
}
