/*
 * Contract a banner fulfils: deciding from a video item's parameters whether to show, and reacting
 * to positive clicks and tail actions.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;

public interface BannerActionHandler {
    boolean shouldShow(VideoItemParams params);

    void onPositiveAction(int index, String data);

    void onAction(BannerCommonTailAction.BannerActionType action, BannerActionInfo info);
}
