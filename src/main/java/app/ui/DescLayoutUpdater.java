/*
 * Captures the arguments for an ellipsized description layout and defers the build until a boolean
 * arrives. invoke then asks FeedContentTextLayout.buildEllipsizedLayout for the Layout, using the
 * captured container, render data and base layout.
 */
package app.ui;

import android.text.Layout;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class DescLayoutUpdater extends LambdaBase implements Function1 {
    public final ViewGroup container;

    public final boolean forceRebuild;

    public final Layout layout;

    public final FeedContentTextLayout owner;

    public final DescRenderData renderData;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, because a null would fail on unboxing.
        boolean bool = (Boolean) obj;

        // A rebuild is forced if either the captured flag or the incoming value is true. Only
        // false with false leaves it off.
        Layout expose2 = this.owner.buildEllipsizedLayout(this.container, this.renderData, this.layout, this.forceRebuild || bool);
        return expose2;
    }


    public DescLayoutUpdater(FeedContentTextLayout feedContentTextLayout, ViewGroup viewGroup, DescRenderData descRenderData, Layout layout, boolean z) {
        super(1);
        this.owner = feedContentTextLayout;
        this.container = viewGroup;
        this.renderData = descRenderData;
        this.layout = layout;
        this.forceRebuild = z;
    }
}
