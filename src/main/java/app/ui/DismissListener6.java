/*
 * Runs one of sixteen cleanup actions when a dialog is dismissed, chosen by an integer type fixed
 * at construction. Each branch casts the stored target to the class that branch expects, so a type
 * paired with a target of another class fails with a ClassCastException only when the dialog
 * closes. Branches 0, 1, 2, 9, 11 and 13 share one action: they report success with TRUE. Other
 * branches clear visibility flags, cancel work, send tracking events or release a shared queue.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.live.ToolBarShareVisibleChannel;
import com.bytedance.android.livesdk.chatroom.widget.followguide.FollowGuideDialogWidget;
import com.bytedance.android.livesdk.chatroom.widget.survey.feedback.LightSurveyFeedbackSheet;
import com.bytedance.android.livesdk.dataChannel.RemindFollowDialogVisibilityChannel;
import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;
import com.bytedance.android.livesdk.widget.LiveDetectInfoView;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

public class DismissListener6 implements DialogInterface.OnDismissListener {
    /**
     * Selects the onDismiss branch; it is final, so a listener's behaviour cannot change after
     * construction.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; only branch 14 tolerates null here, and every other
     * branch dereferences it directly.
     */
    public Object target;

    public DismissListener6(int i) {
        // Without a target only branch 14 and the default branch run without a
        // NullPointerException.
        this.type = i;
        this.target = null;
    }

    public DismissListener6(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                ((_0sgd) this.target).onSuccess(Boolean.TRUE);
                return;
            case 1:
                ((_0sgd) this.target).onSuccess(Boolean.TRUE);
                return;
            case 2:
                ((_0sgd) this.target).onSuccess(Boolean.TRUE);
                return;
            case 3:
                DataChannel dataChannel = ((FollowGuideDialogWidget) this.target).dataChannel;
                if (dataChannel != null) {
                    // The channel may be absent, so the follow-reminder visibility flag is cleared
                    // only when a channel exists.
                    dataChannel.nU(RemindFollowDialogVisibilityChannel.class, Boolean.FALSE);
                }
                PriorityTaskQueue queue = GuideStateHolder.getTaskQueue();
                // The shared guide queue is marked idle and its current task is dropped before
                // scheduleNext, so that call sees the reset state.
                queue.busy = false;
                queue.current = null;
                queue.scheduleNext();
                return;
            case 4:
                JobSupport quitPauseJob = ((LightSurveyFeedbackSheet) this.target).quitPauseJob;
                // Both job fields are optional and each is null-checked on its own, so one missing
                // job does not stop the other from being handled.
                if (quitPauseJob != null) {
                    quitPauseJob.LIZ(null);
                }
                JobSupport observeChargeStatusJob = ((LightSurveyFeedbackSheet) this.target).observeChargeStatusJob;
                if (observeChargeStatusJob != null) {
                    observeChargeStatusJob.LIZ(null);
                }
                SurveyViewModel surveyViewModel = ((LightSurveyFeedbackSheet) this.target).surveyViewModel;
                if (surveyViewModel != null) {
                    surveyViewModel.dismissSurvey();
                }
                LightSurveyFeedbackSheet lightSurveyFeedbackSheet = (LightSurveyFeedbackSheet) this.target;
                // The exit method is "submit" when hasBatteryChargingListenStop is true and
                // "user_close" otherwise, and feedback is sent even when the view model was null.
                lightSurveyFeedbackSheet.submitFeedback(_0Nkk.LIZJ(new Pair("exit_method", lightSurveyFeedbackSheet.hasBatteryChargingListenStop ? "submit" : "user_close")));
                return;
            case 5:
                ((LiveDetectInfoView) this.target).currentDialog = null;
                return;
            case 6:
                DialogFragment dialogFragment = (DialogFragment) ((_01Dh) this.target).element;
                // The fragment held in element and its dialog may each be null; handleDismiss runs
                // only when both exist.
                if (dialogFragment != null) {
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        DialogWindowHelper.handleDismiss(dialog);
                    }
                }
                return;
            case 7:
                // Reads the sheet's static page id; the value itself is not used.
                String pageId = TuxSheet._pnsPageId;
                SheetState dismissCallback = SheetHelper.getDismissCallback(dialogInterface);
                // Success and Empty states report "close", Error reports "back", and any other
                // state, including null, reports nothing.
                if (dismissCallback instanceof SuccessSheetState) {
                    ReportHelper.report((PreviewLiveContextData) this.target, "close");
                    return;
                } else if (dismissCallback instanceof EmptySheetState) {
                    ReportHelper.report((PreviewLiveContextData) this.target, "close");
                    return;
                } else if (dismissCallback instanceof ErrorSheetState) {
                    ReportHelper.report((PreviewLiveContextData) this.target, "back");
                    return;
                } else {
                    return;
                }
            case 8:
                // The privacy pop-up close is tracked before the builder is told it was dismissed.
                EventTracker43.trackEventAll("confirm_link_privacy_pop_up", _0Nkk.LIZJ(new Pair("result", "close")));
                ((FloatingNoticeBuilder) this.target).notifyDismissed();
                return;
            case 9:
                ((_0sgd) this.target).onSuccess(Boolean.TRUE);
                return;
            case 10:
                UserManageDialog userManageDialog = (UserManageDialog) this.target;
                // The callback fires only if the dialog was not already handled, so a dismiss
                // after handling does nothing.
                if (!userManageDialog.handled) {
                    userManageDialog.dismissCallback.invoke();
                    return;
                }
                return;
            case 11:
                ((_0sgd) this.target).onSuccess(Boolean.TRUE);
                return;
            case 12:
                ((ShareToolbarButton) this.target).shareToolbarWidgetVisibleChannel.nU(ToolBarShareVisibleChannel.class, Boolean.FALSE);
                return;
            case 13:
                ((_0sgd) this.target).onSuccess(Boolean.TRUE);
                return;
            case 14:
                Runnable runnable = (Runnable) this.target;
                TraceLogger.begin("ExceptionUtils@db8a.displayAlert$1L");
                // The trace span is opened and closed even for a null runnable, which then records
                // an empty span.
                if (runnable != null) {
                    runnable.run();
                }
                TraceLogger.end("ExceptionUtils@db8a.displayAlert$1L");
                return;
            case 15:
                ((BottombarItemAdapter) this.target).notifyDataSetChanged();
                return;
            default:
                // Unknown types are ignored.
                return;
        }
    }
}
