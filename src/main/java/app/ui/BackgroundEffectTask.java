/*
 * Turns effect results for one playbook task into callback notifications. A non-null result's
 * value is wrapped in a shared effect, serialized with the shared Gson instance, and reported with
 * the task's sequence id. The done flag records that a state change has been reported. After that,
 * errors are no longer forwarded and later successes carry false as their last argument.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.BackgroundEffectEntity;
import com.bytedance.android.livesdk.model.SharedEffect;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

public final class BackgroundEffectTask
implements EffectStateListener {

    public final NoticeboardListener callback;

    public final PlaybookTask task;

    public final BackgroundEffectEntity entity;

    public BackgroundEffectTask(NoticeboardListener noticeboardListener, PlaybookTask playbookTask, BackgroundEffectEntity backgroundEffectEntity) {
        this.callback = noticeboardListener;
        this.task = playbookTask;
        this.entity = backgroundEffectEntity;
    }
    /**
     * False until the first onStateChanged call, and never reset here.
     */
    public boolean done;

    @Override
    public final void onError() {
        // Errors that arrive after a state change has been reported are dropped.
        if (!done) {
            NoticeboardListener l = callback;
            if (l != null) {
                l.onError();
            }
        }
    }

    /**
     * Reports a close change with false whatever the done flag holds, and leaves the flag
     * unchanged.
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
        // A null result still counts as a success, reported with a null payload.
        if (state == null) {
            NoticeboardListener successCallback = this.callback;
            if (successCallback != null) {
                successCallback.onSuccess(this.task.sequenceId, null, !done);
            }
        } else {
            String value = state.value;
            // A missing value becomes the empty string, so a null value yields SharedEffect("",
            // "", null); the same text fills both fields.
            if (value == null) {
                value = "";
            }
            SharedEffect shared = new SharedEffect(
                value, value, null);
            String json = GsonProtectorUtils.toJson(
                OutreachGsonHolder.gson, shared);
            NoticeboardListener successCallback = this.callback;
            if (successCallback != null) {
                successCallback.onSuccess(this.task.sequenceId, json, !done);
            }
        }
        // Set after either branch, even when no callback is registered, so only the first state
        // change is reported with true.
        done = true;
    }
}
