/*
 * Turns per-stage progress into one overall value for a ResourceProgress. Each stage update is
 * clamped to the range 0 to 1 and stored on that stage's tracker. The weighted sum over all stages
 * is then clamped and handed, with the key, to the target's own listener. Nothing is updated or
 * computed once the target is released.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ProgressReporter implements ProgressListener {

    public final ResourceProgress target;

    public ProgressReporter(ResourceProgress resourceProgress) {
        this.target = resourceProgress;
    }

    /**
     * Overall progress arriving here is ignored. Only stage updates drive reporting.
     */
    @Override // app.ui.ProgressListener
    public final void onOverallProgress(float progress, String key) {
    }

    @Override // app.ui.ProgressListener
    public final void onStageProgress(float subProgress, DownloadStage stage) {
        ResourceProgress resourceProgress = this.target;
        // This stays 1.0 if the target is released between the first check and the computation
        // below, so such a late report shows full progress.
        float overall = 1.0f;
        float clamp = MathUtils.clamp(subProgress, 0.0f, 1.0f);
        if (resourceProgress.released) {
            return;
        }
        StageProgressTracker stageProgressTracker = resourceProgress.stages.get(stage);
        // A stage missing from the map is not updated, but the overall value is still reported.
        if (stageProgressTracker != null) {
            stageProgressTracker.subProgress = MathUtils.clamp(clamp, 0.0f, 1.0f);
            // Reaching 1.0 marks the stage completed. Clamping has already capped the value, and
            // this is the only place completed becomes true.
            if (stageProgressTracker.subProgress >= 1.0f) {
                stageProgressTracker.subProgress = 1.0f;
                stageProgressTracker.completed = true;
            }
        }
        ProgressListener listener = resourceProgress.listener;
        if (listener == null) {
            return;
        }
        if (!resourceProgress.released) {
            // Overall progress is the weighted sum of every stage's clamped sub progress.
            ArrayList<Map.Entry<DownloadStage, StageProgressTracker>> arrayList = new ArrayList<>();
            ArrayList<Map.Entry<DownloadStage, StageProgressTracker>> arrayList2 = new ArrayList<>();
            for (Map.Entry<DownloadStage, StageProgressTracker> entry : resourceProgress.stages.entrySet()) {
                // Both groups are added into the same sum, so the split only sets the order of
                // summation. With default weights, DOWNLOAD_RES at 1.0 and FETCH_MINI_DRAFT at 0.5
                // give 0.4 + 0.15 = 0.55.
                if (entry.getKey() == DownloadStage.DOWNLOAD_RES || entry.getKey() == DownloadStage.FETCH_MINI_DRAFT) {
                    arrayList.add(entry);
                } else {
                    arrayList2.add(entry);
                }
            }
            Pair<List<Map.Entry<DownloadStage, StageProgressTracker>>, List<Map.Entry<DownloadStage, StageProgressTracker>>> partition = new Pair<>(arrayList, arrayList2);
            List<Map.Entry<DownloadStage, StageProgressTracker>> list = partition.getFirst();
            List<Map.Entry<DownloadStage, StageProgressTracker>> list2 = partition.getSecond();
            float sum;
            if (!list.isEmpty()) {
                ArrayList<Float> weighted = new ArrayList<>(CollectionSizeUtils.sizeOrDefault(list, 10));
                for (Map.Entry<DownloadStage, StageProgressTracker> entry : list) {
                    weighted.add(Float.valueOf(MathUtils.clamp(entry.getValue().subProgress, 0.0f, 1.0f) * entry.getValue().weight));
                }
                sum = ListUtils.sum(weighted) + 0.0f;
            } else {
                sum = 0.0f;
            }
            for (Map.Entry<DownloadStage, StageProgressTracker> entry : list2) {
                StageProgressTracker tracker = entry.getValue();
                sum += MathUtils.clamp(tracker.subProgress, 0.0f, 1.0f) * tracker.weight;
            }
            overall = MathUtils.clamp(sum, 0.0f, 1.0f);
        }
        listener.onOverallProgress(overall, resourceProgress.key);
    }
}
