/*
 * Provides a coroutine scope on the default dispatcher and a set of already-reported message ids,
 * both shared by the markdown perf reporters. reportTagPerf launches a tag report in that scope,
 * and clearReportedIds empties the set.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class IMMarkdownAnalysis {
    public static final ScopeHolder scope;

    public static final Set<String> reportedIds;

    static {
        scope = CoroutineScopeFactory2.createScope(CoroutineContexts.plus(JobFactory.getDispatchers(), CoroutineDispatchers.DEFAULT));
        reportedIds = new LinkedHashSet<>();
    }

    public static void reportTagPerf(long j, String str) {
        // The reporter takes scene, duration and tag type in that order, so str becomes the scene,
        // j the duration in ms, and the tag type is fixed to "smart-reply-sources".
        CoroutineLauncher6.launch(scope, null, null, new IMMarkdownTagPerfReporter(str, j, "smart-reply-sources", null), 3);
    }

    public static void clearReportedIds() {
        Set<String> set = reportedIds;
        // Locks on the set itself, which is the same monitor the message reporter holds while it
        // checks and adds ids.
        synchronized (set) {
            set.clear();
        }
    }
}
