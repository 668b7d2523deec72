/*
 * Supplies the suspend rules for resident threads. It returns threadSuspendConfigs from
 * getResidentConfig as the same list reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadSuspendConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResidentSuspendGetter extends LambdaBase implements Function0<List<? extends ThreadSuspendConfig>> {
    public ResidentSuspendGetter() {
        super(0);
    }

    @Override
    public final List<? extends ThreadSuspendConfig> invoke() {
        // The result reflects the resident config at the moment of the call.
        return ThreadBoostConfigHolder.getResidentConfig().threadSuspendConfigs;
    }
}
