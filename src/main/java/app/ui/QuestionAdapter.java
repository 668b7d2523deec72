/*
 * Drives a RecyclerView questionnaire in which each visible question becomes one row. The row's
 * type picks a cascade, free-text input or single-choice holder, and each bind rebuilds the row's
 * answer views from scratch. Answers live in answersByQuestion, keyed by question id, which the
 * holders read and write directly. That same map also decides which questions are visible, so the
 * visible list, item count, view types and positions are recomputed from it on every call. A
 * question with a display value appears only once some stored answer contains that value, and
 * removeHiddenAnswers drops the answers of questions that have become hidden before refreshing the
 * list.
 */
package app.ui;

import Y.ACListenerS40S0400000_6;
import Y.ACListenerS7S0600000_6;
import Y.ACListenerS80S0300000_6;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.CoverImageModel;
import com.bytedance.android.livesdkapi.depend.model.live.debug.Answer;
import com.bytedance.android.livesdkapi.depend.model.live.debug.CascadeAnswer;
import com.bytedance.android.livesdkapi.depend.model.live.debug.Question;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QuestionAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Cover image shown in each input row; a row skips loading it when the image or its url list
     * is null.
     */
    public CoverImageModel coverImage;
    /**
     * Called by the holders after they change an answer; it may be null.
     */
    public AnswerChangeListener answerChangeListener;
    public List<Question> questions;
    /**
     * Selected values per question id, shared with the holders; besides storing answers, this map
     * decides which questions are visible.
     */
    public HashMap<Long, Answer> answersByQuestion = new HashMap<>();
    /**
     * Set from the parent each time a holder is created, and used to inflate rows and resolve
     * title colors; a title built before it is set gets no color spans.
     */
    public Context context;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Question question;
        List<CascadeAnswer> subValue;
        // The type comes from the visible list: 2 builds a cascade row, 3 an input row and
        // anything else a single-choice row. If the holder does not match the type, the instanceof
        // checks leave the row untouched.
        int viewType = getItemViewType(position);
        if (viewType == 2) {
            if (viewHolder instanceof CascadeViewHolder) {
                CascadeViewHolder cascadeViewHolder = (CascadeViewHolder) viewHolder;
                List<Question> visibleQuestions = getVisibleQuestions(true);
                // The visible list is rebuilt on each bind, so position indexes the list filtered
                // by the current answers, not the full question list.
                question = (visibleQuestions != null) ? ListProtector.get(visibleQuestions, position) : null;
                cascadeViewHolder.adapter.bindQuestionTitle(question, cascadeViewHolder.titleView, position);
                // The container is emptied first because a recycled holder still carries the
                // previous question's rows.
                ViewUtils5.clearChildren(cascadeViewHolder.container);
                if (question != null && (subValue = question.getSubValue()) != null) {
                    QuestionAdapter adapter = cascadeViewHolder.adapter;
                    for (CascadeAnswer answer : subValue) {
                        // Each answer gets a freshly inflated row with a switch, a title and a
                        // nested container for sub-answers.
                        View v = ViewUtils5.inflateLayout(R.layout.h4z, ViewUtils5.wrapContext(adapter.context), null);
                        ViewGroup clickGroup = (ViewGroup) v.findViewById(R.id.ffv);
                        TextView titleView = (TextView) v.findViewById(R.id.yql);
                        CheckSwitchView switchView = (CheckSwitchView) v.findViewById(R.id.d8p);
                        // A parent answer with sub-answers has no value of its own to look up; its
                        // switch is turned on only below, when one of its sub-answers is selected.
                        if (!answer.getHasSub()) {
                            switchView.setChecked(cascadeViewHolder.isAnswerSelected(question.getQuestionId(), answer.getValue()));
                        }
                        titleView.setText(answer.getValue());
                        clickGroup.setTag(answer);
                        LinearLayout subContainer = (LinearLayout) v.findViewById(R.id.vu_);
                        // The sub-answer container starts at 8 and is switched to 0 below only
                        // when a stored answer selects one of its sub-answers, so a branch chosen
                        // earlier shows expanded after rebinding.
                        ViewUtils5.setVisibility(8, subContainer);
                        if (answer.getHasSub()) {
                            for (CascadeAnswer subAnswer : answer.getSubValue()) {
                                View subRow = ViewUtils5.inflateLayout(R.layout.h4z, ViewUtils5.wrapContext(adapter.context), null);
                                ViewGroup subClick = (ViewGroup) subRow.findViewById(R.id.ffv);
                                TextView subTitle = (TextView) subRow.findViewById(R.id.yql);
                                CheckSwitchView subSwitch = (CheckSwitchView) subRow.findViewById(R.id.d8p);
                                subSwitch.setChecked(cascadeViewHolder.isAnswerSelected(question.getQuestionId(), subAnswer.getValue()));
                                if (subSwitch.isChecked()) {
                                    switchView.setChecked(true);
                                    ViewUtils5.setVisibility(0, subContainer);
                                }
                                subTitle.setText(subAnswer.getValue());
                                subClick.setTag(subAnswer);
                                ViewUtils5.setOnClickListener(subClick, new ACListenerS80S0300000_6(subSwitch, cascadeViewHolder, question, 6));
                                subContainer.addView(subRow);
                            }
                        }
                        ViewUtils5.setOnClickListener(clickGroup, new ACListenerS7S0600000_6(switchView, answer, subContainer, adapter, question, cascadeViewHolder, 0));
                        cascadeViewHolder.container.addView(v);
                    }
                }
            }
        } else if (viewType == 3) {
            if (viewHolder instanceof InputViewHolder) {
                InputViewHolder inputViewHolder = (InputViewHolder) viewHolder;
                List<Question> visibleQuestions = getVisibleQuestions(true);
                question = (visibleQuestions != null) ? ListProtector.get(visibleQuestions, position) : null;
                inputViewHolder.adapter.bindQuestionTitle(question, inputViewHolder.titleView, position);
                ViewUtils5.clearChildren(inputViewHolder.container);
                // A new input view is inflated on each bind, so the text watcher added below sits
                // on a fresh TextView, and watchers do not pile up across rebinds.
                View v = ViewUtils5.inflateLayout(R.layout.h4y, ViewUtils5.wrapContext(inputViewHolder.adapter.context), null);
                View coverView = v.findViewById(R.id.kz6);
                TextView nickText = (TextView) v.findViewById(R.id.gys);
                CoverImageModel coverImage = inputViewHolder.adapter.coverImage;
                if (coverImage != null && coverImage.urlList != null) {
                    ImageLoader9.load(coverView, coverImage.urlList);
                }
                // A null question falls back to key 0L. The field is prefilled only when a
                // non-empty answer set is found, with its values joined into one string.
                Answer answer = inputViewHolder.adapter.answersByQuestion.get(question != null ? question.getQuestionId() : 0L);
                if (answer != null && answer.getAnswers() != null && !answer.getAnswers().isEmpty()) {
                    nickText.setText(ListUtils17.join(answer.getAnswers()));
                }
                nickText.addTextChangedListener(new SwitchTextWatcher(inputViewHolder, question, 1));
                inputViewHolder.container.addView(v);
            }
        } else {
            if (viewHolder instanceof SingleChoiceViewHolder) {
                SingleChoiceViewHolder singleViewHolder = (SingleChoiceViewHolder) viewHolder;
                List<Question> visibleQuestions = getVisibleQuestions(true);
                question = (visibleQuestions != null) ? ListProtector.get(visibleQuestions, position) : null;
                singleViewHolder.adapter.bindQuestionTitle(question, singleViewHolder.titleView, position);
                ViewUtils5.clearChildren(singleViewHolder.container);
                // Single-choice rows mirror the cascade rows, using radio buttons from layout h50
                // in place of switches; a parent radio is checked when any of its sub-answers is
                // selected.
                if (question != null && (subValue = question.getSubValue()) != null) {
                    QuestionAdapter adapter = singleViewHolder.adapter;
                    for (CascadeAnswer answer : subValue) {
                        View v = ViewUtils5.inflateLayout(R.layout.h50, ViewUtils5.wrapContext(adapter.context), null);
                        ViewGroup clickGroup = (ViewGroup) v.findViewById(R.id.ffv);
                        TextView titleView = (TextView) v.findViewById(R.id.yql);
                        CheckableRadioButton radioView = (CheckableRadioButton) v.findViewById(R.id.s47);
                        if (!answer.getHasSub()) {
                            radioView.setChecked(singleViewHolder.isAnswerSelected(question.getQuestionId(), answer.getValue()));
                        }
                        titleView.setText(answer.getValue());
                        clickGroup.setTag(answer);
                        LinearLayout subContainer = (LinearLayout) v.findViewById(R.id.vu_);
                        ViewUtils5.setVisibility(8, subContainer);
                        if (answer.getHasSub()) {
                            for (CascadeAnswer subAnswer : answer.getSubValue()) {
                                View subRow = ViewUtils5.inflateLayout(R.layout.h50, ViewUtils5.wrapContext(adapter.context), null);
                                ViewGroup subClick = (ViewGroup) subRow.findViewById(R.id.ffv);
                                TextView subTitle = (TextView) subRow.findViewById(R.id.yql);
                                CheckableRadioButton subRadio = (CheckableRadioButton) subRow.findViewById(R.id.s47);
                                subRadio.setChecked(singleViewHolder.isAnswerSelected(question.getQuestionId(), subAnswer.getValue()));
                                if (subRadio.isChecked()) {
                                    radioView.setChecked(true);
                                    ViewUtils5.setVisibility(0, subContainer);
                                }
                                subTitle.setText(subAnswer.getValue());
                                subClick.setTag(subAnswer);
                                ViewUtils5.setOnClickListener(subClick, new ACListenerS40S0400000_6(subRadio, singleViewHolder, question, adapter, 2));
                                subContainer.addView(subRow);
                            }
                        }
                        ViewUtils5.setOnClickListener(clickGroup, new ACListenerS7S0600000_6(radioView, answer, subContainer, adapter, question, singleViewHolder, 1));
                        singleViewHolder.container.addView(v);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.context = viewGroup.getContext();
        // All three holder kinds share one root layout and differ only in what onBindViewHolder
        // puts into its container.
        View rootView = ViewUtils5.inflate(ViewUtils5.wrapContext(viewGroup.getContext()), R.layout.h51, viewGroup, false);
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 2) {
            viewHolder = new CascadeViewHolder(this, rootView);
        } else if (viewType == 3) {
            viewHolder = new InputViewHolder(this, rootView);
        } else {
            viewHolder = new SingleChoiceViewHolder(this, rootView);
        }
        try {
            View v = viewHolder.itemView;
            if (v != null) {
                // Tags the row with the fragment found from the parent; if this fails, the failure
                // is ignored so that holder creation still succeeds.
                v.setTag(R.id.ec2, ViewTagHelper.findFragment(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A freshly created item view should not already be attached; detach it if it is.
            if (viewHolder.itemView.getParent() != null) {
                boolean enabled = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // The check is on by default: if reading the setting throws, enabled stays
                    // true.
                    enabled = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (enabled) {
                    // The report is sent before detaching, so the holder class, parent class and
                    // view type of the bad row are recorded.
                    ErrorReporter22.report(
                        new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(viewHolder.getClass().getName())
                            .append(" parent ")
                            .append(viewGroup.getClass().getName())
                            .append(" viewType ")
                            .append(viewType)
                            .toString());
                    ViewGroup parent = (ViewGroup) viewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Failures while checking or detaching are reported to both reporters and do not stop
            // the holder from being returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records the class of the most recently created holder in a shared field.
        CrashContext.holderClassName = viewHolder.getClass().getName();
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Counts only visible questions, so answering a question can change the count and the
        // positions of later rows.
        List<Question> visibleQuestions = getVisibleQuestions(true);
        if (visibleQuestions != null) {
            return visibleQuestions.size();
        }
        return 0;
    }

    /**
     * Checks every question, hidden ones included, and drops the answer of each question that is
     * hidden under the current answers. It then refreshes all rows, since visibility and positions
     * may have moved. For example, if question B shows only when "Yes" is chosen and the user
     * switches to "No", B's stored answer is removed.
     */
    public void removeHiddenAnswers() {
        List<Question> visibleQuestions = getVisibleQuestions(false);
        if (visibleQuestions != null) {
            for (Question question : visibleQuestions) {
                if (!isQuestionVisible(question)) {
                    this.answersByQuestion.remove(Long.valueOf(question.getQuestionId()));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A question with an empty display value is always shown; otherwise it is shown when any
     * stored answer set, for any question, contains that value.
     */
    public boolean isQuestionVisible(Question question) {
        if (StringUtils7.isEmpty(question.getDisplayValue())) {
            return true;
        }
        for (Map.Entry<Long, Answer> entry : this.answersByQuestion.entrySet()) {
            if (entry.getValue().getAnswers().contains(question.getDisplayValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * With false, returns the stored list itself, which may be null. With true, builds a new
     * filtered list on every call, and also returns null when there are no questions.
     */
    public List<Question> getVisibleQuestions(boolean filterHidden) {
        if (!filterHidden) {
            return this.questions;
        }
        List<Question> filteredList = null;
        if (this.questions != null) {
            filteredList = new ArrayList<>();
            for (Question question : this.questions) {
                if (isQuestionVisible(question)) {
                    filteredList.add(question);
                }
            }
        }
        return filteredList;
    }

    @Override
    public int getItemViewType(int position) {
        List<Question> visibleQuestions = getVisibleQuestions(true);
        // A missing list or an out-of-range position gives type 0, which onCreateViewHolder and
        // onBindViewHolder treat as single choice.
        if (visibleQuestions == null || visibleQuestions.size() <= position) {
            return 0;
        }
        return ListProtector.get(visibleQuestions, position).getQuestionType();
    }

    /**
     * Builds the title from the 1-based position and the question text; a required question also
     * gets "* " after the number.
     */
    public void bindQuestionTitle(Question question, ScalableTextView2 titleView, int position) {
        String index = String.valueOf(position + 1);
        boolean isRequired = question != null && question.getRequired();
        if (isRequired) {
            String content = question.getQuestionContent();
            // For position 0 and content "Name" this gives "1* Name", with the number at [0,1) and
            // the star at [1,3).
            SpannableString spannableString = new SpannableString(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(index).append("* ").append(content)));
            Context context = this.context;
            if (context != null) {
                Integer starColor = ThemeAttrResolver2.resolveColor(R.attr.zd, context);
                ForegroundColorSpan contentSpan = null;
                ForegroundColorSpan starSpan = starColor != null ? new ForegroundColorSpan(starColor.intValue()) : null;
                int indexLen = index.length();
                int indexLastPos = index.length() + 2;
                // Each setSpan has its own catch, so a failure in one still lets the remaining
                // spans be applied; a color that did not resolve leaves its span null.
                try {
                    spannableString.setSpan(starSpan, indexLen, indexLastPos, 18);
                } catch (Throwable ignored) {
                }
                Integer indexColor = ThemeAttrResolver2.resolveColor(R.attr.e_, context);
                ForegroundColorSpan indexSpan = indexColor != null ? new ForegroundColorSpan(indexColor.intValue()) : null;
                int indexEnd = index.length();
                try {
                    spannableString.setSpan(indexSpan, 0, indexEnd, 18);
                } catch (Throwable ignored) {
                }
                Integer contentColor = ThemeAttrResolver2.resolveColor(R.attr.e_, context);
                if (contentColor != null) {
                    contentSpan = new ForegroundColorSpan(contentColor.intValue());
                }
                // The content span starts at index.length() + 3, e.g. at 4 for "1* Name", and runs
                // to the end of the text.
                int contentStart = index.length() + 3;
                int contentLength = spannableString.length();
                try {
                    spannableString.setSpan(contentSpan, contentStart, contentLength, 18);
                } catch (Throwable ignored) {
                }
            }
            titleView.setText(spannableString);
            return;
        }
        // Titles that are not required have no separator, e.g. position 0 with "Name" gives
        // "1Name".
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append(index);
        builder.append(question != null ? question.getQuestionContent() : null);
        titleView.setText(StringBuilderUtils.build(builder));
    }
}
