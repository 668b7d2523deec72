/*
 * Shared helpers for the ecim bridge methods. invokeWithContainer logs the start, wraps the
 * completion in InvokeTrackingBlock and checks the ids. It then looks up the detail container and
 * connection manager registered under the bridge's container ID, and only after that runs the
 * per-method block; logInvokeEnd emits the matching end event. The remaining helpers fetch
 * container components and convert message status and id values for SellerMessageMapper.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer;

import kotlin.Pair;
import kotlin.Unit;

public final class PigeonBridgeUtils {

    /**
     * Logs the call, checks the ids, resolves the detail container and tenant registered for the
     * bridge's container and hands them to {@code block}. The trailing 4 passed to
     * {@link BridgeCallbacks#fail} is the default-argument mask.
     */
    public static final <T extends XBaseResultModel> void invokeWithContainer(BaseBridgeMethod6<?, ?> bridge, CompletionBlock<T> completionBlock, String tenantId, String containerId, String conversationId, Function4<? super String, ? super PigeonConversationDetailContainer, ? super PigeonConnectionManager, ? super CompletionBlock<T>, Unit> block) {
        EventLogger.logEvent("pigeon_jsb_invoke_start", MapUtilsKt.mapOfPairs(new Pair[]{
                new Pair<>("client", tenantId),
                new Pair<>("container_id", containerId),
                new Pair<>("name", bridge.getName()),
                new Pair<>("conversation_id", conversationId)}));
        // Taken after the start event is sent and carried by the tracking block, so every later
        // outcome logs a duration.
        long startTime = System.currentTimeMillis();
        InvokeTrackingBlock trackingBlock = new InvokeTrackingBlock(bridge, tenantId, containerId, startTime, conversationId, completionBlock);
        // Checks run in a fixed order and the first one that fails answers: empty container id
        // gives 1002, empty tenant 1011, missing bridge container ID 1009, missing detail
        // container 1004 and missing connection manager 1003.
        boolean isContainerEmpty = containerId.length() == 0;
        if (isContainerEmpty) {
            BridgeCallbacks.fail(trackingBlock, 1002, "pigeonBizContainerId is empty", null, 4);
            return;
        }
        boolean isTenantEmpty = tenantId.length() == 0;
        if (isTenantEmpty) {
            BridgeCallbacks.fail(trackingBlock, 1011, "tenantID is empty", null, 4);
            return;
        }
        BridgeSdkContext bridgeContext = bridge.IBridgeSdkContext;
        // The lookups use the bridge context's container ID, not the containerId parameter, which
        // is only checked and logged.
        String string = bridgeContext != null ? bridgeContext.getContainerID() : null;
        if (string == null) {
            BridgeCallbacks.fail(trackingBlock, 1009, "containerID is null", null, 4);
            return;
        }
        LazyValue<ComponentManager> componentManagerHolder = ComponentManager.instanceHolder;
        Object pigeonConversationDetailContainer = ContainerObjectRegistry.getInstance().lookup(PigeonConversationDetailContainer.class, string);
        if (pigeonConversationDetailContainer == null) {
            BridgeCallbacks.fail(trackingBlock, 1004, "conversation detail container not found", null, 4);
            return;
        }
        Object pigeonConnectionManager = ContainerObjectRegistry.getInstance().lookup(PigeonConnectionManager.class, string);
        if (pigeonConnectionManager == null) {
            BridgeCallbacks.fail(trackingBlock, 1003, "pigeon tenant not found", null, 4);
            return;
        }
        ((Function4) block).invoke(string, pigeonConversationDetailContainer, pigeonConnectionManager, trackingBlock);
    }

    public static final void logInvokeEnd(BaseBridgeMethod6<?, ?> baseBridgeMethod, String str, String str2, long j, String str3, int i, String str4, Integer num) {
        // Null conversation and message ids log as empty strings and a null count logs as 0;
        // duration is measured from the start time passed in.
        EventLogger.logEvent("pigeon_jsb_invoke_end", MapUtilsKt.mapOfPairs(new Pair[]{new Pair<>("client", str), new Pair<>("container_id", str2), new Pair<>("name", baseBridgeMethod.getName()), new Pair<>("duration", Long.valueOf(System.currentTimeMillis() - j)), new Pair<>("conversation_id", str3 == null ? "" : str3), new Pair<>("msg_id", str4 == null ? "" : str4), new Pair<>("status_code", Integer.valueOf(i)), new Pair<>("msg_list_count", Integer.valueOf(num != null ? num.intValue() : 0))}));
    }

    /**
     * Returns the container's component of the given class, or null when the lookup throws.
     */
    public static final Object getComponent(PigeonConversationDetailContainer pigeonConversationDetailContainer, KClassRef2 kClass) {
        Object component;
        try {
            // Any throwable here becomes a failure result, so callers see null instead of an
            // exception.
            component = pigeonConversationDetailContainer.fetchMessagesAsync(kClass);
            Result2.constructor_impl(component);
        } catch (Throwable th) {
            component = new ResultFailure(th);
            Result2.constructor_impl(component);
        }
        return Result2.isFailure_impl(component) ? null : component;
    }

    public static final int toStatusCode(int status) {
        // Example: status 0 or 1 gives 100, status 2 or 5 gives 200, and any other value, such as
        // 3, gives 300.
        boolean isSending = (status == 1) || (status == 0);
        if (isSending) {
            return 100;
        }
        boolean isResult = (status == 2) || (status == 5);
        if (isResult) {
            return 200;
        }
        return 300;
    }

    public static final String longToIdString(long id) {
        // Zero maps to an empty string and any other id to its decimal text, so 42 becomes "42"
        // and -7 becomes "-7".
        boolean isEmpty = id == 0;
        if (isEmpty) {
            return "";
        }
        return String.valueOf(id);
    }
}
