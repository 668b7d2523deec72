/*
 * Ignores its argument and resets the captured page view model by applying EmptyStateUpdate
 * through setState, so each call installs a new OneShot in the copied state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneStopStateReset extends BaseLambda implements Function1 {
    public final OneStopPageVM $vm;

    public OneStopStateReset(OneStopPageVM oneStopPageVM) {
        super(1);
        this.$vm = oneStopPageVM;
    }

    @Override
    public final Object invoke(Object setState) {
        OneStopPageVM oneStopPageVM = this.$vm;
        oneStopPageVM.setState(new EmptyStateUpdate());
        return Unit.INSTANCE;
    }
}
