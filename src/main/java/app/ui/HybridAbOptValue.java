/*
 * Supplies the integer setting "hybrid_ab_opt", boxed, for users outside the new-user default
 * group. Users inside that group get a fixed 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.INewUserDefaultGroup;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class HybridAbOptValue extends FunctionBase implements Function0<Object> {

    public HybridAbOptValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The group service is queried on each invoke. Users in the default group skip the
        // settings read entirely.
        if (!ServiceManager.get().getService(INewUserDefaultGroup.class).isInDefaultGroup()) {
            return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "hybrid_ab_opt", true));
        }
        return Integer.valueOf(1);
    }
}
