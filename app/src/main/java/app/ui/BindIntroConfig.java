/*
 * Supplies a fixed intro name and the "bind" scene for the bind flow.
 */
package app.ui;

public final class BindIntroConfig implements IntroConfig {
    @Override // app.ui.IntroConfig
    public final String getIntroName() {
        return "tiktok_connect";
    }

    @Override // app.ui.IntroConfig
    public final String getScene() {
        return "bind";
    }
}
