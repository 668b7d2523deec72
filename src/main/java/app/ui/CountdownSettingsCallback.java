/*
 * Bridges settings-dialog events to an optional noticeboard listener for one playbook task. A
 * submitted flag links onSubmit and dismiss, so once a submit has happened, dismissal no longer
 * reports onDismiss.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2SettingsDialog;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import webcast.data.multi_guest_play.CountdownForAllConfig;

public final class CountdownSettingsCallback implements CountdownSettingsListener {

    public final NoticeboardListener listener;
    public final PlaybookTask playbookTask;
    public final ValueBox<CountDownForAllV2SettingsDialog> dialogBox;
    /**
     * Set only in onSubmit and never reset, so after its first submit an instance suppresses
     * dismissal reporting permanently.
     */
    public boolean submitted;

    public CountdownSettingsCallback(PlaybookTask playbookTask, NoticeboardListener listener, ValueBox<CountDownForAllV2SettingsDialog> dialogBox) {
        this.listener = listener;
        this.playbookTask = playbookTask;
        this.dialogBox = dialogBox;
    }

    @Override
    public final void onStart() {
        NoticeboardListener listener = this.listener;
        if (listener != null) listener.onCloseChanged(false);
    }

    @Override
    public final void dismiss() {
        if (!submitted) {
            NoticeboardListener listener = this.listener;
            if (listener != null) listener.onDismiss();
        }
    }

    @Override
    public final void onSubmit(CountdownForAllConfig config, int customDuration, ShowdownCallback confirmed) {
        // The config is serialized with the shared Gson instance and reported as a success for
        // this task's id.
        String json = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, config);
        NoticeboardListener listener = this.listener;
        if (listener != null) listener.onSuccess(playbookTask.taskId, json, true);
        // The flag is set before closing, so a dismiss reached from close or at any later point
        // skips onDismiss.
        submitted = true;
        LiveSheetFragment dialog = dialogBox.element;
        if (dialog != null) dialog.close(1);
    }
}
