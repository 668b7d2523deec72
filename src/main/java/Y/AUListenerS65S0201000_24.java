/*
 * Animation update listener that passes an Integer animated value and a ViewGroup to
 * ViewVisibilityHelper4.applyAnimatedValue. It then tells the comment page's host context that
 * layout changed, so each frame is reflected. Handlers 0 and 1 run identical code, so both type
 * codes behave the same.
 */
package Y;

import app.ui.CommentHostContext;
import app.ui.ViewVisibilityHelper4;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment;

public class AUListenerS65S0201000_24 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the merged update handlers runs.
    public final int $t;
    /**
     * Used in place of the animated value whenever that value is not an Integer, for example when
     * an animator produces floats.
     */
    public int fallback;
    public Object group;
    public Object fragment;

    public AUListenerS65S0201000_24(int fallback, ViewGroup group, DefaultCommentPageContainerFragment fragment, int type) {
        this.$t = type;
        this.fallback = fallback;
        this.group = group;
        this.fragment = fragment;
    }

    /**
     * Applies the value or fallback to group first, then notifies the host context, so the
     * notification sees the updated group. A null commentHostContext just skips the notification.
     */
    public static final void onAnimationUpdate$0(AUListenerS65S0201000_24 listener, ValueAnimator valueAnimator) {
        Integer num;
        int i;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            num = (Integer) animatedValue;
        } else {
            num = null;
        }
        if (num != null) {
            i = num.intValue();
        } else {
            i = listener.fallback;
        }
        ViewVisibilityHelper4.applyAnimatedValue(i, (ViewGroup) listener.group);
        CommentHostContext commentHostContext = ((DefaultCommentPageContainerFragment) listener.fragment).commentHostContext;
        if (commentHostContext != null) {
            commentHostContext.notifyLayoutChanged();
        }
    }

    /**
     * Same steps as handler 0, with the same fallback and null handling.
     */
    public static final void onAnimationUpdate$1(AUListenerS65S0201000_24 listener, ValueAnimator valueAnimator) {
        Integer num;
        int i;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            num = (Integer) animatedValue;
        } else {
            num = null;
        }
        if (num != null) {
            i = num.intValue();
        } else {
            i = listener.fallback;
        }
        ViewVisibilityHelper4.applyAnimatedValue(i, (ViewGroup) listener.group);
        CommentHostContext commentHostContext = ((DefaultCommentPageContainerFragment) listener.fragment).commentHostContext;
        if (commentHostContext != null) {
            commentHostContext.notifyLayoutChanged();
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(this, valueAnimator);
                return;
            default:
                return;
        }
    }
}
