/*
 * Keeps pending and completed configs and task groups in LinkedHashSets, so duplicates by equals
 * are dropped while insertion order is kept.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RenderTaskSets extends BaseRenderState {
    public final Set<BaseRenderConfig> pendingTasks = new LinkedHashSet<>();

    public final Set<BaseRenderConfig> completedTasks = new LinkedHashSet<>();

    public final Set<RenderTaskLists> taskGroups = new LinkedHashSet<>();
}
