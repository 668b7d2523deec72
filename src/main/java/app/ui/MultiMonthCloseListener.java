/*
 * Reacts to a one-shot page action for SubPackageMultiMonthAssem: when the action in the second
 * argument is CLOSE, it runs the onDismiss callback of the assem's default source state. The first
 * argument is ignored, and every other action leaves the page untouched.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageMultiMonthAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiMonthCloseListener extends LambdaBase implements Function2 {
    public final SubPackageMultiMonthAssem assem;

    public MultiMonthCloseListener(SubPackageMultiMonthAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object ignored, Object result) {
        OneShot oneShot = (OneShot) result;
        // A null event, null action, null state or null onDismiss each end the call quietly with
        // Unit.
        if (oneShot != null) {
            SubPageAction action = (SubPageAction) oneShot.value;
            if (action != null) {
                switch (action) {
                    case CLOSE: {
                        // The state is read at event time, so a dismiss callback replaced after
                        // construction is still the one invoked.
                        PackagePageState state = assem.getDefaultSource();
                        if (state != null) {
                            Function0<Unit> function = state.onDismiss;
                            if (function != null) {
                                function.invoke();
                            }
                        }
                        break;
                    }
                    // Only CLOSE has an effect; any new SubPageAction value falls through here
                    // with no effect.
                    default:
                        break;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
