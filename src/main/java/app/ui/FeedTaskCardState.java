/*
 * Holds the state of one feed task card inside a live room session: its container, visibility,
 * running animator, task data, tracker and visibility listener. showCard hands work to a coroutine
 * on an IO-backed scope. The animator and click listeners update visibilityState and animator, and
 * release and destroy read the visibility to decide which reports to send. Most session queries
 * return fixed values.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommercelive.audience.sea.feed.taskcard.data.LiveTaskCardData;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class FeedTaskCardState implements LiveRoomSession {
    public final ViewGroup container;
    public final ScopeHolder scope;
    /**
     * SHOW and SHOW_ANIM both count as visible for the release and destroy reports; HIDE does not.
     */
    public VisibilityState visibilityState;
    public boolean destroyed;
    public Animator animator;
    public LiveTaskCardData data;
    public String pageTag;
    public String sourceTag;
    public TaskCardTracker tracker;
    public PopupVisibilityListener2 listener;

    public FeedTaskCardState(ViewGroup container, EcLiveCardCallback callback) {
        this.container = container;
        this.listener = callback;
        this.visibilityState = VisibilityState.HIDE;
        // Ensures the dispatcher registry is loaded before the scope is created.
        DispatcherRegistry registry = DispatcherRegistryHolder.INSTANCE;
        this.scope = CoroutineScopeFactory2.create(IoDispatcher.INSTANCE);
    }

    @Override
    public String getRoomId() { return ""; }

    @Override
    public Integer getViewPosition(View v) { return null; }

    @Override
    public void showCard(LiveRoomStruct room, Context context, boolean isPreview, Map extra,
                         String source, long delay, boolean skipQueue, boolean cardEnable,
                         Long roomId, String sourceTag) {
        // With skipQueue set, no coroutine is launched and nothing here shows the card.
        if (skipQueue) return;
        CoroutineLauncher6.launch(scope, null, null,
                new FeedTaskCardShowCoroutine(this, room, context, extra, sourceTag, null), 3);
    }

    @Override
    public String getSource() { return ""; }

    @Override
    public String getPlayUrl() { return ""; }

    @Override
    public Boolean isPlaying() { return null; }

    @Override
    public Integer getStatus() { return 0; }

    @Override
    public void release() {
        // Only a card that is visible or animating in reports enter_room.
        if (visibilityState == VisibilityState.SHOW || visibilityState == VisibilityState.SHOW_ANIM) {
            TaskCardTracker t = this.tracker;
            if (t != null) t.report("enter_room", getTrackParams());
        }
    }

    @Override
    public void destroy() {
        // A second destroy only logs and returns, so the tracker is not finished twice and the
        // scope is not cancelled twice.
        if (destroyed) {
            Logger16.LOGGER.getClass();
            Logger16.log("has destroyed, repeat useless operation");
            return;
        }
        this.destroyed = true;

        TaskCardTracker t = this.tracker;
        if (t != null) t.finish("quit");

        // Clearing the listener first means that animation callbacks arriving after destroy find
        // no listener to notify.
        this.listener = null;
        CoroutineScopeFactory2.cancel(this.scope, new CancellationException("destroy"));

        Animator anim = this.animator;
        if (anim != null) {
            // Listeners are removed before cancel so the cancel handler does not run. Otherwise it
            // would set HIDE first, and the leave report below would be skipped.
            anim.removeAllListeners();
            anim.cancel();
        }
        this.animator = null;

        if (visibilityState == VisibilityState.SHOW || visibilityState == VisibilityState.SHOW_ANIM) {
            TaskCardTracker t2 = this.tracker;
            if (t2 != null) t2.report("leave", getTrackParams());
        }

        this.visibilityState = VisibilityState.HIDE;
        ViewGroup vg = this.container;
        if (vg != null) ViewUtils5.detach(vg);
    }

    @Override
    public boolean isDestroyed() { return destroyed; }

    @Override
    public boolean isAttached() { return false; }

    @Override
    public void attachContext(Context ctx) {}

    public void reportAction(DismissReason2 reason) {
        // Each call creates its own scope on the main dispatcher, so cancelling this.scope in
        // destroy does not stop a report that has already been launched.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FastMainDispatchers.fastMainDispatcher),
                null, null, new ReportFeedTaskCardEventContinuation(this, reason, null), 3);
    }

    /**
     * Returns a fresh map with at most one entry, live_task_id. Its value is an empty string when
     * the task id is null, and the entry is absent when data is null.
     */
    public Map<String, String> getTrackParams() {
        Map<String, String> params = new LinkedHashMap<>();
        LiveTaskCardData taskData = this.data;
        if (taskData != null) {
            String id = taskData.taskId;
            if (id == null) id = "";
            params.put("live_task_id", id);
        }
        return params;
    }
}
