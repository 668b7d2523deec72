/*
 * Long-press handler on a pinned question card that opens the report dialog for the presenter's
 * current question. It stores the question and a source tag in the data channel, keeps the new
 * dialog on the presenter, and shows it through the fragment manager held in the channel. The
 * press is consumed on every path.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.model.message.Question;
import com.bytedance.android.livesdk.qa.ReportQuestionDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class QuickQuestionPinLongClickListener implements View.OnLongClickListener {
    public final DataChannel dataChannel;
    public final QuestionCardPresenter behavior;

    public QuickQuestionPinLongClickListener(QuestionCardPresenter behavior, DataChannel dataChannel) {
        this.behavior = behavior;
        this.dataChannel = dataChannel;
    }

    @Override
    public final boolean onLongClick(View view) {
        // When the presenter disallows interaction and the room carries the sub-only flag, the
        // press is swallowed without opening anything.
        if (!this.behavior.canInteract && LiveSubUtils.hasSubOnlyFlag(this.dataChannel)) {
            return true;
        }
        QuestionCardPresenter behavior = this.behavior;
        Question question = behavior.currentQuestion;
        if (question != null) {
            DataChannel dataChannel = this.dataChannel;
            // The question and the "qa_card" source are written under the report keys before the
            // dialog is created and shown.
            dataChannel.put(ReportQuestionChannel.class, (Object)question);
            dataChannel.put(ReportQuestionSourceChannel.class, (Object)"qa_card");
            behavior.reportDialog = new ReportQuestionDialog();
            // If the channel holds no fragment manager, the dialog is still created and stored on
            // the presenter but never shown.
            FragmentManager fragmentManager = (FragmentManager)dataChannel.get(DialogHostFragment.class);
            if (fragmentManager != null) {
                DialogFragment dialogFragment = behavior.reportDialog;
                if (dialogFragment != null) {
                    dialogFragment.show(fragmentManager, "QuickQuestionPinCardBehavior");
                }
            }
        }
        return true;
    }
}
