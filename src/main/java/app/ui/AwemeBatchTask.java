/*
 * A fork-join task that computes one result per Aweme in parallel and gathers them into a map
 * keyed by aweme id. compute creates one AwemeFcpTask per item, all sharing the same visibility
 * flag, runs them all, and then joins them in input order.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.RecursiveTask;

public final class AwemeBatchTask extends RecursiveTask<Map<String, AwemeFcpResult>> {
    public static final int $stable = 8;
    public final List<Aweme> awemes;
    public final boolean checkVisibility;

    public AwemeBatchTask(List<? extends Aweme> awemes, boolean checkVisibility) {
        this.awemes = (List<Aweme>) awemes;
        this.checkVisibility = checkVisibility;
    }

    @Override
    public Map<String, AwemeFcpResult> compute() {
        List<AwemeFcpTask> subtasks = new ArrayList<>(CollectionUtils2.capacityFor(this.awemes, 10));
        for (Aweme aweme : this.awemes) {
            subtasks.add(new AwemeFcpTask(aweme, this.checkVisibility));
        }
        // invokeAll forks the subtasks and returns only after all of them have completed, so the
        // joins below do not wait on pending work.
        RecursiveTask.invokeAll(subtasks);
        // The linked map keeps input order and null results are skipped; if two results share an
        // aweme id, the later value replaces the earlier one but keeps its first position.
        Map<String, AwemeFcpResult> results = new LinkedHashMap<>();
        for (ForkJoinTask<?> task : subtasks) {
            AwemeFcpResult result = (AwemeFcpResult) task.join();
            if (result != null) {
                results.put(result.awemeId, result);
            }
        }
        return results;
    }
}
