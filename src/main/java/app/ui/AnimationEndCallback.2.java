/*
 * Adapts Android animation listener callbacks to one of two owner types, chosen by the kind number
 * fixed at construction. Kinds 0 and 1 expect a ViewOffsetAnimationHandle, and kinds 2 and 3
 * expect a ToolBarIconAnimationCanceller; any other owner type makes the cast throw. Each listener
 * method switches on kind and forwards to a static helper that receives this instance. Start
 * callbacks prepare state (alpha or the cancelled flag), end callbacks check the owner's cancelled
 * flag before acting, and repeat callbacks do nothing. Kinds outside 0 to 3 ignore all three
 * callbacks.
 */
package app.ui;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AnimationEndCallback implements Animation.AnimationListener {
    /**
     * Fixed selector from 0 to 3 that decides both the owner type and which helper each callback
     * runs.
     */
    public final int kind;
    /**
     * Untyped so that one class can serve both owner types; each helper casts it, so it must match
     * kind.
     */
    public Object owner;

    public AnimationEndCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 end: unless the handle was cancelled, leaves the view fully transparent and then runs
     * the optional end action, so the action sees the view already hidden. A cancelled handle
     * skips both steps.
     */
    public static final void onEndResetAlpha(AnimationEndCallback thisRef, Animation animation) {
        ViewOffsetAnimationHandle handle = (ViewOffsetAnimationHandle) thisRef.owner;
        if (handle.cancelled) {
            return;
        }
        ViewUtils.setAlpha(handle.view, 0.0f);
        Function0<Unit> e = ((ViewOffsetAnimationHandle) thisRef.owner).endAction;
        if (e != null) {
            e.invoke();
        }
    }

    /**
     * Kind 1 end: only the end action runs, so the view keeps the alpha of 1 that was set when the
     * animation started.
     */
    public static final void onEndNotify(AnimationEndCallback thisRef, Animation animation) {
        ViewOffsetAnimationHandle handle = (ViewOffsetAnimationHandle) thisRef.owner;
        if (handle.cancelled) {
            return;
        }
        Function0<Unit> e = handle.endAction;
        if (e != null) {
            e.invoke();
        }
    }

    /**
     * Kind 2 end: tells the host that the icon animation finished, unless a cancel arrived after
     * the start callback cleared the flag.
     */
    public static final void onEndHostShow(AnimationEndCallback thisRef, Animation animation) {
        ToolBarIconAnimationCanceller canceller = (ToolBarIconAnimationCanceller) thisRef.owner;
        if (canceller.cancelled) {
            return;
        }
        canceller.host.onIconAnimationEnd();
    }

    public static final void onEndHostRefresh(AnimationEndCallback thisRef, Animation animation) {
        ToolBarIconAnimationCanceller canceller = (ToolBarIconAnimationCanceller) thisRef.owner;
        if (canceller.cancelled) {
            return;
        }
        canceller.host.onIconAnimationEnd();
    }

    public static final void onRepeatNoop0(AnimationEndCallback thisRef, Animation animation) {
    }

    public static final void onRepeatNoop1(AnimationEndCallback thisRef, Animation animation) {
    }

    public static final void onRepeatNoop2(AnimationEndCallback thisRef, Animation animation) {
    }

    public static final void onRepeatNoop3(AnimationEndCallback thisRef, Animation animation) {
    }

    public static final void onStartNoop0(AnimationEndCallback thisRef, Animation animation) {
    }

    /**
     * Kind 1 start: makes the view fully opaque before the animation runs.
     */
    public static final void onStartSetAlphaOne(AnimationEndCallback thisRef, Animation animation) {
        ViewUtils.setAlpha(((ViewOffsetAnimationHandle) thisRef.owner).view, 1.0f);
    }

    /**
     * Kinds 2 and 3 clear the flag at start, so a cancel left over from an earlier run cannot
     * suppress this run's end callback; only a cancel made while this animation runs does.
     */
    public static final void onStartResetCancelled(AnimationEndCallback thisRef, Animation animation) {
        ((ToolBarIconAnimationCanceller) thisRef.owner).cancelled = false;
    }

    public static final void onStartClearCancelled(AnimationEndCallback thisRef, Animation animation) {
        ((ToolBarIconAnimationCanceller) thisRef.owner).cancelled = false;
    }

    // kind selects which owner type and behaviour this listener serves.
    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                onEndResetAlpha(this, animation);
                break;
            case 1:
                onEndNotify(this, animation);
                break;
            case 2:
                onEndHostShow(this, animation);
                break;
            case 3:
                onEndHostRefresh(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (kind) {
            case 0:
                onRepeatNoop0(this, animation);
                break;
            case 1:
                onRepeatNoop1(this, animation);
                break;
            case 2:
                onRepeatNoop2(this, animation);
                break;
            case 3:
                onRepeatNoop3(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                onStartNoop0(this, animation);
                break;
            case 1:
                onStartSetAlphaOne(this, animation);
                break;
            case 2:
                onStartResetCancelled(this, animation);
                break;
            case 3:
                onStartClearCancelled(this, animation);
                break;
        }
    }
}
