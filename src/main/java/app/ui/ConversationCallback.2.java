/*
 * Routes the result of an asynchronous call to one of five success/error handler pairs, picked by
 * kind. Kinds 0 and 1 treat target as a MessageSender: they log the outcome, finish the
 * conversation and notify its listener. Kind 2 treats target as a DeleteConversationHandler and
 * records delete success or reports the failure. Kinds 3 and 4 treat target as a bridge
 * CompletionBlock and answer it with a result model or an error.
 */
package app.ui;

import com.bytedance.im.core.proto.DeleteConversationRequestBody;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

// Result callback whose handling is picked by the kind; target and conversationId are the captured values.
public class ConversationCallback implements ResultCallback {

    /**
     * The runtime type must match kind: MessageSender for 0 and 1, DeleteConversationHandler for
     * 2, CompletionBlock for 3 and 4. A mismatch throws ClassCastException inside the handler.
     */
    public Object target;
    /**
     * For kinds 3 and 4 this string is not logged; the success handlers pass it to a result model
     * factory.
     */
    public String conversationId;
    public final int kind;

    public ConversationCallback(Object target, String conversationId, int kind) {
        this.kind = kind;
        this.target = target;
        this.conversationId = conversationId;
    }

    @Override
    public final void onSuccess(Object result) {
        // A kind outside 0 to 4 reaches default and returns, so the result is dropped with no log
        // and no callback.
        switch (kind) {
            case 0:
                onSuccessCreate((ConversationCallback) this, result);
                return;
            case 1:
                onSuccessPull((ConversationCallback) this, result);
                return;
            case 2:
                onSuccessSend((ConversationCallback) this, result);
                return;
            case 3:
                onSuccessComplete((ConversationCallback) this, result);
                return;
            case 4:
                onSuccessCompleteCode((ConversationCallback) this, result);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(ApiError error) {
        // Uses the same kind mapping as onSuccess. Kinds 3 and 4 run handlers with identical
        // bodies.
        switch (kind) {
            case 0:
                onErrorCreate((ConversationCallback) this, error);
                return;
            case 1:
                onErrorPull((ConversationCallback) this, error);
                return;
            case 2:
                onErrorSend((ConversationCallback) this, error);
                return;
            case 3:
                onErrorComplete((ConversationCallback) this, error);
                return;
            case 4:
                onErrorCompleteAlt((ConversationCallback) this, error);
                return;
            default:
                return;
        }
    }

    /**
     * The conversation is marked created in the cache before finishConversation and the listener
     * run, so both see it as created. The listener gets false and no error, where the error path
     * passes true and the error.
     */
    public static final void onSuccessCreate(ConversationCallback wrapper, Object result) {
        ImLoggerProvider.instance.getClass();
        ImLogger logger = ImLoggerProvider.getLogger();
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("create onSuccess[").append(wrapper.conversationId).append(']'));
        ((DefaultImLogger) logger).i("MsgSender_CQ", message);
        ((MessageSender) wrapper.target).conversationCache.get().markCreated(wrapper.conversationId);
        ((MessageSender) wrapper.target).finishConversation(wrapper.conversationId);
        ((MessageSender) wrapper.target).listener.onConversationResult(wrapper.conversationId, false, null);
    }

    /**
     * The cache is not marked on failure, but the conversation is still finished, so it is
     * released on both paths.
     */
    public static final void onErrorCreate(ConversationCallback wrapper, ApiError error) {
        ImLoggerProvider.instance.getClass();
        ImLogger logger = ImLoggerProvider.getLogger();
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("create onFailure[").append(wrapper.conversationId).append("]: ").append(error));
        ((DefaultImLogger) logger).e("MsgSender_CQ", message);
        ((MessageSender) wrapper.target).finishConversation(wrapper.conversationId);
        ((MessageSender) wrapper.target).listener.onConversationResult(wrapper.conversationId, true, error);
    }

    /**
     * Differs from onSuccessCreate only in its log text and in skipping markCreated.
     */
    public static final void onSuccessPull(ConversationCallback wrapper, Object result) {
        ImLoggerProvider.instance.getClass();
        ImLogger logger = ImLoggerProvider.getLogger();
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("pull conversation onSuccess[").append(wrapper.conversationId).append(']'));
        ((DefaultImLogger) logger).i("MsgSender_CQ", message);
        ((MessageSender) wrapper.target).finishConversation(wrapper.conversationId);
        ((MessageSender) wrapper.target).listener.onConversationResult(wrapper.conversationId, false, null);
    }

    public static final void onErrorPull(ConversationCallback wrapper, ApiError error) {
        ImLoggerProvider.instance.getClass();
        ImLogger logger = ImLoggerProvider.getLogger();
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("pull conversation[").append(wrapper.conversationId).append("]: ").append(error));
        ((DefaultImLogger) logger).e("MsgSender_CQ", message);
        ((MessageSender) wrapper.target).finishConversation(wrapper.conversationId);
        ((MessageSender) wrapper.target).listener.onConversationResult(wrapper.conversationId, true, error);
    }

    /**
     * Both flags are set before finishDelete, so they are already true when it runs. They are also
     * the flags a later onErrorSend would report.
     */
    public static final void onSuccessSend(ConversationCallback wrapper, Object result) {
        DeleteConversationHandler sender = (DeleteConversationHandler) wrapper.target;
        sender.succeeded = true;
        sender.finished = true;
        ((DeleteConversationHandler) wrapper.target).finishDelete(wrapper.conversationId, false);
    }

    /**
     * If shouldNotify is set and a request exists, the failure goes to the registered delete
     * failure listener with the request's delete body. Otherwise the handler fails with an error
     * built from code -9999. Either way it is then reported to the verification context.
     */
    public static final void onErrorSend(ConversationCallback wrapper, ApiError error) {
        DeleteConversationHandler handler = (DeleteConversationHandler) wrapper.target;
        if (handler.shouldNotify && handler.request != null) {
            DeleteCallbacks callbacks = handler.client.getComponents().getConversationComponent().getDeleteCallbacks();
            DeleteConversationHandler current = (DeleteConversationHandler) wrapper.target;
            int requestType = current.requestType;
            String conversationId = wrapper.conversationId;
            DeleteConversationRequestBody body = current.request.delete_conversation_body;
            DeleteFailureListener failureListener = callbacks.failureListener;
            // If no failure listener is registered, nothing is forwarded, but the report below
            // still runs.
            if (failureListener != null) {
                failureListener.onDeleteFailed(requestType, conversationId, body);
            }
        } else {
            handler.fail(ErrorFactory.fromCode(handler.client, -9999));
        }
        // Runs after either branch. It reports the handler's current shouldNotify, succeeded,
        // deleteMode and deleteReason, two fixed booleans (false, true) and the original error.
        VerificationContext checkContext = ((DeleteConversationHandler) wrapper.target).client.getComponents().getCheckComponent().getContext();
        String conversationId = wrapper.conversationId;
        DeleteConversationHandler current = (DeleteConversationHandler) wrapper.target;
        checkContext.report(conversationId, current.shouldNotify, current.succeeded, current.deleteMode, current.deleteReason, false, true, error);
    }

    public static final void onSuccessComplete(ConversationCallback wrapper, Object result) {
        CompletionBlock callback = (CompletionBlock) wrapper.target;
        BridgeCallbacks.succeed(callback, (XBaseResultModel) ModelFactory.create(SetMessageFlightStatusResult.class, wrapper.conversationId));
    }

    public static final void onErrorComplete(ConversationCallback wrapper, ApiError error) {
        CompletionBlock callback = (CompletionBlock) wrapper.target;
        // A null error and a null status message both become "unknown error". The code passed to
        // fail is always 9999.
        String statusMsg = error != null ? error.getStatusMsg() : null;
        if (statusMsg == null) {
            statusMsg = "unknown error";
        }
        BridgeCallbacks.fail(callback, 9999, statusMsg, null, 4);
    }

    /**
     * Like onSuccessComplete, but the model comes from XModelFactory using the Kotlin class of
     * CodeMsgResultModel.
     */
    public static final void onSuccessCompleteCode(ConversationCallback wrapper, Object result) {
        BridgeCallbacks.succeed((CompletionBlock) wrapper.target, (XBaseResultModel) XModelFactory.create(wrapper.conversationId, ReflectionFactoryHolder.createKClass(CodeMsgResultModel.class)));
    }

    public static final void onErrorCompleteAlt(ConversationCallback wrapper, ApiError error) {
        CompletionBlock callback = (CompletionBlock) wrapper.target;
        String statusMsg = error != null ? error.getStatusMsg() : null;
        if (statusMsg == null) {
            statusMsg = "unknown error";
        }
        BridgeCallbacks.fail(callback, 9999, statusMsg, null, 4);
    }
}
