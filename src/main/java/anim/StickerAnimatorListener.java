/*
 * Handles the end of two sticker-related animations, chosen by kind: kind 0 clears the static flag
 * that marks a sticker insert animation in progress, and kind 1 clears the slide helper's active
 * animator and applies any pending non-empty effect with the helper's stored context. All the
 * state these listeners touch is static on helper classes, so they hold no target of their own.
 */
package anim;

import app.ui.ComposerFilterSlideHelper;
import app.ui.StickerInsertAnimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public class StickerAnimatorListener
    extends AnimatorListenerAdapter
{
    // Selects which end callback this listener runs.
    public final int kind;

    public StickerAnimatorListener(int i)
    {
        kind = i;
    }

    public static final void endInsertAnimation(StickerAnimatorListener listener, Animator it)
    {
        StickerInsertAnimator.insertAnimating = false;
    }

    public static final void applyPendingEffect(StickerAnimatorListener listener, Animator it)
    {
        listener.callSuperOnAnimationEnd(it);
        // Clearing activeAnimator first means the slide helper no longer sees this animation as
        // running while the effect is applied.
        ComposerFilterSlideHelper.activeAnimator = null;
        LiveEffect pending = ComposerFilterSlideHelper.pendingEffect;
        // A null or empty pending effect applies nothing.
        if (pending != null && !pending.isEmpty())
        {
            ComposerFilterSlideHelper.effectApplier.applyEffect(pending, ComposerFilterSlideHelper.effectContext);
        }
    }

    @Override
    public final void onAnimationEnd(final Animator it)
    {
        switch (kind)
        {
            case 0:
                endInsertAnimation(StickerAnimatorListener.this, it);
                return;

            case 1:
                applyPendingEffect(StickerAnimatorListener.this, it);
                return;

            default:
                super.onAnimationEnd(it);
                break;

        }
    }

    private void callSuperOnAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
    }

}
