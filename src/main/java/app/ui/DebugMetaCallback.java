/*
 * Receives the outcome of a meta-data fetch and posts a NetworkResponse to the debug view model it
 * was built with, logging each step. Errors post an empty response with code -1. On success, a
 * fallback with code -1 and a DebugResult is posted unless the schema data is in the debug stage
 * and carries a non-empty local URL. When both hold, the fetched response is posted instead, with
 * its minisUrl replaced by that local URL.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisDebug;
import com.ss.android.ugc.aweme.minis.model.DebugResult;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.debug.MinisDebugViewModel;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

public final class DebugMetaCallback implements ResultObserver3 {
    public final MinisDebugViewModel viewModel;
    public final SchemaParserData schemaData;

    public DebugMetaCallback(MinisDebugViewModel model, SchemaParserData data) {
        this.viewModel = model;
        this.schemaData = data;
    }

    @Override
    public final void onSubscribe(ObserverDisposable disposable) {
        int total = NetworkUtils2.TOTAL;
    }

    @Override
    public final void onError(Throwable e) {
        int total = NetworkUtils2.TOTAL;
        StringBuilderUtils.log((StringBuilderUtils.newBuilder().append("fetchMetaData, onError:").append(e)));
        // Code -1 with null data, no DebugResult and both flags false marks the failure; the
        // throwable itself is only logged.
        NetworkResponse errorResponse = new NetworkResponse<>(null, Integer.valueOf(-1), false, null, false);
        this.viewModel.postResponse(errorResponse);
    }

    @Override
    public final void onSuccess(Object value) {
        NetworkResponse response = ((NetworkResponse) value);
        int total = NetworkUtils2.TOTAL;
        StringBuilder dataLog =
            StringBuilderUtils.newBuilder().append("fetchMetaData, onSuccess, data:").append(response.data);
        dataLog.append((", dataSourceFromDiskCache:" + response.dataSourceFromDiskCache));
        StringBuilderUtils.log(dataLog);
        MinisViewModel model = this.viewModel;
        SchemaParserData data = this.schemaData;
        model.getClass();
        // The DebugResult starts with error code -1 and gets a null debugInfo when schemaData is
        // null; the same object is reused and reset when the debug path succeeds.
        DebugResult debugResult = new DebugResult(data != null ? data.debugInfo : null, -1, null);
        NetworkResponse fallbackResponse = new NetworkResponse<>(null, Integer.valueOf(-1), false, debugResult, false);
        MinisStage stage;
        if (data != null) {
            stage = data.minisStage;
        } else {
            stage = null;
        }
        // A null schemaData gives a null stage, which also takes this branch, so the
        // data.debugInfo reads below never see a null data.
        if (stage != MinisStage.MINIS_STAGE_DEBUG) {
            StringBuilderUtils.log((StringBuilderUtils.newBuilder().append("fetchLocalMinisDebugConfig, not debug, stage:")
                                        .append(stage)));
            model.postResponse(fallbackResponse);
            return;
        }
        TiktokMinisDebug debugInfo = data.debugInfo;
        String localUrl = null;
        boolean invalidUrl;
        if (debugInfo != null) {
            localUrl = debugInfo.localUrl;
        }
        // A missing debugInfo, a null URL and an empty string all count as invalid; for example a
        // debugInfo whose localUrl is "" posts the fallback.
        if (localUrl == null || localUrl.length() == 0) {
            invalidUrl = true;
        } else {
            invalidUrl = false;
        }
        if (invalidUrl) {
            StringBuilderUtils.log((StringBuilderUtils.newBuilder()
                                        .append("fetchLocalMinisDebugConfig, localMinisSiteUrl invalid, debugInfo:")
                                        .append(data.debugInfo)));
            model.postResponse(fallbackResponse);
            return;
        }
        // The fetched data must be a MinisMetaResp or null; with null data the response is still
        // posted, just without a URL to overwrite.
        MinisMetaResp resp = (MinisMetaResp) response.data;
        if (resp != null) {
            resp.minisUrl = localUrl;
        }
        // Setting the code to 0 and the reason to null marks the debug result as successful before
        // it is attached to the fetched response.
        debugResult.debugErrorCode = 0;
        debugResult.debugErrorReason = null;
        response.debugResult = debugResult;
        model.postResponse(response);
        StringBuilder builder =
            StringBuilderUtils.newBuilder().append("fetchLocalMinisDebugConfig, setMinisData, response:");
        // Logging comes after posting and serializes the whole response to JSON with GsonHelper2.
        GsonHelper2.INSTANCE.getClass();
        StringBuilderUtils.log(
            builder.append(GsonHelper2.toJson(response)));
    }
}
