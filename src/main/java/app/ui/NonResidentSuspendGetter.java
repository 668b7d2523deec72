/*
 * Supplies the suspend rules for non-resident threads. It reads threadSuspendConfigs from the
 * ThreadBoostConfig held in nonResidentThreadConfig and returns that list reference directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfig;
import com.ss.android.ugc.aweme.boost.ThreadSuspendConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NonResidentSuspendGetter extends LambdaBase implements Function0<List<? extends ThreadSuspendConfig>> {
    public NonResidentSuspendGetter() {
        super(0);
    }

    @Override
    public final List<? extends ThreadSuspendConfig> invoke() {
        // getValue returns an untyped value, so the cast to ThreadBoostConfig comes before reading
        // the field.
        return ((ThreadBoostConfig) ThreadBoostConfigHolder.nonResidentThreadConfig.getValue()).threadSuspendConfigs;
    }
}
