/*
 * Reports music effect results for one playbook task. The result value is read as a long music id,
 * wrapped in a music config, serialized with the shared Gson instance and sent with the task's
 * sequence id. A done flag, set by the first state change, stops later errors from being forwarded
 * and marks later successes with false.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.MusicEntity;
import com.bytedance.android.live.effect.playentity.MusicEntityConfig;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

public final class MusicEffectTask
implements EffectStateListener {

    public final NoticeboardListener callback;

    public final PlaybookTask task;

    public final MusicEntity entity;

    public MusicEffectTask(NoticeboardListener noticeboardListener, PlaybookTask playbookTask, MusicEntity musicEntity) {
        this.callback = noticeboardListener;
        this.task = playbookTask;
        this.entity = musicEntity;
    }
    /**
     * Flips to true at the end of every onStateChanged call and is never cleared here.
     */
    public boolean done;

    @Override
    public final void onError() {
        // Once a state change has been reported, errors are swallowed.
        if (!done) {
            NoticeboardListener l = callback;
            if (l != null) {
                l.onError();
            }
        }
    }

    /**
     * Reports a close change with false whatever the done flag holds.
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
        // A null result reports success with a null payload.
        if (state == null) {
            NoticeboardListener successCallback = this.callback;
            if (successCallback != null) {
                successCallback.onSuccess(this.task.sequenceId, null, !done);
            }
        } else {
            Long musicId = null;
            String value = state.value;
            // Only a non-null value is parsed; a null value leaves musicId null.
            if (value != null) {
                musicId = CastLongProtector.parseLong(value);
            }
            // A null id becomes -1, so a result with no value is serialized as
            // MusicEntityConfig(-1).
            MusicEntityConfig config = new MusicEntityConfig(musicId != null ? musicId : -1L);
            String json = GsonProtectorUtils.toJson(
                OutreachGsonHolder.gson, config);
            NoticeboardListener successCallback = this.callback;
            if (successCallback != null) {
                successCallback.onSuccess(this.task.sequenceId, json, !done);
            }
        }
        // Set even when no callback is registered.
        done = true;
    }
}
