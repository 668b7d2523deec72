/*
 * Provides one shared LogTag12 instance built with the tag "Framework" and a null second argument.
 */
package app.ui;

/** Shared instance tagged "Framework". */
public final class FrameworkModule extends LogTag12 {
    public static final FrameworkModule INSTANCE = new FrameworkModule();

    public FrameworkModule() {
        super("Framework", null);
    }
}
