/*
 * Callable that collects the top icons off the calling thread and returns them as a pair of icon
 * lists. The work sits between trace and scene markers so its timing is recorded.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.tabs.TabAbilityAssem;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

public final class PreLoadTopIconTask<V> implements Callable {
    public final TabAbilityAssem assem;

    @Override
    public final Object call() {
        Pair<List<TopIconItem>, List<TopIconItem>> pair;
        TraceLogger.begin("TabAbilityAssem@1a05.commitPreLoadTask$3");
        TabSceneTracer.beginScene("scene_collect_top_icon");
        // Argument 1 is passed as-is to the collector. The result pair is returned unchanged.
        pair = this.assem.getTabCollector().collectTopIcons(1);
        TabSceneTracer.recordSceneEnd("scene_collect_top_icon");
        TabSceneTracer.recordStage("stage_fcp_calculate");
        TraceLogger.end("TabAbilityAssem@1a05.commitPreLoadTask$3");
        return pair;
    }

    public PreLoadTopIconTask(TabAbilityAssem assem) {
        this.assem = assem;
    }
}
