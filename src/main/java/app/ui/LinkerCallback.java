/*
 * Linker listener that ignores every event except onLinkerCreated. That callback sets the proxy's
 * linkerCreated flag, then branches on the allow-setup-before-linker setting. With the setting
 * off, it runs and clears the single deferred pendingTask; with it on, it calls
 * bindLayoutLayerToLinker on the proxy.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicAllowSetupBeforeLinkerCreated;

public final class LinkerCallback implements LinkLayoutListener {
    public final LayoutLayerProxy proxy;

    @Override
    public final void onShow() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onRefreshLayout() {
    }

    @Override
    public final void onLayoutChanged(LayoutDSLConfig layoutDSLConfig) {
    }

    @Override
    public final void onTimeout(long value) {
    }

    @Override
    public final void onLayoutRestored(LayoutDSLConfig layoutDSLConfig, long value, String text) {
    }

    @Override
    public final void onLayoutUpdated(LayoutDSLConfig layoutDSLConfig) {
    }

    @Override
    public final void onLayoutReset() {
    }

    @Override
    public final void onLayoutConfig(LayoutDSLConfig layoutDSLConfig) {
    }

    @Override
    public final void onInviteCancelled(InviteMessage inviteMessage) {
    }

    @Override
    public final void onInviteReceived(InviteMessage inviteMessage) {
    }

    @Override
    public final void onPermitApplyReceived(PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onLinkerCreated() {
        Logger26.debug(this.proxy.logTag, "onLinkerCreated");
        // The flag is set before the task or the bind runs, so any code they reach sees the linker
        // as created.
        this.proxy.linkerCreated = true;
        // With the setting off, the stored task runs once and is then cleared, so a repeated
        // callback cannot rerun it. With the setting on, pendingTask is left untouched and the
        // proxy binds the layer instead.
        if (!LinkMicAllowSetupBeforeLinkerCreated.INSTANCE.isEnable()) {
            Runnable runnable = this.proxy.pendingTask;
            if (runnable != null) {
                runnable.run();
            }
            this.proxy.pendingTask = null;
            return;
        }
        this.proxy.bindLayoutLayerToLinker();
    }

    @Override
    public final void onNameChanged(String name) {
    }

    public LinkerCallback(LayoutLayerProxy layoutLayerProxy) {
        this.proxy = layoutLayerProxy;
    }
}
