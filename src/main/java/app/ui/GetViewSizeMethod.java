/*
 * Handles IBEGetViewSize by measuring the screen in dp and returning width, height and density
 * scale, or failing when no Context is available.
 */
package app.ui;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GetViewSizeMethod extends GetViewSizeBridge {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext bridgeContext) {
        // Prefers the current activity and falls back to the bridge SDK context's Context.
        Context context = ActivityProvider.getCurrentActivity();
        if (context == null) {
            BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
            if (bridgeSdkContext != null) {
                context = bridgeSdkContext.getContext();
            } else {
                context = null;
            }
        }
        // With neither source the error is reported and the block fails; no size is computed.
        if (context == null) {
            ErrorReporter.report();
            BridgeCallbacks.failWithDefaults(block, 0, "", null, 4);
            return;
        }
        int width = ViewVisibility.pxToDp(ScreenUtils.getScreenWidth(context), context);
        // Height is screen height minus 58 dp and the status bar, converted to dp; at density 2.0
        // with 2340 px height and a 48 px status bar, 2340 - 116 - 48 = 2176 px, or 1088 dp, while
        // 1080 px width gives 540 dp.
        int height = ViewVisibility.pxToDp((ScreenUtils.getScreenHeight(context) - ViewVisibility.dpToPx(58.0f, context)) - DisplayUtils.getStatusBarHeight(context), context);
        BridgeSdkContext bridgeSdkContext2 = this.IBridgeSdkContext;
        String str = null;
        if (bridgeSdkContext2 != null) {
            str = bridgeSdkContext2.getContainerID();
        }
        GetViewSizeResult getViewSizeResult = (GetViewSizeResult) ModelFactory.create(GetViewSizeResult.class, str);
        getViewSizeResult.setWidth(Integer.valueOf(width));
        getViewSizeResult.setHeight(Integer.valueOf(height));
        getViewSizeResult.setScale(Float.valueOf(context.getResources().getDisplayMetrics().density));
        block.onSuccess(getViewSizeResult, "");
    }
}
