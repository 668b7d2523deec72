/*
 * Receives the outcome of one fetch request and completes the bridge call. onSubscribe stores the
 * subscription on the owner so release can dispose it. onSuccess wraps a JSONObject or PiperData
 * into a FetchResultModel with code 1, then finalizes and reports the owner's timing. onError
 * builds a model with code 0 and calls the block's failure path. Server-level JSON errors and most
 * network failures are also sent to FetchEventReporter.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.zenlafen.react.bridge.PiperData;

import org.json.JSONObject;

import X._03s5;
import X._0sg0;

public final class FetchResponseObserver implements _0sg0<Object> {
    public final HybridFetchMethod owner;
    public final CompletionBlock<FetchResultModel> block;
    public final BridgeContext2 context;
    public final String method;
    public final String url;

    public FetchResponseObserver(HybridFetchMethod hybridFetchMethod, CompletionBlock<FetchResultModel> completionBlock, BridgeContext2 bridgeContext, String str, String str2) {
        this.owner = hybridFetchMethod;
        this.block = completionBlock;
        this.context = bridgeContext;
        this.method = str;
        this.url = str2;
    }

    @Override
    public final void onSubscribe(_03s5 d) {
        this.owner.disposable = d;
    }

    @Override
    public final void onSuccess(Object t) {
        FetchPerfTracker timing = this.owner.timing;
        // callbackThreadDispatchDuration measures the hop from the end of body parsing to this
        // callback.
        long dispatchDuration = (timing.callbackThreadDispatchTime = System.currentTimeMillis()) - timing.dataParseEndTime;
        timing.getMetrics().put("callbackThreadDispatchDuration", dispatchDuration);
        if (t instanceof JSONObject) {
            JSONObject jSONObject2 = (JSONObject) t;
            int errorCode = 0;
            // A missing or zero status_code means success; any other value is a server-level error
            // even though HTTP succeeded. Example: {"status_code":5,"data":{"message":"x"}} gives
            // errorCode 5 and errorMsg x, because prompts is empty.
            int iOptInt = jSONObject2.optInt("status_code", 0);
            String strOptString = "";
            if (iOptInt != 0) {
                JSONObject jSONObjOptJSONObject = jSONObject2.optJSONObject("data");
                if (jSONObjOptJSONObject != null) {
                    strOptString = jSONObjOptJSONObject.optString("prompts");
                    if (TextUtils.isEmpty(strOptString)) {
                        strOptString = jSONObjOptJSONObject.optString("message");
                    }
                }
                BridgeSdkContext sdkContext = this.owner.IBridgeSdkContext;
                // The transport succeeded, so this is reported with HTTP status 200 and network
                // error 0, alongside the server code and message.
                FetchEventReporter.report(this.context, sdkContext != null ? sdkContext.getView() : null, this.method, this.url, 200, 0, null, iOptInt, strOptString, 1);
                errorCode = iOptInt;
            }
            FetchResultModel fetchResultModelCreateModel = (FetchResultModel) ModelProxyFactory.createModel(FetchResultModel.class, null);
            // code stays 1 even when status_code is nonzero; callers tell business errors apart by
            // errorCode and errorMsg.
            fetchResultModelCreateModel.setCode(1);
            fetchResultModelCreateModel.setRaw(JsonValueConverter.convert(jSONObject2));
            fetchResultModelCreateModel.setErrorCode(errorCode);
            fetchResultModelCreateModel.setErrorMsg(strOptString);
            long assembleDuration = (timing.resultAssembleEndTime = System.currentTimeMillis()) - timing.callbackThreadDispatchTime;
            timing.getMetrics().put("resultAssembleDuration", assembleDuration);
            BridgeCallbacks.complete(this.block, fetchResultModelCreateModel);
            // Timing is finalized only after the block completes, so the report includes the
            // callback end.
            this.owner.timing.onCallbackEnd();
            this.owner.timing.report();
        } else if (t instanceof PiperData) {
            FetchResultModel fetchResultModelCreateModel2 = (FetchResultModel) ModelProxyFactory.createModel(FetchResultModel.class, null);
            fetchResultModelCreateModel2.setCode(1);
            // PiperData from Lynx passes through as raw, with no status_code check, error fields
            // or event report.
            fetchResultModelCreateModel2.setRaw(t);
            long assembleDuration = (timing.resultAssembleEndTime = System.currentTimeMillis()) - timing.callbackThreadDispatchTime;
            timing.getMetrics().put("resultAssembleDuration", assembleDuration);
            BridgeCallbacks.complete(this.block, fetchResultModelCreateModel2);
            this.owner.timing.onCallbackEnd();
            this.owner.timing.report();
        }
    }

    @Override
    public final void onError(Throwable e) {
        int statusCode;
        String message = e.getMessage();
        if (message == null) {
            message = "";
        }
        int cronetError = 0;
        // Only CronetRequestException supplies an HTTP status and a network error code; for other
        // exceptions both stay 0.
        if (e instanceof CronetRequestException) {
            CronetRequestException cronetRequestException = (CronetRequestException) e;
            statusCode = cronetRequestException.getStatusCode();
            int cronetError2 = cronetRequestException.getCronetError();
            // Error -106 replaces the message with network not available and, further down, skips
            // the event report.
            if (cronetError2 == -106) {
                message = "network not available";
            }
            cronetError = cronetError2;
        } else {
            statusCode = 0;
        }
        FetchResultModel fetchResultModelCreateModel = BridgeModels.create(FetchResultModel.class);
        fetchResultModelCreateModel.setCode(0);
        fetchResultModelCreateModel.setErrorCode(Integer.valueOf(cronetError));
        fetchResultModelCreateModel.setErrorMsg(message);
        // No timing report is made on this path; the failure carries code 0, the message, and the
        // model holding the network error code.
        this.block.onFailure(0, message, fetchResultModelCreateModel);
        if (cronetError != -106) {
            BridgeSdkContext sdkContext = this.owner.IBridgeSdkContext;
            FetchEventReporter.report(this.context, sdkContext != null ? sdkContext.getView() : null, this.method, this.url, statusCode, cronetError, message, 0, null, 0);
        }
    }
}
