/*
 * Takes a Layout, makes the controller ready, then applies the layout through the controller's
 * layout helper with false; it returns Boolean.TRUE whatever the apply does.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutHandler extends Lambda implements Function1 {
    public final AdjustHost controller;

    @Override
    public final Object invoke(Object obj) {
        Layout layout = (Layout) obj;
        this.controller.ensureReady();
        this.controller.getLayoutHelper().applyLayout(layout, false);
        return Boolean.TRUE;
    }

    public LayoutHandler(AdjustHost controller) {
        super(1);
        this.controller = controller;
    }
}
