/*
 * Task-done callback that passes false to its Boolean function only when a successful response
 * carries one of two listed error numbers.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.TaskDoneData;
import com.bytedance.touchpoint.api.model.TaskDoneReponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCodeTaskDoneCallback implements TaskDoneCallback {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final void onFail() {
    }

    public ErrorCodeTaskDoneCallback(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void onSuccess(TaskDoneData taskDoneData, TaskDoneReponse taskDoneReponse) {
        Integer[] errorCodes = {20008, 10009};
        // The callback runs only when errNo is found in errorCodes: errNo 10009 invokes it with
        // FALSE, while errNo 0 leaves it uncalled.
        if (ArrayUtils.indexOf(taskDoneReponse != null ? Integer.valueOf(taskDoneReponse.errNo) : null, errorCodes) >= 0) {
            this.callback.invoke(Boolean.FALSE);
        }
    }
}
