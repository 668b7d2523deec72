/*
 * Callable that collects the top tabs for a given activity and returns the collector's pair. Trace
 * and scene markers wrap the call, matching the top-icon preload task, and the fcp stage is
 * recorded after the scene ends.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.tabs.TabAbilityAssem;

import java.util.concurrent.Callable;

import kotlin.Pair;

public final class PreLoadTopTabTask<V> implements Callable {
    public final TabAbilityAssem assem;
    public final HostActivity activity;
    public final SearchTreeEntry host;

    @Override
    public final Object call() {
        Pair pair;
        TraceLogger.begin("TabAbilityAssem@1a05.commitPreLoadTask$1");
        TabSceneTracer.beginScene("scene_collect_top_tab");
        // The activity stored at construction is passed with argument 1. The result is returned
        // untouched.
        pair = this.assem.getTabCollector().collectTopTabs(this.activity, 1);
        TabSceneTracer.recordSceneEnd("scene_collect_top_tab");
        TabSceneTracer.recordStage("stage_fcp_calculate");
        TraceLogger.end("TabAbilityAssem@1a05.commitPreLoadTask$1");
        return pair;
    }

    public PreLoadTopTabTask(TabAbilityAssem assem, HostActivity activity, SearchTreeEntry searchTreeEntry) {
        this.assem = assem;
        this.activity = activity;
        this.host = searchTreeEntry;
    }
}
