/*
 * DefaultTheme subclass that replaces the theme code 51 with 71.
 */
package app.theme;

public final class DarkTheme extends DefaultTheme {
    @Override
    public final int getThemeCode() {
        return 71;
    }
}
