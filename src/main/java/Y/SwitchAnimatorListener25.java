/*
 * Restores a view once an animation ends. Selectors 0 and 1 run identical end handlers and do
 * nothing on start, repeat or cancel. On end, the handler binds eventKey to the view under
 * tagIndex through ViewTagBinder and sets the view's alpha back to 1. It then calls onEnd on every
 * AnimationCallback9 in the TabIconManager2's layoutListeners, in iteration order. Any other
 * selector value makes every callback a no-op.
 */
package Y;

import X.ViewUtils5;
import X.TabIconManager2;
import X.AnimationCallback9;
import X.EventKey2;
import X.ViewTagBinder;

import android.animation.Animator;
import android.view.View;

import java.util.Iterator;

public class SwitchAnimatorListener25 implements Animator.AnimatorListener {
    /**
     * Final selector, taken as the constructor's last argument.
     */
    public final int $switching_field;
    public Object view;
    /**
     * Passed unchanged to ViewTagBinder.bindTag together with the view and eventKey.
     */
    public int tagIndex;
    public Object eventKey;
    public Object tabIconManager;

    /**
     * The fields are typed Object, but this constructor only accepts a View, an EventKey2 and a
     * TabIconManager2, so the end-handler casts hold while the fields keep these values.
     */
    public SwitchAnimatorListener25(View view, int i, EventKey2 eventKey2, TabIconManager2 tabIconManager2, int i2) {
        this.$switching_field = i2;
        this.view = view;
        this.tagIndex = i;
        this.eventKey = eventKey2;
        this.tabIconManager = tabIconManager2;
    }

    public static final void onAnimationStart0(SwitchAnimatorListener25 switchAnimatorListener25, Animator animator) {
    }

    public static final void onAnimationRepeat0(SwitchAnimatorListener25 switchAnimatorListener25, Animator animator) {
    }

    public static final void onAnimationCancel0(SwitchAnimatorListener25 switchAnimatorListener25, Animator animator) {
    }

    /**
     * Tag binding and the alpha reset happen before the listeners run, so each
     * AnimationCallback9.onEnd sees the view already tagged and opaque.
     */
    public static final void onAnimationEnd0(SwitchAnimatorListener25 switchAnimatorListener25, Animator animator) {
        ViewTagBinder.bindTag((View) switchAnimatorListener25.view, switchAnimatorListener25.tagIndex, (EventKey2) switchAnimatorListener25.eventKey);
        ViewUtils5.setAlpha((View) switchAnimatorListener25.view, 1.0f);
        Iterator it = ((TabIconManager2) switchAnimatorListener25.tabIconManager).layoutListeners.iterator();
        while (it.hasNext()) {
            ((AnimationCallback9) it.next()).onEnd();
        }
    }

    public static final void onAnimationStart1(SwitchAnimatorListener25 switchAnimatorListener25, Animator animator) {
    }

    public static final void onAnimationRepeat1(SwitchAnimatorListener25 switchAnimatorListener25, Animator animator) {
    }

    public static final void onAnimationCancel1(SwitchAnimatorListener25 switchAnimatorListener25, Animator animator) {
    }

    /**
     * Same steps as onAnimationEnd0; changing one without the other makes selectors 0 and 1 behave
     * differently.
     */
    public static final void onAnimationEnd1(SwitchAnimatorListener25 switchAnimatorListener25, Animator animator) {
        ViewTagBinder.bindTag((View) switchAnimatorListener25.view, switchAnimatorListener25.tagIndex, (EventKey2) switchAnimatorListener25.eventKey);
        ViewUtils5.setAlpha((View) switchAnimatorListener25.view, 1.0f);
        Iterator it = ((TabIconManager2) switchAnimatorListener25.tabIconManager).layoutListeners.iterator();
        while (it.hasNext()) {
            ((AnimationCallback9) it.next()).onEnd();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.$switching_field) {
            case 0:
                onAnimationStart0(this, animator);
                return;
            case 1:
                onAnimationStart1(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.$switching_field) {
            case 0:
                onAnimationRepeat0(this, animator);
                return;
            case 1:
                onAnimationRepeat1(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel does nothing itself; because the Animator calls onAnimationEnd after a cancel, a
        // cancelled animation still gets the tag, the alpha reset and the listener calls.
        switch (this.$switching_field) {
            case 0:
                onAnimationCancel0(this, animator);
                return;
            case 1:
                onAnimationCancel1(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.$switching_field) {
            case 0:
                onAnimationEnd0(this, animator);
                return;
            case 1:
                onAnimationEnd1(this, animator);
                return;
            default:
                return;
        }
    }
}
