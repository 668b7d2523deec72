/*
 * Lynx view client that logs an engine event tagged normalLoad for its kit view when the
 * overridden callback runs.
 */
package app.ui;

import com.zenlafen.tasm.LynxViewClient;

import spark.lynx.view.LiteLynxView;

public final class NormalLoadViewClient extends LynxViewClient {
    public final KitView kitView;
    public final String loadTag;

    public NormalLoadViewClient(KitView kitView) {
        this.kitView = kitView;
        this.loadTag = "normalLoad";
    }

    @Override
    public final void LJIILJJIL() {
        KitView kitView = this.kitView;
        // A kit view that is not a LiteLynxView is passed to the logger as null.
        LiteLynxView liteLynxView = (LiteLynxView) (!(kitView instanceof LiteLynxView) ? null : kitView);
        String str = this.loadTag;
        SearchLynxHelper.logEngineEvent(liteLynxView, str);
    }
}
