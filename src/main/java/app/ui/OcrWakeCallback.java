/*
 * Receives the result map from the OCR step, logs its size, wraps it in an OcrResultModel and
 * completes the bridge call through the stored CompletionBlock. Any error thrown along the way is
 * caught, so onResult itself never throws.
 */
package app.ui;

import X._00x9;
import X._01ih;
import X._0zLX;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import kotlin.Unit;

public final class OcrWakeCallback implements JsResultCallback {
    /**
     * Held so that the asynchronous result can be handed back to the bridge caller that started
     * the request.
     */
    public final CompletionBlock<OcrResultModel> completionBlock;

    public OcrWakeCallback(CompletionBlock<OcrResultModel> completionBlock) {
        this.completionBlock = completionBlock;
    }

    @Override // app.ui.JsResultCallback
    public final void onResult(Map<String, Object> map) {
        CompletionBlock<OcrResultModel> completionBlock = this.completionBlock;
        try {
            PaymentLogger paymentLogger = PaymentLogger.LOGGER;
            StringBuilder newStringBuilder = StringBuilderOpt.newStringBuilder();
            newStringBuilder.append("ocr: wakeTheOcrActivity ");
            // A null map makes size() throw. The catch below then records the error, and the
            // completion block is not called for that result.
            newStringBuilder.append(map.size());
            String build = StringBuilderOpt.build(newStringBuilder);
            paymentLogger.getClass();
            PaymentLogger.log(build);
            // The model is built by the factory from the OcrResultModel class, and the raw map is
            // stored on it unchanged.
            XBaseModel createModel = XModelFactory.createModel(_0zLX.LIZ(OcrResultModel.class));
            ((OcrResultModel) createModel).setOriginalResult(map);
            BridgeCallbacks.finish(completionBlock, (XBaseResultModel) createModel);
            _01ih.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // The caught error is wrapped in _00x9 and passed to _01ih.constructor_impl, and the
            // value that call returns is not kept.
            _01ih.constructor_impl(new _00x9(th));
        }
    }
}
