/*
 * Handles the result of loading the coin bottom tab's icon image. On failure it puts a gift icon
 * on the tab, and on success it stores a load-success flag in the presenter's Keva store. Both
 * outcomes log tab event "1" and a bubble event with the tab type and position.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.keva.Keva;
import com.bytedance.touchpoint.api.model.CoinBottomTab;

public final class CoinTabIconLoadListener extends BaseImageListener3 {
    public final CoinBottomTabPresenter controller;
    public final CoinBottomTab bottomTab;

    public CoinTabIconLoadListener(CoinBottomTabPresenter controller, CoinBottomTab bottomTab) {
        super();
        this.controller = controller;
        this.bottomTab = bottomTab;
    }

    @Override
    public void onFailure(Uri uri, View view, Throwable failureCause) {
        // Falls back to the gift drawable so the tab still shows an icon after a failed load.
        controller.tabItemView.setTabIconImageDrawable(controller.createGiftIconDrawable());
        CoinBottomTabPresenter.logTabEvent(bottomTab, "1");
        Integer position = bottomTab.position;
        // A null position is logged as -1. The detail is the URI, an underscore, then the cause
        // message, or empty when the cause or its message is null, as in uri_timeout.
        BubbleHelper.logEvent(0, bottomTab.type, position != null ? position.intValue() : -1, 1, StringBuilderUtils.build(StringBuilderUtils.obtain().append(uri).append('_').append(failureCause == null || (failureCause.getMessage() == null) ? "" : failureCause.getMessage())));
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        CoinBottomTabPresenter.logTabEvent(bottomTab, "1");
        ((Keva) controller.bottomTabKeva.getValue()).storeBoolean("bottom_tab_load_success", true);
        Integer position = bottomTab.position;
        // The first argument is 1 here and 0 on failure, and a success carries an empty detail.
        BubbleHelper.logEvent(1, bottomTab.type, position != null ? position.intValue() : -1, 1, "");
    }
}
