/*
 * Delivers a feed callback Message to its Handler and chooses when and how it is sent. A feature
 * mode value gives special handling to callbacks whose what equals 2: urgent sending, urgent
 * sending only when the For You fragment's bottom cache holds data, or a send deferred to the main
 * queue's next idle moment. Otherwise, callbacks from a feed load are timed against startup stages
 * and either sent at once or scheduled after a first-video stage. run wraps the dispatch in trace
 * markers and drops throwables that ExceptionFilter marks as ignorable.
 */
package app.ui;

import Y.FeedRunnable;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import androidx.fragment.app.Fragment;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.feed.Feed0VVManager;
import com.ss.android.ugc.aweme.feed.ghouse.ReachBottomCacheAbility;

public final class FeedCallbackTask implements Runnable {
    /**
     * When true, the startup-stage timing path below is used instead of a plain send.
     */
    public final boolean fromFeedLoad;
    public final Handler targetHandler;
    public final Message targetMessage;
    /**
     * Callback code given by the caller; only the value 2 takes part in the mode-specific paths.
     */
    public final int what;

    public FeedCallbackTask(int what, Handler handler, Message message, boolean fromFeedLoad) {
        this.what = what;
        this.targetHandler = handler;
        this.targetMessage = message;
        this.fromFeedLoad = fromFeedLoad;
    }

    public final void dispatchFeedCallback() {
        int i = this.what;
        Handler handler = this.targetHandler;
        Message message = this.targetMessage;
        // Modes 1 to 3 change how a callback with what == 2 is delivered; anything not handled falls through.
        if (((Number) FeatureHolder.feedCallbackMode.getValue()).intValue() == 1) {
            // Any code other than 2 in mode 1 falls through to the feed-load or plain-send logic
            // below.
            if (2 == i) {
                ViewUtils5.sendMessageUrgently(handler, message);
                return;
            }
        } else if (((Number) FeatureHolder.feedCallbackMode.getValue()).intValue() == 2) {
            if (2 == i) {
                // A break anywhere in this chain (wrong activity type, no fragment, no ability, no
                // cache) falls through to the general path below.
                Activity activity = ActivityProvider2.getTopActivity();
                if (activity instanceof HostActivity) {
                    HostActivity hostActivity = (HostActivity) activity;
                    Fragment fragment = Hox.Companion.from(hostActivity).findFragment("For You");
                    if (fragment != null) {
                        Ability ability = AbilityGuard.of(fragment);
                        if (ability != null) {
                            ReachBottomCacheAbility reachBottomCacheAbility = AbilityFinder.find(ability, ReachBottomCacheAbility.class, null);
                            if (reachBottomCacheAbility != null && reachBottomCacheAbility.hasCache()) {
                                ViewUtils5.sendMessageUrgently(handler, message);
                                return;
                            }
                        }
                    }
                }
            }
        } else if (((Number) FeatureHolder.feedCallbackMode.getValue()).intValue() == 3 && 2 == i) {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            // Mode 3 always uses the main looper's queue, whatever looper the target handler
            // belongs to, and the dispatcher sends once and then removes itself.
            IdleMessageDispatcher idleMessageDispatcher = new IdleMessageDispatcher(handler, message);
            // The wrapper flag only changes how the idle handler is registered; in both branches
            // nothing is sent right now.
            if (FeatureFlags7.shouldWrapIdleHandler()) {
                queue.addIdleHandler(new IdleHandlerWrapper(idleMessageDispatcher));
                return;
            }
            queue.addIdleHandler(idleMessageDispatcher);
            return;
        }
        if (this.fromFeedLoad) {
            // The feed is marked as loaded before any timing decision, even when the send is
            // deferred.
            Feed0VVManager.feedLoaded = true;
            if (!StartupStageMonitor.isWaitingFirstVideoShow()) {
                // Tests the bit with value 8: for example flags 12 (binary 1100) set it, while
                // flags 4 (binary 0100) do not.
                boolean flagSet = (StartupStageMonitor.getFlags() & 8) == 8;
                // While cold start is unfinished and that bit is set, the message goes out with a
                // normal send instead of an urgent one.
                if (!LaunchState.getInstance().isColdStartFinished() && flagSet) {
                    ViewUtils5.sendMessage(this.targetHandler, this.targetMessage);
                    return;
                }
            }
            if (StartupStageMonitor.isWaitingFirstVideoShow()) {
                // The send is postponed until the FIRST_VIDEO_SHOW stage, and the runnable carries
                // the handler and message.
                StartupStageMonitor.runAfter(StartupStage.FIRST_VIDEO_SHOW, new FeedRunnable(this.targetHandler, this.targetMessage, 66));
                return;
            }
            if (StartupStageMonitor.isWaitingFirstVideoLeave()) {
                // The send is postponed until the FIRST_VIDEO_WILL_LEAVE stage when the
                // first-video show is no longer awaited.
                StartupStageMonitor.runAfter(StartupStage.FIRST_VIDEO_WILL_LEAVE, new FeedRunnable(this.targetHandler, this.targetMessage, 67));
                return;
            }
            // No startup stage is pending, so a feed-load callback is sent urgently.
            ViewUtils5.sendMessageUrgently(this.targetHandler, this.targetMessage);
            return;
        }
        // Reached when the callback is not from a feed load, including mode paths that fell
        // through.
        ViewUtils5.sendMessage(this.targetHandler, this.targetMessage);
    }

    @Override
    public final void run() {
        TraceLogger.begin("Feed0VVManager@569f.notifyFeedCallback$1");
        try {
            dispatchFeedCallback();
        } catch (Throwable th) {
            // Ignorable throwables are dropped and the end marker still runs; any other throwable
            // propagates and skips it.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("Feed0VVManager@569f.notifyFeedCallback$1");
    }
}
