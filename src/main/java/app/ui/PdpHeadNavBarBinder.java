/*
 * Lifecycle action that, when bindLifecycle runs, hands the head nav bar widget to runOnLifecycle
 * together with a runnable built from that widget and the stored context.
 */
package app.ui;

import Y.ARunnableS84S0200000_18;

import android.content.Context;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpHeadNavBarWidget;

public final class PdpHeadNavBarBinder extends LifecycleAction2 {
    public final PdpHeadNavBarWidget widget;
    public final Context context;

    public PdpHeadNavBarBinder(PdpHeadNavBarWidget widget, Context context) {
        super();
        this.widget = widget;
        this.context = context;
    }

    @Override
    public final void bindLifecycle() {
        PdpHeadNavBarWidget widget = this.widget;
        // The same widget is the target of runOnLifecycle and the runnable's first argument.
        LifecycleOwnerExtensionsKt.runOnLifecycle(widget, new ARunnableS84S0200000_18(widget, this.context, 29));
    }
}
