/*
 * Drives a loading ability from load-status events. A LoadingState27 resets it and a LoadingEvent
 * dismisses it. A FailureEvent reports a session error and a perf event to the host service, then
 * shows a tip built from the state's retry action. The state argument is ignored; the view model's
 * current state is read instead. A null loading ability skips the UI calls but not the host
 * reports.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.IPcsLoadingAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStatefulStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingStateHandler extends AbstractLambda implements Function2 {
    public final IPcsLoadingAbility loadingAbility;
    public final PcsOnboardingStatefulStepFragment fragment;

    public LoadingStateHandler(IPcsLoadingAbility loadingAbility, PcsOnboardingStatefulStepFragment fragment) {
        super(2);
        this.loadingAbility = loadingAbility;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object state, Object event) {
        if (event instanceof LoadingState27) {
            IPcsLoadingAbility iPcsLoadingAbility = this.loadingAbility;
            if (iPcsLoadingAbility != null) {
                iPcsLoadingAbility.resetLoading();
            }
        } else if (event instanceof LoadingEvent) {
            IPcsLoadingAbility iPcsLoadingAbility2 = this.loadingAbility;
            if (iPcsLoadingAbility2 != null) {
                iPcsLoadingAbility2.dismissLoading();
            }
        } else if (event instanceof FailureEvent) {
            IHostService hostService3 = HostServiceProvider.getHostService();
            if (hostService3 != null) {
                Throwable error;
                // A null error in the state is replaced by a new Throwable, so the session event
                // always carries a cause.
                hostService3.onSessionEvent(new ApiErrorException2(this.fragment.getVm().pendingLabel, "",
                        (error = ((PcsOnboardingVmState) this.fragment.getVm().getState()).error) == null ? new Throwable() : error));
            }
            IHostService hostService4 = HostServiceProvider.getHostService();
            if (hostService4 != null) {
                hostService4.onSimpleEvent(new SimplePerfEvent(this.fragment.getVm().pendingLabel));
            }
            IPcsLoadingAbility iPcsLoadingAbility3 = this.loadingAbility;
            if (iPcsLoadingAbility3 != null) {
                // The retry action is read from the view model's current state at the time the tip
                // is built.
                iPcsLoadingAbility3.showLoading(GuideTipsKt.createDefaultTip(((PcsOnboardingVmState) this.fragment.getVm().getState()).retryAction), null, null);
            }
        }
        return Unit.INSTANCE;
    }
}
