/*
 * Finishes a billboard bridge call. On failure it reports a jsb_error step and answers with an
 * ErrorResult2. On success it asks the current billboard widget, if one is still referenced, to
 * toggle its clear-preview-screen state from needClear, then reports jsb_success and answers with
 * a SuccessResult2. The show, preview and delete callbacks each call it first.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.lang.ref.Reference;

public final class BillboardToggleCallback implements BillboardResultCallback {
    public final BillboardParams params;
    public final CompletionBlock<BillboardResultModel> completionBlock;

    public BillboardToggleCallback(
            BillboardParams params, CompletionBlock<BillboardResultModel> completionBlock) {
        this.params = params;
        this.completionBlock = completionBlock;
    }

    @Override
    public final void onFailure(String message) {
        BillboardStepReportExtKt.reportStep(
                "jsb_error",
                message,
                "jsb",
                null,
                null,
                null,
                "",
                0,
                0,
                this.params.getActionType().intValue(),
                440);
        // The failure still goes through the completion block's onSuccess; the error travels
        // inside the result model, whose isSuccess is false.
        this.completionBlock.onSuccess(new ErrorResult2(message), "default");
    }

    @Override
    public final void onSuccess() {
        boolean needClear = this.params.getNeedClear();
        // A null reference or a cleared one skips the toggle, but the call still reports success.
        Reference reference = BillboardWidgetRef.widgetRef;
        if (reference != null) {
            BaseBillboardWidget baseBillboardWidget = (BaseBillboardWidget) reference.get();
            if (baseBillboardWidget != null) {
                // The toggle is launched only while the widget's scope is active; otherwise it is
                // dropped with a warning, and success is reported anyway.
                if (CoroutineScopeFactory2.isActive(baseBillboardWidget.coroutineScope)) {
                    CoroutineLauncher6.launch(
                            baseBillboardWidget.coroutineScope,
                            null,
                            null,
                            new ToggleClearPreviewScreenAction(baseBillboardWidget, needClear, null),
                            3);
                } else {
                    int blackDenseRegionValue = OptimizerHelper.blackDenseRegionValue;
                    Logger3.warn("ecbillboard", "#toggleClearPreviewScreen, scope cancelled");
                }
            }
        }
        BillboardStepReportExtKt.reportStep(
                "jsb_success",
                null,
                "jsb",
                null,
                null,
                null,
                "",
                0,
                0,
                this.params.getActionType().intValue(),
                442);
        this.completionBlock.onSuccess(new SuccessResult2(), "default");
    }
}
