/*
 * Supplies the priority rules for non-resident threads. It reads threadPriorityConfigs from the
 * ThreadBoostConfig in nonResidentThreadConfig and returns that list reference directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfig;
import com.ss.android.ugc.aweme.boost.ThreadPriorityConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NonResidentPriorityGetter extends LambdaBase implements Function0<List<? extends ThreadPriorityConfig>> {
    public NonResidentPriorityGetter() {
        super(0);
    }

    @Override
    public final List<? extends ThreadPriorityConfig> invoke() {
        // getValue returns an untyped value, so it is cast to ThreadBoostConfig before the field
        // read.
        return ((ThreadBoostConfig) ThreadBoostConfigHolder.nonResidentThreadConfig.getValue()).threadPriorityConfigs;
    }
}
