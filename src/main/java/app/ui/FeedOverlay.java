/*
 * Contract for an overlay over a feed item: it inflates from a ViewStub with the item's Aweme and
 * anchor views, binds parameters and views, shows, dismisses and is destroyed.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedOverlay extends AwemeCallback2, PanelLifecycle {
    void bindLayerParams(LayerParams layerParams);
    void bindViews();
    void dismiss();
    void inflateOverlay(ViewStub viewStub, Context context, Aweme aweme, View view, View view2, View view3, View view4, boolean z, FloatCallbackHolder floatCallbackHolder);
    void initViews();
    boolean isShowing();
    void onDestroy();
    void setup();
    void showOverlay();
    void updateLayout();
}
