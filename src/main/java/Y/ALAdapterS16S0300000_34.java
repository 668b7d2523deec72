/*
 * Three-field animator listener serving two unrelated screens by kind. Kind 0 schedules a delayed
 * runnable on a _154m when the animation starts, and calls delay(340L) on an
 * EndIncentiveSettlementFragmentV2 when it ends. Kinds 1 and 2 drive a SearchInnerFlowSurveyView.
 * At start they show the result title, subtitle and question title, and fill the question title
 * from the survey questionnaire for the chosen option. At end they hide the RecyclerView and the
 * initial title; kind 2 first also passes 0 to ViewPaddingHelper2.updatePadding. Other kinds use
 * the empty adapter hooks.
 */
package Y;

import X.SearchInnerFlowSurveyView;
import X.SurveyQuestionFinder;
import X.ViewPaddingHelper2;
import X.ViewUtils5;
import X._154m;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSingleChoiceData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestion;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire;

import alrelin.api.anchor_data.FinishEncourageRanking;

public class ALAdapterS16S0300000_34 extends AnimatorListenerAdapter {
    // Selects which listener body runs.
    public final int kind;
    public Object recyclerView;
    public Object holder;
    public Object option;

    /**
     * Field roles depend on kind. For kind 0, recyclerView holds a _154m, holder the settlement
     * fragment and option a FinishEncourageRanking. For kinds 1 and 2, they hold a RecyclerView,
     * the survey view and a FeelgoodOptionData.
     */
    public ALAdapterS16S0300000_34(Object recyclerView, Object holder, Object option, int i) {
        this.kind = i;
        this.recyclerView = recyclerView;
        this.holder = holder;
        this.option = option;
    }

    /**
     * Runs after the empty superclass end hook and passes the fixed value 340L straight to the
     * fragment's delay.
     */
    public static final void onAnimationEndKind0(ALAdapterS16S0300000_34 self, Animator animator) {
        ((EndIncentiveSettlementFragmentV2)self.holder).delay(340L);
    }

    /**
     * Both visibility calls pass 8, Android's View.GONE. The initial title is optional and skipped
     * when null, while the RecyclerView cast assumes the list is present.
     */
    public static final void onAnimationEndKind1(ALAdapterS16S0300000_34 self, Animator animator) {
        ViewUtils5.updateVisibility(((RecyclerView)self.recyclerView), 8);
        TuxTextView textView2 = ((SearchInnerFlowSurveyView)self.holder).initialTitleView;
        if (textView2 != null) {
            ViewUtils5.applyVisibility(textView2, 8);
        }
    }

    /**
     * Same hiding as kind 1, preceded by passing 0 and the list to
     * ViewPaddingHelper2.updatePadding.
     */
    public static final void onAnimationEndKind2(ALAdapterS16S0300000_34 self, Animator animator) {
        ViewPaddingHelper2.updatePadding(0, ((RecyclerView)self.recyclerView));
        ViewUtils5.updateVisibility(((RecyclerView)self.recyclerView), 8);
        TuxTextView textView2 = ((SearchInnerFlowSurveyView)self.holder).initialTitleView;
        if (textView2 != null) {
            ViewUtils5.applyVisibility(textView2, 8);
        }
    }

    public static final void onAnimationStartKind0(ALAdapterS16S0300000_34 self, Animator animator) {
        // Posts through HandlerHook.viewPostDelay with a 1500L delay at animation start, not end.
        // The runnable receives the ranking data from option and the fragment from holder.
        HandlerHook.viewPostDelay(((_154m)self.recyclerView), new ARunnableS100S0200000_34((FinishEncourageRanking)self.option, (EndIncentiveSettlementFragmentV2)self.holder, 11), 1500L);
    }

    /**
     * Makes the three result views visible by passing 0, Android's View.VISIBLE, each only if
     * present, then sets the question title's text.
     */
    public static final void onAnimationStartKind1(ALAdapterS16S0300000_34 self, Animator animator) {
        TuxTextView textView2 = ((SearchInnerFlowSurveyView)self.holder).resultTitleView;
        if (textView2 != null) {
            ViewUtils5.applyVisibility(textView2, 0);
        }
        TuxTextView textView3 = ((SearchInnerFlowSurveyView)self.holder).resultSubtitleView;
        if (textView3 != null) {
            ViewUtils5.applyVisibility(textView3, 0);
        }
        TuxTextView textView4 = ((SearchInnerFlowSurveyView)self.holder).questionTitleView;
        if (textView4 != null) {
            ViewUtils5.applyVisibility(textView4, 0);
        }
        // Walks from the model to the questionnaire, then to the question found by the option's
        // key, then to its single-choice data; any null link leaves string null. For example, a
        // survey view with no surveyModel still shows its question title, but setText(null) leaves
        // it empty.
        SearchInnerFlowSurveyView searchInnerFlowSurveyView = (SearchInnerFlowSurveyView)self.holder;
        TextView view = searchInnerFlowSurveyView.questionTitleView;
        if (view != null) {
            FeelgoodSurveyModel surveyModel = searchInnerFlowSurveyView.surveyModel;
            String string = null;
            if (surveyModel != null) {
                FeelgoodSurveyQuestionnaire questionnaire = surveyModel.getQuestionnaire();
                if (questionnaire != null) {
                    FeelgoodSurveyQuestion question = SurveyQuestionFinder.findQuestion(questionnaire, ((FeelgoodOptionData)self.option).getOptionKey());
                    if (question != null) {
                        FeelgoodSingleChoiceData singleChoiceData = question.getSingleChoiceData();
                        if (singleChoiceData != null) {
                            string = singleChoiceData.getTitleText();
                        }
                    }
                }
            }
            // Only reached when questionTitleView exists, which is the same view made visible
            // above.
            view.setText(string);
        }
    }

    /**
     * Identical to kind 1's start body; kinds 1 and 2 differ only in their end hooks.
     */
    public static final void onAnimationStartKind2(ALAdapterS16S0300000_34 self, Animator animator) {
        TuxTextView textView2 = ((SearchInnerFlowSurveyView)self.holder).resultTitleView;
        if (textView2 != null) {
            ViewUtils5.applyVisibility(textView2, 0);
        }
        TuxTextView textView3 = ((SearchInnerFlowSurveyView)self.holder).resultSubtitleView;
        if (textView3 != null) {
            ViewUtils5.applyVisibility(textView3, 0);
        }
        TuxTextView textView4 = ((SearchInnerFlowSurveyView)self.holder).questionTitleView;
        if (textView4 != null) {
            ViewUtils5.applyVisibility(textView4, 0);
        }
        SearchInnerFlowSurveyView searchInnerFlowSurveyView = (SearchInnerFlowSurveyView)self.holder;
        TextView view = searchInnerFlowSurveyView.questionTitleView;
        if (view != null) {
            FeelgoodSurveyModel surveyModel = searchInnerFlowSurveyView.surveyModel;
            String string = null;
            if (surveyModel != null) {
                FeelgoodSurveyQuestionnaire questionnaire = surveyModel.getQuestionnaire();
                if (questionnaire != null) {
                    FeelgoodSurveyQuestion question = SurveyQuestionFinder.findQuestion(questionnaire, ((FeelgoodOptionData)self.option).getOptionKey());
                    if (question != null) {
                        FeelgoodSingleChoiceData singleChoiceData = question.getSingleChoiceData();
                        if (singleChoiceData != null) {
                            string = singleChoiceData.getTitleText();
                        }
                    }
                }
            }
            view.setText(string);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                super.onAnimationEnd(animator);
                onAnimationEndKind0(this, animator);
                break;
            }
            case 1: {
                // Kinds 1 and 2 skip the superclass call, unlike kind 0.
                onAnimationEndKind1(this, animator);
                break;
            }
            case 2: {
                onAnimationEndKind2(this, animator);
                break;
            }
            default: {
                super.onAnimationEnd(animator);
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Kinds 1 and 2 share the same start behaviour. Kind 0's start schedules the delayed
        // runnable, so kind 0 acts at both start and end.
        switch (this.kind) {
            case 0: {
                onAnimationStartKind0(this, animator);
                break;
            }
            case 1: {
                onAnimationStartKind1(this, animator);
                break;
            }
            case 2: {
                onAnimationStartKind2(this, animator);
                break;
            }
            default: {
                super.onAnimationStart(animator);
                break;
            }
        }
    }
}
