/*
 * Runnable posted when the feed list changes. It looks forward from the current index and sets
 * ContainerIdResolver.hasUpcomingAd. The check runs only when pre-warm is enabled and the
 * look-ahead count is positive. It works on the list reference and index captured at construction,
 * inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmV2Experiment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.List;

public final class AwemeListChangeRunnable implements Runnable {
    public final List<Aweme> awemes;
    public final int index;

    /**
     * The listener argument is not stored; only the index and the list reference are kept.
     */
    public AwemeListChangeRunnable(PreWarmSparkListener preWarmSparkListener, int i, List<? extends Aweme> list) {
        this.index = i;
        this.awemes = (List<Aweme>) list;
    }

    // Records whether an ad follows the current item within the configured look-ahead window.
    public final void checkAdTraffic() {
        ContainerIdResolver.INSTANCE.getClass();
        // When either check fails, hasUpcomingAd keeps whatever value it already had.
        if (ContainerIdResolver.isPreWarmEnabled() && LandPageWarmV2Experiment.getConfig().minAwemeCountBeforeAd > 0) {
            Aweme aweme = (Aweme) _0zQT.LJJJLL(this.index, this.awemes);
            // A current item that is itself ad traffic skips the scan and clears hasUpcomingAd
            // below.
            if (aweme == null || !AwemeExtKt.isAdTraffic(aweme)) {
                int i = this.index;
                // The window end is capped at the last list index. For example, index 3 with
                // minAwemeCountBeforeAd 2 and size 10 gives min 5, so items 4 and 5 are checked;
                // with size 5 it gives 4.
                int min = Math.min(LandPageWarmV2Experiment.getConfig().minAwemeCountBeforeAd + i, this.awemes.size() - 1);
                boolean hasUpcomingAd = false;
                int next = i + 1;
                if (next <= min) {
                    while (true) {
                        // A null result from the lookup ends the scan without marking an ad.
                        Aweme aweme2 = (Aweme) _0zQT.LJJJLL(next, this.awemes);
                        if (aweme2 != null) {
                            if (AwemeExtKt.isAdTraffic(aweme2)) {
                                hasUpcomingAd = true;
                                break;
                            } else if (next == min) {
                                break;
                            } else {
                                next++;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // The result goes into a static shared field, so the run that executes last
                // decides its value.
                ContainerIdResolver.hasUpcomingAd = hasUpcomingAd;
                return;
            }
            ContainerIdResolver.hasUpcomingAd = false;
        }
    }

    @Override
    public final void run() {
        TraceSection.beginSection("LandPagePreWarmHandler@d096.iadCommonModule$2$1$onAwemeListChange$1");
        try {
            checkAdTraffic();
            TraceSection.endSection("LandPagePreWarmHandler@d096.iadCommonModule$2$1$onAwemeListChange$1");
        } catch (Throwable th) {
            // Filtered throwables end the trace section and are dropped; any other is rethrown
            // without ending the section.
            if (ExceptionFilter.shouldIgnore(th)) {
                TraceSection.endSection("LandPagePreWarmHandler@d096.iadCommonModule$2$1$onAwemeListChange$1");
                return;
            }
            throw th;
        }
    }
}
