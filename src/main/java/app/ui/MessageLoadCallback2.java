/*
 * Routes each accepted value to one of twelve static handlers chosen by kind; only an owner is
 * stored, and each handler casts it to the model, callback or request it serves. Most handlers
 * process message pages: they clear the owner's loading flag, record paging bounds and
 * more-available flags, push messages into the model, and may start a follow-up load when a page
 * came back short. The rest forward a value to a ResultCallback, turn a save or batch-update
 * outcome into success or an ApiError, or remove a key from a syncing map.
 */
package app.ui;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MessageLoadCallback2 implements Consumer6 {
    public final int kind;
    public Object owner;

    public MessageLoadCallback2(MessageRefreshModel owner, long delayMs, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public MessageLoadCallback2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                MessageLoadCallback2.removePreloadFlag(this, o);
                return;
            case 1:
                MessageLoadCallback2.runIfPresent(this, o);
                return;
            case 2:
                MessageLoadCallback2.forwardSuccess(this, o);
                return;
            case 3:
                MessageLoadCallback2.onNewerMessagesLoaded(this, o);
                return;
            case 4:
                MessageLoadCallback2.onOlderMessagesLoaded(this, o);
                return;
            case 5:
                MessageLoadCallback2.forwardResult(this, o);
                return;
            case 6:
                MessageLoadCallback2.onNewerPageLoaded(this, o);
                return;
            case 7:
                MessageLoadCallback2.onOlderPageLoaded(this, o);
                return;
            case 8:
                MessageLoadCallback2.onBatchUpdated(this, o);
                return;
            case 9:
                MessageLoadCallback2.deliverMessageList(this, o);
                return;
            case 10:
                MessageLoadCallback2.onRefreshLoaded(this, o);
                return;
            case 11:
                MessageLoadCallback2.onMessageSaved(this, o);
                return;
            default:
                return;
        }
    }

    /**
     * The incoming value is ignored. Only the fixed "preload" key is removed from the owner's
     * syncing map.
     */
    public static final void removePreloadFlag(MessageLoadCallback2 self, Object o) {
        ConversationListModel2 model = (ConversationListModel2) self.owner;
        ((ConcurrentHashMap) model.syncingTokens).remove("preload");
    }

    /**
     * The incoming value is ignored. A null owner makes this a no-op.
     */
    public static final void runIfPresent(MessageLoadCallback2 self, Object o) {
        Runnable callback = (Runnable) self.owner;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * A null or empty result still calls applyMessages, with a fresh empty list, so the model
     * never gets null; in that case the inbox manager is not notified. A non-empty list is applied
     * first and then passed to the inbox manager under a "message refreshing" event.
     */
    public static final void onRefreshLoaded(MessageLoadCallback2 self, Object o) {
        List messages = (List) o;
        SystemClock.uptimeMillis();
        if (messages == null || messages.size() <= 0) {
            ((MessageRefreshModel) self.owner).applyMessages(new ArrayList());
            return;
        }
        ((MessageRefreshModel) self.owner).applyMessages(messages);
        ((MessageRefreshModel) self.owner).imContext.getCoreContext().getDomain()
                .inboxManager.loadMessagesWithDefaults(new CardUpdateEvent("message refreshing"), messages);
    }

    /**
     * Success needs both a HandledOutcome result and a non-null message. Every other case,
     * including a null sendResult, ends in the generic error below.
     */
    public static final void onMessageSaved(MessageLoadCallback2 self, Object o) {
        SendResult2 sendResult = (SendResult2) o;
        if (sendResult != null && sendResult.result instanceof HandledOutcome) {
            Message2 message = sendResult.message;
            if (message != null) {
                ((MessageFetchTask) self.owner).onMessageFetched(message);
                return;
            }
        }
        MessageFetchTask model = (MessageFetchTask) self.owner;
        // Only statusMsg is set on this error; no code is assigned here.
        ApiError error = ApiError.newBuilder().error;
        error.statusMsg = "saveMessage fail";
        model.deliverError(error);
    }

    /**
     * The owner must be a non-null ResultCallback; the value is passed on unchanged.
     */
    public static final void forwardSuccess(MessageLoadCallback2 self, Object o) {
        ((ResultCallback) self.owner).onSuccess(o);
    }

    /**
     * The list must be non-null, because size is read for the log. The loading flag is cleared
     * before any notification.
     */
    public static final void onNewerMessagesLoaded(MessageLoadCallback2 self, Object o) {
        List newerMessages = (List) o;
        MessageBrowserModel model = (MessageBrowserModel) self.owner;
        model.context.getLogger().info(
                "MessageBrowserModel loadNewerMessageList onCallback, result:" + newerMessages.size());
        model.loading = false;
        // A non-empty list is reversed in place, appended and reported with true. An empty one is
        // reported with false and nothing is appended.
        if (!newerMessages.isEmpty()) {
            Collections.reverse(newerMessages);
            model.messageList.addList(newerMessages);
            model.onMessagesFetched(newerMessages, true);
        } else {
            model.onMessagesFetched(newerMessages, false);
        }
    }

    /**
     * Unlike the newer path, nothing is reversed or appended here. The list goes to
     * onMessageBatchChanged as SUCCESS even when it is empty.
     */
    public static final void onOlderMessagesLoaded(MessageLoadCallback2 self, Object o) {
        List olderMessages = (List) o;
        MessageBrowserModel model = (MessageBrowserModel) self.owner;
        model.context.getLogger().info(
                "MessageBrowserModel loadOlderMessageList onCallback, result:" + olderMessages.size());
        model.loading = false;
        model.onMessageBatchChanged(olderMessages, LoadResult4.SUCCESS);
    }

    /**
     * Same as forwardSuccess: the value goes straight to the owner's onSuccess.
     */
    public static final void forwardResult(MessageLoadCallback2 self, Object o) {
        ((ResultCallback) self.owner).onSuccess(o);
    }

    /**
     * A null bundle only clears the loading flag. Otherwise the min and max index are recorded
     * before the page is trimmed.
     */
    public static final void onNewerPageLoaded(MessageLoadCallback2 self, Object o) {
        MessageUpdateBundle result = (MessageUpdateBundle) o;
        if (result == null) {
            ((MessageModel3) self.owner).loading.set(false);
            return;
        }
        List newerMessages = result.messages;
        MessageModel3 model = (MessageModel3) self.owner;
        model.minIndex = result.minIndex;
        model.maxIndex = result.maxIndex;
        int fetchSize = newerMessages.size();
        MessageModel3 model2 = (MessageModel3) self.owner;
        // Keep only the newest page when more than a page came back.
        if (fetchSize > model2.pageLimit) {
            newerMessages = newerMessages.subList(
                    fetchSize - model2.pageLimit, fetchSize);
            ((MessageModel3) self.owner).hasMoreNewer = false;
        } else {
            model2.hasMoreNewer = true;
        }
        ((MessageModel3) self.owner).context.getLogger()
                .info("MessageModel loadNewerMessageList onCallback");
        MessageModel3 model3 = (MessageModel3) self.owner;
        model3.context.getLogger().info(
                "MessageModel onPerformLoadNewer, result:" + newerMessages.size());
        model3.loading.set(false);
        model3.onMessagesFetched(newerMessages, true);
        // The size is checked after trimming, so a trimmed page, which equals pageLimit exactly,
        // never starts a follow-up. A short page such as 12 of 20 does.
        if (newerMessages.size() < model3.pageLimit) {
            model3.context.getLogger().info(
                    "MessageModel onPerformLoadNewer, less than limit, loadNewer");
            model3.resolveAndLoadNewer();
        }
    }

    public static final void onOlderPageLoaded(MessageLoadCallback2 self, Object o) {
        List messages = (List) o;
        ((MessageModel3) self.owner).context
                .getLogger().info(
                        "MessageModel loadOlderMessageList onCallback");
        // A null list reports SKIPPED with no messages, and it does not trigger a history request.
        if (messages == null) {
            ((MessageModel3) self.owner).loading.set(false);
            ((MessageModel3) self.owner).onMessageBatchChanged(null, LoadResult4.SKIPPED);
            return;
        }
        MessageModel3 model = (MessageModel3) self.owner;
        model.context.getLogger().info("MessageModel onPerformLoadMore, result:" + messages.size());
        model.loading.set(false);
        // An empty page is not reported as a batch, but it still counts as short below whenever
        // pageLimit is positive.
        if (!messages.isEmpty()) {
            model.onMessageBatchChanged(messages, LoadResult4.SUCCESS);
        }
        // Example: with pageLimit 20 and 8 messages, the 8 are reported, then hasMoreOlder is set
        // to true and more history is requested.
        if (messages.size() < model.pageLimit) {
            model.hasMoreOlder = true;
            model.context.getLogger().info(
                    "MessageModel onPerformLoadMore, less than limit, loadHistory");
            model.requestHistoryMessage();
        }
    }

    public static final void onBatchUpdated(MessageLoadCallback2 self, Object o) {
        Boolean success = (Boolean) o;
        // Null and false both take the error path, with code -3001. On success the callback
        // receives true.
        if (success != null && success) {
            ResultCallback cb = (ResultCallback) self.owner;
            if (cb != null) cb.onSuccess(true);
        } else {
            ResultCallback cb = (ResultCallback) self.owner;
            ApiError error = ApiError.newBuilder().error;
            error.code = -3001;
            error.statusMsg = "batchUpdateLocalExt failed";
            cb.onError(error);
        }
    }

    /**
     * Passes the received list straight to deleteByIds on the request manager.
     */
    public static final void deliverMessageList(MessageLoadCallback2 self, Object o) {
        List messages = (List) o;
        ((MessageRequestManager) self.owner).deleteByIds(messages);
    }
}
