/*
 * Reacts to a global layout pass in one of two ways chosen by variant, using up to three owner
 * objects passed at construction. Variant 0 waits until the keyboard-reported screen height passes
 * a 100 dp threshold, runs a callback and then unregisters. Variant 1 unregisters at once and
 * expands a survey card: it grows a view by 56 dp, lifts the overlay stub for top-overlay styles
 * and reveals the input prefilled with the option's text.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.survey.Option;

import kotlin.jvm.functions.Function0;

public class LayoutListener10 implements ViewTreeObserver.OnGlobalLayoutListener {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    // Selects which layout handler runs
    public final int variant;

    /**
     * Below the threshold the listener stays attached and checks again on the next pass; once
     * above, the callback runs and the listener leaves the tertiary view's observer and the
     * registry.
     */
    public static final void invokeOnceAboveThreshold(LayoutListener10 instance) {
        if (((KeyboardState) instance.primary).getScreenHeight() > DimensionUtils2.toPixelSize(DpConverter2.dpToPx(100))) {
            ((Function0) instance.secondary).invoke();
            ((View) instance.tertiary).getViewTreeObserver().removeOnGlobalLayoutListener(instance);
            ViewTreeObserverRegistry.unregisterObserver(((View) instance.tertiary).getViewTreeObserver(), instance, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
    }

    public static final void expandSurveyInput(LayoutListener10 instance) {
        final ViewTreeObserver viewTreeObserver = ((View) instance.primary).getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(instance);
            ViewTreeObserverRegistry.unregisterObserver(viewTreeObserver, instance, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
        ((View) instance.primary).getLayoutParams().height = ((View) instance.primary).getHeight() + DimensionUtils2.toPixelSize(DpConverter2.dpToPx(56.0));
        final SurveyDispatcher a2 = SurveyDispatcher.instance;
        final CardStyle6 cardStyle6 = ((SurveyCardView) instance.secondary).cardStyle;
        a2.getClass();
        if (SurveyDispatcher.isTopOverlayStyle(cardStyle6)) {
            final View stubView = ((SurveyCardView) instance.secondary).stubView;
            if (stubView != null) {
                final ViewGroup.LayoutParams layoutParams = stubView.getLayoutParams();
                // Only margin-capable params get the negative top margin, which lifts the stub by
                // the same 56 dp the view grew; the params are reapplied either way.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    if (marginLayoutParams != null) {
                        marginLayoutParams.topMargin = -DimensionUtils2.toPixelSize(DpConverter2.dpToPx(56.0));
                    }
                }
                ViewUtils5.applyLayoutParams(stubView, layoutParams);
            }
            final VideoScaleCard pageState = ((SurveyCardView) instance.secondary).pageState;
            if (pageState != null) {
                pageState.isExpandedLayout = true;
            }
        }
        ((View) instance.primary).requestLayout();
        final View inputContainer = ((SurveyCardView) instance.secondary).inputContainer;
        if (inputContainer != null) {
            // 0 matches View.VISIBLE; the container is also made fully opaque below.
            ViewUtils5.setVisibilityCompat(0, inputContainer);
        }
        final View inputContainer2 = ((SurveyCardView) instance.secondary).inputContainer;
        if (inputContainer2 != null) {
            ViewUtils5.setViewAlpha(inputContainer2, 1.0f);
        }
        final TextView inputView = ((SurveyCardView) instance.secondary).inputView;
        if (inputView != null) {
            inputView.setText(((Option) instance.tertiary).getAdditional_content());
        }
    }

    public LayoutListener10(Object obj, Object obj2, Object obj3, int variant) {
        this.variant = variant;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override
    public final void onGlobalLayout() {
        switch (variant) {
            case 0:
                invokeOnceAboveThreshold(this);
                break;
            case 1:
                expandSurveyInput(this);
                break;
            default:
                break;
        }
    }
}
