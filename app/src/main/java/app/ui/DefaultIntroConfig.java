/*
 * Supplies the default intro name and the "notice" scene for an intro.
 */
package app.ui;

public final class DefaultIntroConfig implements IntroConfig {
    @Override
    public final String getIntroName() {
        return "lemon8_intro_default";
    }

    @Override
    public final String getScene() {
        return "notice";
    }
}
