/*
 * Routes view attach and detach events to one of six behaviours, picked by the kind fixed at
 * construction, with target cast to whatever class that kind expects. Kinds 0 and 1 pair an action
 * on attach with its opposite on detach: register and unregister an animation key, or visible and
 * invisible notifications. The other kinds act on only one side, or start and stop different
 * things, such as posting a delayed task on attach or removing a banner's scroll task on detach. A
 * target of the wrong type is not caught when the handler is built; it throws ClassCastException
 * when the event fires.
 */
package app.ui;

import X._154m;

import Y.IdRunnable;
import Y.PagerScrollRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pipo.stellar.base.card.CarouselBannerCard;

public class AttachStateHandler4 implements View.OnAttachStateChangeListener {
    /**
     * Chooses the branch in both callbacks. A value outside 0–5 makes attach and detach do
     * nothing.
     */
    public final int kind;
    /**
     * Not final, so it can be replaced after construction; each event casts whatever it holds at
     * that moment.
     */
    public Object target;

    public AttachStateHandler4(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (kind) {
            case 0: onAttachRegisterShowDesc((AttachStateHandler4) this, v); break;
            case 1: onAttachVisible((AttachStateHandler4) this, v); break;
            case 2: onAttachPostDelay((AttachStateHandler4) this, v); break;
            case 3: onAttachEmpty1((AttachStateHandler4) this, v); break;
            case 4: onAttachEmpty2((AttachStateHandler4) this, v); break;
            case 5: onAttachRelease((AttachStateHandler4) this, v); break;
            default: break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (kind) {
            case 0: onDetachUnregisterShowDesc((AttachStateHandler4) this, v); break;
            case 1: onDetachInvisible((AttachStateHandler4) this, v); break;
            case 2: onDetachEmpty((AttachStateHandler4) this, v); break;
            case 3: onDetachRemoveCallbacks((AttachStateHandler4) this, v); break;
            case 4: onDetachLottieCleanup((AttachStateHandler4) this, v); break;
            case 5: onDetachCancel((AttachStateHandler4) this, v); break;
            default: break;
        }
    }

    public static final void onAttachRegisterShowDesc(AttachStateHandler4 h, View v) {
        // Registers under the same key that onDetachUnregisterShowDesc later passes to unregister.
        new WeakCacheStore().register("show_desc_block_anim", (ShakeView) h.target);
    }

    public static final void onAttachVisible(AttachStateHandler4 h, View v) {
        // The handle is read at each event rather than cached, so a handle set after construction
        // is still notified; a null handle skips the call.
        VisibilityListener8 handle = ((SkylightContainerVH) h.target).skylightHandle;
        if (handle != null) handle.onVisible();
    }

    public static final void onAttachPostDelay(AttachStateHandler4 h, View v) {
        BaseTabItem tab = (TabPublishBehavior) h.target;
        // Schedules IdRunnable with id 101 on the tab's view, to run 2000 ms after attach, through
        // HandlerHook rather than a direct View.postDelayed.
        HandlerHook.viewPostDelay(tab.view, new IdRunnable(tab, 101), 2000L);
    }

    public static final void onAttachEmpty1(AttachStateHandler4 h, View v) {
    }

    public static final void onAttachEmpty2(AttachStateHandler4 h, View v) {
    }

    public static final void onAttachRelease(AttachStateHandler4 h, View v) {
        LiveEntranceAnimator animator = (LiveEntranceAnimator) h.target;
        // Release happens only while the enabled flag is set, whereas detach for the same kind
        // calls cancel without checking it.
        if (animator.enabled) {
            animator.release();
        }
    }

    public static final void onDetachUnregisterShowDesc(AttachStateHandler4 h, View v) {
        new WeakCacheStore().unregister("show_desc_block_anim", (ShakeView) h.target);
    }

    public static final void onDetachInvisible(AttachStateHandler4 h, View v) {
        VisibilityListener8 handle = ((SkylightContainerVH) h.target).skylightHandle;
        if (handle != null) handle.onInvisible();
    }

    public static final void onDetachEmpty(AttachStateHandler4 h, View v) {
    }

    public static final void onDetachRemoveCallbacks(AttachStateHandler4 h, View v) {
        CarouselBannerCard banner = (CarouselBannerCard) h.target;
        PagerScrollRunnable scrollTask = banner.scrollTask;
        // Removes the pending scroll task from the root view's queue so it cannot run after
        // detach; with no task, nothing is removed.
        if (scrollTask != null) {
            banner.rootView.removeCallbacks(scrollTask);
        }
    }

    /**
     * The disposable is dereferenced without a null check, so it must be set before detach. The
     * lottie view is read again and null-checked before each of the two calls, and its listeners
     * are removed before the animation is cancelled.
     */
    public static final void onDetachLottieCleanup(AttachStateHandler4 h, View v) {
        ((LottieCard) h.target).disposable.dispose();
        _154m lottie = ((LottieCard) h.target).lottieView;
        if (lottie != null) lottie.removeAllAnimatorListeners();
        _154m lottie2 = ((LottieCard) h.target).lottieView;
        if (lottie2 != null) lottie2.cancelAnimation();
    }

    public static final void onDetachCancel(AttachStateHandler4 h, View v) {
        ((LiveEntranceAnimator) h.target).cancel();
    }
}
