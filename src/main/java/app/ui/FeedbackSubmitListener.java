/*
 * Handles the feedback dialog's submit tap: it reads the chosen feedback item and the typed text,
 * logs and reports the submission, puts the button into a loading state and sends the feedback
 * through the playbook API. The request runs on an IO scheduler and its result is delivered on the
 * main scheduler. FeedbackCallback, wrapped in the success and error consumers, then stops loading
 * and either closes the dialog or leaves it open.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi;
import com.bytedance.android.live.liveinteract.multilive.model.UserFeedbackParams;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final PlaybookFeedbackDialog dialog;

    public FeedbackSubmitListener(PlaybookFeedbackDialog playbookFeedbackDialog) {
        this.dialog = playbookFeedbackDialog;
    }

    @Override
    public void onClick(View v) {
        EditText editText;
        FeedbackItemInfo feedbackItem = this.dialog.feedbackItem;
        // Without a selected feedback item the tap does nothing: nothing is logged, reported or
        // sent.
        if (feedbackItem == null) {
            return;
        }
        CoHostMonitor.INSTANCE.log(120001, "feedbackType: " + feedbackItem.feedbackType + ", feedbackContent: " + ((Object) (dialog.inputEditText != null ? TextUtils6.getEditTextText(dialog.inputEditText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GxEhOUcCM/MYEStRVPIPHo9XaOFpkpT4ZplCMR0=", null)) : null)), null);
        PlaybookEventReporter2.report("submit", this.dialog.feedbackSource, feedbackItem);
        PlaybookFeedbackDialog playbookFeedbackDialog = this.dialog;
        int i = feedbackItem.feedbackType;
        if (playbookFeedbackDialog.inputEditText != null) {
            editText = playbookFeedbackDialog.inputEditText;
        } else {
            editText = null;
        }
        // The text is read again for the request body, separately from the copy logged above.
        String valueOf = String.valueOf(editText != null ? TextUtils6.getEditTextText(editText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GxEhOUcCM/MYEStRVPIPHo9XaOFpkpT4ZplCMR0=", null)) : null);
        if (playbookFeedbackDialog.loadingButton != null) {
            playbookFeedbackDialog.loadingButton.startLoading();
        }
        if (playbookFeedbackDialog.viewModel != null) {
            PlaybookAnchorViewModel playbookAnchorViewModel = playbookFeedbackDialog.viewModel;
            FeedbackCallback feedbackCallback = new FeedbackCallback(playbookFeedbackDialog);
            Logger26.info("PlaybookAnchorViewModel", "sendUserFeedback");
            PlaybookAnchorModel playbookAnchorModel = playbookAnchorViewModel.dataModel;
            UserFeedbackParams userFeedbackParams = new UserFeedbackParams();
            userFeedbackParams.type = i;
            // type carries the item's feedbackType and content carries the text; only type goes
            // into the log line below.
            userFeedbackParams.content = valueOf;
            Logger19.iWithDefaults(12, PlayKeyUtils.buildPlayKey(0, "PlaybookAnchorModel"), StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("sendUserFeedback userFeedbackParams=").append(userFeedbackParams.type)), null, null);
            // The subscription is tied to the view model's controller, and the callback reaches
            // the dialog only through the two consumers, which is where loading stops.
            ObservableSubscriber.subscribe(LiveModelUtils.wrapApi(((IPlaybookApi) ServiceLocator12.getService(IPlaybookApi.class)).sendUserFeedback(userFeedbackParams), "PlaybookAnchorModel", "user_feedback").subscribeOn(IoScheduler2.get()).observeOn(ResponseMapper4.MAIN_SCHEDULER).compose(new IoMainSchedulerTransformer<>()), playbookAnchorViewModel.getController(), new UserFeedbackSuccessConsumer<>(feedbackCallback), new UserFeedbackErrorConsumer<>(feedbackCallback), 24);
        }
    }
}
