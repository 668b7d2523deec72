/*
 * Exposes one public static integer constant whose value is zero.
 */
package app.ui;

public final class AttachUtmDefaults {
    public static final int defaultValue = 0;
}
