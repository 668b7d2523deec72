/*
 * Lynx view client bound to one card holder and one card item. LJIIJ and LJIJ run the same layout
 * reset on the holder's hybrid view through ViewLayoutUtils7, and they skip it when that view is
 * null. LJIILJJIL passes the item with true to the holder's visibility callback.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;

import spark.lynx.view.LiteLynxView;

public final class BulletinLynxViewClient extends LynxViewClient {
    public final BulletinHybridCardHolder host;
    public final BulletinHybridCardItem cardItem;

    public BulletinLynxViewClient(BulletinHybridCardHolder holder, BulletinHybridCardItem cardItem) {
        this.host = holder;
        this.cardItem = cardItem;
    }

    // Resets the hybrid view to wrap-content.
    @Override
    public final void LJIIJ() {
        LiteLynxView it = this.host.hybridView;
        if (it != null) {
            ViewLayoutUtils7.resetLayout(it);
        }
    }

    // Reports the card as visible.
    @Override
    public final void LJIILJJIL() {
        this.host.visibilityCallback.onVisibilityChanged(this.cardItem, true);
    }

    /**
     * Takes no action for a LynxError, so layout and visibility are left as they are.
     */
    @Override
    public final void LJFF(LynxError error) {
    }

    // Resets the hybrid view to wrap-content.
    @Override
    public final void LJIJ() {
        LiteLynxView it = this.host.hybridView;
        if (it != null) {
            ViewLayoutUtils7.resetLayout(it);
        }
    }
}
