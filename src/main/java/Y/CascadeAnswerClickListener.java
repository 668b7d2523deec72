/*
 * Handles a click on one answer option of a question by flipping the option view's checked state,
 * then acting on the new state. For an answer with sub answers, it shows or hides the sub-answer
 * layout and, when hiding, removes stored choices. For a plain answer, it reports the choice to
 * the view holder. Branch 0 is multi choice (CheckSwitchView with a CascadeViewHolder) and branch
 * 1 is single choice (ScalableTextView with a SingleChoiceViewHolder). Both share the
 * QuestionAdapter in answerStore, whose answerMap keyed by question id holds the chosen values.
 * That set is changed in place and then announced with notifyAnswersChanged.
 */
package Y;

import X.CascadeViewHolder;
import X.CheckSwitchView;
import X.QuestionAdapter;
import X.ScalableTextView;
import X.SingleChoiceViewHolder;
import X.ViewUtils;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.android.livesdkapi.depend.model.live.debug.Answer;
import com.bytedance.android.livesdkapi.depend.model.live.debug.CascadeAnswer;
import com.bytedance.android.livesdkapi.depend.model.live.debug.Question;

import java.util.HashSet;

// Toggles a cascade answer and shows or hides its sub answers; branch selects the holder type.
public class CascadeAnswerClickListener implements View.OnClickListener {
   /**
    * 0 selects onMultiChoiceClick, 1 selects onSingleChoiceClick, and other values ignore the
    * click; each field below is cast to the types that branch expects.
    */
   public final int branch;
   public Object checkBox;
   public Object cascade;
   public Object subLayout;
   public Object answerStore;
   public Object question;
   public Object submitter;

   public CascadeAnswerClickListener(Object checkBox, Object cascade, Object subLayout,
                                     Object answerStore, Object question, Object submitter,
                                     int command) {
      this.branch = command;
      this.checkBox = checkBox;
      this.cascade = cascade;
      this.subLayout = subLayout;
      this.answerStore = answerStore;
      this.question = question;
      this.submitter = submitter;
   }

   public static final void onMultiChoiceClick(CascadeAnswerClickListener listener, View view) {
      // The state is flipped first, so every later isChecked call in this method reads the new
      // state.
      boolean checked = ((CheckSwitchView) listener.checkBox).isChecked();
      ((CheckSwitchView) listener.checkBox).setChecked(!checked);
      // Only answers with sub answers touch the sub layout. Other answers report the value from
      // the clicked view's tag, not from cascade, together with the new checked state.
      if (((CascadeAnswer) listener.cascade).getHasSub()) {
         if (((CheckSwitchView) listener.checkBox).isChecked()) {
            // 0 is View.VISIBLE and 8 is View.GONE. On checking, the method returns without
            // notifying the adapter or the submitter.
            ViewUtils.setLayoutVisibility(0, (LinearLayout) listener.subLayout);
            return;
         }
         ViewUtils.setLayoutVisibility(8, (LinearLayout) listener.subLayout);
         // Unchecking drops the sub answers that were picked
         for (CascadeAnswer subAnswer : ((CascadeAnswer) listener.cascade).getSubValue()) {
            // The lookup is repeated for each sub answer, and a missing Answer or null set removes
            // nothing. For example, sub values a and b against a stored set {a, c} leave {c}.
            Answer answer = ((QuestionAdapter) listener.answerStore).answerMap.get(((Question) listener.question).getQuestionId());
            if (answer != null) {
               HashSet<String> answers = answer.getAnswers();
               if (answers != null) {
                  answers.remove(subAnswer.getValue());
               }
            }
         }
         ((QuestionAdapter) listener.answerStore).notifyAnswersChanged();
         return;
      }
      ((CascadeViewHolder) listener.submitter)
            .onAnswerChecked(((Question) listener.question).getQuestionId(), ((CascadeAnswer) view.getTag()).getValue(),
                  ((CheckSwitchView) listener.checkBox).isChecked());
   }

   public static final void onSingleChoiceClick(CascadeAnswerClickListener listener, View view) {
      boolean checked = ((ScalableTextView) listener.checkBox).isChecked();
      ((ScalableTextView) listener.checkBox).setChecked(!checked);
      // Unlike the multi-choice path, every case here, including checking, ends with
      // notifyAnswersChanged.
      if (((CascadeAnswer) listener.cascade).getHasSub()) {
         if (((ScalableTextView) listener.checkBox).isChecked()) {
            ViewUtils.setLayoutVisibility(0, (LinearLayout) listener.subLayout);
         } else {
            ViewUtils.setLayoutVisibility(8, (LinearLayout) listener.subLayout);
            // Unchecking clears the question's whole answer set, not only the sub values as the
            // multi-choice path does.
            Answer answer = ((QuestionAdapter) listener.answerStore).answerMap.get(((Question) listener.question).getQuestionId());
            if (answer != null) {
               HashSet<String> answers = answer.getAnswers();
               if (answers != null) {
                  answers.clear();
               }
            }
         }
      } else {
         ((SingleChoiceViewHolder) listener.submitter)
               .onAnswerSelected(((Question) listener.question).getQuestionId(), ((CascadeAnswer) view.getTag()).getValue());
      }
      ((QuestionAdapter) listener.answerStore).notifyAnswersChanged();
   }

   @Override
   public final void onClick(View view) {
      // Values other than 0 and 1 fall to default and the click is ignored.
      switch (this.branch) {
         case 0:
            onMultiChoiceClick(this, view);
            return;
         case 1:
            onSingleChoiceClick(this, view);
            return;
         default:
            return;
      }
   }
}
