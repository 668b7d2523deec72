/*
 * Action that, when run, asks SkuViewInflater to schedule an inflation, passing 1500L and the
 * widget's root-view context. Because it is a LifecycleAction2, it can be handed to
 * PdpWidgetController.addAction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget;

public final class DelayedWidgetAction extends LifecycleAction2 {
    public final PdpBodyWidget widget;

    @Override
    public final void execute() {
        SkuViewInflater skuViewInflater = SkuViewInflater.instance;
        Context context = null;
        View view = this.widget.rootView;
        // The context stays null until the widget has a root view.
        if (view != null) {
            context = view.getContext();
        }
        // Throws if the singleton is null; the result is discarded.
        skuViewInflater.getClass();
        SkuViewInflater.scheduleInflate(1500L, context);
    }

    public DelayedWidgetAction(PdpBodyWidget pdpWidget) {
        super();
        this.widget = pdpWidget;
    }
}
