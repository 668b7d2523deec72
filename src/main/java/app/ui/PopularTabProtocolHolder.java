/*
 * Tab factory that reports the POPULAR tab type and supplies only a top-tab protocol, returning a
 * new PopularTabProtocol on each call.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.popularfeed.ui.tab.PopularTabProtocol;

public final class PopularTabProtocolHolder extends BaseTabFactory {
    @Override
    public final TabType15 getTabType() {
        return TabType15.POPULAR;
    }

    @Override
    public final TopTabProtocol createTopTabProtocol() {
        return new PopularTabProtocol();
    }
}
