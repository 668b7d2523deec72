/*
 * Refresh callback that reloads the LiteLynxView it was built with, calling reload through the
 * KitView type.
 */
package app.ui;

import spark.lynx.view.LiteLynxView;

public final class ReloadAction3 implements PageRefreshable {
    public final KitView webView;

    public ReloadAction3(LiteLynxView liteLynxView) {
        this.webView = liteLynxView;
    }

    @Override
    public final void refresh() {
        KitView kitView = this.webView;
        kitView.reload();
    }
}
