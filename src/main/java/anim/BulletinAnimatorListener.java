/*
 * Dispatches an animator's end event to one of four actions chosen by kind, each acting on the
 * untyped target object: marking a badge widget finished (0), hiding a view (1), finishing a
 * quick-chat fragment (2) or resuming a continuation with true (3). Each static helper casts
 * target to the type its kind expects, so pairing a kind with a target of another type throws
 * ClassCastException when the animation ends.
 */
package anim;

import app.ui.BadgeAnimationView;
import app.ui.BulletinAnimationStatus;
import app.ui.BulletinLottieImageWidget;
import app.ui.HybridFeatureFlags;
import app.ui.Logger3;
import app.ui.OptimizerHelper;
import app.ui.Result2;
import app.ui.Resumable;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment;

public class BulletinAnimatorListener
    extends AnimatorListenerAdapter
{
    /**
     * Its type depends on kind: badge widget for 0, View for 1, fragment for 2, continuation for
     * 3.
     */
    public Object target;
    // Selects which end callback this listener runs.
    public final int kind;

    public BulletinAnimatorListener(Object obj, int i)
    {
        kind = i;
        target = obj;
    }

    public static final void finishQuickChatFragment(BulletinAnimatorListener listener, Animator it)
    {
        ((BaseQuickChatRoomFragment) listener.target).finishQuickChat();
    }

    public static final void hideAndResetAlpha(BulletinAnimatorListener listener, Animator it)
    {
        // 8 is View.GONE; alpha goes back to 1 so the view is not left faded when it is shown
        // again.
        ViewUtils5.setVisibility(8, (View) listener.target);
        ViewUtils5.setAlpha((View) listener.target, 1.0F);
    }

    public static final void onLottieAnimationEnd(BulletinAnimatorListener listener, Animator it)
    {
        BulletinLottieImageWidget widget = (BulletinLottieImageWidget) listener.target;
        int i;
        if (!HybridFeatureFlags.isWidgetCodeLayoutEnabled())
        {
            i = OptimizerHelper.blackDenseRegionValue;
            Logger3.logInfo("bulletin_badge", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(widget.tag).append("-BulletinLottieImageWidget: onAnimationEnd: success")));
        }
        widget = (BulletinLottieImageWidget) listener.target;
        // Only an ANIMATING widget moves to FINISHED; in any other state this event leaves the
        // flag, the listener and the state as they are.
        if (widget.state == BulletinAnimationStatus.ANIMATING)
        {
            widget.playWhenLoaded = false;
            BadgeAnimationView view = widget.animationView;
            if (view != null)
            {
                // Detaches this same listener so a later run of the badge animation does not end
                // the widget again.
                view.removeAnimatorListener(listener);
            }
            ((BulletinLottieImageWidget) listener.target).state = BulletinAnimationStatus.FINISHED;
        }
    }

    public static final void resumeContinuation(BulletinAnimatorListener listener, Animator it)
    {
        Resumable continuation = (Resumable) listener.target;
        Boolean valueOf = Boolean.TRUE;
        Result2.constructor_impl(valueOf);
        continuation.resumeWith(valueOf);
    }

    @Override
    public final void onAnimationEnd(final Animator it)
    {
        switch (kind)
        {
            case 0:
                onLottieAnimationEnd(BulletinAnimatorListener.this, it);
                return;

            case 1:
                hideAndResetAlpha(BulletinAnimatorListener.this, it);
                return;

            case 2:
                finishQuickChatFragment(BulletinAnimatorListener.this, it);
                return;

            case 3:
                resumeContinuation(BulletinAnimatorListener.this, it);
                return;

            default:
                // Kinds outside 0 to 3 fall through to the adapter's empty default.
                super.onAnimationEnd(it);
                break;

        }
    }

}
