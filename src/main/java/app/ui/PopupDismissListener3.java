/*
 * When the text-to-image guide popup is dismissed, reports which button closed it and how long it
 * was open, notifies the popup manager for this task class, then runs the task's dismiss callback.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PopupDismissListener3 implements DialogInterface.OnDismissListener {
    public final BooleanHolder clickedTryNow;
    public final Text2ImageGuidePopTask task;
    public final long startTime;

    public PopupDismissListener3(BooleanHolder clickedTryNow, Text2ImageGuidePopTask task, long startTime) {
        this.clickedTryNow = clickedTryNow;
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The holder's value is read only now, at dismiss time.
        String action = this.clickedTryNow.element ? "click_try_now_btn" : "click_close_popup";
        TextEditTracker tracker = TextEditTracker.INSTANCE;
        VideoPublishEditModel model = this.task.publishModel;
        // Elapsed milliseconds since startTime; for example, a start of 1000 and a current time of
        // 4500 give 3500.
        long duration = System.currentTimeMillis() - this.startTime;
        tracker.getClass();
        TextEditTracker.reportPopupDismiss(model, action, duration);
        PopupManager.LIZJ(Text2ImageGuidePopTask.class);
        this.task.dismissCallback.invoke();
    }
}
