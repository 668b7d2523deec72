/*
 * Decides whether a playbook detail has a usable list of stages: there must be at least one stage,
 * and each stage must meet the rule stated above the loop.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class PlaybookValidator {
    public static final boolean isValid(PlaybookDetail detail) {
        PlaybookResult playbookResult;
        List stages;
        if (detail == null || (playbookResult = detail.result) == null || (stages = playbookResult.stages) == null) {
            // A null detail, result or stage list is treated as empty and is therefore invalid.
            stages = EmptyList2.INSTANCE;
        }
        if (stages.isEmpty()) {
            return false;
        }
        // A stage needs either exactly one branch with a subtitle, or no branches and non-empty conditions
        for (StageNode stageNode : (List<StageNode>) stages) {
            if (!stageNode.branches.isEmpty()) {
                if (stageNode.branches.size() == 1) {
                    // Example: one branch with subtitle "" fails, and so does a list of two
                    // branches, even when both have subtitles.
                    String subtitle = ((ActionInfo) ListProtector.get((List) stageNode.branches, 0)).subtitle;
                    if (subtitle != null && subtitle.length() != 0) {
                        continue;
                    }
                }
            } else {
                String conditions = stageNode.conditions;
                if (conditions != null) {
                    // A present but empty conditions string rejects the whole detail; a null one
                    // falls through to the return below.
                    if (conditions.length() == 0) {
                        return false;
                    }
                    continue;
                }
            }
            return false;
        }
        return true;
    }
}
