/*
 * Runs the show and hide animations of three card widget types from a Float animated value that
 * goes from 0 to 1. Each routine moves two parts in opposite directions. One part slides from
 * startValue times (1 - v) to 0 and fades in. The other slides from 0 to endValue times v and
 * fades out. When a content container's children are faded, any child whose id is R.id.c79 is
 * skipped and keeps its alpha. Branches 0 and 4 work on GoLiveGuideCardWidget, branches 1 and 2 on
 * LivePreviewAiSummaryNewWidget, and branches 3 and 5 on LivePreviewFollowGuideCardWidget.
 */
package Y;

import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.LivePreviewAiSummaryNewWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideCardWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideCardWidget;
import com.ss.android.ugc.tiktok.lite.R;

public class AUListenerS6S0100002_6 implements ValueAnimator.AnimatorUpdateListener {
    public final int branch;
    public Object widget;
    /**
     * This is the offset for the part fading in, scaled by (1 - v), so it reaches 0 when v is 1.
     */
    public float startValue;
    /**
     * This is the offset for the part fading out, scaled by v, so it is reached only when v is 1.
     */
    public float endValue;

    public AUListenerS6S0100002_6(Object obj, float f, float f2, int i) {
        this.branch = i;
        this.widget = obj;
        this.startValue = f;
        this.endValue = f2;
    }

    private final void onAnimationUpdate$0(ValueAnimator valueAnimator) {
        // The animator must yield Float values, because this unchecked cast throws on anything
        // else. The same holds in every routine below.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewGroup viewGroup = ((GoLiveGuideCardWidget) this.widget).tipsContainer;
        if (viewGroup != null) {
            // With v of 0.4 and startValue of 100, the tips container gets alpha 0.4 and
            // translation 60. It may be null, and is then left alone.
            ViewUtils5.fadeGroup(viewGroup, floatValue);
        }
        ViewGroup viewGroup2 = ((GoLiveGuideCardWidget) this.widget).tipsContainer;
        if (viewGroup2 != null) {
            ViewUtils5.translateGroup(viewGroup2, (1 - floatValue) * this.startValue);
        }
        // contentContainer is used with no null check here or in branch 4, so it must exist. With
        // v of 0.4 its children fade to 0.6.
        ViewUtils5.translateGroup(((GoLiveGuideCardWidget) this.widget).contentContainer, this.endValue * floatValue);
        int childCount = ((GoLiveGuideCardWidget) this.widget).contentContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ((GoLiveGuideCardWidget) this.widget).contentContainer.getChildAt(i);
            if (childAt.getId() != R.id.c79) {
                ViewUtils5.fadeView(childAt, 1 - floatValue);
            }
        }
    }

    private final void onAnimationUpdate$1(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The content group slides in and fades in its children, while the widget's own view
        // slides out and fades out. This is the reverse pairing of branch 2.
        ViewUtils5.translateGroup(((LivePreviewAiSummaryNewWidget) this.widget).getContentGroup(), this.startValue * (1 - floatValue));
        int childCount = ((LivePreviewAiSummaryNewWidget) this.widget).getContentGroup().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ((LivePreviewAiSummaryNewWidget) this.widget).getContentGroup().getChildAt(i);
            if (childAt.getId() != R.id.c79) {
                ViewUtils5.fadeView(childAt, floatValue);
            }
        }
        View view = ((LivePreviewAiSummaryNewWidget) this.widget).getView();
        if (view != null) {
            ViewUtils5.translateView(view, floatValue * this.endValue);
        }
        View view2 = ((LivePreviewAiSummaryNewWidget) this.widget).getView();
        if (view2 != null) {
            ViewUtils5.fadeView(view2, 1 - floatValue);
        }
    }

    private final void onAnimationUpdate$2(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = ((LivePreviewAiSummaryNewWidget) this.widget).getView();
        if (view != null) {
            ViewUtils5.translateView(view, (1 - floatValue) * this.startValue);
        }
        // The widget's view fades in only in the compact layout. Otherwise its alpha is untouched
        // and it only slides.
        if (((LivePreviewAiSummaryNewWidget) this.widget).isCompactLayout()) {
            View view2 = ((LivePreviewAiSummaryNewWidget) this.widget).getView();
            if (view2 != null) {
                ViewUtils5.fadeView(view2, floatValue);
            }
        }
        ViewUtils5.translateGroup(((LivePreviewAiSummaryNewWidget) this.widget).getContentGroup(), this.endValue * floatValue);
        int childCount = ((LivePreviewAiSummaryNewWidget) this.widget).getContentGroup().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ((LivePreviewAiSummaryNewWidget) this.widget).getContentGroup().getChildAt(i);
            if (childAt.getId() != R.id.c79) {
                ViewUtils5.fadeView(childAt, 1 - floatValue);
            }
        }
    }

    private final void onAnimationUpdate$3(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // This has the same pattern as branch 1 for the follow guide card: the content container
        // comes in and the widget's view goes out.
        ViewUtils5.translateGroup(((LivePreviewFollowGuideCardWidget) this.widget).getContentContainer(), this.startValue * (1 - floatValue));
        int childCount = ((LivePreviewFollowGuideCardWidget) this.widget).getContentContainer().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ((LivePreviewFollowGuideCardWidget) this.widget).getContentContainer().getChildAt(i);
            if (childAt.getId() != R.id.c79) {
                ViewUtils5.fadeView(childAt, floatValue);
            }
        }
        View view = ((LivePreviewFollowGuideCardWidget) this.widget).getView();
        if (view != null) {
            ViewUtils5.translateView(view, floatValue * this.endValue);
        }
        View view2 = ((LivePreviewFollowGuideCardWidget) this.widget).getView();
        if (view2 != null) {
            ViewUtils5.fadeView(view2, 1 - floatValue);
        }
    }

    private final void onAnimationUpdate$4(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // This is the reverse of branch 0. The content container slides in and fades in, while the
        // tips container, if present, slides out and fades out.
        ViewUtils5.translateGroup(((GoLiveGuideCardWidget) this.widget).contentContainer, this.startValue * (1 - floatValue));
        int childCount = ((GoLiveGuideCardWidget) this.widget).contentContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ((GoLiveGuideCardWidget) this.widget).contentContainer.getChildAt(i);
            if (childAt.getId() != R.id.c79) {
                ViewUtils5.fadeView(childAt, floatValue);
            }
        }
        ViewGroup viewGroup = ((GoLiveGuideCardWidget) this.widget).tipsContainer;
        if (viewGroup != null) {
            ViewUtils5.translateGroup(viewGroup, floatValue * this.endValue);
        }
        ViewGroup viewGroup2 = ((GoLiveGuideCardWidget) this.widget).tipsContainer;
        if (viewGroup2 != null) {
            ViewUtils5.fadeGroup(viewGroup2, 1 - floatValue);
        }
    }

    private final void onAnimationUpdate$5(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // This is the reverse of branch 3. The widget's view slides back to 0 without any fade,
        // while the content children fade out. Unlike branch 2, there is no fade on the view.
        View view = ((LivePreviewFollowGuideCardWidget) this.widget).getView();
        if (view != null) {
            ViewUtils5.translateView(view, (1 - floatValue) * this.startValue);
        }
        ViewUtils5.translateGroup(((LivePreviewFollowGuideCardWidget) this.widget).getContentContainer(), this.endValue * floatValue);
        int childCount = ((LivePreviewFollowGuideCardWidget) this.widget).getContentContainer().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ((LivePreviewFollowGuideCardWidget) this.widget).getContentContainer().getChildAt(i);
            if (childAt.getId() != R.id.c79) {
                ViewUtils5.fadeView(childAt, 1 - floatValue);
            }
        }
    }

    // Dispatches to the variant chosen at construction.
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Branch values outside 0 to 5 make updates do nothing.
        switch (this.branch) {
            case 0:
                onAnimationUpdate$0(valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(valueAnimator);
                return;
            case 2:
                onAnimationUpdate$2(valueAnimator);
                return;
            case 3:
                onAnimationUpdate$3(valueAnimator);
                return;
            case 4:
                onAnimationUpdate$4(valueAnimator);
                return;
            case 5:
                onAnimationUpdate$5(valueAnimator);
                return;
            default:
                return;
        }
    }
}
