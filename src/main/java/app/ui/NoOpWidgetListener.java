/*
 * Toolbar callback that ignores every event: handlers do nothing, state queries report false, and
 * only the duration carries a value.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class NoOpWidgetListener implements ToolbarCallback {
    @Override public void onPanelOpen(ToolbarView panel, DataChannel dataChannel) {}
    @Override public void onPanelClose(ToolbarView panel, DataChannel dataChannel) {}
    @Override public void onMenuShown() {}
    @Override public void onMenuHidden() {}
    /**
     * Returning false leaves long clicks unconsumed.
     */
    @Override public boolean onLongClick(View view) { return false; }
    @Override public void onChannelChanged(DataChannel newChannel) {}
    @Override public boolean isExpanded() { return false; }
    @Override public void refresh() {}
    @Override public void setEnabledState(boolean enabled) {}
    @Override public boolean isAnimating() { return false; }
    @Override public void onClick(View view) {}
    @Override public void onHide() {}
    @Override public void onShow() {}
    @Override public void bindChannel(DataChannel channel) {}

    @Override
    public long getDuration() {
        // The one non-default answer, a fixed 500 whatever the state.
        return 500L;
    }
}
