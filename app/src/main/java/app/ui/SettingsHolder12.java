/*
 * Exposes one eagerly created shared instance of a class with no other members.
 */
package app.ui;

public final class SettingsHolder12 {
    public static final SettingsHolder12 INSTANCE = new SettingsHolder12();
}
