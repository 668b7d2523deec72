/*
 * One Animation.AnimationListener class serves six unrelated animations. The constructor stores an
 * integer kind and a target object, and each of the three framework callbacks switches on kind to
 * a static handler that casts target to the type that animation belongs to. Kind 0 dismisses a
 * SheetContainer when its animation ends, 1 hides an AvatarPanel's avatar view, 2 and 3 drive the
 * show and hide of a GifGuide, 4 makes a LottieGuide layout visible, and 5 runs a OnceRunner's
 * action at most once. Only the end callbacks do work, apart from kind 3, which also acts on
 * start.
 */
package app.ui;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public class AnimationCallbackListener3 implements Animation.AnimationListener {

    // Selects which of the merged animation behaviours this instance runs.
    public final int kind;
    /**
     * Object the handlers act on. Its runtime type must be the one the chosen kind casts to, or
     * the handler throws ClassCastException when the callback fires; the field is not final and
     * can be reassigned after construction.
     */
    public Object target;

    /**
     * Kind 0 end: passes true to the sheet's dismiss once the animation has finished.
     */
    public static final void onSheetAnimationEnd(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
        ((SheetContainer) animationCallbackListener3.target).dismiss(true);
    }

    public static final void onSheetAnimationRepeat(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    public static final void onSheetAnimationStart(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    /**
     * Kind 1 end: reads the panel's avatar container and hands it to ViewUtils2.setVisibility with
     * 4, the value of View.INVISIBLE, so the view is hidden but keeps its place in the layout.
     */
    public static final void onAvatarAnimationEnd(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
        ToolsTextView toolsTextView = ((AvatarPanel) animationCallbackListener3.target).avatarContainer;
        if (toolsTextView == null) {
            toolsTextView = null;
        }
        ViewUtils2.setVisibility(toolsTextView, 4);
    }

    public static final void onAvatarAnimationRepeat(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    public static final void onAvatarAnimationStart(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    /**
     * Kind 2 end: marks the guide as shown first, then, only if it has a host view, posts its
     * attachRunnable on that view through HandlerHook.viewPostDelay with a 3000 ms delay. With no
     * host view the flag is still set but nothing is scheduled.
     */
    public static final void onGuideShowAnimationEnd(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
        GifGuide gifGuide = (GifGuide) animationCallbackListener3.target;
        gifGuide.shown = true;
        if (gifGuide.hostView != null) {
            HandlerHook.viewPostDelay(gifGuide.hostView, gifGuide.attachRunnable, 3000L);
        }
    }

    public static final void onGuideShowAnimationRepeat(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    public static final void onGuideShowAnimationStart(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    /**
     * Kind 3 end: dismisses the guide with true after the hide animation; shown was already
     * cleared when this animation started.
     */
    public static final void onGuideHideAnimationEnd(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
        ((GifGuide) animationCallbackListener3.target).dismiss(true);
    }

    public static final void onGuideHideAnimationRepeat(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    /**
     * Kind 3 start: clears shown as soon as the hide animation begins, so code reading the flag
     * sees false for the whole time the hide animation runs, not only after dismiss.
     */
    public static final void onGuideHideAnimationStart(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
        ((GifGuide) animationCallbackListener3.target).shown = false;
    }

    /**
     * Kind 4 end: makes the guide's frame layout visible (0 is View.VISIBLE); a null layout is
     * skipped.
     */
    public static final void onLayoutAnimationEnd(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
        FrameLayout frameLayout = ((LottieGuide) animationCallbackListener3.target).layout;
        if (frameLayout != null) {
            ViewUtils2.setVisibility(0, frameLayout);
        }
    }

    public static final void onLayoutAnimationRepeat(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    public static final void onLayoutAnimationStart(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    /**
     * Kind 5 end: the ran flag lets the action run at most once even if this end callback fires
     * again. ran is set before run() is called, so a second end arriving while the action is still
     * running sees it already set.
     */
    public static final void onRunnerAnimationEnd(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
        OnceRunner onceRunner = ((OnceRunnerHolder) animationCallbackListener3.target).runner;
        if (!onceRunner.ran) {
            onceRunner.ran = true;
            onceRunner.action.run();
        }
        // Detaches this listener from the animation so later runs of the same Animation no longer
        // call back here; this happens whether or not the action ran on this call.
        animation.setAnimationListener(null);
    }

    public static final void onRunnerAnimationRepeat(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    public static final void onRunnerAnimationStart(AnimationCallbackListener3 animationCallbackListener3, Animation animation) {
    }

    /**
     * Nothing ties kind to target here; a kind outside 0 to 5 makes every callback fall into the
     * default branch and do nothing.
     */
    public AnimationCallbackListener3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        // Every repeat handler is empty, so this switch routes calls but has no effect for any
        // kind.
        switch (this.kind) {
            case 0:
                onSheetAnimationRepeat((AnimationCallbackListener3) this ,animation);
                return;
            case 1:
                onAvatarAnimationRepeat((AnimationCallbackListener3) this ,animation);
                return;
            case 2:
                onGuideShowAnimationRepeat((AnimationCallbackListener3) this ,animation);
                return;
            case 3:
                onGuideHideAnimationRepeat((AnimationCallbackListener3) this ,animation);
                return;
            case 4:
                onLayoutAnimationRepeat((AnimationCallbackListener3) this ,animation);
                return;
            case 5:
                onRunnerAnimationRepeat((AnimationCallbackListener3) this ,animation);
                return;
            default:
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // Only kind 3 has work to do at start; every other case reaches an empty handler.
        switch (this.kind) {
            case 0:
                onSheetAnimationStart((AnimationCallbackListener3) this ,animation);
                return;
            case 1:
                onAvatarAnimationStart((AnimationCallbackListener3) this ,animation);
                return;
            case 2:
                onGuideShowAnimationStart((AnimationCallbackListener3) this ,animation);
                return;
            case 3:
                onGuideHideAnimationStart((AnimationCallbackListener3) this ,animation);
                return;
            case 4:
                onLayoutAnimationStart((AnimationCallbackListener3) this ,animation);
                return;
            case 5:
                onRunnerAnimationStart((AnimationCallbackListener3) this ,animation);
                return;
            default:
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Each end handler casts target to a different type, so a kind that does not match the
        // target fails here, when the animation ends, rather than at construction.
        switch (this.kind) {
            case 0:
                onSheetAnimationEnd((AnimationCallbackListener3) this ,animation);
                return;
            case 1:
                onAvatarAnimationEnd((AnimationCallbackListener3) this ,animation);
                return;
            case 2:
                onGuideShowAnimationEnd((AnimationCallbackListener3) this ,animation);
                return;
            case 3:
                onGuideHideAnimationEnd((AnimationCallbackListener3) this ,animation);
                return;
            case 4:
                onLayoutAnimationEnd((AnimationCallbackListener3) this ,animation);
                return;
            case 5:
                onRunnerAnimationEnd((AnimationCallbackListener3) this ,animation);
                return;
            default:
                return;
        }
    }
}
