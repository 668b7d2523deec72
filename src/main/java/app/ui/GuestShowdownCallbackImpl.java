/*
 * Bridges the showdown settings dialog to a noticeboard listener. onStart reports
 * onCloseChanged(false), and onConfirm serializes the chosen duration and loser count to JSON and
 * reports it as a success for the task's id. onDismiss reports a dismissal only if no confirm came
 * first.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import webcast.data.multi_guest_play.GuestShowdownConfig;

/**
 * PK惩罚设置弹窗的回调实现
 */
public final class GuestShowdownCallbackImpl implements GuestShowdownCallback {
    public final NoticeboardListener listener;
    public final PlaybookTask task;
    /**
     * Set by onConfirm and never cleared, so any later dismiss on the same instance is not
     * forwarded.
     */
    public boolean confirmed;

    public GuestShowdownCallbackImpl(NoticeboardListener listener, PlaybookTask playbookTask) {
        this.listener = listener;
        this.task = playbookTask;
    }

    @Override
    public void onConfigChanged(int loserNum, long duration) {

    }

    @Override
    public void onConfirm(long duration, int loserNum, PlayTrafficData trafficData) {
        this.confirmed = true;
        GuestShowdownConfig guestShowdownConfig = new GuestShowdownConfig();
        guestShowdownConfig.duration = Long.valueOf(duration);
        guestShowdownConfig.loserNum = Integer.valueOf(loserNum);
        // The config object exists only to be serialized with the shared Gson instance.
        String json = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, guestShowdownConfig);
        if (this.listener != null) {

            this.listener.onSuccess(this.task.taskId, json, true);
        }
    }

    @Override
    public void onDismiss() {
        if (!this.confirmed) {
            if (this.listener != null) {
                this.listener.onDismiss();
            }
        }
    }

    @Override
    public void onStart() {
        NoticeboardListener noticeboardListener = this.listener;
        if (noticeboardListener != null) {
            noticeboardListener.onCloseChanged(false);
        }
    }
}
