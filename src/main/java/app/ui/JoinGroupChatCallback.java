/*
 * Reports join-group outcomes to the bridge caller by writing onto the bridge method's shared
 * result. A status change only records the new value without replying. Success sets success to
 * true and completes the call. An error sets success to false and fails the call with the result
 * attached, so the caller still sees the latest status.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

/** Callback for joinGroup chat operation */
public final class JoinGroupChatCallback implements ConversationSelectionListener {

    public final JoinGroupChatBridgeMethod bridge;
    public final CompletionBlock<JoinGroupChatResult> completionBlock;

    public JoinGroupChatCallback(JoinGroupChatBridgeMethod method,
            CompletionBlock<JoinGroupChatResult> callback) {
        this.bridge = method;
        this.completionBlock = callback;
    }

    @Override
    public void onSuccess(String conversationId) {
        this.bridge.result.setSuccess(true);
        BridgeCallbacks.success(completionBlock, this.bridge.result);
    }

    @Override
    public void onResult(ApiError2 error) {
        this.bridge.result.setSuccess(false);
        BridgeCallbacks.failure(completionBlock, 0, null,
                this.bridge.result, 2);
    }

    @Override
    public void onStatusChanged(JoinStatus newStatus) {
        this.bridge.result.setStatus(newStatus.getValue());
    }
}
