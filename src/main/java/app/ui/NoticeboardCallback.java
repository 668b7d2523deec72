/*
 * Passes the result of one playbook task's noticeboard action to an optional listener. Once the
 * action succeeds, fails or is dismissed, it removes its own entry from the entity's pending edit
 * callbacks under the noticeboard key. On success it caches the text and sends the serialized
 * param JSON. On failure it sends the event meta name. The handled flag, set by success or
 * failure, stops a later dismiss from also reporting a cancellation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

public final class NoticeboardCallback implements NoticeboardActionListener {
    public final NoticeboardEntity entity;
    public final NoticeboardListener listener;
    public final PlaybookTask task;
    public final String noticeboardKey;

    /**
     * Set once a success or failure result has been delivered to the listener.
     */
    public boolean handled;

    @Override
    public final void onCancel() {
        // Cancel only reports the close state as false. It does not set handled and does not
        // remove the pending entry.
        if (this.listener != null) {
            this.listener.onCloseChanged(false);
        }
    }

    @Override
    public final void onShow(NoticeboardData data) {
    }

    @Override
    public final void onSuccess(NoticeboardData data, String text) {
        Gson gson = OutreachGsonHolder.GSON;
        this.entity.getClass();
        // The JSON is built from the param derived from the data, not from the text, and it is
        // sent with the task id and a success value of true.
        String json = GsonProtectorUtils.toJson(gson, NoticeboardEntity.createParam(data));
        this.entity.cacheText(data, text);
        
        if (this.listener != null) {
            this.listener.onSuccess(this.task.id, json, true);
        }
        
        this.handled = true;
        this.entity.pendingEditCallbacks.remove(this.noticeboardKey);
    }

    @Override
    public final void onDismiss(PlaybookOutcome source, SaveAction action) {
        // A dismiss after success or failure does not fire onCancelled, but a dismiss with no
        // earlier result does.
        if (!this.handled) {
            if (this.listener != null) {
                this.listener.onCancelled();
            }
        }
        this.entity.pendingEditCallbacks.remove(this.noticeboardKey);
    }

    @Override
    public final void onFailure(NoticeboardData data, EventMeta meta, Integer value) {
        if (this.listener != null) {
            // Here meta must not be null, because its name is read directly whenever a listener is
            // present.
            this.listener.onFailure(this.task.id, meta.name());
        }
        
        this.handled = true;
        this.entity.pendingEditCallbacks.remove(this.noticeboardKey);
    }

    @Override
    public final void onUpdate(NoticeboardData data, String text) {
    }

    public NoticeboardCallback(NoticeboardEntity entity, NoticeboardListener listener, PlaybookTask task, String noticeboardKey) {
        this.entity = entity;
        this.listener = listener;
        this.task = task;
        this.noticeboardKey = noticeboardKey;
    }

    @Override
    public final void onStop(NoticeboardData data) {
    }
}
