/*
 * Receives layout-change notifications for a MultiLiveLayoutController but does nothing with the
 * Layout it is given.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class LayoutChangeListener17 implements LayoutCallback6 {
    public final MultiLiveLayoutController controller;

    public LayoutChangeListener17(MultiLiveLayoutController multiLiveLayoutController) {
        this.controller = multiLiveLayoutController;
    }

    @Override
    public final void onLayoutChanged(Layout layout) {
        this.controller.getClass();
    }
}
