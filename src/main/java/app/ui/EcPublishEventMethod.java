/*
 * Handles the ec_content_publish_event bridge call. It validates the event name, looks up the
 * bridge SDK context and its BridgeActionHost, and sends a DefaultContentModuleEvent with the
 * name, params and perfParams. It then answers with code 0, msg "success" and an empty data map.
 * The first failing check reports -1 and returns, in this order: empty name, missing context,
 * missing host service.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Concrete implementation of the `ec_content_publish_event` bridge method.
 */
public final class EcPublishEventMethod extends EcPublishEventBase {

    @Override
    public final void handle(XBaseParamModel param, CompletionBlock completionBlock, BridgeContext context) {
        EcPublishParams params = (EcPublishParams) param;

        // 1. Validate event name
        if (params.getName().length() == 0) {
            // Unlike the action-result method, the name is checked before the context, so an empty
            // name fails even when no context exists.
            BridgeCallbacks.reportError(
                completionBlock,
                -1,
                "empty event name",
                null,
                4
            );
            return;
        }

        // 2. Get bridge context
        BridgeSdkContext sdkContext = IBridgeSdkContext;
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

        // 3. Get action host service
        BridgeActionHost actionHost = sdkContext.getService(BridgeActionHost.class);
        if (actionHost == null) {
            // A missing host service is logged as well as reported back to the caller.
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

        // 4. Send module event
        actionHost.sendEvent(
            sdkContext,
            new DefaultContentModuleEvent(
                params.getName(),           // eventName
                params.getParams(),         // eventParams
                params.getPerfParams(),     // perfParams
                8
            )
        );

        // 5. Prepare success response
        BridgeSdkContext currentContext = IBridgeSdkContext;
        // The context field is read again here. If it is null, the model is created with a null
        // container id.
        EcPublishResult result = (EcPublishResult) ModelFactory.create(
            EcPublishResult.class,
            currentContext != null
                ? currentContext.getContainerID()
                : null
        );
        // All three result keys are marked required in EcPublishResult, and each one is set before
        // the callback.
        result.setCode(0);
        result.setMsg("success");
        // data is always an empty map and does not echo the event params.
        result.setData(MapUtilsKt.emptyMap());

        // 6. Return success
        completionBlock.onSuccess(result, "success");
    }
}
