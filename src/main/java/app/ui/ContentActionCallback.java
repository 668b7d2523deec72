/*
 * Receives the outcome of a content action started by ContentTriggerAction and forwards it to the
 * bridge caller. On success it launches SuccessResultLambda, and on failure ErrorCallbackLambda,
 * each on a new scope built on the IO dispatcher, so the completion block runs asynchronously. A
 * failure also logs an event with the error code, the message, the action name and, when present,
 * the request data as JSON.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.Map;

import kotlin.Pair;

public final class ContentActionCallback implements SeaContentListenerRegistry {
    public final CompletionBlock<ContentTriggerResult> block;
    public final ContentTriggerAction action;
    public final ContentTriggerParams params;

    public ContentActionCallback(CompletionBlock<ContentTriggerResult> completionBlock, ContentTriggerAction contentTriggerAction, ContentTriggerParams contentTriggerParams) {
        this.block = completionBlock;
        this.action = contentTriggerAction;
        this.params = contentTriggerParams;
    }

    @Override
    public final void addListener(ActionSuccess actionSuccess) {
        UiDispatcher uiDispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.INSTANCE), null, null, new SuccessResultLambda(block, action, actionSuccess, null), 3);
    }

    @Override
    public final void onError(ActionError actionError) {
        String str;
        UiDispatcher uiDispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.INSTANCE), null, null, new ErrorCallbackLambda(block, actionError, null), 3);
        ContentTriggerParams contentTriggerParams = params;
        Pair[] pairArr2 = new Pair[3];
        pairArr2[0] = new Pair("code", actionError.code);
        Object previous = null;
        pairArr2[1] = new Pair("message", actionError.message);
        str = contentTriggerParams.getName();
        pairArr2[2] = new Pair("name", str);
        // The map is mutable so the params entry can be added after it is built.
        Map mutableMapOf = MapUtilsKt.mutableMapOf(pairArr2);
        // A failure to convert the data to JSON is caught, so the event is still logged, just
        // without params.
        try {
            Map<String, Object> data = contentTriggerParams.getData();
            if (data != null) {
                previous = mutableMapOf.put("params", JsonMapUtils.toJson(data));
            }
            ResultOps.constructor_impl(previous);
        } catch (Throwable th) {
            ResultOps.constructor_impl(new ResultFailure(th));
        }
        EventLogger.log("rd_tiktokec_sea_content_action_callback", mutableMapOf);
    }
}
