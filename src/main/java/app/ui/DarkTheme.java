/*
 * Shared singleton of ThemeBase for the dark variant, adding no members.
 */
package app.ui;

public final class DarkTheme extends ThemeBase {
    public static final DarkTheme INSTANCE = new DarkTheme();
}
