/*
 * Handles a request-task abort given as JSON. It maps operationType onto an OperationType5 by
 * ordinal, with null falling back to ABORT. On ABORT it cancels the task through SocketTaskManager
 * and builds a success result holding the requestTaskId.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestAbortHandler {
    public final SocketTaskManager requestManager;

    public RequestAbortHandler(SocketTaskManager socketTaskManager) {
        this.requestManager = socketTaskManager;
    }

    public final void abort(JSONObject jSONObject) throws JSONException {
        OperationTypeCompanion companion = OperationType5.Companion;
        int operationTypeValue = jSONObject.optInt("operationType", 0);
        companion.getClass();
        // values() holds only ABORT, and a null lookup also falls back to ABORT, so any
        // operationType, such as 0 or 7, takes the abort branch.
        Object found = ArrayUtils.getOrNull(operationTypeValue, OperationType5.values());
        Object operationType5 = found == null ? OperationType5.ABORT : found;
        // A missing requestTaskId becomes 0 and is cancelled as such.
        int optInt = jSONObject.optInt("requestTaskId", 0);
        if (operationType5 == OperationType5.ABORT) {
            this.requestManager.cancel(optInt);
            ResultPayload2 resultPayload2 = new ResultPayload2();
            resultPayload2.data.put("requestTaskId", optInt);
            ApiResultFactory.successResult("RequestTask.abort:ok", resultPayload2.data);
            return;
        }
        ApiResultFactory.nativeExceptionResult("RequestTask.abort:fail", new Throwable("operationType is inValid!"));
    }
}
