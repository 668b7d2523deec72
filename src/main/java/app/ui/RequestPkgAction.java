/*
 * Deferred action that, when invoked, asks the Pitaya API of the given manager to update the
 * package for a business name. It passes the success and failure callbacks through a listener.
 */
package app.ui;

import com.bytedance.android.live.ai.impl.pitaya.LivePitayaTaskManager$requestPkgByBusinessName$1$1;
import com.bytedance.pitaya.api.bean.PTYError;
import com.bytedance.pitaya.api.bean.PTYRequestConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RequestPkgAction extends LambdaBase implements Function0 {
    public RequestPkgAction(PitayaEngineManager pitayaTaskManager, String taskName, Function0 onSuccess, Function1 onFailure) {
        super(0);
        this.taskManager = pitayaTaskManager;
        this.businessName = taskName;
        // Always true, so every request is sent with automatic update enabled.
        this.autoUpdate = true;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.taskManager.getPitayaApi().requestUpdate(this.businessName, new PTYRequestConfig(this.autoUpdate, null), new LivePitayaTaskManager$requestPkgByBusinessName$1$1(this.onSuccess, this.onFailure));
        // Returns Unit as soon as the request is issued; the outcome reaches the caller only
        // through the listener.
        return Unit.INSTANCE;
    }

    public final boolean autoUpdate;
    public final PitayaEngineManager taskManager;
    public final String businessName;
    public final Function0<Unit> onSuccess;
    public final Function1<PTYError, Unit> onFailure;
}
