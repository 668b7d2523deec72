/*
 * Schedule handler that marks a group's end. While isTotalEnd is true, schedule returns a fixed
 * total-end marker; otherwise it ensures the provider manager and returns its own name. It never
 * reports an item ready and ignores item completion.
 */
package app.ui;

import java.util.List;

public final class EndGroupHandler extends BaseScheduleHandler implements GroupMarker2 {
    public final String name;
    /**
     * Volatile so that a change made on another thread is seen by the next schedule call; it
     * starts as true.
     */
    public volatile boolean isTotalEnd = true;

    public EndGroupHandler(String str) {
        this.name = str;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final Object schedule(PipelineContext2 pipelineContext2, List<? extends ScheduleItem> list, List<? extends ScheduleItem> list2, Continuation<? super String> continuation) {
        if (this.isTotalEnd) {
            return "_GROUP_TOTAL_END";
        }
        ProviderManagerHolder.ensureManager();
        // Example: with name "mix" and the flag false, schedule returns "END_mix" without
        // suspending.
        return getName();
    }

    @Override
    public final String getName() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("END_").append(this.name));
    }

    @Override
    public final void onItemDone(ScheduleItem item, TaskResultCache state) {
    }

    @Override
    public final boolean isItemReady(ScheduleItem item, TaskResultCache state) {
        return false;
    }
}
