/*
 * Holds one cascade question row and reads or edits that question's answer set in the adapter's
 * shared answersByQuestion map, where several values can be selected at once. Each edit notifies
 * the adapter's answer listener.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdkapi.depend.model.live.debug.Answer;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashSet;

public final class CascadeViewHolder extends RecyclerView.ViewHolder {

    public final ViewGroup container;
    public final QuestionAdapter adapter;
    public final ScalableTextView2 titleView;

    public CascadeViewHolder(QuestionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.container = (ViewGroup) itemView.findViewById(R.id.ffu);
        this.titleView = (ScalableTextView2) itemView.findViewById(R.id.yqm);
    }

    public boolean isAnswerSelected(long questionId, String value) {
        Answer answer = this.adapter.answersByQuestion.get(questionId);
        return answer != null && answer.getAnswers() != null && answer.getAnswers().contains(value);
    }

    /**
     * Adds or removes one value, e.g. selecting A and then B stores {A, B}, and deselecting A
     * afterwards leaves {B}. Deselecting the last value keeps an empty set rather than removing
     * the entry. The put is what stores a newly created Answer.
     */
    public void setAnswerSelected(long questionId, String value, boolean selected) {
        Answer answer = this.adapter.answersByQuestion.get(questionId);
        if (answer == null) {
            answer = new Answer(questionId, new HashSet<>());
        }
        if (selected) {
            answer.getAnswers().add(value);
        } else {
            answer.getAnswers().remove(value);
        }
        this.adapter.answersByQuestion.put(Long.valueOf(questionId), answer);

        AnswerChangeListener listener = this.adapter.answerChangeListener;
        if (listener != null) {
            listener.onAnswersChanged();
        }
    }
}
