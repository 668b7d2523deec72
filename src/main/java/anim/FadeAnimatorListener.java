/*
 * Dispatches start, end and cancel to behaviours chosen by stage, casting target to a toolbar item
 * holder, a cutout toolbar scene or a music row holder, with showing deciding the final state.
 * Stages 2 and 3 make a toolbar item's title visible on start and set its final visibility on end;
 * stage 3 also restores the title's alpha from the item config on end and on cancel. Stage 0 sets
 * the scene view's visibility on end. Stages 1 and 4 make a music row clickable again and, when
 * showing, hide its animated view and zero the content margin on the side given by layout
 * direction.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

import app.ui.BaseMusicViewHolder;
import app.ui.CutoutToolBarScene;
import app.ui.MusicItemViewHolder3;
import app.ui.RtlUtils6;
import app.ui.ToolbarItemHolder2;
import app.ui.ViewUtils5;
import app.event.ToolbarItemConfig;

public class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final int stage;
    public Object target;
    /**
     * The target state of the animation; read by every end handler and by the stage-3 cancel,
     * never by the start handlers.
     */
    public boolean showing;

    public FadeAnimatorListener(Object target, boolean showing, int stage) {
        super();

        this.stage = stage;
        this.target = target;
        this.showing = showing;
    }

    /**
     * Stage 3 cancel: when not showing the title gets 8; alpha is always recomputed as 1.0 when
     * the config is non-null and enabled, else 0.5, so a null config dims the title.
     */
    private void onFadeCancel(Animator animator) {
        super.onAnimationCancel(animator);
        if (!showing) {
            ViewUtils5.setVisibility(((ToolbarItemHolder2) target).getTitleView(), 8);
        }
        TuxTextView t = ((ToolbarItemHolder2) target).getTitleView();
        ToolbarItemConfig c = ((ToolbarItemHolder2) target).getConfig();
        ViewUtils5.setAlpha(t, c != null && c.enabled ? 1.0F : 0.5F);
    }

    /**
     * Stage 0 end passes 0 when showing and 4 otherwise; a null mView skips the update.
     */
    private void onFadeOutEnd(Animator animator) {
        View view = ((CutoutToolBarScene) target).mView;
        if (view != null) {
            ViewUtils5.applyVisibility(showing ? 0 : 4, view);
        }
    }

    /**
     * Stage 1 end always makes the click area clickable again; only when showing does it pass 8
     * for the animated view, clear its animation and zero the right margin, or the left margin
     * under right-to-left layout.
     */
    private void onSlideEndBase(Animator animator) {
        ((BaseMusicViewHolder) target).clickArea.setClickable(true);
        if (showing) {
            ViewUtils5.applyVisibilityAlt(8, ((BaseMusicViewHolder) target).animatedView);
            ((BaseMusicViewHolder) target).animatedView.clearAnimation();
            if (!RtlUtils6.isRtl(((BaseMusicViewHolder) target).context)) {
                ((ViewGroup.MarginLayoutParams) ((BaseMusicViewHolder) target).contentView.getLayoutParams()).rightMargin = 0;
            } else {
                ((ViewGroup.MarginLayoutParams) ((BaseMusicViewHolder) target).contentView.getLayoutParams()).leftMargin = 0;
            }
        }
    }

    /**
     * Stage 2 end: the title gets 0 when showing and 8 otherwise; alpha is left untouched, unlike
     * stage 3.
     */
    private void onFadeInEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ViewUtils5.setVisibility(((ToolbarItemHolder2) target).getTitleView(), showing ? 0 : 8);
    }

    private void onFadeInEndWithAlpha(Animator animator) {
        super.onAnimationEnd(animator);
        ViewUtils5.setVisibility(((ToolbarItemHolder2) target).getTitleView(), showing ? 0 : 8);
        TuxTextView t = ((ToolbarItemHolder2) target).getTitleView();
        ToolbarItemConfig c = ((ToolbarItemHolder2) target).getConfig();
        ViewUtils5.setAlpha(t, c != null && c.enabled ? 1.0F : 0.5F);
    }

    /**
     * Same steps as onSlideEndBase, applied to a MusicItemViewHolder3 row.
     */
    private void onSlideEndMusic(Animator animator) {
        ((MusicItemViewHolder3) target).clickArea.setClickable(true);
        if (showing) {
            ViewUtils5.applyVisibilityAlt(8, ((MusicItemViewHolder3) target).animatedView);
            ((MusicItemViewHolder3) target).animatedView.clearAnimation();
            if (!RtlUtils6.isRtl(((MusicItemViewHolder3) target).context)) {
                ((ViewGroup.MarginLayoutParams) ((MusicItemViewHolder3) target).contentView.getLayoutParams()).rightMargin = 0;
            } else {
                ((ViewGroup.MarginLayoutParams) ((MusicItemViewHolder3) target).contentView.getLayoutParams()).leftMargin = 0;
            }
        }
    }

    /**
     * Stages 2 and 3 make the title visible at start whatever showing is; when showing is false,
     * the hide is applied by the end handler.
     */
    private void onFadeInStart(Animator animator) {
        super.onAnimationStart(animator);
        ViewUtils5.setVisibility(((ToolbarItemHolder2) target).getTitleView(), 0);
    }

    private void onFadeOutStart(Animator animator) {
        super.onAnimationStart(animator);
        ViewUtils5.setVisibility(((ToolbarItemHolder2) target).getTitleView(), 0);
    }

    @Override public final void onAnimationCancel(Animator animator) {
        switch (stage) {
            case 3: onFadeCancel(animator);
                return;
            default: super.onAnimationCancel(animator);
        }
    }

    @Override public final void onAnimationEnd(Animator animator) {
        switch (stage) {
            case 0: onFadeOutEnd(animator);
                return;
            case 1: onSlideEndBase(animator);
                return;
            case 2: onFadeInEnd(animator);
                return;
            case 3: onFadeInEndWithAlpha(animator);
                return;
            case 4: onSlideEndMusic(animator);
                return;
            default: super.onAnimationEnd(animator);
        }
    }

    @Override public final void onAnimationStart(Animator animator) {
        switch (stage) {
            case 2: onFadeInStart(animator);
                return;
            case 3: onFadeOutStart(animator);
                return;
            default: super.onAnimationStart(animator);
        }
    }
}
