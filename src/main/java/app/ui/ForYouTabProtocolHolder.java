/*
 * Tab factory that reports the HOT tab type and supplies a top-tab protocol, returning a new
 * ForYouTabProtocol on each call.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.feed.ui.foryoutab.ForYouTabProtocol;

public final class ForYouTabProtocolHolder extends BaseTabFactory {
    @Override
    public final TabType15 getTabType() {
        return TabType15.HOT;
    }

    @Override
    public final TopTabProtocol createTopTabProtocol() {
        return new ForYouTabProtocol();
    }
}
