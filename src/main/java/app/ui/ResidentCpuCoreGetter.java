/*
 * Supplies the CPU-core rules for resident threads. It returns threadCpuCoreConfigs from
 * getResidentConfig as the same list reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadCpuCoreConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResidentCpuCoreGetter extends LambdaBase implements Function0<List<? extends ThreadCpuCoreConfig>> {
    public ResidentCpuCoreGetter() {
        super(0);
    }

    @Override
    public final List<? extends ThreadCpuCoreConfig> invoke() {
        // This reads through getResidentConfig rather than a held value, unlike the non-resident
        // getters.
        return ThreadBoostConfigHolder.getResidentConfig().threadCpuCoreConfigs;
    }
}
