/*
 * Tab factory for the SHOOT tab type: it supplies a new PublishTabProtocol as its bottom protocol
 * and takes its tab item from CoinServiceDelegate's coin record.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.bottom.publishtab.PublishTabProtocol;

public final class PublishTab extends BaseTabFactory {
    @Override
    public final TabType15 getTabType() {
        return TabType15.SHOOT;
    }

    @Override
    public final TabItem getTabItem() {
        return CoinServiceDelegate.INSTANCE.getCoinRecord();
    }

    @Override
    public final BottomTabProtocol createBottomTabProtocol() {
        return new PublishTabProtocol();
    }
}
