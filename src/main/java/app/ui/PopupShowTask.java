/*
 * Deferred action that opens the popup activity with a request id, the response task's result, a
 * context, callbacks and a dispatcher, all captured at construction. A PopupLauncher receives it
 * in launch and calls invoke when the popup should appear.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupShowTask extends LambdaBase implements Function0<Unit> {

    public final int requestId;
    public final TaskExecutor<UniversalPopupResponse> responseTask;
    public final Context context;
    public final PopupCallbacks popupCallbacks;
    public final PopupDispatcher dispatcher;

    public PopupShowTask(int requestId, TaskExecutor<UniversalPopupResponse> responseTask, Context context, PopupCallbacks popupCallbacks, PopupDispatcher dispatcher) {
        super(0);
        this.requestId = requestId;
        this.responseTask = responseTask;
        this.context = context;
        this.popupCallbacks = popupCallbacks;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Unit invoke() {
        PopupShowTask receiver = this;
        // The response is taken from the task only when invoke runs, not when this object is
        // built, so the task's state at launch time is what counts.
        UniversalPopupManager.openPopupActivity(receiver.requestId, receiver.responseTask.getResult(), receiver.context, receiver.popupCallbacks, receiver.dispatcher);
        return Unit.INSTANCE;
    }
}
