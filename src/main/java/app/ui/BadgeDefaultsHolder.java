/*
 * Holds one shared BadgeDefaults object, created once when the class is first initialized.
 */
package app.ui;

public final class BadgeDefaultsHolder {
    public static final BadgeDefaults instance = new BadgeDefaults();
}
