/*
 * Adapts group creation results from the panel. Cancel and result are both forwarded to the
 * resultListener in args.config.groupCreationParam.callbackConfig when one is set, and after a
 * result the panel is closed through onClose only if permissions.showDisclaimer is true. That
 * config chain is dereferenced without null checks, so it must be present.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupCreationCallback implements OnResultListener {
    public final UnifiedPanelArgs args;
    public final GroupAccessPermissions permissions;
    public final Function0<Unit> onClose;

    @Override // app.ui.OnResultListener
    public final void onCancel() {
        OnResultListener listener = this.args.config.groupCreationParam.callbackConfig.resultListener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override // app.ui.OnResultListener
    public final void onResult(Conversation3 conversation) {
        OnResultListener listener = this.args.config.groupCreationParam.callbackConfig.resultListener;
        if (listener != null) {
            listener.onResult(conversation);
        }
        // The listener is notified before the close runs.
        if (this.permissions.showDisclaimer) {
            this.onClose.invoke();
        }
    }

    public GroupCreationCallback(UnifiedPanelArgs unifiedPanelArgs, GroupAccessPermissions groupAccessPermissions, Function0<Unit> function0) {
        this.args = unifiedPanelArgs;
        this.permissions = groupAccessPermissions;
        this.onClose = function0;
    }
}
