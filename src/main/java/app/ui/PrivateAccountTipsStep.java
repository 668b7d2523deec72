/*
 * Journey step for the private account tips page. Before starting, it resets the pending dialog
 * state and clears the context's cleanup, then hands over to the base start.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.step.privatetips.PrivateAccountTipsFragment;
import com.ss.android.ugc.aweme.refactor.integration.NUJComponentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivateAccountTipsStep extends BaseJourneyComponent<ComponentArgs> {

    public PrivateAccountTipsStep(FlowContext flowContext, NujFlowController flowController) {
        super(flowContext, flowController);
    }

    @Override
    public final NUJComponentFragment createFragment(ComponentArgs data) {
        PrivateAccountTipsFragment fragment = new PrivateAccountTipsFragment();
        return fragment;
    }

    @Override
    public final FragmentType type() {
        return FragmentType.JOURNEY_PRIVATE_ACCOUNT_TIPS_ID;
    }

    @Override
    public final void start(FlowContext flowContext, ComponentArgs data, Function1<? super FlowEvent, Unit> onEvent) {
        // Each service lookup is null-checked, so a context without a PendingDialogHolder skips
        // both dialog calls.
        PendingDialogHolder pendingDialogHolder = this.context.getService(PendingDialogHolder.class);
        if (pendingDialogHolder != null) {
            pendingDialogHolder.clearPendingDialog();
        }
        PendingDialogHolder pendingDialogHolder2 = this.context.getService(PendingDialogHolder.class);
        if (pendingDialogHolder2 != null) {
            pendingDialogHolder2.getPendingDialog();
        }
        // Clearing happens before super.start, so it is finished by the time the base start runs.
        this.context.cleanup.clear();

        super.start(flowContext, data, onEvent);
    }
}
