/*
 * Handles ec_popup calls by finding a named element inside the hosting Lynx view and showing a
 * tooltip above it. The host view comes from the bridge SDK context, and only a LiteLynxView host
 * is searched. On success the completion block gets an empty ElementPopupResult. When the context,
 * the Lynx host or the named element is missing, the block is failed instead, with a message
 * naming the element.
 */
package app.ui;

import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.zenlafen.tasm.LynxView;

import spark.lynx.view.LiteLynxView;

/**
 * 元素提示方法
 *
 * 显示元素提示。
 */
public final class ElementPopupHandler extends ElementPopupBase {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 context) {
        ElementPopupParams params = (ElementPopupParams) xBaseParamModel;
        // The SDK context may be absent; then there is no view and the call ends in the failure
        // branch.
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        View view;
        if (sdkContext != null) {
            view = sdkContext.getView();
        } else {
            view = null;
        }
        // Any host that is not a LiteLynxView, including null, leaves lynxView null, so no lookup
        // is made.
        LynxView lynxView = view instanceof LiteLynxView ? (LynxView) view : null;
        View findViewByName = lynxView == null ? null : lynxView.findViewByName(params.getElementName());
        // Logs whether the lookup came back empty, for example "buy_btn view ==null true" when no
        // element was found.
        DebugLogger4.logWarn(params.getElementName() + " view ==null " + (findViewByName == null));
        if (findViewByName != null) {
            // The tooltip uses the found view's context and is anchored to that view, placed on
            // top, with an arrow and auto-dismiss.
            TooltipBuilder2 tooltipBuilder = new TooltipBuilder2(findViewByName.getContext());
            tooltipBuilder.tipsMsg = params.getTipsMsg();
            PopupParams popupParams = tooltipBuilder.params;
            popupParams.anchor = findViewByName;
            popupParams.position = TooltipPosition.TOP;
            popupParams.showArrow = true;
            popupParams.autoDismiss = true;

            tooltipBuilder.build().show();
            // Success sends an empty result model with an empty message, then returns so the
            // failure call below is not reached.
            completionBlock.onSuccess((XBaseResultModel) BridgeModelFactory.createModel(ElementPopupResult.class, null), "");
            return;
        }
        // Reached when there is no SDK context, no LiteLynxView host or no element with that name;
        // code 0 is sent with a message naming the element.
        BridgeCallbacks.fail(completionBlock, 0, "can not find view " + params.getElementName(), null, 4);
    }
}
