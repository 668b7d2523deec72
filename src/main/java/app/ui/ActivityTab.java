/*
 * Tab factory for the ACTIVITY tab type that supplies a top-tab protocol only: an
 * ActivityTabProtocol built for that same type.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.protocol.ActivityTabProtocol;

public final class ActivityTab extends BaseTabFactory {
    @Override
    public final TabType15 getTabType() {
        return TabType15.ACTIVITY;
    }

    @Override
    public final TopTabProtocol createTopTabProtocol() {
        return new ActivityTabProtocol(TabType15.ACTIVITY);
    }
}
