/*
 * Maps a (group index, tab index) pair to the TabType3 of the matching top tab in the launch
 * configuration. TabRepository feeds it two integer flows through CombinedFlow. Each invoke builds
 * a fresh instance holding the two indices and runs invokeSuspend at once. That call walks the
 * nested tab lists and returns the tab type without suspending.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;

@DebugInfo(c = "com.ss.android.ugc.aweme.social.creation.record.viewmodel.tabs.TabRepository$activeTopTab$1", f = "TabRepository.kt", l = {}, m = "invokeSuspend")
public final class ActiveTopTabCollector extends SuspendLambda implements ThreeArgCallback {
    public int tabIndex;
    public int groupIndex;
    public final TabRepository repository;

    public ActiveTopTabCollector(TabRepository tabRepository, Continuation<? super ActiveTopTabCollector> continuation) {
        super(3, continuation);
        this.repository = tabRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each call's indices separate, and the receiver's own
        // fields are left untouched.
        ActiveTopTabCollector groupIndex = new ActiveTopTabCollector(this.repository, continuation);
        groupIndex.groupIndex = intValue;
        groupIndex.tabIndex = intValue2;
        return groupIndex.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TabRepository@4123.activeTopTab$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the resumed result is a failure; the Unit.INSTANCE passed by invoke goes
        // straight through.
        ResultUtils.throwOnFailure(obj);
        RecordLaunchConfiguration recordLaunchConfiguration = this.repository.config;
        int i = this.groupIndex;
        int i2 = this.tabIndex;
        List<BottomTabLaunchConfig> list = recordLaunchConfiguration.launch.params.tabConfigs;

        // Example: groupIndex 1 and tabIndex 0 select the first top tab of the second bottom tab
        // config.
        List<TopTabLaunchConfiguration> topTabs= ListProtector.get(list, i).topTabs;
        TopTabLaunchConfiguration topTabLaunchConfiguration = (TopTabLaunchConfiguration) ListProtector.get(topTabs, i2);

        TabType3 tabType5 = topTabLaunchConfiguration.tabType;
        TraceLogger.end("TabRepository@4123.activeTopTab$1");
        return tabType5;
    }
}
