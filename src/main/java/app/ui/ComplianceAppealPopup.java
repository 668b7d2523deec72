/*
 * Popup, registered by name, that runs a supplied action when triggered and reports a fixed
 * priority of 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@PopupName("compliance_appeal_popup")
public final class ComplianceAppealPopup extends BasePopup {
    public final HostActivity owner;
    public final Function0<Unit> action;

    public ComplianceAppealPopup(HostActivity hostActivity, Function0<Unit> function0) {
        this.owner = hostActivity;
        this.action = function0;
    }

    @Override
    public final void onTrigger(PopupContext popupContext, DismissCallback2 dismissCallback2) {
        // The context and dismiss callback arguments are ignored.
        this.action.invoke();
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final PopupContext buildResult() {
        HostActivity hostActivity = this.owner;
        // The host activity fills both leading slots, and the third is null.
        return new PopupContext(hostActivity, hostActivity, null);
    }
}
