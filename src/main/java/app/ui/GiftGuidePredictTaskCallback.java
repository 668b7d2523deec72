/*
 * Parses the result of a gift guide prediction task and routes it to one of two callbacks. The
 * data callback receives the next delay, the business names and the features JSON. The flag
 * callback receives a boolean for failed tasks, rejected results and parse errors.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.utils.JsonExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GiftGuidePredictTaskCallback implements TaskResultListener {
    public final ThreeArgCallback<Long, List<String>, String, Unit> resultCallback;
    public final Function1<Boolean, Unit> successCallback;

    public GiftGuidePredictTaskCallback(Function1<? super Boolean, Unit> callback, ThreeArgCallback<? super Long, ? super List<String>, ? super String, Unit> dataCallback) {
        this.successCallback = (Function1<Boolean, Unit>) callback;
        this.resultCallback = (ThreeArgCallback<Long, List<String>, String, Unit>) (ThreeArgCallback) dataCallback;
    }

    @Override
    public final void onTaskResult(TaskResult taskResult) {
        boolean z = true;
        if (!taskResult.isSuccess()) {
            Function1<Boolean, Unit> flagCallback = this.successCallback;
            int code = taskResult.code;
            // Failure codes -3 and -4 give true; any other failure code gives false.
            if (!(code == -3 || code == -4)) {
                z = false;
            }
            flagCallback.invoke(z);
            return;
        }
        ThreeArgCallback<Long, List<String>, String, Unit> dataCallback = this.resultCallback;
        Function1<Boolean, Unit> flagCallback = this.successCallback;
        Object result;
        try {
            JSONObject jSONObject = taskResult.data;
            // A successful result with null data returns without calling either callback.
            if (jSONObject == null) {
                return;
            }
            int optInt = jSONObject.optInt("code", -1);
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
            }
            // The delay falls back from next_execution_delay to nextDelay and then to 60; for
            // example, data {"nextDelay":30} gives 30.
            long optLong = optJSONObject.optLong("next_execution_delay", optJSONObject.optLong("nextDelay", 60));
            JSONObject optJSONObject2 = optJSONObject.optJSONObject("features");
            if (optJSONObject2 == null) {
                optJSONObject2 = new JSONObject();
            }
            String jsonString = LiveUiUtils.toJsonString(optJSONObject2);
            int optInt2 = optJSONObject.optInt("version", 1);
            int optInt3 = optJSONObject.optInt("result_type", 0);
            JSONArray optJSONArray = optJSONObject.optJSONArray("biz_name");
            List list = optJSONArray != null ? JsonExtKt.toList(optJSONArray) : null;
            if (list == null) {
                list = EmptyItemList.INSTANCE;
            }
            // A result is accepted only when code is 0, result_type is positive and version is at
            // most 1. For example, {"code":0,"data":{"result_type":1}} passes with delay 60,
            // version 1 and an empty name list. A version of 2, or a missing code (read as -1),
            // sends false to the flag callback instead.
            if (optInt == 0 && optInt3 > 0 && 1 >= optInt2) {
                dataCallback.invoke(Long.valueOf(optLong), list, jsonString);
            } else {
                flagCallback.invoke(Boolean.FALSE);
            }
            result = Unit.INSTANCE;
            TaskRunResult.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            TaskRunResult.constructor_impl(result);
        }
        // Any throwable during parsing, or thrown by the data callback itself, ends up here and
        // sends false to the flag callback, so a data callback that throws is followed by a false
        // flag.
        if (TaskRunResult.exceptionOrNull_impl(result) != null) {
            flagCallback.invoke(Boolean.FALSE);
        }
    }
}
