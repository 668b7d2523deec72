/*
 * Dispatches animator callbacks by type to one of two owners. For type 0 the owner is a
 * StoryPostAnimator: on end it runs the owner's endAction and sets the target view's alpha back to
 * 1. Both start and end also touch the owner's callback through getClass, which only throws when
 * it is null. For type 1 the owner is a SearchPendant: on end it logs, removes the pendant and
 * reports an "ec_search_pendant_dismiss" event with the coin-task type.
 */
package app.anim;

import app.ui.EventReporter;
import app.ui.Logger16;
import app.ui.PendantTaskType;
import app.ui.SearchPendant;
import app.ui.StoryPostAnimator;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.json.JSONObject;

/**
 * Shared animator listener; {@link #type} selects which owner the callbacks act on.
 */
public class OwnerAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public Object owner;

    public OwnerAnimatorListener(Object owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    /**
     * endAction runs before the alpha is reset, so the view is fully opaque again only after the
     * action returns.
     */
    public static final void onFadeEnd(OwnerAnimatorListener listener, Animator animator) {
        ((StoryPostAnimator) listener.owner).endAction.invoke();
        ViewUtils5.setAlpha(((StoryPostAnimator) listener.owner).targetView, 1.0F);
        ((StoryPostAnimator) listener.owner).callback.getClass();
    }

    public static final void onPendantDismissEnd(OwnerAnimatorListener listener, Animator animator) {
        // JSONObject.put can throw the checked JSONException, which onAnimationEnd cannot declare,
        // so any throwable is caught and passed on unchanged through rethrow.
        try {
            Logger16.INSTANCE.getClass();
            Logger16.log("dismissWithAnim: animationEnd");
            ((SearchPendant) listener.owner).remove();
            JSONObject object = new JSONObject();
            object.put("type", PendantTaskType.COIN_TASK.getType());
            EventReporter.report("ec_search_pendant_dismiss", object);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void onFadeStart(OwnerAnimatorListener listener, Animator animator) {
        ((StoryPostAnimator) listener.owner).callback.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                onFadeEnd(this, animator);
                return;
            case 1:
                onPendantDismissEnd(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only type 0 has a start action; other types use the adapter default.
        if (type != 0) {
            super.onAnimationStart(animator);
            return;
        }
        onFadeStart(this, animator);
    }

    // Rethrows any throwable (including checked ones) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable leaves as
        // is; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
