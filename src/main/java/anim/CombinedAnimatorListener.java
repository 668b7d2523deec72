/*
 * Bundles many Android animator listeners into one class, with the integer kind picking what
 * happens on start, end and cancel. End handlers clean up finished like effects: they remove heart
 * or bubble image views from a LikeTapLayout and drop their animators from its lists, or drop a
 * float like from a TapLikeView. Other end handlers finish RecyclerView item animations in
 * MessageListItemAnimator, hide option or confirm panels, or run a callback. Start handlers turn
 * off parent clipping or grow an under view. The two untyped fields hold whatever each kind casts
 * them to, so a wrong pairing of kind and arguments throws ClassCastException inside the callback.
 */
package anim;

import app.ui.AttachInfoRecomputeHelper;
import app.ui.CommerceTipsView;
import app.ui.ConfirmBottomView;
import app.ui.FlyHeartAnimator;
import app.ui.LikeTapLayout;
import app.ui.OptionPanelView;
import app.ui.TapBubbleAnimator;
import app.ui.TapFloatLike;
import app.ui.TapLikeView;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListItemAnimator;

import java.util.List;

import kotlin.jvm.functions.Function0;

import toolbar.ToolbarListView;

public class CombinedAnimatorListener extends AnimatorListenerAdapter {

    // Selects which set of callbacks this listener runs.
    public final int kind;
    public Object target;
    public Object extra;

    /**
     * The arguments land swapped relative to their position: arg2 becomes target and arg1 becomes
     * extra.
     */
    public CombinedAnimatorListener(Object arg1, Object arg2, int type) {
        this.kind = type;
        this.target = arg2;
        this.extra = arg1;
    }

    /**
     * Runs for kind 12 on cancel, in three steps: the default cancel, then an optional callback in
     * target, then a notice to the toolbar list in extra that batch mode was cancelled. Target may
     * be null here but extra may not.
     */
    public static final void cancelBatch(CombinedAnimatorListener animator, Animator animation) {
        animator.callSuperOnAnimationCancel(animation);
        Function0 callback = (Function0) animator.target;
        if (callback != null) {
            callback.invoke();
        }
        ((ToolbarListView) animator.extra).getBatchViewStateListener().onBatchCancel();
    }

    /**
     * Kind 0 end handler. When the heart has no image view it returns at once, leaving the
     * animator in flyHearts. Otherwise it drops a hardware layer back to none, removes the view
     * unless the keep checker keeps it, and records the removal point before removeView. It then
     * removes the animator from the list.
     */
    public static final void endFlyHeart(CombinedAnimatorListener adapter, Animator animator) {
        ImageView imageView = ((FlyHeartAnimator) adapter.target).imageView;
        if (imageView == null) {
            return;
        }
        if (((LikeTapLayout) adapter.extra).useHardwareLayer) {
            imageView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (!((LikeTapLayout) adapter.extra).keepChecker.shouldKeep(imageView)) {
            ViewGroup layout = (LikeTapLayout) adapter.extra;
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(layout, imageView);
            layout.removeView(imageView);
        }
        ((LikeTapLayout) adapter.extra).flyHearts.remove((FlyHeartAnimator) adapter.target);
    }

    /**
     * Kinds 1 and 4 both only remove the float like held in extra from the view's floatLikes list.
     */
    public static final void endFloatLike(CombinedAnimatorListener animator, Animator animation) {
        ((TapLikeView) animator.target).floatLikes.remove((TapFloatLike) animator.extra);
    }

    /**
     * Kind 3 applies the same cleanup as the heart handlers, but to a tap bubble and the
     * tapBubbles list.
     */
    public static final void endTapBubble(CombinedAnimatorListener adapter, Animator animator) {
        ImageView imageView = ((TapBubbleAnimator) adapter.target).imageView;
        if (imageView == null) {
            return;
        }
        if (((LikeTapLayout) adapter.extra).useHardwareLayer) {
            imageView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (!((LikeTapLayout) adapter.extra).keepChecker.shouldKeep(imageView)) {
            ViewGroup layout = (LikeTapLayout) adapter.extra;
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(layout, imageView);
            layout.removeView(imageView);
        }
        ((LikeTapLayout) adapter.extra).tapBubbles.remove((TapBubbleAnimator) adapter.target);
    }

    public static final void endFloatLikeAlt(CombinedAnimatorListener animator, Animator animation) {
        ((TapLikeView) animator.target).floatLikes.remove((TapFloatLike) animator.extra);
    }

    /**
     * Kinds 5 to 8 share one shape. The holder in extra leaves its pending list before the finish
     * is dispatched, so the idle check that follows no longer counts it.
     */
    public static final void endAnchorAdd(CombinedAnimatorListener animator, Animator animation) {
        List<RecyclerView.ViewHolder> list = ((MessageListItemAnimator) animator.target).anchorAddAnimations;
        list.remove((RecyclerView.ViewHolder) animator.extra);
        ((MessageListItemAnimator) animator.target).dispatchAddFinished((RecyclerView.ViewHolder) animator.extra);
        ((MessageListItemAnimator) animator.target).finishAnimationsIfIdle();
    }

    public static final void endAdd(CombinedAnimatorListener animator, Animator animation) {
        List<RecyclerView.ViewHolder> list = ((MessageListItemAnimator) animator.target).addAnimations;
        list.remove((RecyclerView.ViewHolder) animator.extra);
        ((MessageListItemAnimator) animator.target).dispatchAddFinished((RecyclerView.ViewHolder) animator.extra);
        ((MessageListItemAnimator) animator.target).finishAnimationsIfIdle();
    }

    public static final void endMove(CombinedAnimatorListener animator, Animator animation) {
        List<RecyclerView.ViewHolder> list = ((MessageListItemAnimator) animator.target).moveAnimations;
        list.remove((RecyclerView.ViewHolder) animator.extra);
        ((MessageListItemAnimator) animator.target).dispatchMoveOrRemoveFinished((RecyclerView.ViewHolder) animator.extra);
        ((MessageListItemAnimator) animator.target).finishAnimationsIfIdle();
    }

    /**
     * Sets the item view's alpha back to 1 before the finish is dispatched, so the holder is
     * reported finished while fully opaque.
     */
    public static final void endRemove(CombinedAnimatorListener animator, Animator animation) {
        List<RecyclerView.ViewHolder> list = ((MessageListItemAnimator) animator.target).removeAnimations;
        list.remove((RecyclerView.ViewHolder) animator.extra);
        ViewUtils.setAlpha(((RecyclerView.ViewHolder) animator.extra).itemView, 1.0F);
        ((MessageListItemAnimator) animator.target).dispatchMoveOrRemoveFinished((RecyclerView.ViewHolder) animator.extra);
        ((MessageListItemAnimator) animator.target).finishAnimationsIfIdle();
    }

    /**
     * Kind 10 runs the default end, then hides the panel with GONE and passes the old and new
     * visibility to AttachInfoRecomputeHelper. The old value is read before setVisibility;
     * otherwise both values would be GONE. Extra must be a non-null Function0, since it is invoked
     * without a check.
     */
    public static final void endHide(CombinedAnimatorListener animator, Animator animation) {
        animator.callSuperOnAnimationEnd(animation);
        View view = (OptionPanelView) animator.target;
        int visibility = view.getVisibility();
        view.setVisibility(View.GONE);
        AttachInfoRecomputeHelper.onVisibilityChanged(visibility, View.GONE, view);
        ((Function0) animator.extra).invoke();
    }

    public static final void endConfirmBottom(CombinedAnimatorListener animator, Animator animation) {
        // 4 is View.INVISIBLE, so the confirm view keeps its layout space, unlike the GONE used by
        // endHide.
        ViewUtils.setVisibility((ConfirmBottomView) animator.target, 4);
        ViewGroup viewGroup = null;
        ViewParent parent = ((ConfirmBottomView) animator.target).getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        // Clipping is turned back on only when the parent is a ViewGroup; a null or other parent
        // is skipped.
        if (viewGroup != null) {
            viewGroup.setClipChildren(true);
        }
        ViewUtils.setState(0, ((ConfirmBottomView) animator.target).state.targetVisibility);
        ((Function0) animator.extra).invoke();
    }

    /**
     * Kind 12 end handler, sharing the null-checked callback in target with cancelBatch. Android
     * also calls onAnimationEnd after a cancel, so both handlers can run for one cancelled
     * animation.
     */
    public static final void endCallback(CombinedAnimatorListener animator, Animator animation) {
        animator.callSuperOnAnimationEnd(animation);
        Function0 callback = (Function0) animator.target;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Kind 5 start handler: turns off clipping on the item view's parent so the animated view can
     * draw outside the parent's bounds.
     */
    public static final void startClipOff(CombinedAnimatorListener animator, Animator animation) {
        ViewGroup viewGroup = null;
        ViewParent parent = ((MessageListItemAnimator) animator.target).itemView.getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            viewGroup.setClipChildren(false);
        }
    }

    public static final void startAdd(CombinedAnimatorListener animator, Animator animation) {
        // Nothing to do when this animation starts.
    }

    public static final void startAnchorAdd(CombinedAnimatorListener animator, Animator animation) {
        // Nothing to do when this animation starts.
    }

    public static final void startRemove(CombinedAnimatorListener animator, Animator animation) {
        // Nothing to do when this animation starts.
    }

    /**
     * Kind 9 start handler. It sets the under view's height to its measured height plus the tips
     * view height plus the top and bottom margins from extra, e.g. 300 + 60 + 8 + 12 = 380 px,
     * then applies it. Nothing happens when there is no under view.
     */
    public static final void startUnderViewResize(CombinedAnimatorListener animator, Animator animation) {
        View underView = ((CommerceTipsView) animator.target).getUnderView();
        if (underView != null) {
            View tipsView = (CommerceTipsView) animator.target;
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) animator.extra;
            ViewGroup.LayoutParams layoutParams = underView.getLayoutParams();
            layoutParams.height = underView.getMeasuredHeight() + tipsView.getHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            ViewUtils.setLayoutParams(underView, layoutParams);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Only kind 12 reacts to cancel; every other kind gets the adapter's no-op.
        switch (this.kind) {
            case 12:
                cancelBatch(this, animation);
                return;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    /**
     * Kind 2 runs the same steps as endFlyHeart, on the same types.
     */
    public static final void endFlyHeartAlt(CombinedAnimatorListener adapter, Animator animator) {
        ImageView imageView = ((FlyHeartAnimator) adapter.target).imageView;
        if (imageView == null) {
            return;
        }
        if (((LikeTapLayout) adapter.extra).useHardwareLayer) {
            imageView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (!((LikeTapLayout) adapter.extra).keepChecker.shouldKeep(imageView)) {
            ViewGroup layout = (LikeTapLayout) adapter.extra;
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(layout, imageView);
            layout.removeView(imageView);
        }
        ((LikeTapLayout) adapter.extra).flyHearts.remove((FlyHeartAnimator) adapter.target);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Kind 9 has no end handler and falls to the default; kinds 0 to 8 and 10 to 12 each map
        // to one handler.
        switch (this.kind) {
            case 0:
                endFlyHeart(this, animation);
                return;
            case 1:
                endFloatLike(this, animation);
                return;
            case 2:
                endFlyHeartAlt(this, animation);
                return;
            case 3:
                endTapBubble(this, animation);
                return;
            case 4:
                endFloatLikeAlt(this, animation);
                return;
            case 5:
                endAnchorAdd(this, animation);
                return;
            case 6:
                endAdd(this, animation);
                return;
            case 7:
                endMove(this, animation);
                return;
            case 8:
                endRemove(this, animation);
                return;
            case 10:
                endHide(this, animation);
                return;
            case 11:
                endConfirmBottom(this, animation);
                return;
            case 12:
                endCallback(this, animation);
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Kinds 5 to 9 take the start callback, but only 5 and 9 change anything.
        switch (this.kind) {
            case 5:
                startClipOff(this, animation);
                return;
            case 6:
                startAdd(this, animation);
                return;
            case 7:
                startAnchorAdd(this, animation);
                return;
            case 8:
                startRemove(this, animation);
                return;
            case 9:
                startUnderViewResize(this, animation);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    /**
     * These wrappers let the static handlers reach the superclass default, which a static method
     * cannot call through super.
     */
    private void callSuperOnAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }

    private void callSuperOnAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
