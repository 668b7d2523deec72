/*
 * Runs a coroutine that reads from the adapter as a flow, then exposes that flow as a shared flow.
 */
package app.ui;

public final class FlowUtilsKt {
    public static final <T> FlowSource<T> toSharedFlow(LiveDataSourceAdapter<T> liveDataSourceAdapter) {
        return FlowUtils.asSharedFlow(FlowUtils.flow(new LiveStateAsFlowCoroutine(liveDataSourceAdapter, null)));
    }
}
