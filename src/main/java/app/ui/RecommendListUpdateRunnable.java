/*
 * Runnable that asks the fragment's exposure helper, if one exists, to report exposure with the
 * source "recommendListUpdate", between TraceLogger begin and end calls.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;

public final class RecommendListUpdateRunnable implements Runnable {
    public final RecommendListFragment fragment;

    public RecommendListUpdateRunnable(RecommendListFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void run() {
        String str = "RecommendListFragment@2f15.onViewCreated$2$1";
        TraceLogger.begin(str);
        try {
            RecommendExposureHelper exposureHelper = this.fragment.exposureHelper;
            if (exposureHelper != null) {
                exposureHelper.reportExposure("recommendListUpdate");
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter.shouldSwallow accepts are dropped and tracing ends
            // normally; any other is rethrown before TraceLogger.end runs.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }
}
