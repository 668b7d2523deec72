/*
 * Handles a bridge call that opens a video in the search inner flow. It serializes the awemeStruct
 * parameter to JSON and parses it into an Aweme with the shared Gson. It then launches that video
 * from the bridge context's view, with an OpenVideoParam built from the call parameters. A failed
 * conversion ends the call with error code 1 and the message "aweme converted failed". Otherwise
 * the completion block receives a SearchInnerFlowResult created for the current container ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class EcJsbMethodGroup04 extends SearchInnerFlowMethod {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock block, BridgeContext2 context) {
        SearchInnerFlowParams bridgeParams = (SearchInnerFlowParams) params;
        StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                        .append("jsb call ")
                        .append(getName()));
        Object result;
        // Any Throwable from serializing or parsing is caught and wrapped in ResultFailure, so a
        // malformed awemeStruct does not throw out of handle.
        try {
            result = (Aweme) GsonProviderHolder.getInstance().getGson().fromJson(
                    UriParamUtil.toJsonString(bridgeParams.getAwemeStruct()),
                    Aweme.class);
            Result2.constructor_impl(result);
        } catch (Throwable error) {
            result = new ResultFailure(error);
            Result2.constructor_impl(result);
        }

        Throwable awemeError = Result2.exceptionOrNull_impl(result);
        // A failure wrapper maps to null here, so a parse error and a JSON null both take the
        // error branch below.
        Aweme aweme = (Aweme) (awemeError != null ? null : result);

        if (aweme == null) {
            BridgeCallbacks.finishWithError(block, 1, "aweme converted failed", null, 4);
            return;
        }

        BridgeSdkContext sdkContext = IBridgeSdkContext;
        // Without an SDK context the launch still goes ahead, with a null view.
        AwemeLauncher.launch(sdkContext != null ? sdkContext.getView() : null, aweme,
                new OpenVideoParam(bridgeParams.getScene(), bridgeParams.getVideoFrom(), bridgeParams.getInnerFlowContext(),
                        bridgeParams.getKeyword(), bridgeParams.getSearchId(), bridgeParams.getEnterMethod(),
                        bridgeParams.getEnterFrom(), bridgeParams.getAutoRouteSchema(), bridgeParams.getAutoOpenBag(),
                        bridgeParams.getBagPageParams(), bridgeParams.getPlayerSessionId(), bridgeParams.getLogExtra(),
                        bridgeParams.getExtraQueryParams(), bridgeParams.getSearchChannel(), bridgeParams.getTracker(),
                        bridgeParams.getTrafficSourceList(), bridgeParams.getPageData(), bridgeParams.getExtra()));

        // The context is read again after launching; if none is set, the result model is created
        // with a null container ID.
        BridgeSdkContext sdkContextNow = IBridgeSdkContext;
        block.onSuccess((XBaseResultModel) ModelFactory.create(SearchInnerFlowResult.class,
                        sdkContextNow != null ? sdkContextNow.getContainerID() : null),
                "");
    }
}
