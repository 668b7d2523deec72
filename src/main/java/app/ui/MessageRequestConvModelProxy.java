/*
 * Forwards the MessageRequestConversationModel calls to a model built for the current session.
 * Each method first fetches the session from the base repository; with no session, reads return
 * empty defaults and commands do nothing. resolveModel builds the model from the session's pull
 * scheduler with the stored feed and caches it, together with its session, in two volatile fields.
 * Repeated calls for the same session therefore reuse one model, and a new session gets a fresh
 * one.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class MessageRequestConvModelProxy extends ConversationProxyBase implements MessageRequestConversationModel {
    /**
     * Model created for cachedSession; it is read first and then checked against the session by
     * identity.
     */
    public volatile MessageRequestConversationModel cachedProxy;
    public volatile SessionClientContext cachedSession;
    public final ChatListFeed feed;

    public MessageRequestConvModelProxy(IMSessionManager sessionManager, ChatListFeed feed) {
        super(sessionManager, "MsgReqConvModelProxy");
        // The feed is handed to the pull scheduler each time a model is built for a new session.
        this.feed = feed;
    }

    /**
     * Returns the cached model only when one exists and was built for this same session object,
     * compared with ==; otherwise it creates a model and replaces both cache fields.
     */
    @Override
    public Object resolveModel(SessionClientContext session) {
        MessageRequestConversationModel model = this.cachedProxy;
        if (model != null && this.cachedSession == session) {
            return model;
        }
        MessageRequestConversationModel model2 = session.getPullScheduler().createConversationModel(this.feed);
        // The model is cached before its session, and both writes are needed so that the next call
        // with this session skips creation.
        this.cachedProxy = model2;
        this.cachedSession = session;
        return model2;
    }

    @Override
    public List<String> getConversationIds() {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        // No session yields an empty list, not null.
        return session != null ? ((MessageRequestConversationModel) resolveModel(session)).getConversationIds() : CollectionsKt.emptyList();
    }

    @Override
    public Pair<List<Conversation3>, Boolean> getConversationsState() {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        // No session yields an empty list paired with false.
        return session != null ? ((MessageRequestConversationModel) resolveModel(session)).getConversationsState() : new Pair<>(CollectionsKt.emptyList(), false);
    }

    @Override
    public void clear() {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        // Commands like this one are skipped without error when no session exists, and the same
        // holds for refresh, loadMore and the setters below.
        if (session != null) {
            ((MessageRequestConversationModel) resolveModel(session)).clear();
        }
    }

    @Override
    public boolean isLoading() {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        // No session counts as not loading.
        return session != null && ((MessageRequestConversationModel) resolveModel(session)).isLoading();
    }

    @Override
    public void refresh(final int i) {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        if (session != null) {
            ((MessageRequestConversationModel) resolveModel(session)).refresh(i);
        }
    }

    @Override
    public void loadMore(final int i) {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        if (session != null) {
            ((MessageRequestConversationModel) resolveModel(session)).loadMore(i);
        }
    }

    @Override
    public void setListener(ChatListListener listener) {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        if (session != null) {
            ((MessageRequestConversationModel) resolveModel(session)).setListener(listener);
        }
    }

    @Override
    public void setConversationIds(List<String> ids) {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        if (session != null) {
            ((MessageRequestConversationModel) resolveModel(session)).setConversationIds(ids);
        }
    }

    @Override
    public void setFilter(ChatListDataCallback filter) {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        if (session != null) {
            ((MessageRequestConversationModel) resolveModel(session)).setFilter(filter);
        }
    }

    @Override
    public void updateItem(int i, MessageRequestQuery query) {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        if (session != null) {
            ((MessageRequestConversationModel) resolveModel(session)).updateItem(i, query);
        }
    }

    @Override
    public Object deleteConversationsSuspend(List<String> ids, Continuation<? super Unit> continuation) {
        // With no session, nothing is deleted and Unit is returned at once.
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        if(session != null) {
            Object result = ((MessageRequestConversationModel)this.resolveModel(session)).deleteConversationsSuspend(ids, continuation);
            // A suspended delegate passes the suspension marker up; any other delegate result is
            // replaced by Unit.
            if(result == IntrinsicsJvm.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public void refreshConvsSimInfo(String scene, ConvRequest request, Set<String> convIds) {
        SessionClientContext session = this.repository.getSession(this.sessionManager);
        if (session != null) {
            ((MessageRequestConversationModel) resolveModel(session)).refreshConvsSimInfo(scene, request, convIds);
        }
    }
}
