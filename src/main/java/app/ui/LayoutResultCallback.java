/*
 * Receives the join result and applies a non-null layout through the controller's layout helper
 * with false; a null layout is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class LayoutResultCallback implements LayoutCallback6 {
    public final AdjustHost controller;

    public LayoutResultCallback(AdjustHost controller) {
        this.controller = controller;
    }

    @Override
    public void onLayoutResult(Layout layout) {
        if (layout != null) {
            this.controller.getLayoutHelper().applyLayout(layout, false);
        }
    }
}
