/*
 * Layout callback that writes the found layout's version into a shared IntHolder, falling back to
 * the host's default version when no layout is found. It logs the layout id it looked up, or null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class LayoutVersionUpdater implements LayoutCallback6 {
    public final AdjustHost manager;
    public final IntHolder versionHolder;

    @Override
    public final void onLayout(Layout layout) {
        LinkMicALogger.iWithDefaults(12, manager.getLocalizedText(1198),
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append(manager.getTag())
                        .append(":getVersionByLayoutId layoutId = ")
                        .append(layout != null ? layout.getLayoutId() : null)), null, null);
        if (layout != null) {
            // The result goes through the holder so the caller that created it can read the
            // version after this callback runs; a null layout gives defaultVersionHolder.value
            // instead.
            versionHolder.element = layout.getVersion();
        } else {
            versionHolder.element = manager.defaultVersionHolder.value;
        }
    }

    public LayoutVersionUpdater(AdjustHost host, IntHolder holder) {
        this.manager = host;
        this.versionHolder = holder;
    }
}
