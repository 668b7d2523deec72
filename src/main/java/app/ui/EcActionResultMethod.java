/*
 * Handles the ec_content_action_result bridge call. It forwards the result code, callbackId, msg
 * and data to the BridgeActionHost service of the current bridge SDK context, then replies with an
 * empty result model. Checks run in order and stop at the first failure, reporting -1 through
 * BridgeCallbacks.reportError: missing context, empty callbackId, then missing host service. The
 * success model is built with the container id of the context, read again at the end.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Concrete implementation of the `ec_content_action_result` bridge method.
 */
public final class EcActionResultMethod extends EcActionResultBase {

    @Override
    public final void handle(XBaseParamModel param, CompletionBlock completionBlock, BridgeContext context) {
        // The cast assumes the framework passes the params type declared by EcActionResultBase.
        EcActionResultParams params = (EcActionResultParams) param;

        // 1. Get bridge context
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        // The context is checked before the callbackId, so a missing context is reported even when
        // the id is also empty.
        if (sdkContext == null) {
            BridgeCallbacks.reportError(
                completionBlock,
                -1,
                "bridge context is empty",
                null,
                4
            );
            return;
        }

        // 2. Validate callbackId
        if (params.getCallbackId().length() == 0) {
            BridgeCallbacks.reportError(
                completionBlock,
                -1,
                "empty callback id when trigger responsive event",
                null,
                4
            );
            return;
        }

        // 3. Get action host service
        BridgeActionHost actionHost = sdkContext.getService(BridgeActionHost.class);
        if (actionHost == null) {
            // A missing host service is both logged and reported to the caller, with the same
            // text.
            SeaContentDebugLog.logMessage("lack region context");
            BridgeCallbacks.reportError(
                completionBlock,
                -1,
                "lack region context",
                null,
                4
            );
            return;
        }

        // 4. Report action status
        actionHost.reportStatus(
            params.getCode().intValue(),
            params.getCallbackId(),
            params.getMsg(),
            params.getData()
        );

        // 5. Return success
        BridgeSdkContext currentContext = IBridgeSdkContext;
        // The context field is read again rather than reusing sdkContext; if it is null by now,
        // null is passed as the container id.
        EcActionResultModel result = (EcActionResultModel) ModelFactory.create(
            EcActionResultModel.class,
            currentContext != null
                ? currentContext.getContainerID()
                : null
        );
        // Success carries an empty message string.
        completionBlock.onSuccess(result, "");
    }
}
