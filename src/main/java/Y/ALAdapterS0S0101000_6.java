/*
 * Feeds one int and one target object into an animator listener whose action depends on
 * switching_field. Type 0 updates a photo widget's title on animation end, using value as a
 * picture index. Type 1 switches visibility and alpha of a survey widget's question and route
 * layouts at start and end. Type 2 prepares a plain view at start by clearing its alpha, showing
 * it and offsetting it vertically by value. Other type/callback pairs fall back to the adapter's
 * empty defaults.
 */
package Y;

import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromote3PhotoWidget;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.LiveSurveyWidgetV2;

public class ALAdapterS0S0101000_6 extends AnimatorListenerAdapter {
    /**
     * Meaning depends on type: a list index for 0, an alpha for 1, a Y translation for 2.
     */
    public int value;
    public Object target;
    // Selects which of the merged listener behaviours this instance runs.
    public final int switching_field;

    public ALAdapterS0S0101000_6(int value, Object target, int type) {
        this.switching_field = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                LivePromote3PhotoWidget livePromote3PhotoWidget = (LivePromote3PhotoWidget) this.target;
                TextView textView = livePromote3PhotoWidget.titleText;
                if (textView != null) {
                    // value picks the picture through ListProtector.get. For example, value 2
                    // shows the text of the third picture. The title is left alone when its
                    // TextView is null.
                    textView.setText(ListProtector.get(livePromote3PhotoWidget.photoData.pictures, this.value).text);
                }
                return;
            case 1:
                // On end, the question layout gets 8 (the value of View.GONE) and alpha 0, while
                // the route layout gets 0 (View.VISIBLE), also at alpha 0.
                ViewUtils5.setViewVisibility(8, ((LiveSurveyWidgetV2) this.target).getQuestionLayout());
                ViewUtils5.setAlpha(((LiveSurveyWidgetV2) this.target).getQuestionLayout(), 0.0f);
                ViewUtils5.setViewVisibility(0, ((LiveSurveyWidgetV2) this.target).getRouteLayout());
                ViewUtils5.setAlpha(((LiveSurveyWidgetV2) this.target).getRouteLayout(), 0.0f);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.switching_field) {
            case 1:
                ViewUtils5.setViewVisibility(0, ((LiveSurveyWidgetV2) this.target).getQuestionLayout());
                ViewUtils5.setAlpha(((LiveSurveyWidgetV2) this.target).getQuestionLayout(), 0.0f);
                ViewUtils5.setViewVisibility(0, ((LiveSurveyWidgetV2) this.target).getRouteLayout());
                // The int value is widened to float here, so type 1 can only pass whole alphas
                // such as 0 or 1.
                ViewUtils5.setAlpha(((LiveSurveyWidgetV2) this.target).getRouteLayout(), this.value);
                return;
            case 2:
                // Alpha is cleared before the view is made visible, so it is not shown at its old
                // alpha before the animation's first frame.
                ViewUtils5.setAlphaValue((View) this.target, 0.0f);
                ViewUtils5.setVisibility(0, (View) this.target);
                ViewUtils5.setTranslationY((View) this.target, this.value);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
