/*
 * Lifecycle binding that, on bind, passes the nav bar widget and a TaskRunnableB built from the
 * widget and the stored context to LIZ.
 */
package app.ui;

import app.tasks.TaskRunnableB;

import android.content.Context;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpHeadNavBarWidget;

public final class NavBarBinderWithContext extends LifecycleBinding {
    public final Context context;
    public final PdpHeadNavBarWidget widget;

    @Override
    public final void bind() {
        // A new TaskRunnableB is created on each bind call, capturing the context passed to the
        // constructor.
        LifecycleOwnerExtensionsKt.LIZ(this.widget, new TaskRunnableB(this.widget, this.context, 30));
    }

    public NavBarBinderWithContext(PdpHeadNavBarWidget pdpHeadNavBarWidget, Context context) {
        this.widget = pdpHeadNavBarWidget;
        this.context = context;
    }
}
