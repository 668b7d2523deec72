/*
 * Static holder of the hybrid A/B test repository, opened through HybridAbTestRepoProvider under
 * LazyMode.NONE, and a fixed set of four enabled keys.
 */
package app.ui;

import java.util.Set;

public final class HybridAbTestConfig {
    public static final HybridAbTestConfig INSTANCE = new HybridAbTestConfig();
    public static final LazyValue repoLazy = LazyValues.create(LazyMode.NONE, new HybridAbTestRepoProvider());
    public static final Set<String> enabledKeys = SetFactory.setOf(new String[]{"disable_hot_spot", "show_sort_and_filter", "use_profile_collection_tab", "use_profile_collection_tab_new_syle"});
}
