/*
 * Exposes the conversation manager interface without holding a session itself. Every call first
 * looks up the current session context by the proxy's fixed tag, then forwards its arguments
 * unchanged to the manager resolved for that context. resolve builds the manager from the
 * context's pull scheduler using modelKey, and keeps the latest manager and context in two
 * volatile fields, so repeated calls within one session share one manager while a new context
 * triggers a rebuild. When the lookup finds nothing, each method falls back by its own rule: a
 * no-session status sent to the callback, an empty, false or null result, or nothing at all.
 */
package app.ui;

import Y.ARunnableS67S0200000_1;

import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConversationModelProxy extends ConversationProxyBase<ChatConversationManager> implements ChatConversationManager {
    /**
     * Holds the manager built for cachedContext. Only the most recent pair is kept, so switching
     * back to an earlier context builds a new manager.
     */
    public volatile ChatConversationManager cachedModel;
    public volatile SessionClientContext cachedContext;
    /**
     * Passed to the pull scheduler each time a manager is created, so every manager this proxy
     * builds uses the same key.
     */
    public final String modelKey;

    /**
     * Fixes the lookup tag to a constant string through the base constructor, so instances differ
     * only by modelKey.
     */
    public ConversationModelProxy(IMSessionManager repository, String modelKey) {
        super(repository, "ConversationModelProxy");
        this.modelKey = modelKey;
    }

    /**
     * Contexts are compared by identity, not equals. Example: a first call with C1 builds M1 and
     * caches (M1, C1), and a second call with C1 returns M1 without touching the scheduler. A call
     * with C2 builds M2 and replaces the pair, so a later C1 call builds a third manager.
     */
    @Override
    public ChatConversationManager resolve(SessionClientContext context) {
        // Reuse the cached model as long as the session context has not changed
        ChatConversationManager cached = cachedModel;
        if (cached != null && cachedContext == context) {
            return cached;
        }
        PullScheduler scheduler = context.getPullScheduler();
        ChatConversationManager model = scheduler.createConversationManager(modelKey);
        // Both writes come after creation, so if createConversationManager throws, the previous
        // pair stays in place.
        cachedModel = model;
        cachedContext = context;
        return model;
    }

    @Override
    public List<ConversationMember2> getAllConversations() {
        // Without a session this returns a fresh empty mutable list, so callers can iterate the
        // result without a null check.
        SessionClientContext context = repository.findSessionContext(tag);
        return context != null ? resolve(context).getAllConversations() : new ArrayList<>();
    }

    @Override
    public void updateConvSetting(BizConvSettingPersistentExt bizConvSettingPersistentExt, ExtCallback extCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).updateConvSetting(bizConvSettingPersistentExt, extCallback);
        } else {
            // The no-session status goes to onError and the call ends. extCallback is dereferenced
            // unconditionally, so it has to be non-null when no session exists.
            extCallback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void fetchMessagesByIds(List<Long> longs, Map<String, String> map, ResultCallback36<List<ConversationMember2>> resultCallback36) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).fetchMessagesByIds(longs, map, resultCallback36);
        } else {
            // Callbacks of this result type take the onFailure path, with the status wrapped in a
            // FailureResult2 whose second argument is null.
            resultCallback36.onFailure(new FailureResult2(ErrorResponses.buildNoSessionStatus(), null));
        }
    }

    @Override
    public void loadFilteredConversations(List<String> list, List<String> list2, Boolean bl, ContentUpdateCallback<Conversation3> resultCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).loadFilteredConversations(list, list2, bl, resultCallback);
        } else if (resultCallback != null) {
            resultCallback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void addMembers(AddMemberRequest addMemberRequest, ResultCallback36<List<ConversationMember2>> resultCallback36) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).addMembers(addMemberRequest, resultCallback36);
        } else {
            resultCallback36.onFailure(new FailureResult2(ErrorResponses.buildNoSessionStatus(), null));
        }
    }

    @Override
    public void queryMessages(long l, int i, Map<String, String> map, ResultCallback36<ConversationMember2> resultCallback36) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).queryMessages(l, i, map, resultCallback36);
        } else {
            resultCallback36.onFailure(new FailureResult2(ErrorResponses.buildNoSessionStatus(), null));
        }
    }

    @Override
    public void updateFlags(boolean bl, Map map) {
        SessionClientContext context = repository.findSessionContext(tag);
        // With no session context the flags are not applied, and the caller gets no signal that
        // they were dropped.
        if (context != null) {
            resolve(context).updateFlags(bl, map);
        }
    }

    @Override
    public void fetchToken(ResultCallback36<String> resultCallback36) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).fetchToken(resultCallback36);
        } else {
            resultCallback36.onFailure(new FailureResult2(ErrorResponses.buildNoSessionStatus(), null));
        }
    }

    @Override
    public void runTask(Map map, ARunnableS67S0200000_1 runnable) {
        SessionClientContext context = repository.findSessionContext(tag);
        // The runnable is handed on only when a session exists. With none, it is neither run nor
        // reported back.
        if (context != null) {
            resolve(context).runTask(map, runnable);
        }
    }

    @Override
    public void refresh() {
        SessionClientContext context = repository.findSessionContext(tag);
        // A refresh with no session does nothing. The next call made after a session appears
        // resolves against that new context.
        if (context != null) {
            resolve(context).refresh();
        }
    }

    @Override
    public void bindConversation(String str, String str2, String str3, ConversationCallback3 callback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).bindConversation(str, str2, str3, callback);
        } else {
            // The missing session is reported synchronously, before this method returns, through
            // the callback's onError rather than by an exception.
            callback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void loadConversations(boolean bl, ContentUpdateCallback<Conversation3> resultCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).loadConversations(bl, resultCallback);
        } else {
            resultCallback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void deleteConversation(String str) {
        SessionClientContext context = repository.findSessionContext(tag);
        // Deletion is skipped without notice when there is no session, as are clearConversation
        // and the listener methods below.
        if (context != null) {
            resolve(context).deleteConversation(str);
        }
    }

    @Override
    public void sendRequestAsync(Map map, BridgeResultCallback bridgeResultCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).sendRequestAsync(map, bridgeResultCallback);
        } else {
            // The no-session error reaches bridgeResultCallback inside this call, before it
            // returns. sendRequest and fetchSession below behave the same way.
            bridgeResultCallback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void fetchMembers(ConversationCategory2 category, ChatActionCallback callback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).fetchMembers(category, callback);
        } else {
            callback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void addObserver(ConversationCallback3 callback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).addObserver(callback);
        } else {
            // An observer added with no session is not stored by the proxy. It receives the
            // no-session error once and is not registered later when a session appears.
            callback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    /**
     * The list, mode and map are passed through as given; the proxy does not interpret them.
     */
    @Override
    public void batchProcess(List list, int mode, Map map, AdminAddCallback callback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).batchProcess(list, mode, map, callback);
        } else {
            callback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void clearConversation(String str) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).clearConversation(str);
        }
    }

    @Override
    public void loadSettings(Map<String, String> map, ContentUpdateCallback<Conversation3> resultCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).loadSettings(map, resultCallback);
        } else {
            resultCallback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public boolean hasPermission(String str, Map<String, String> map) {
        SessionClientContext context = repository.findSessionContext(tag);
        // Answers false with no session, so a missing session reads as no permission rather than
        // as an error.
        return context != null ? resolve(context).hasPermission(str, map) : false;
    }

    @Override
    public Conversation3 getConversation() {
        SessionClientContext context = repository.findSessionContext(tag);
        // Returns null with no session, which callers have to treat as no current conversation.
        return context != null ? resolve(context).getConversation() : null;
    }

    @Override
    public void setPolicy(ListResultCallback callback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).setPolicy(callback);
        } else {
            callback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void syncState(boolean bl, DissolveGroupCallback dissolveGroupCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).syncState(bl, dissolveGroupCallback);
        } else {
            // This callback also takes the onFailure path with a wrapped status rather than
            // onError.
            dissolveGroupCallback.onFailure(new FailureResult2(ErrorResponses.buildNoSessionStatus(), null));
        }
    }

    @Override
    public void removeListener(PriorityMessageListener listener) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).removeListener(listener);
        }
    }

    /**
     * Listener calls reach only the manager for the current context. If resolve rebuilt the
     * manager between an add and a remove, the two calls reach different managers.
     */
    @Override
    public void addListener(PriorityMessageListener listener) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).addListener(listener);
        }
    }

    @Override
    public void sendRequest(Map map, BridgeResultCallback bridgeResultCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).sendRequest(map, bridgeResultCallback);
        } else {
            bridgeResultCallback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void updateField(String str, String str2, FieldUpdateCallback callback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).updateField(str, str2, callback);
        } else {
            callback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void loadMembers(String str, ContentUpdateCallback<List<ConversationMember2>> resultCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).loadMembers(str, resultCallback);
        } else {
            // ContentUpdateCallback takes the no-session status directly in onError, with no
            // FailureResult2 wrapper.
            resultCallback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void loadUser(String str, ViewModelCallback resultCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).loadUser(str, resultCallback);
        } else {
            resultCallback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void loadMoreConversations(boolean bl, ContentUpdateCallback<Conversation3> resultCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).loadMoreConversations(bl, resultCallback);
        } else {
            resultCallback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }

    @Override
    public void fetchSession(BridgeResultCallback bridgeResultCallback) {
        SessionClientContext context = repository.findSessionContext(tag);
        if (context != null) {
            resolve(context).fetchSession(bridgeResultCallback);
        } else {
            bridgeResultCallback.onError(ErrorResponses.buildNoSessionStatus());
        }
    }
}
