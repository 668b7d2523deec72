/*
 * Two constructors serve two kinds. The boolean-first constructor builds kind 0, which reveals a
 * text view and a TextLayoutView. At start it optionally shows property at zero alpha and places
 * model at a Y offset at full opacity; at end it runs an optional CardAction, restores property's
 * alpha and returns model to zero offset. The ConstraintProperty constructor builds kind 1. At
 * start it disables overlapping rendering, posts the ClearScreenLayoutEvent and stores its state
 * under DataKey2; at end it posts TextFlagHolder(true) and may set an X translation.
 */
package Y;

import X.CardAction;
import X.ClearScreenLayoutEvent;
import X.DataKey2;
import X.EventBus10;
import X.TextFlagHolder;
import X.TextLayoutView;
import X.ViewUtils;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.tux.input.TuxTextView;

public class TranslationAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the listener behaviours below runs.
    public final int kind;
    public Object context;
    public boolean animateView;
    public float translation;
    public Object model;
    public Object property;

    public TranslationAnimatorListener(ConstraintProperty property, ClearScreenLayoutEvent event, LayeredElementContext context2, boolean animateView, float translation, int kind) {
        this.kind = kind;
        this.property = property;
        this.model = event;
        this.context = context2;
        this.animateView = animateView;
        this.translation = translation;
    }

    public TranslationAnimatorListener(boolean animateView, TuxTextView photoCommentInnerInputView, TextLayoutView linearDrawable, float translation, int kind) {
        this.kind = kind;
        this.animateView = animateView;
        this.property = photoCommentInnerInputView;
        this.model = linearDrawable;
        this.translation = translation;
        // context starts null here, so the kind 0 CardAction only runs if the field is assigned
        // after construction.
        this.context = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                if (this.animateView) {
                    View textView = (View) this.property;
                    if (textView != null) {
                        ViewUtils5.setAlpha(textView, 0.0f);
                    }
                    ViewUtils.show((View) this.property);
                }
                // model is moved to the starting offset before it is made visible, so it first
                // appears at translation rather than at its resting position.
                ViewUtils5.setTranslationY((View) this.model, this.translation);
                ViewUtils5.setAlpha((View) this.model, 1.0f);
                ViewUtils.show((View) this.model);
                return;
            case 1:
                super.onAnimationStart(animator);
                ((ConstraintProperty) this.property).forceHasOverlappingRenderingCompat(false);
                EventBus10.getDefault().post((ClearScreenLayoutEvent) this.model);
                ((LayeredElementContext) this.context).getDataChannel().put(DataKey2.class, ((ClearScreenLayoutEvent) this.model).state);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animator);
                EventBus10.getDefault().post(new TextFlagHolder(true));
                if (this.animateView) {
                    ((ConstraintProperty) this.property).translationX(this.translation);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        switch (this.kind) {
            case 0:
                CardAction borderedCardLayout = (CardAction) this.context;
                if (borderedCardLayout != null) {
                    borderedCardLayout.run();
                }
                if (this.animateView) {
                    View textView = (View) this.property;
                    if (textView != null) {
                        ViewUtils5.setAlpha(textView, 1.0f);
                    }
                }
                // The offset applied at start is cleared last, after the action and the alpha
                // restore.
                ViewUtils5.setTranslationY((View) this.model, 0.0f);
                return;
            default:
                super.onAnimationEnd(animator, z);
                return;
        }
    }
}
