/*
 * Lets the anchor widget be used where a GuideDialog is expected, supplying only a lifecycle
 * owner. Every other operation does nothing, and the content-view and window getters return null,
 * so callers must cope with a dialog that has neither.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.MultiGuestV3AnchorWidget;

public final class AnchorWidgetDialogAdapter implements GuideDialog {
    public final MultiGuestV3AnchorWidget widget;

    public AnchorWidgetDialogAdapter(MultiGuestV3AnchorWidget multiGuestV3AnchorWidget) {
        this.widget = multiGuestV3AnchorWidget;
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final View getContentView() {
        return null;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // The widget itself is the lifecycle owner, so observers registered through this adapter
        // follow the widget's lifecycle.
        return this.widget;
    }

    @Override
    public final Window getWindow() {
        return null;
    }

    @Override
    public final void setBanner(StoryEntryConfig storyEntryConfig) {
    }

    @Override
    public final void setHeight(int i) {
    }

    @Override
    public final void setTab(MultiGuestMatchingStatus multiGuestMatchingStatus) {
    }

    @Override
    public final void showSettings(LinkGroupType linkGroupType, InteractCompatSettingData interactCompatSettingData) {
    }

    @Override
    public final void updateSize(int i, int i2) {
    }
}
