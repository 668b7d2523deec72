/*
 * Callable that sends the stored inviter code through the incentive manager's network API and
 * chains a continuation on the touch-point executor, returning that chained Task. If the API
 * holder or its network API is missing, no request is made and call returns null. It also returns
 * null when updateInviterCode yields no task. Trace markers bracket the whole call.
 */
package app.ui;

import com.bytedance.touchpoint.api.interfaces.INetworkApi;

import java.util.concurrent.Callable;

public final class AutoBindInviterCodeCall<V> implements Callable {
    public static final AutoBindInviterCodeCall INSTANCE = new AutoBindInviterCodeCall();

    @Override
    public final Object call() {
        TraceLogger.begin("IncentiveInviteCodeManager@7ede.handleAutoBindInviterCode$1");
        TouchPointApiHolder apiHolder = IncentiveManagerHolder.INSTANCE.getApiHolder();
        Task task = null;
        if (apiHolder != null) {
            INetworkApi networkApi = apiHolder.getNetworkApi();
            if (networkApi != null) {
                String str = AgeGateState.inviterCode;
                // A null inviter code is still sent, as an empty string, instead of skipping the
                // update.
                if (str == null) {
                    str = "";
                }
                Task updateInviterCode = networkApi.updateInviterCode(str);
                if (updateInviterCode != null) {
                    task = updateInviterCode.then(TouchPointExecutor.INSTANCE, Task.CONTINUATION, null);
                }
            }
        }
        TraceLogger.end("IncentiveInviteCodeManager@7ede.handleAutoBindInviterCode$1");
        return task;
    }
}
