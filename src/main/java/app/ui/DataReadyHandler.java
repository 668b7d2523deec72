/*
 * Answers the sidebar-ready bridge call with JSON from a static supplier. Whatever code assigns
 * dataSupplier controls the reply. A non-empty string comes back as a DataJsonResult through
 * onSuccess with an empty message. A missing supplier, a null result or an empty string fails the
 * call with code -100 and "data not ready".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.jvm.functions.Function0;

public final class DataReadyHandler extends DataReadyMethodBase {
    public static Function0<String> dataSupplier;

    @Override
    public final void handle(XBaseParamModel param, CompletionBlock callback, BridgeContext type) {
        // Copied to a local so the null check and the invoke use the same supplier, even if the
        // static field is reassigned in between.
        Function0<String> supplier = dataSupplier;
        String json = (supplier != null) ? supplier.invoke() : null;
        // Example: a supplier returning "{}" succeeds with dataJson "{}", while one returning ""
        // takes the failure branch.
        if (json != null && json.length() != 0) {
            // With no IBridgeSdkContext the container ID passed to XModelFactory is null, and the
            // model is still created.
            BridgeSdkContext sdkContext = IBridgeSdkContext;
            /**
             * Model annotated with @BridgeResult.
             */
            DataJsonResult result = (DataJsonResult) XModelFactory.createModel(sdkContext != null ? sdkContext.getContainerID() : null, KClassLookup.getOrCreateKotlinClass(DataJsonResult.class));
            result.setDataJson(json);
            callback.onSuccess((XBaseResultModel) result, "");
        } else {
            BridgeCallbacks.fail(callback, -100, "data not ready", null, 4);
        }
    }
}
