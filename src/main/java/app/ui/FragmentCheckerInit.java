/*
 * Starts FragmentChecker only when the lazily loaded Config is enabled; otherwise it does nothing.
 * It logs the config, turns each FragmentFilter into a FragmentCheckerConfig from its tag and
 * fragment name, then passes that list, the max dump count and the shared callback to
 * FragmentChecker.init.
 */
package app.ui;

import com.bytedance.tt.reliability.monitor.viewchecker.FragmentChecker;
import com.bytedance.tt.reliability.monitor.viewchecker.model.FragmentCheckerConfig;
import com.ss.android.ugc.aweme.experiment.Config;
import com.ss.android.ugc.aweme.experiment.FragmentFilter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentCheckerInit {
    public static void initFragmentChecker() {
        Config value = (Config) FragmentCheckerConfigHolder.lazyConfig.getValue();
        ArrayList<FragmentCheckerConfig> arrayList = new ArrayList<>();

        if (value.getEnable()) {
            int i2 = OptimizerHelper.blackDenseRegionValue;

            Logger3.logInfo("crash_trace_info", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("init add fragment checker ").append(value)));

            List<FragmentFilter> fragmentFilters = value.getFragmentFilters();
            // A null filter list leaves the list empty, and the checker still starts with no
            // filters.
            if (fragmentFilters != null) {
                for (FragmentFilter fragmentFilter : fragmentFilters) {
                    arrayList.add(new FragmentCheckerConfig(fragmentFilter.getTag(), fragmentFilter.getFragmentName()));
                }
            }

            FragmentChecker.init(true, value.getMaxDumpCount(), arrayList, FragmentCheckerCallback.INSTANCE);
        }
    }
}
