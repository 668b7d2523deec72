/*
 * Result-processing step that forwards a non-null payload to the live decision service. The event
 * is tagged with a request kind picked from the result's scene. The step returns the same context
 * it received whether or not an event was sent, so the chain continues unchanged.
 */
package app.ui;

import com.bytedance.android.live.livedecision.ILiveDecisionService;

public final class LiveDecisionInterceptor implements ResultProcessor {

    @Override
    public final ProcessContext process(ProcessContext processContext) {
        ProcessResult processResult = processContext.processResult;
        if (processResult != null) {
            Object payload = processResult.payload;
            if (payload != null) {
                ILiveDecisionService service =
                        ServiceLocator26.getService(ILiveDecisionService.class);
                DecisionRequest requestCode = DecisionRequest.ROOM;

                // A null scene maps to -1 and keeps the ROOM default; table values 1 to 4 pick
                // APP, LIVE, ROOM and ANCHOR, and any other value throws NoWhenBranchException.
                int scene = processResult.scene != null ? WhenMappings2.$EnumSwitchMapping$0[processResult.scene.ordinal()] : -1;

                if (scene == 1) {
                    requestCode = DecisionRequest.APP;
                } else if (scene == 2) {
                    requestCode = DecisionRequest.LIVE;
                } else if (scene == 3) {
                    requestCode = DecisionRequest.ROOM;
                } else if (scene == 4) {
                    requestCode = DecisionRequest.ANCHOR;
                } else if (scene != -1) {
                    throw new NoWhenBranchException();
                }

                // Whatever the scene, the event uses the DECISION_GROUP group name and false for
                // the last argument.
                service.dispatchDecisionEvent(requestCode, processContext.key,
                        payload, DecisionGroup.DECISION_GROUP.getGroupName(), false);
            }
        }

        return processContext;
    }
}
