/*
 * Callback that invokeWithContainer runs to load older messages. It finds the message list
 * component of the detail container, starts a load job on the IO dispatcher and answers at once
 * with a hasMore flag.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageListComponentApi;
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer;

import kotlin.Unit;

public final class LoadOlderMessagesInvoker extends ARMEventAdapter implements Function4 {

    public LoadOlderMessagesInvoker() {
        // The 4 matches the four parameters that invoke takes.
        super(4);
    }

    @Override
    public final Object invoke(Object containerIdArg, Object containerArg, Object tenantArg, Object blockArg) {
        // Arguments arrive in invokeWithContainer's order: the bridge container id, the detail
        // container, the connection manager (not used here) and the tracking completion block.
        String bizContainerId = (String) containerIdArg;
        PigeonConversationDetailContainer container = (PigeonConversationDetailContainer) containerArg;
        CompletionBlock block = (CompletionBlock) blockArg;
        PigeonMessageListComponentApi messageListApi = (PigeonMessageListComponentApi) PigeonBridgeUtils.getComponent(container, Reflection.getOrCreateKotlinClass(PigeonMessageListComponentApi.class));
        boolean isMessageListApiNull = messageListApi == null;
        if (isMessageListApiNull) {
            // The failure goes through the tracking block, so it is still logged, with code 9998.
            BridgeCallbacks.fail(block, 9998, "messageListComponent not found", null, 4);
        } else {
            // the trailing 2 is the default-argument mask
            BuildersKt.launch(container.scope, PigeonDependProvider.getDepend().getDispatchers().ioDispatcher, null, new LoadOlderMessagesJob(messageListApi, null), 2);
            LoadOlderMessagesResult result = (LoadOlderMessagesResult) XModelFactory.createModelFromJson(bizContainerId, Reflection.getOrCreateKotlinClass(LoadOlderMessagesResult.class));
            // This is read without waiting for the launched job, so hasMore is true unless the
            // primary list state is already NO_MORE.
            boolean hasMore = messageListApi.getPrimaryMessages().getValue() != LoadState23.NO_MORE;
            result.setHasMore(Boolean.valueOf(hasMore));
            BridgeCallbacks.succeed(block, result);
        }
        return Unit.INSTANCE;
    }
}
