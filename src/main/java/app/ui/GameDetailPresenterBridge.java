/*
 * Adapts the host to MixPageControl: setPageFlag writes the host's pageFlag, and getCardState
 * returns the header view of the host's detail fragment, or null when no fragment is set. Register
 * and unregister do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

/**
 * Implements [MixPageControl].
 */
public final class GameDetailPresenterBridge implements MixPageControl {
    public final GameDetailMixPageHost host;

    public GameDetailPresenterBridge(GameDetailMixPageHost host) {
        this.host = host;
    }

    @Override
    public final void setPageFlag(boolean value) {
        host.pageFlag = value;
    }

    @Override
    public final TuxButton getCardState() {
        GameDetailMixPageBaseFragment frag = host.detailFragment;
        return frag != null ? frag.headerView : null;
    }

    @Override
    public final void onRegister() {}

    @Override
    public final void onUnregister() {}
}
