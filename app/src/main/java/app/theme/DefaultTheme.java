/*
 * Base ThemeLevel returning a fixed theme code, overridden by DarkTheme.
 */
package app.theme;

public class DefaultTheme implements ThemeLevel {
    @Override
    public int getThemeCode() {
        return 51;
    }
}
