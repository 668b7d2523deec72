/*
 * Retry action used from the error tip: it sends a SimplePerfEvent with the view model's eventType
 * to the host perf sink when one exists, then calls requestOptIn(false) on the assem's view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopMainAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OneStopRefreshAction extends ArityLambda implements Function0 {
    public final OneStopMainAssem assem;

    public OneStopRefreshAction(OneStopMainAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        OneStopPageVM vm24 = this.assem.getVm24();
        PerfEventSink hostService = ReporterHolder2.getHostService();
        if (hostService != null) {
            hostService.onSimpleEvent(new SimplePerfEvent(vm24.eventType));
        }
        this.assem.getVm24().requestOptIn(false);
        return Unit.INSTANCE;
    }
}
