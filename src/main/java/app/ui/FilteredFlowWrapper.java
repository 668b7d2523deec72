/*
 * Flow source that collects its upstream through a TaskResultCollector built from key and the
 * downstream collector, so downstream sees only what that collector forwards.
 */
package app.ui;

import Y.TaskResultCollector;

import kotlin.Unit;

public final class FilteredFlowWrapper implements FlowSource<CreationAsyncTaskInfo> {

    public final FlowSource<?> upstream;
    public final String key;

    public FilteredFlowWrapper(String key, FlowSource<?> upstream) {
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // If upstream suspends, the suspension marker is returned so the caller suspends too; any
        // other result becomes Unit.
        Object collectResult = upstream.collect(new TaskResultCollector(key, collector, 0), continuation);
        return collectResult == CoroutineIntrinsics.getCoroutineSuspended()
                ? collectResult
                : Unit.INSTANCE;
    }
}
