/*
 * Declares a provider that hands out the components a kit works with through getters, and offers a
 * release hook.
 */
package app.ui;

public interface KitComponentProvider {

    ThemeProvider getTheme();

    HybridKitService getMonitor();

    TitleBarView3 getTitleBar();

    LoadingConfig getSession();

    KitLoader getLoader();

    KitViewHost getViewHost();

    SceneHost5 getScene();

    void release();
}
