/*
 * Exposes ShareAction2's configuration-change handling as a Kotlin no-argument function. Invoking
 * it reapplies pendingConfig and refreshes layout; when dismissOnChange is set and the action is
 * showing, it may then dismiss.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigChangeAction extends FunctionReferenceBase implements Function0 {
    public ConfigChangeAction(Object receiver) {
        super(0, receiver, ShareAction2.class, "doWhenConfigurationChanged", "doWhenConfigurationChanged()V", 0);
    }

    @Override
    public final Object invoke() {
        ShareAction2 self = (ShareAction2) this.receiver;
        self.applyConfig(self.pendingConfig);
        self.refreshLayout();

        if (!self.dismissOnChange || !self.isShowing()) {
            return Unit.INSTANCE;
        }

        ShareSheetController controller = ShareGlobals.channelGuide;
        // Dismisses only when a channel guide exists and rejects keepOpen; a missing guide leaves
        // the action open.
        if (controller != null && !controller.isChannelAllowed(self.keepOpen)) {
            self.dismiss();
            DialogUtils4.afterDismiss(self);
        }
        return Unit.INSTANCE;
    }
}
