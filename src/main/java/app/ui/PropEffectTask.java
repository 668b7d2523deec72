/*
 * Reports prop effect results for one playbook task. The result value becomes a room effect, which
 * is serialized with the shared Gson instance and passed to the success callback with the task's
 * sequence id. The done flag, set by the first state change, blocks later error reports and makes
 * later successes carry false.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.PropEffectEntity;
import com.bytedance.android.livesdk.model.RoomEffect;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

public final class PropEffectTask
implements EffectStateListener {

    public final NoticeboardListener callback;

    public final PlaybookTask task;

    public final PropEffectEntity entity;

    public PropEffectTask(NoticeboardListener noticeboardListener, PlaybookTask playbookTask, PropEffectEntity propEffectEntity) {
        this.callback = noticeboardListener;
        this.task = playbookTask;
        this.entity = propEffectEntity;
    }
    /**
     * False until onStateChanged has run once.
     */
    public boolean done;

    @Override
    public final void onError() {
        // Errors after the first state change are not forwarded.
        if (!done) {
            NoticeboardListener l = callback;
            if (l != null) {
                l.onError();
            }
        }
    }

    /**
     * Close is reported with false independent of the done flag.
     */
    @Override
    public final void onFinish() {
        NoticeboardListener l = callback;
        if (l != null) {
            l.onCloseChanged(false);
        }
    }

    @Override
    public final void onStateChanged(EffectResult2 state) {
        // A null result is reported as a success with a null payload.
        if (state == null) {
            NoticeboardListener successCallback = this.callback;
            if (successCallback != null) {
                successCallback.onSuccess(this.task.sequenceId, null, !done);
            }
        } else {
            String value = state.value;
            // A null value becomes "", giving RoomEffect("", null).
            if (value == null) {
                value = "";
            }
            RoomEffect effect = new RoomEffect(value, null);
            String json = GsonProtectorUtils.toJson(
                OutreachGsonHolder.gson, effect);
            NoticeboardListener successCallback = this.callback;
            if (successCallback != null) {
                successCallback.onSuccess(this.task.sequenceId, json, !done);
            }
        }
        // Set after both branches, so only the first state change is reported with true.
        done = true;
    }
}
