/*
 * Handles ecSearchAIChunkRequest by finding an EcSearchAIAbility and passing it the request map
 * and the retry flag. It first asks the bridge SDK context for the ability. If that fails, it
 * falls back to a view: the context's view, or, when that view is missing or has no parent, the
 * ability's AI view, resolved through FragmentAbilityHost and AbilityResolver. If no ability is
 * found it fails with code 0; otherwise it succeeds with code 1 as soon as sendAiQuery returns.
 */
package app.ui;

import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcSearchAIAbility;

public final class GetSearchAIAbilityHandler extends AbstractAIChunkRequestMethod {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext context) {
        AIChunkRequestParams requestParams = (AIChunkRequestParams) params;
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        // These log lines record only whether each lookup produced a value, never the value
        // itself.
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("getSearchAIAbility: context = ").append(sdkContext != null));
        // 优先从容器上下文取 ability，取不到时再经由页面视图查找
        EcSearchAIAbility ecSearchAIAbility = sdkContext != null ? sdkContext.findAbility(EcSearchAIAbility.class) : null;
        if (ecSearchAIAbility == null) {
            View view = sdkContext != null ? sdkContext.getView() : null;
            StringBuilderUtils.log(StringBuilderUtils.obtain().append("getSearchAIAbility: old view mode, view = ").append(view != null));
            if (view == null || view.getParent() == null) {
                EcSearchAIAbility pageAbility = sdkContext != null ? sdkContext.findAbility(EcSearchAIAbility.class) : null;
                view = pageAbility != null ? pageAbility.getAiView() : null;
                StringBuilderUtils.log(StringBuilderUtils.obtain().append("getSearchAIAbility: old view mode, getPageView result = ")
                        .append(view != null));
            }
            if (view != null) {
                ecSearchAIAbility = AbilityResolver.getAbility(FragmentAbilityHost.fromView(view, null), EcSearchAIAbility.class, null);
            } else {
                ecSearchAIAbility = null;
            }
            StringBuilderUtils.log(StringBuilderUtils.obtain().append("getSearchAIAbility: old view mode result = ").append(ecSearchAIAbility != null));
            if (ecSearchAIAbility == null) {
                BridgeSdkContext failureContext = IBridgeSdkContext;
                // The result model is created for the current container ID, or for null when there
                // is no context. The message is then read back, so onFailure gets whatever the
                // model holds.
                AIChunkRequestResult failureResult = (AIChunkRequestResult) ModelFactory.create(AIChunkRequestResult.class, failureContext != null ? failureContext.getContainerID() : null);
                failureResult.setCode(0);
                failureResult.setMsg("EcSearchAIAbility is null");
                String msg = failureResult.getMsg();
                completionBlock.onFailure(0, msg != null ? msg : "EcSearchAIAbility is null", failureResult);
                return;
            }
        }
        // Success is reported right after dispatch, so code 1 confirms that the query was handed
        // over, not that any chunks arrived.
        ecSearchAIAbility.sendAiQuery(requestParams.getRequestParams(), requestParams.isRetry());
        BridgeSdkContext successContext = IBridgeSdkContext;
        AIChunkRequestResult successResult = (AIChunkRequestResult) ModelFactory.create(AIChunkRequestResult.class, successContext != null ? successContext.getContainerID() : null);
        successResult.setCode(1);
        successResult.setMsg("");
        completionBlock.onSuccess(successResult, "");
    }
}
