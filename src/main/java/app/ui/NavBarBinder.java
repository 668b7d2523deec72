/*
 * Lifecycle binding that, on bind, passes the nav bar widget and a TaskRunnable over that widget
 * to LIZ.
 */
package app.ui;

import app.tasks.TaskRunnable;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpHeadNavBarWidget;

public final class NavBarBinder extends LifecycleBinding {
    public final PdpHeadNavBarWidget widget;

    @Override
    public final void bind() {
        // A new TaskRunnable is created on each bind call.
        LifecycleOwnerExtensionsKt.LIZ(this.widget, new TaskRunnable(this.widget, 54));
    }

    public NavBarBinder(PdpHeadNavBarWidget pdpHeadNavBarWidget) {
        this.widget = pdpHeadNavBarWidget;
    }
}
