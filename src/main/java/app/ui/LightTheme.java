/*
 * Shared singleton of ThemeBase for the light variant, adding no members.
 */
package app.ui;

public final class LightTheme extends ThemeBase {
    public static final LightTheme INSTANCE = new LightTheme();
}
