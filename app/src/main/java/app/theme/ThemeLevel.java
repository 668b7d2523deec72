/*
 * UiConfig-derived contract exposing one integer theme code per implementation.
 */
package app.theme;

import app.config.UiConfig;

public interface ThemeLevel extends UiConfig {
    int getThemeCode();
}
