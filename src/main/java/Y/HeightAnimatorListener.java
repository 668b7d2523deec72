/*
 * Kind 0 commits the end of a height animation. It writes height into target's layout params,
 * requests layout, and removes the finished ValueAnimator held in callback from the
 * runningAnimators list of the BulletinInputAnimationManagerAssem held in view. Kind 1 drives a
 * CoHostWindowView held in target. At start it reports height and makes view visible at zero
 * alpha. At end it either sets view GONE when the interact service asks to hide it, or invokes an
 * optional Function0 and may post a DispatchRunnable with a ConstraintSet cloned from the window's
 * layout.
 */
package Y;

import X.ConstraintSetBuilder;
import X.CoHostWindowView;
import X.LiveInteractServices;
import X.LiveUtilsKt;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.inbox.bulletin.animation.BulletinInputAnimationManagerAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class HeightAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the listener behaviours below runs.
    public final int kind;
    public int height;
    public Object target;
    public Object view;
    public Object callback;

    public HeightAnimatorListener(Object target, int height, Object view, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.height = height;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                super.onAnimationStart(animator);
                ((CoHostWindowView) this.target).onHeightAnimationStart(this.height);
                // Alpha is zeroed before visibility becomes VISIBLE (0), so the view never appears
                // at its earlier opacity.
                ViewUtils5.setAlpha((View) this.view, 0.0f);
                ViewUtils5.setVisibility(0, (View) this.view);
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
                View view2 = (View) this.target;
                // The layout params are changed in place; requestLayout is what makes the new
                // height take effect.
                view2.getLayoutParams().height = this.height;
                ((View) this.target).requestLayout();
                List<Animator> animators = ((BulletinInputAnimationManagerAssem) this.view).runningAnimators;
                ValueAnimator valueAnimator = (ValueAnimator) this.callback;
                ((ArrayList) animators).remove(valueAnimator);
                return;
            }
            case 1: {
                super.onAnimationEnd(animator);
                // When the service says to hide, the view becomes GONE (8), and the callback and
                // constraint work are skipped.
                if (LiveUtilsKt.isTrue(LiveInteractServices.getService().shouldHideView())) {
                    ViewUtils5.setVisibility(8, (View) this.view);
                    return;
                }
                Function0 function = (Function0) this.callback;
                if (function != null) {
                    function.invoke();
                }
                ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                ConstraintLayout layout = (ConstraintLayout) ((CoHostWindowView) this.target).findViewById(R.id.dk0);
                constraintSet.cloneFrom(layout);
                // The runnable, holding the constraint snapshot taken just above, is posted only
                // when the rival debuff container has children.
                if (((CoHostWindowView) this.target).getRivalDebuffContainer().getChildCount() > 0) {
                    HandlerHook.viewPost(((CoHostWindowView) this.target).getRivalDebuffContainer(),
                            new DispatchRunnable((CoHostWindowView) this.target, (View) this.view, constraintSet, layout, 4));
                }
                return;
            }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
