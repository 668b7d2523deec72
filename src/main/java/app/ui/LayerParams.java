/*
 * Immutable bundle of views, context, ad model and helpers needed to inflate an overlay.
 * AdLayerBinder passes most fields to inflateOverlay but not queryHolder, sceneHolder or extra.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * 底层参数容器，封装 inflateOverlay() 所需的参数
 */
public final class LayerParams {
    public final ViewStub stub;
    public final Context context;
    public final Aweme aweme;
    public final View rootView;
    public final View contentView;
    public final View titleView;
    public final View closeView;
    /**
     * Typed as the base FloatCallbackHolder although the constructor accepts only a
     * PanelHeightController, so readers such as unBind cast back with instanceof.
     */
    public final FloatCallbackHolder callbackHolder;
    public final OverlayQuery queryHolder;
    /**
     * Object-typed, though the constructor accepts only AuthorInfoParams.
     */
    public final Object sceneHolder;
    public final Object extra;

    public LayerParams(
        final ViewStub stub, final Context context, final Aweme aweme,
        final View rootView, final View contentView, final View titleView,
        final View closeView, final PanelHeightController callbackHolder,
        final OverlayQuery queryHolder, final AuthorInfoParams sceneHolder,
        final Object extra) {
        this.stub = stub;
        this.context = context;
        this.aweme = aweme;
        this.rootView = rootView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.closeView = closeView;
        this.callbackHolder = callbackHolder;
        this.queryHolder = queryHolder;
        this.sceneHolder = sceneHolder;
        this.extra = extra;
    }
}
