/*
 * Runs one of two behaviours chosen by kind, and both act only when an animation ends; start,
 * repeat and cancel are empty for each kind. Kind 0 re-anchors a RecommendEffectFragment's
 * panelView in its constraint layout params. When flag is true, the panel's bottom is tied to one
 * view id with no top margin and shadowView is shown. When flag is false, its top is tied to
 * another id with a margin derived from slideView and shadowView is hidden. Kind 1 hands flag to
 * AiImageScene.applyExpanded.
 */
package Y;

import X.DimensionUtils2;
import X.DpConverter2;
import X.ViewUtils5;
import X.AiImageScene;
import X.RecommendEffectFragment;
import X.ConstraintLayoutParams;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public class AAListenerS69S0110000_32 implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours runs.
    public final int kind;
    /**
     * RecommendEffectFragment for kind 0, AiImageScene for kind 1.
     */
    public Object owner;
    /**
     * For kind 0 it chooses the collapsed layout when true. For kind 1 it is passed straight to
     * applyExpanded.
     */
    public boolean flag;

    public AAListenerS69S0110000_32(Object owner, boolean isCollapsed, int i) {
        this.kind = i;
        this.owner = owner;
        this.flag = isCollapsed;
    }

    public static final void onAnimationCancel0(AAListenerS69S0110000_32 listener, Animator animator) {}

    public static final void onAnimationCancel1(AAListenerS69S0110000_32 listener, Animator animator) {}

    public static final void onAnimationEnd0(AAListenerS69S0110000_32 listener, Animator animator) {
        RecommendEffectFragment fragment = (RecommendEffectFragment) listener.owner;
        boolean isCollapsed = listener.flag;
        View panelView = fragment.panelView;
        // lp is null without a panelView, and params is null unless lp is a
        // ConstraintLayoutParams. In either case the branches below skip the anchor changes and
        // change only the shadow.
        ViewGroup.LayoutParams lp = panelView != null ? panelView.getLayoutParams() : null;
        ConstraintLayoutParams params = lp instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) lp : null;
        View slideView = fragment.slideView;
        // Without a slideView, nothing at all changes, not even shadowView.
        if (slideView != null) {
            ViewGroup.LayoutParams slideLp = slideView.getLayoutParams();
            ViewGroup.MarginLayoutParams slideMargin = slideLp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) slideLp : null;
            // The offset is slideView's top margin plus toPx(dp(9)) minus toPx(dp(26)). If those
            // two values are 9 and 26 and topMargin is 40, offset is 40 + 9 - 26 = 23. If
            // slideView has no margin params, the base is 0 and the same values give -17.
            int offset = (slideMargin != null ? slideMargin.topMargin : 0) +
                    DimensionUtils2.toPx(DpConverter2.dp(9)) -
                    DimensionUtils2.toPx(DpConverter2.dp(26));
            if (isCollapsed) {
                if (params != null) {
                    // Sets one vertical anchor to an id and the other to -1, so the two branches
                    // never leave both anchors set to ids.
                    params.bottomToTop = R.id.s7t;
                    params.topToTop = -1;
                    params.topMargin = 0;
                }
                View shadow = fragment.shadowView;
                if (shadow != null) {
                    // 0 is View.VISIBLE.
                    ViewUtils5.setViewVisibility(0, shadow);
                }
            } else {
                if (params != null) {
                    params.topToTop = R.id.t2f;
                    params.bottomToTop = -1;
                    params.topMargin = offset;
                }
                View shadow = fragment.shadowView;
                if (shadow != null) {
                    // 4 is View.INVISIBLE, which hides the shadow while its layout space stays.
                    ViewUtils5.setViewVisibility(4, shadow);
                }
            }
            View panel = fragment.panelView;
            if (panel != null) {
                // The fields were edited on the existing params object, and this call hands the
                // edited params back to the panel.
                ViewUtils5.applyLayoutParams(panel, params);
            }
        }
    }

    /**
     * Passes flag unchanged; what applyExpanded does with it is up to AiImageScene.
     */
    public static final void onAnimationEnd1(AAListenerS69S0110000_32 listener, Animator animator) {
        ((AiImageScene) listener.owner).applyExpanded(listener.flag);
    }

    public static final void onAnimationRepeat0(AAListenerS69S0110000_32 listener, Animator animator) {}

    public static final void onAnimationRepeat1(AAListenerS69S0110000_32 listener, Animator animator) {}

    public static final void onAnimationStart0(AAListenerS69S0110000_32 listener, Animator animator) {}

    public static final void onAnimationStart1(AAListenerS69S0110000_32 listener, Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Kinds other than 0 and 1 reach default and do nothing. All four dispatchers follow this
        // pattern.
        switch (this.kind) {
            case 0:
                onAnimationCancel0((AAListenerS69S0110000_32) this, animator);
                return;
            case 1:
                onAnimationCancel1((AAListenerS69S0110000_32) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationEnd0((AAListenerS69S0110000_32) this, animator);
                return;
            case 1:
                onAnimationEnd1((AAListenerS69S0110000_32) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat0((AAListenerS69S0110000_32) this, animator);
                return;
            case 1:
                onAnimationRepeat1((AAListenerS69S0110000_32) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationStart0((AAListenerS69S0110000_32) this, animator);
                return;
            case 1:
                onAnimationStart1((AAListenerS69S0110000_32) this, animator);
                return;
            default:
                return;
        }
    }
}
