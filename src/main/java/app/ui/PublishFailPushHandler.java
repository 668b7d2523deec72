/*
 * Handles push messages of type 1002 by finding the view registered for each message id. Every
 * callback looks the view up the same way and does nothing if the entry is missing or its view was
 * collected. A shown push marks the view as showing. Banner creation wraps the view unless the
 * optimized post-failed push is on with no optimized error message. In that same mode, a push
 * action runs the view's retry listener. A failure reports the result to the view and drops the
 * map entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishFailPushHandler extends EmptyAlveVexListener implements AlveVexHandler4 {
    /**
     * Maps a message id to a weak reference, so entries never keep views alive. A null message is
     * looked up under id -1. In this class, entries are removed only in onPushFailed.
     */
    public final ConcurrentHashMap<Long, WeakReference<PushMessageView>> messageViews;
    /**
     * Holds the controller and message from the latest createPushView call, even when that call
     * returned no banner.
     */
    public AlveVexWindowController pushContext;
    public AlveVexMessage lastMessage;

    public PublishFailPushHandler() {
        super();
        this.messageViews = new ConcurrentHashMap<>();
    }

    @Override
    public int[] getSupportedTypes() {
        // Message type 1002 is the only declared type.
        return new int[]{1002};
    }

    @Override
    public boolean interceptAction(int action, AlveVexMessage message) {
        return false;
    }

    @Override
    public boolean isExclusive(AlveVexMessage message) {
        return false;
    }

    @Override
    public boolean isSticky(AlveVexMessage message) {
        // The handler never intercepts and is never exclusive, and it reports every message as
        // sticky and clickable, whatever the message is.
        return true;
    }

    @Override
    public void onPushShown(AlveVexMessage message) {
        long id = -1L;
        if (message != null) {
            id = message.getId();
        }
        ConcurrentHashMap<Long, WeakReference<PushMessageView>> map = this.messageViews;
        // Boxing the long id lets it match the map's Long keys.
        Long key = id;
        WeakReference<PushMessageView> weakRef = map.get(key);
        if (weakRef != null) {
            PushMessageView view = weakRef.get();
            if (view != null) {
                view.pushShowing = true;
            }
        }
    }

    @Override
    public boolean isClickable(AlveVexMessage message) {
        return true;
    }

    @Override
    public CustomAlveVexBanner createPushView(InnerAlveVexController controller, AlveVexMessage message) {
        this.pushContext = controller;
        this.lastMessage = message;
        long id = -1L;
        if (message != null) {
            id = message.getId();
        }
        ConcurrentHashMap<Long, WeakReference<PushMessageView>> map = this.messageViews;
        Long key = id;
        WeakReference<PushMessageView> weakRef = map.get(key);
        if (weakRef != null) {
            PushMessageView view = weakRef.get();
            if (view != null) {
                // With the optimized push enabled but no optimized error message, no banner is
                // built. In every other case the live view is wrapped in a CustomAlveVexBanner.
                if (view.getShouldOptimizePostFailedPush() && !view.getOptimizePostErrorMsg()) {
                    return null;
                }
                CustomAlveVexBanner banner = new CustomAlveVexBanner(0, view);
                return banner;
            }
        }
        return null;
    }

    @Override
    public void onPushAction(int action, AlveVexMessage message) {
        long id = -1L;
        if (message != null) {
            id = message.getId();
        }
        ConcurrentHashMap<Long, WeakReference<PushMessageView>> map = this.messageViews;
        Long key = id;
        WeakReference<PushMessageView> weakRef = map.get(key);
        if (weakRef != null) {
            PushMessageView view = weakRef.get();
            if (view != null) {
                // The retry listener runs only in the optimized-without-message mode, the same
                // case in which createPushView returned no banner. The action code is not checked.
                if (view.getShouldOptimizePostFailedPush() && !view.getOptimizePostErrorMsg()) {
                    Function0<Unit> listener = view.getRetryClickListener();
                    if (listener != null) {
                        listener.invoke();
                    }
                }
            }
        }
    }

    @Override
    public void onPushFailed(AlveVexMessage message, boolean isRetry, String message2) {
        long id = -1L;
        if (message != null) {
            id = message.getId();
        }
        ConcurrentHashMap<Long, WeakReference<PushMessageView>> map = this.messageViews;
        Long key = id;
        WeakReference<PushMessageView> weakRef = map.get(key);
        if (weakRef != null) {
            PushMessageView view = weakRef.get();
            if (view != null) {
                // The result callback receives the view's payload, the failure text and the retry
                // flag before the view is marked as no longer showing.
                SuspendFunction3 listener = view.resultCallback;
                if (listener != null) {
                    listener.invoke(view.pushPayload, message2, isRetry);
                }
                view.pushShowing = false;
            }
        }
        // The entry is removed even when its view was already collected, so a failed message
        // leaves no stale key. A null message removes nothing, which leaves any -1 entry in place.
        if (message != null) {
            long msgId = message.getId();
            this.messageViews.remove(msgId);
        }
    }
}
