/*
 * Kind 0 tears down a survey overlay when its animation ends. The FrameLayout in layout becomes
 * GONE, container and layout offsets return to zero, children get full alpha back, and the
 * bottom-card view model's surveyDismissed becomes true. Kind 1 wraps a clear-screen transition on
 * a ConstraintProperty. At start it posts TextFlagHolder(false) and the ClearScreenLayoutEvent. At
 * end it re-enables overlapping rendering and stores the event's state in the
 * LayeredElementContext data channel under DataKey2.
 */
package Y;

import X.ClearScreenLayoutEvent;
import X.DataKey2;
import X.EventBus10;
import X.TextFlagHolder;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.LiveSurveyWidgetV2;
import com.ss.android.ugc.tiktok.lite.R;

public class SurveyAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the listener behaviours below runs.
    public final int kind;
    /**
     * Gates both the child alpha restore in kind 0 and the X translation reset at start in kind 1.
     */
    public boolean animateChildren;
    /**
     * layout, container and surveyWidget change type with kind. They are FrameLayout, ViewGroup
     * and LiveSurveyWidgetV2 for kind 0, and ClearScreenLayoutEvent, ConstraintProperty and
     * LayeredElementContext for kind 1.
     */
    public Object layout;
    public Object container;
    public Object surveyWidget;

    public SurveyAnimatorListener(Object layout, Object container, boolean animateChildren, Object surveyWidget, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.container = container;
        this.animateChildren = animateChildren;
        this.surveyWidget = surveyWidget;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                super.onAnimationStart(animator);
                EventBus10.getDefault().post(new TextFlagHolder(false));
                EventBus10.getDefault().post((ClearScreenLayoutEvent) this.layout);
                if (this.animateChildren) {
                    ((ConstraintProperty) this.container).translationX(0.0f);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                ViewUtils5.updateVisibility(8, (FrameLayout) this.layout);
                ViewUtils5.setOffsetX((ViewGroup) this.container, 0.0f);
                ViewUtils5.setOffsetY((FrameLayout) this.layout, 0.0f);
                int childCount = ((ViewGroup) this.container).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = ((ViewGroup) this.container).getChildAt(i);
                    // A child regains alpha 1 only when animateChildren is true and its id is not
                    // c79; with animateChildren false, no child is touched.
                    if (!(childAt.getId() == R.id.c79 || !this.animateChildren)) {
                        ViewUtils5.setAlpha(childAt, 1.0f);
                    }
                }
                LivePreviewBottomCardVM vm = ((LiveSurveyWidgetV2) this.surveyWidget).getBottomCardVM();
                MutableLiveData data;
                // Skipped when the widget has no bottom-card view model or its surveyDismissed is
                // null. setValue delivers at once and must run on the main thread.
                if (!(vm == null || (data = vm.surveyDismissed) == null)) {
                    data.setValue(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 1:
                // This is the counterpart of TranslationAnimatorListener kind 1, which turns
                // overlapping rendering off at animation start.
                super.onAnimationEnd(animator);
                ((ConstraintProperty) this.container).forceHasOverlappingRenderingCompat(true);
                ((LayeredElementContext) this.surveyWidget).getDataChannel().put(DataKey2.class, ((ClearScreenLayoutEvent) this.layout).state);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
