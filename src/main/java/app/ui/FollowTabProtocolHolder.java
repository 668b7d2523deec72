/*
 * Tab factory for the FOLLOWING tab type. Only a top-tab protocol is overridden, and each call
 * returns a new FollowTabProtocol.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.feed.ui.FollowTabProtocol;

public final class FollowTabProtocolHolder extends BaseTabFactory {
    @Override
    public final TabType15 getTabType() {
        return TabType15.FOLLOWING;
    }

    @Override
    public final TopTabProtocol createTopTabProtocol() {
        return new FollowTabProtocol();
    }
}
