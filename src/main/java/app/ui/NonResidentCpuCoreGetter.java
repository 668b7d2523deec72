/*
 * Supplies the CPU-core binding rules for non-resident threads. It reads threadCpuCoreConfigs from
 * the ThreadBoostConfig held in nonResidentThreadConfig and returns that list reference directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfig;
import com.ss.android.ugc.aweme.boost.ThreadCpuCoreConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NonResidentCpuCoreGetter extends LambdaBase implements Function0<List<? extends ThreadCpuCoreConfig>> {
    public NonResidentCpuCoreGetter() {
        super(0);
    }

    @Override
    public final List<? extends ThreadCpuCoreConfig> invoke() {
        // getValue returns an untyped value, so the cast to ThreadBoostConfig is needed before the
        // field can be read.
        return ((ThreadBoostConfig) ThreadBoostConfigHolder.nonResidentThreadConfig.getValue()).threadCpuCoreConfigs;
    }
}
