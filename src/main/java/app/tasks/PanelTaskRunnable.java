/*
 * Runs one of four panel or widget jobs chosen by the task type. The fields are an int index, an
 * untyped target and a string value, and their meaning depends on the job. Type 0 moves a detail
 * panel's pager to the index. Type 1 submits itself, wrapped as an ObjectTaskRunnable of kind 70,
 * to a shared executor. Type 2 shows a toast anchored on an order cell's item view. Type 3 logs a
 * survey close or answer event. The target is cast to the class a job expects only when that job
 * runs, so a mismatched target throws ClassCastException inside that job's filtered block.
 */
package app.tasks;

import app.ui.ExecutorHolder11;
import app.ui.ParamsBuilder;
import app.ui.EventTracker43;
import app.ui.ExceptionFilter;
import app.ui.ToastBuilder7;
import app.ui.TraceLogger;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon.USAddonOrderCell;
import com.ss.android.ugc.profile.business.profile.survey.SurveyData;
import com.ss.android.ugc.tiktok.lite.R;

public class PanelTaskRunnable implements Runnable {
    public final int taskType;
    public int index;
    public Object target;
    public String value;
    public PanelTaskRunnable(int index, Object target, String value, int taskType) {
        this.taskType = taskType;
        this.index = index;
        this.target = target;
        this.value = value;
    }
    @Override
    public final void run() {
        // Task types other than 0 to 3 do nothing.
        switch (taskType) {
            case 0: {
                loadLatestResultTask(this);
                break;
            }
            case 1: {
                checkLiveStatusBatchTask(this);
                break;
            }
            case 2: {
                showToastTask(this);
                break;
            }
            case 3: {
                logSurveyActionTask(this);
                break;
            }
        }
    }
    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
    public static final void loadLatestResultTask(PanelTaskRunnable task) {
        TraceLogger.begin("DetailFragmentPanel@5b0b.onLoadLatestResult$1");
        try {
            task.updatePanelPosition();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("DetailFragmentPanel@5b0b.onLoadLatestResult$1");
    }
    public final void updatePanelPosition() {
        // Without a view pager the task returns early. It then skips onLoadLatestFinished as well
        // as the position update.
        if (((DetailFragmentPanel) this.target).viewPager == null) { return; }
        // TextUtils.equals accepts null, so a null or empty value matches none of the four sources
        // and onLoadLatestFinished(true) is called. A value of "playlist" skips that call.
        if (!TextUtils.equals("from_mix_detail_item", this.value) && !TextUtils.equals("from_profile_mix_list", this.value) && !TextUtils.equals("playlist", this.value) && !TextUtils.equals("from_paid_content_detail_video_list_entrance", this.value)) {
            ((DetailFragmentPanel) this.target).onLoadLatestFinished(true);
        }
        // An index of zero or less always resets currentPosition to 0 and moves to item 0 with
        // scrollToItem. An index of 5 stores 5 and moves there with
        // setCurrentItemWithDefaultVelocity.
        if (this.index <= 0) {
            ((DetailFragmentPanel) this.target).currentPosition = 0;
            ((DetailFragmentPanel) this.target).viewPager.scrollToItem(0, false);
            return;
        }
        ((DetailFragmentPanel) this.target).currentPosition = this.index;
        ((DetailFragmentPanel) this.target).viewPager.setCurrentItemWithDefaultVelocity(this.index);
    }
    public static final void checkLiveStatusBatchTask(PanelTaskRunnable task) {
        TraceLogger.begin("FullFeedFragmentPanel@9b2e.checkLiveStatusBatch$1");
        try {
            // Only the submission happens here. The returned future is discarded, so a failure
            // inside the submitted work does not reach this filter. Only failures in getting the
            // executor or in submitting do.
            ExecutorHolder11.getExecutor().submit(new ObjectTaskRunnable(task, 70));
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("FullFeedFragmentPanel@9b2e.checkLiveStatusBatch$1");
    }
    public static final void showToastTask(PanelTaskRunnable task) {
        TraceLogger.begin("USAddonOrderCell@fbec.showToast$1");
        try {
            // The value becomes the toast text, the index becomes the position, and the style
            // comes from the R.attr.ys attribute.
            final ToastBuilder7 toastBuilder = new ToastBuilder7(((USAddonOrderCell) task.target).itemView);
            toastBuilder.setText(task.value);
            toastBuilder.setPosition(task.index);
            toastBuilder.setStyle(R.attr.ys);
            toastBuilder.show();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("USAddonOrderCell@fbec.showToast$1");
    }
    public static final void logSurveyActionTask(PanelTaskRunnable task) {
        TraceLogger.begin("BaseMyProfileGuideWidget@aba5.logSurveyAction$1");
        try {
            task.logSurveyAction();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("BaseMyProfileGuideWidget@aba5.logSurveyAction$1");
    }
    public final void logSurveyAction() {
        // 3 closes the survey, 1 and 2 are answers
        if (this.index == 3) {
            final ParamsBuilder closeParams = new ParamsBuilder();
            closeParams.putSanitized("pop_survey_id", String.valueOf(((SurveyData) this.target).dialogId));
            // Uses originalQuestion when it is neither null nor empty, and otherwise falls back to
            // question.
            closeParams.putSanitized("pop_survey_question", (!TextUtils.isEmpty(((SurveyData) this.target).originalQuestion)) ? ((SurveyData) this.target).originalQuestion : ((SurveyData) this.target).question);
            // putValue takes the value before the key, unlike putSanitized.
            closeParams.putValue(((SurveyData) this.target).originId, "original_id");
            EventTracker43.trackEventAll("pop_survey_close", closeParams.params);
        } else if (this.index == 1 || this.index == 2) {
            final ParamsBuilder answerParams = new ParamsBuilder();
            answerParams.putSanitized("pop_survey_id", String.valueOf(((SurveyData) this.target).dialogId));
            answerParams.putSanitized("pop_survey_question", (!TextUtils.isEmpty(((SurveyData) this.target).originalQuestion)) ? ((SurveyData) this.target).originalQuestion : ((SurveyData) this.target).question);
            answerParams.putValue(((SurveyData) this.target).originId, "original_id");
            // Only the answer event carries the value. The close event has the same id, question
            // and original id but no answer.
            answerParams.putSanitized("pop_survey_answer", this.value);
            EventTracker43.trackEventAll("pop_survey_answer", answerParams.params);
        }
    }
}
