/*
 * One-shot conversation-list observer that EnsureConversationStep registers before asking for a
 * group conversation to be created. Only onConversationSynced does any work; every other callback
 * is empty and getVersion returns 0. A synced event carrying a conversation stores it in the
 * shared state and launches SyncConversationPrefetchLambda on the context scope. An event without
 * one reports error code -1017 through onError with a null conversation and message. In both cases
 * the listener then unregisters itself.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ConversationSyncListener2 implements ConvObserver {

    public final EnsureConversationStep step ;
    public final SharedState state ;

    public ConversationSyncListener2 (EnsureConversationStep step, SharedState state) {
        this.step = step ;
        this.state = state ;
    }

    @Override
    public final int getVersion () {
        return 0 ;
    }

    @Override
    public final void onConversationsRefreshed (List<ConversationMember> list) {}

    @Override
    public final void onConversationsLoaded (Map<String, Conversation3> map) {}

    @Override
    public final void onConversationCreated (Conversation3 conversation) {}

    @Override
    public final void onConversationUpdated (Conversation3 conversation) {}

    @Override
    public final void onConversationDeleted (Conversation3 conversation) {}

    @Override
    public final void onConversationCleared (Conversation3 conversation) {}

    @Override
    public final void onConversationIndexChanged (int i, Conversation3 conversation) {}

    @Override
    public final void onConversationsAdded (List<ConversationMember> list) {}

    @Override
    public final void onConversationsRemoved (List<ConversationMember> list) {}

    @Override
    public final void onMembersChanged (String str, List<ConversationMember> list) {}

    @Override
    public final void onSyncFailed (int i, String str, List list) {}

    @Override
    public final void onErrorStatus (int i, String str) {}

    @Override
    public final void onConversationSynced (ConversationSyncEvent event) {
        if (event != null && event.conversation != null) {
            this.state.conversation = event.conversation;
            // Launch mask 3 leaves the coroutine context and start mode at their defaults.
            CoroutineLauncher6.launch$default(this.step.imContext.getScope(), null, null, new SyncConversationPrefetchLambda(this.step, this, null), 3);
        } else {
            this.step.imContext.getLogger().logError("message-sending-step", "onSyncConversation, conversation is null", null);
            SendCallbacks callbacks = this.step.callbacks;
            if (callbacks != null) {
                ThreeArgCallback<Conversation3, ChatMessage4, ApiError2, Unit> onErrorCallback = callbacks.onError;
                if (onErrorCallback != null) {
                    ApiError2 error = ApiError2.newBuilder().error;
                    error.code = -1017;
                    onErrorCallback.invoke(null, null, error);
                }
            }
        }
        // Removal follows either branch, so only the first synced event is handled; left
        // registered, later sync events would overwrite state.conversation and launch the
        // continuation again.
        this.step.imContext.getSyncState().getConversationStore().conversationList.removeObserver(this);
    }
}
