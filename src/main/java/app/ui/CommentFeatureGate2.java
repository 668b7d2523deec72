/*
 * enabled is read from CommentLayoutSwitch once at class load and never re-read; defaultValue does
 * not affect it.
 */
package app.ui;

public final class CommentFeatureGate2 {

    public static final boolean enabled;
    public static boolean defaultValue = false;

    static {
        boolean fallback = defaultValue;
        enabled = CommentLayoutSwitch.isEnabled();
    }
}
