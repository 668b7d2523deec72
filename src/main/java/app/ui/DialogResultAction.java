/*
 * A two-argument callback that runs after a share channel item's pre-check. On success it lets the
 * item process the share. It then always logs the channel click and notifies the share handler
 * with the outcome. Finally it dismisses the dialog for allowed channels and the panel for items
 * that are not hidden.
 */
package app.ui;

import android.app.Dialog;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class DialogResultAction extends LambdaBase implements Function2 {
    public final PanelItem pkg;
    public final ShareAction2 action;
    public final int index;

    public DialogResultAction(int index, PanelItem pkg, ShareAction2 action) {
        super(2);
        this.pkg = pkg;
        this.action = action;
        this.index = index;
    }

    @Override
    public Object invoke(Object ctxObj, Object success) {
        ShareContext6 context = (ShareContext6) ctxObj;

        boolean handled = false;
        // Processing is attempted only on success; otherwise handled stays false and that false is
        // still reported below.
        if ((Boolean) success) {
            handled = pkg.canProcess(context, action.context, null);
        }

        ArrayList<JSONObject> pending = AnalyticsLogger3.pendingEvents;
        // The click is logged with false and the item index regardless of whether the share was
        // handled.
        AnalyticsLogger3.logChannelClick(false, action.packageHolder.sharePackage, index);

        SharePackageHolder holder = action.packageHolder;
        ShareHandler2 handler = holder.shareHandler;
        if (handler != null) {
            handler.onShareEvent(pkg, handled, holder.sharePackage, action.context);
        }

        // Only channels accepted by ShareChannelFilter close the dialog taken from dialogLazy.
        if (ShareChannelFilter.isAllowedChannel(pkg.key())) {
            final Dialog dc = (Dialog) action.dialogLazy.getValue();
            DialogUtils.dismiss(dc);
        }

        // The panel is dismissed only when isHidden returns false, so hidden items leave it open.
        if (!pkg.isHidden()) {
            ViewUtils5.dismissPanel(action);
        }

        return Unit.INSTANCE;
    }
}
