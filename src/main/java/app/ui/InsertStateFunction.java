/*
 * Function run against a SymphonyEngine that inserts a state into a flow and keeps the holder's
 * current root flow in step. invoke passes the captured ids, flowId and request to insertState; on
 * success it stores and returns the new root flow, otherwise it logs the error and returns null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InsertStateFunction extends LambdaBase implements Function1<SymphonyEngine, RootFlowDto> {
    public final List<Long> ids;
    public final long flowId;
    public final StateSnapshot2 request;
    public final SymphonyEngineInstance stateHolder;

    @Override
    public final RootFlowDto invoke(SymphonyEngine engine) {
        // Result carries both an error object and the resulting root flow.
        EditStateResult result = engine.insertState(this.ids, this.flowId, this.request);
        boolean isSuccess = false;

        // Success only when an error object is present and its code is zero
        SyeSymphonyError error = result.error;
        if (error != null && FlowResults.isSuccess(error)) {
            isSuccess = true;
        }

        if (isSuccess) {
            // Shared state is written before returning, so readers of currentRootFlow see the
            // inserted state.
            this.stateHolder.currentRootFlow = result.rootFlow;
            Logger20.info("SymphonyEngineInstance",
                    StringBuilderUtils.builderToString(StringBuilderUtils.obtain()
                            .append("insertState, success, newRootFlow=")
                            .append(result.rootFlow)));
            return result.rootFlow;
        } else {
            Logger20.info("SymphonyEngineInstance",
                    StringBuilderUtils.builderToString(StringBuilderUtils.obtain()
                            .append("insertState, error=")
                            .append(result.error)));
            // Null signals failure to the caller; currentRootFlow keeps its previous value.
            return null;
        }
    }

    public InsertStateFunction(List<Long> ids, long flowId, StateSnapshot2 request, SymphonyEngineInstance stateHolder) {
        super(1);
        this.ids = ids;
        this.flowId = flowId;
        this.request = request;
        this.stateHolder = stateHolder;
    }
}
