/*
 * Captures everything needed to rebuild the description layout and defers the work until a boolean
 * arrives. invoke calls VideoDescView.rebuildDescLayout with the captured render data, line limit,
 * item and expanded flag, then returns the Layout it produces.
 */
package app.ui;

import android.text.Layout;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class LayoutRefreshCallback extends LambdaBase implements Function1 {
    public final int lineLimit;

    public final Aweme aweme;

    public final boolean expanded;

    public final boolean forceRebuild;

    public final VideoDescView owner;

    public final DescRenderData renderData;

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        // A null argument would fail on unboxing, so callers must pass a real Boolean.
        boolean bool = (Boolean) obj;
        VideoDescView r0 = this.owner;
        DescRenderData l3 = this.renderData;
        int w = this.lineLimit;
        Aweme y = this.aweme;
        boolean z2 = this.expanded;

        // Forcing is an OR of the two flags: false and true forces a rebuild, and only false with
        // false does not.
        if (this.forceRebuild || bool) {
            z = true;
        }
        Layout descLayout = r0.rebuildDescLayout(l3, w, y, z2, z);
        return descLayout;
    }


    public LayoutRefreshCallback(VideoDescView videoDescView, DescRenderData descRenderData, int i, Aweme aweme, boolean z, boolean z2) {
        super(1);
        this.owner = videoDescView;
        this.renderData = descRenderData;
        this.lineLimit = i;
        this.aweme = aweme;
        this.expanded = z;
        this.forceRebuild = z2;
    }
}
