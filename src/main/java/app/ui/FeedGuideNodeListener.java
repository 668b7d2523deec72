/*
 * Relays a node's show and hide events to the feed video guide assem in inverted form: hiding the
 * node calls setVisible(true), and showing it calls setVisible(false). Both events are ignored
 * while the assem's active flag is false.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFeedVideoGuideAssem;

public final class FeedGuideNodeListener implements NodeVisibilityListener {
    public final EcSearchNoCartFeedVideoGuideAssem guideAssem;

    public FeedGuideNodeListener(EcSearchNoCartFeedVideoGuideAssem guideAssem) {
        this.guideAssem = guideAssem;
    }

    @Override
    public final String getHoxNodeTag() {
        return "";
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
        EcSearchNoCartFeedVideoGuideAssem assem = guideAssem;
        if (assem.active) {
            assem.setVisible(true);
        }
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
        EcSearchNoCartFeedVideoGuideAssem assem = guideAssem;
        if (assem.active) {
            assem.setVisible(false);
            // After hiding the guide, a node show also posts GuideAction.TO_FYP_PROFILE as a
            // sub-page event.
            guideAssem.postSubPageEvent(GuideAction.TO_FYP_PROFILE);
        }
    }
}
