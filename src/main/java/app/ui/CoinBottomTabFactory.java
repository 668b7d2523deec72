/*
 * Tab factory for the COIN tab type. It supplies a new CoinBottomTabProtocol as the bottom tab and
 * a new CoinTopTabPresenter as the tab item, with a fresh object on each call.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.ss.android.ugc.aweme.bottomtab.CoinBottomTabProtocol;

public final class CoinBottomTabFactory extends BaseTabFactory {
    @Override // app.ui.BaseTabFactory
    public final TabType15 getTabType() {
        return TabType15.COIN;
    }

    @Override // app.ui.BaseTabFactory
    public final BottomTabProtocol createTabProtocol() {
        return new CoinBottomTabProtocol();
    }

    @Override // app.ui.BaseTabFactory
    public final TabItem9 createTabItem() {
        return new CoinTopTabPresenter();
    }
}
