/*
 * Refreshes a page by reloading its view. The constructor takes a LiteLynxView and stores it under
 * the wider KitView type.
 */
package app.ui;

import spark.lynx.view.LiteLynxView;

public final class KitRefresher implements PageRefreshable {

    public final KitView kitView;

    public KitRefresher(LiteLynxView kitView) {
        this.kitView = kitView;
    }

    @Override
    public final void refresh() {
        this.kitView.reload();
    }
}
