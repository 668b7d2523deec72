/*
 * Routes the four Animator.AnimatorListener callbacks to numbered static handlers, with the type
 * code given at construction picking one handler in each of the start, end, repeat and cancel
 * groups. Each handler that reads the shared target casts it to the class it expects, so one
 * listener class serves many unrelated animations: a three-view rotation, a drag transition,
 * fades, counters and plain Function0 callbacks. The type and the target's runtime class must
 * agree, because the casts are unchecked and a mismatch throws ClassCastException only when that
 * callback fires. A type outside 0 to 21 matches no case in any switch, so the listener does
 * nothing. Many handlers are empty, so for most types only one or two callbacks have any effect.
 */
package anim;

import app.ui.AnimatedCountHolder;
import app.ui.AvatarView6;
import app.ui.ColorBorderHost;
import app.ui.BorderSide;
import app.ui.DragStateListener;
import app.ui.DragTransitionLayout;
import app.ui.FadeListener2;
import app.ui.FeedbackBarAnimator;
import app.ui.MusicThumbnailView;
import app.ui.StatPlaceholderPresenter;
import app.ui.TimeRemainView;
import app.ui.TriSegmentView;
import app.ui.ViewFadeAnimator3;
import app.ui.ViewTripleRotator;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.color.ColorProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared animator listener; {@code type} selects which set of callbacks runs
 * against {@code target}.
 */
public class AnimatorDispatcher implements Animator.AnimatorListener {
    /**
     * Selects the handler set. It is final, so an instance keeps one behavior for its lifetime,
     * and only values 0 to 21 reach a handler.
     */
    public final int type;
    /**
     * The object the handlers act on. Its required class depends on type: TimeRemainView for 1 to
     * 3, AvatarView6 for 4, AnimatedCountHolder for 5, ImageView for 6, MusicThumbnailView for 7,
     * ViewTripleRotator for 8 to 11, FeedbackBarAnimator for 12 and 13, ColorBorderHost for 14,
     * Function0 for 0 and 15 to 18, StatPlaceholderPresenter for 19, DragTransitionLayout for 20
     * and ViewFadeAnimator3 for 21. The field is not final, but any replacement must keep the
     * class the type expects.
     */
    public Object target;

    /**
     * Stores both values without validation. A wrong type/target pairing only surfaces later, when
     * a handler casts the target.
     */
    public AnimatorDispatcher(Object obj, int type) {

        this.type = type;
        this.target = obj;
    }

    /**
     * Only types 6, 15, 16, 17, 20 and 21 have non-empty cancel handlers. Every other type ignores
     * cancellation here.
     */
    @Override public final void onAnimationCancel(Animator animation) {
        switch (type) {
            case 0: onAnimationCancel$0(this, animation);
                break;
            case 1: onAnimationCancel$1(this, animation);
                break;
            case 2: onAnimationCancel$2(this, animation);
                break;
            case 3: onAnimationCancel$3(this, animation);
                break;
            case 4: onAnimationCancel$4(this, animation);
                break;
            case 5: onAnimationCancel$5(this, animation);
                break;
            case 6: onAnimationCancel$6(this, animation);
                break;
            case 7: onAnimationCancel$7(this, animation);
                break;
            case 8: onAnimationCancel$8(this, animation);
                break;
            case 9: onAnimationCancel$9(this, animation);
                break;
            case 10: onAnimationCancel$10(this, animation);
                break;
            case 11: onAnimationCancel$11(this, animation);
                break;
            case 12: onAnimationCancel$12(this, animation);
                break;
            case 13: onAnimationCancel$13(this, animation);
                break;
            case 14: onAnimationCancel$14(this, animation);
                break;
            case 15: onAnimationCancel$15(this, animation);
                break;
            case 16: onAnimationCancel$16(this, animation);
                break;
            case 17: onAnimationCancel$17(this, animation);
                break;
            case 18: onAnimationCancel$18(this, animation);
                break;
            case 19: onAnimationCancel$19(this, animation);
                break;
            case 20: onAnimationCancel$20(this, animation);
                break;
            case 21: onAnimationCancel$21(this, animation);
                break;
        }
    }

    /**
     * Non-empty end handlers exist for types 0, 2, 4, 5, 7 to 13, 15 to 17 and 19 to 21. Types 1,
     * 3, 6, 14 and 18 do nothing on end.
     */
    @Override public final void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0: onAnimationEnd$0(this, animation);
                break;
            case 1: onAnimationEnd$1(this, animation);
                break;
            case 2: onAnimationEnd$2(this, animation);
                break;
            case 3: onAnimationEnd$3(this, animation);
                break;
            case 4: onAnimationEnd$4(this, animation);
                break;
            case 5: onAnimationEnd$5(this, animation);
                break;
            case 6: onAnimationEnd$6(this, animation);
                break;
            case 7: onAnimationEnd$7(this, animation);
                break;
            case 8: onAnimationEnd$8(this, animation);
                break;
            case 9: onAnimationEnd$9(this, animation);
                break;
            case 10: onAnimationEnd$10(this, animation);
                break;
            case 11: onAnimationEnd$11(this, animation);
                break;
            case 12: onAnimationEnd$12(this, animation);
                break;
            case 13: onAnimationEnd$13(this, animation);
                break;
            case 14: onAnimationEnd$14(this, animation);
                break;
            case 15: onAnimationEnd$15(this, animation);
                break;
            case 16: onAnimationEnd$16(this, animation);
                break;
            case 17: onAnimationEnd$17(this, animation);
                break;
            case 18: onAnimationEnd$18(this, animation);
                break;
            case 19: onAnimationEnd$19(this, animation);
                break;
            case 20: onAnimationEnd$20(this, animation);
                break;
            case 21: onAnimationEnd$21(this, animation);
                break;
        }
    }

    /**
     * All 22 repeat handlers are empty, so a repeating animation never changes state through this
     * listener for any type.
     */
    @Override public final void onAnimationRepeat(Animator animation) {
        switch (type) {
            case 0: onAnimationRepeat$0(this, animation);
                break;
            case 1: onAnimationRepeat$1(this, animation);
                break;
            case 2: onAnimationRepeat$2(this, animation);
                break;
            case 3: onAnimationRepeat$3(this, animation);
                break;
            case 4: onAnimationRepeat$4(this, animation);
                break;
            case 5: onAnimationRepeat$5(this, animation);
                break;
            case 6: onAnimationRepeat$6(this, animation);
                break;
            case 7: onAnimationRepeat$7(this, animation);
                break;
            case 8: onAnimationRepeat$8(this, animation);
                break;
            case 9: onAnimationRepeat$9(this, animation);
                break;
            case 10: onAnimationRepeat$10(this, animation);
                break;
            case 11: onAnimationRepeat$11(this, animation);
                break;
            case 12: onAnimationRepeat$12(this, animation);
                break;
            case 13: onAnimationRepeat$13(this, animation);
                break;
            case 14: onAnimationRepeat$14(this, animation);
                break;
            case 15: onAnimationRepeat$15(this, animation);
                break;
            case 16: onAnimationRepeat$16(this, animation);
                break;
            case 17: onAnimationRepeat$17(this, animation);
                break;
            case 18: onAnimationRepeat$18(this, animation);
                break;
            case 19: onAnimationRepeat$19(this, animation);
                break;
            case 20: onAnimationRepeat$20(this, animation);
                break;
            case 21: onAnimationRepeat$21(this, animation);
                break;
        }
    }

    /**
     * Only types 1, 3, 5, 7, 13, 14, 18, 20 and 21 act at start. Every other type reaches an empty
     * handler.
     */
    @Override public final void onAnimationStart(Animator animation) {
        switch (type) {
            case 0: onAnimationStart$0(this, animation);
                break;
            case 1: onAnimationStart$1(this, animation);
                break;
            case 2: onAnimationStart$2(this, animation);
                break;
            case 3: onAnimationStart$3(this, animation);
                break;
            case 4: onAnimationStart$4(this, animation);
                break;
            case 5: onAnimationStart$5(this, animation);
                break;
            case 6: onAnimationStart$6(this, animation);
                break;
            case 7: onAnimationStart$7(this, animation);
                break;
            case 8: onAnimationStart$8(this, animation);
                break;
            case 9: onAnimationStart$9(this, animation);
                break;
            case 10: onAnimationStart$10(this, animation);
                break;
            case 11: onAnimationStart$11(this, animation);
                break;
            case 12: onAnimationStart$12(this, animation);
                break;
            case 13: onAnimationStart$13(this, animation);
                break;
            case 14: onAnimationStart$14(this, animation);
                break;
            case 15: onAnimationStart$15(this, animation);
                break;
            case 16: onAnimationStart$16(this, animation);
                break;
            case 17: onAnimationStart$17(this, animation);
                break;
            case 18: onAnimationStart$18(this, animation);
                break;
            case 19: onAnimationStart$19(this, animation);
                break;
            case 20: onAnimationStart$20(this, animation);
                break;
            case 21: onAnimationStart$21(this, animation);
                break;
        }
    }

    public static void onAnimationStart$0(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    /**
     * Type 1 switches the view to layout mode 3 as the animation begins. Its end and cancel
     * handlers are empty, so the mode stays at 3 afterwards.
     */
    public static void onAnimationStart$1(
            AnimatorDispatcher $receiver,
            Animator animator) {
        ((TimeRemainView) $receiver.target).setLayoutMode(3);
    }

    public static void onAnimationStart$2(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    /**
     * Type 3 sets layout mode 1 at start and does nothing later. Type 2, by contrast, changes the
     * mode only at end, setting it to 2.
     */
    public static void onAnimationStart$3(
            AnimatorDispatcher $receiver,
            Animator animator) {
        ((TimeRemainView) $receiver.target).setLayoutMode(1);
    }

    public static void onAnimationStart$4(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    /**
     * Pairs with onAnimationEnd$5 to keep the holder flagged as animating while the run lasts.
     * Cancel$5 is empty, so only the end callback clears the flag.
     */
    public static void onAnimationStart$5(
            AnimatorDispatcher $receiver,
            Animator animator) {
        ((AnimatedCountHolder) $receiver.target).setAnimating(true);
    }

    public static void onAnimationStart$6(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationStart$7(
            AnimatorDispatcher $receiver,
            Animator animator) {

        // Lifts the currently active image to elevation 18 while it animates, and end$7 drops it
        // back to 0. A null activeImage skips the raise.
        ImageView imageView = ((MusicThumbnailView) $receiver.target).activeImage;
        if (imageView != null) {
            ViewUtils5.setElevation(imageView, 18.0f);
        }
    }

    public static void onAnimationStart$8(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationStart$9(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationStart$10(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationStart$11(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationStart$12(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationStart$13(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // Makes the bar's view visible (0 is View.VISIBLE) before it animates in. End$13 then
        // schedules the hide.
        ViewUtils5.setVisibility(0,
                ((FeedbackBarAnimator) $receiver.target
                ).view);
    }

    public static void onAnimationStart$14(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // Only the left segment is recolored at start, using a fixed color parsed from a hex
        // string, and a null borderView skips the call. End and cancel for type 14 are empty, so
        // nothing in this class restores the segment's color.
        TriSegmentView triSegmentView =
                ((ColorBorderHost) $receiver.target).borderView;
        if (triSegmentView != null) {
            triSegmentView.setSegmentColor(
                    BorderSide.LEFT,
                    ColorProtector.parseColor("#B18F6C")
            );
        }
    }

    public static void onAnimationStart$15(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationStart$16(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationStart$17(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationStart$18(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // For type 18 the target is an optional start callback, and null means no action. No end
        // or cancel work is done for this type.
        Function0<Unit> onStart =
                (Function0<Unit>) $receiver.target;
        if (onStart != null) {
            onStart.invoke();
        }
    }

    public static void onAnimationStart$19(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationStart$20(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // Every registered drag listener is told the drag has begun, receiving the current
        // dragState. This happens before the child's layout params are swapped below.
        for (DragStateListener listener :
                ((DragTransitionLayout) $receiver.target
                ).dragListeners) {
            listener.onDragBegin(
                    ((DragTransitionLayout) $receiver.target
                    ).dragState
            );
        }

        DragTransitionLayout thiz =
                (DragTransitionLayout) $receiver.target;
        // Only when dragState is 0 is the child's current LayoutParams saved and replaced with
        // dragLayoutParams. For any other state nothing is saved, and onAnimationEnd$20 restores
        // whatever savedLayoutParams already holds.
        if (thiz.dragState == 0) {
            View childView = thiz.getChildView();
            if (childView != null) {
                thiz.savedLayoutParams =
                        childView.getLayoutParams();

                ViewUtils5.setLayoutParams(
                        childView,
                        thiz.dragLayoutParams
                );
            }
        }
    }

    public static void onAnimationStart$21(
            AnimatorDispatcher $receiver,
            Animator animator) {
        ((ViewFadeAnimator3) $receiver.target).container.setEnabled(false);
        // In both fade modes the container is made visible (0) at start. For mode 2 it is set to 8
        // only in the end handler.
        ViewUtils5.updateVisibility(0, ((ViewFadeAnimator3) $receiver.target).container);
        ViewFadeAnimator3 viewFadeAnimator3 = (ViewFadeAnimator3) $receiver.target;
        // Only mode 1 notifies onShowStart, and a null listener skips the notice. The container
        // was disabled just above and is re-enabled only in onAnimationEnd$21, not on cancel.
        if (viewFadeAnimator3.fadeMode == 1) {
            FadeListener2 listener = viewFadeAnimator3.listener;
            if (listener != null) {
                listener.onShowStart();
                return;
            }
        }
    }

    /**
     * Type 0 runs its callback only through the end path, and cancel$0 is empty. On Android,
     * cancel() on an Animator is followed by onAnimationEnd, so the callback still runs after a
     * cancel.
     */
    public static void onAnimationEnd$0(
            AnimatorDispatcher $receiver,
            Animator animator) {
        Function0<Unit> onEnd =
                (Function0<Unit>) $receiver.target;
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    public static void onAnimationEnd$1(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    /**
     * Type 2 leaves the layout mode alone at start and sets mode 2 only once the animation ends.
     */
    public static void onAnimationEnd$2(
            AnimatorDispatcher $receiver,
            Animator animator) {
        ((TimeRemainView) $receiver.target).setLayoutMode(2);
    }

    public static void onAnimationEnd$3(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationEnd$4(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // A null target is tolerated here. A non-null avatar is set to 8 (View.GONE) after its
        // animation finishes.
        AvatarView6 avatarView6 =
                (AvatarView6) $receiver.target;
        if (avatarView6 != null) {
            ViewUtils5.setViewVisibility(avatarView6, 8);
        }
    }

    /**
     * Clears the flag set by onAnimationStart$5.
     */
    public static void onAnimationEnd$5(
            AnimatorDispatcher $receiver,
            Animator animator) {
        ((AnimatedCountHolder) $receiver.target).setAnimating(false);
    }

    public static void onAnimationEnd$6(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationEnd$7(
            AnimatorDispatcher $receiver,
            Animator animator) {

        // Elevation is reset to 0 before the image roles rotate, so the image about to become
        // primary is no longer raised.
        ImageView imageView = ((MusicThumbnailView) $receiver.target).activeImage;
        if (imageView != null) {
            ViewUtils5.setElevation(imageView, 0.0f);
        }

        // Shifts the three references along one step and clears nextImage, so a following run
        // needs a new next image. Example: primary A, active B, next C becomes primary B, active
        // C, next null.
        MusicThumbnailView musicThumbnailView = (MusicThumbnailView) $receiver.target;
        musicThumbnailView.primaryImage = musicThumbnailView.activeImage;
        musicThumbnailView.activeImage = musicThumbnailView.nextImage;
        musicThumbnailView.nextImage = null;
    }

    /**
     * Assigns Z values 3, 2 and 1 to back, middle and front, so backView draws on top. No view
     * changes slot here; types 10 and 11 handle slot rotation.
     */
    public static void onAnimationEnd$8(
            AnimatorDispatcher $receiver,
            Animator animator) {

        ((ViewTripleRotator) $receiver.target).backView
                .setZ(3.0f);

        ((ViewTripleRotator) $receiver.target).middleView
                .setZ(2.0f);

        ((ViewTripleRotator) $receiver.target).frontView
                .setZ(1.0f);
    }

    /**
     * Reverse of end$8: frontView gets Z 3 and draws above middle (2) and back (1).
     */
    public static void onAnimationEnd$9(
            AnimatorDispatcher $receiver,
            Animator animator) {

        ((ViewTripleRotator) $receiver.target).frontView
                .setZ(3.0f);

        ((ViewTripleRotator) $receiver.target).middleView
                .setZ(2.0f);

        ((ViewTripleRotator) $receiver.target).backView
                .setZ(1.0f);
    }

    public static void onAnimationEnd$10(
            AnimatorDispatcher $receiver,
            Animator animator) {

        // Rotates the slots forward: front A, middle B, back C becomes front B, middle C, back A.
        // The old front must be held in a local because frontView is overwritten next. The
        // rotating flag is cleared only here and in end$11, since cancel$10 is empty.
        View oldForward = ((ViewTripleRotator) $receiver.target).frontView;
        ((ViewTripleRotator) $receiver.target).frontView = ((ViewTripleRotator) $receiver.target).middleView;
        ((ViewTripleRotator) $receiver.target).middleView = ((ViewTripleRotator) $receiver.target).backView;
        ((ViewTripleRotator) $receiver.target).backView = oldForward;

        ((ViewTripleRotator) $receiver.target).rotating = false;
    }

    public static void onAnimationEnd$11(
            AnimatorDispatcher $receiver,
            Animator animator) {

        // Rotates the other way: front A, middle B, back C becomes front C, middle A, back B. The
        // old front is kept in a local before frontView is overwritten, and rotating is reset
        // last.
        View oldForward = ((ViewTripleRotator) $receiver.target).frontView;
        ((ViewTripleRotator) $receiver.target).frontView = ((ViewTripleRotator) $receiver.target).backView;
        ((ViewTripleRotator) $receiver.target).backView = ((ViewTripleRotator) $receiver.target).middleView;
        ((ViewTripleRotator) $receiver.target).middleView = oldForward;

        ((ViewTripleRotator) $receiver.target).rotating = false;
    }

    public static void onAnimationEnd$12(
            AnimatorDispatcher $receiver,
            Animator animator) {

        // Type 12 sets the bar's view to 8 (View.GONE) once its animation ends. Its start and
        // cancel handlers are empty.
        ViewUtils5.setVisibility(
                8,
                ((FeedbackBarAnimator) $receiver.target
                ).view);
    }

    public static void onAnimationEnd$13(
            AnimatorDispatcher $receiver,
            Animator animator) {

        // After the type 13 animation (whose start made the view visible) finishes, hideRunnable
        // is passed to HandlerHook.viewPostDelay on the bar's view. The delay argument is 800L
        // when shortDelay is true and 1000L otherwise.
        HandlerHook.viewPostDelay(((FeedbackBarAnimator) $receiver.target).view, ((FeedbackBarAnimator) $receiver.target).hideRunnable, ((FeedbackBarAnimator) $receiver.target).shortDelay ? 800L : 1000L);
    }

    public static void onAnimationEnd$14(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationEnd$15(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // Types 15, 16 and 17 share one shape: the target Function0 is invoked from both the end
        // and the cancel handler, and a null target is ignored.
        Function0<Unit> onEnd =
                (Function0<Unit>) $receiver.target;
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    public static void onAnimationEnd$16(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // Same callback pattern as type 15, keyed to type 16.
        Function0<Unit> onEnd =
                (Function0<Unit>) $receiver.target;
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    public static void onAnimationEnd$17(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // Same callback pattern as type 15, keyed to type 17.
        Function0<Unit> onEnd =
                (Function0<Unit>) $receiver.target;
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    public static void onAnimationEnd$18(
            AnimatorDispatcher $receiver,
            Animator animator ) {
    }

    /**
     * Type 19 only clears the presenter's animating flag. Nothing in this class ever sets it to
     * true.
     */
    public static void onAnimationEnd$19(
            AnimatorDispatcher $receiver,
            Animator animator) {

        ((StatPlaceholderPresenter) $receiver.target).setAnimating(false);
    }

    public static void onAnimationEnd$20(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // Listeners receive dragState as it stands before the reset to -1 at the end of this
        // method, so they see the state the drag ran in.
        for (DragStateListener listener :
                ((DragTransitionLayout) $receiver.target
                ).dragListeners) {
            listener.onDragEnd(
                    ((DragTransitionLayout) $receiver.target
                    ).dragState
            );
        }

        // Restores the params saved by onAnimationStart$20, and a null child skips the restore.
        // DragState is then set to -1, after all listeners have been notified.
        View childView = ((DragTransitionLayout) $receiver.target).getChildView();
        if (childView != null) {
            ViewUtils5.setLayoutParams(childView, ((DragTransitionLayout) $receiver.target).savedLayoutParams);
        }

        ((DragTransitionLayout) $receiver.target).dragState = -1;
    }

    public static void onAnimationEnd$21(
            AnimatorDispatcher $receiver,
            Animator animator) {
        ((ViewFadeAnimator3) $receiver.target).container.setEnabled(true);
        // Before this check the container is re-enabled for every mode. In mode 2, which is a
        // hide, the container then goes to 8 (View.GONE) and onHideEnd fires, unless the listener
        // is null.
        ViewFadeAnimator3 viewFadeAnimator3 = (ViewFadeAnimator3) $receiver.target;
        if (viewFadeAnimator3.fadeMode == 2) {
            ViewUtils5.updateVisibility(8, viewFadeAnimator3.container);
            FadeListener2 listener = ((ViewFadeAnimator3) $receiver.target).listener;
            if (listener != null) {
                listener.onHideEnd();
            }
        }
        ViewFadeAnimator3 viewFadeAnimator32 = (ViewFadeAnimator3) $receiver.target;
        // Snaps progress to its final value: mode 1 ends at 0.0 and mode 2 ends at 1.0. Any other
        // mode leaves progress untouched.
        int i = viewFadeAnimator32.fadeMode;
        if (i != 1) {
            if (i == 2) {
                viewFadeAnimator32.setProgress(1.0f);
                return;
            }
            return;
        }
        viewFadeAnimator32.setProgress(0.0f);
    }

    public static void onAnimationRepeat$0(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationRepeat$1(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$2(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$3(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationRepeat$4(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationRepeat$5(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationRepeat$6(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationRepeat$7(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$8(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$9(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$10(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$11(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$12(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$13(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$14(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$15(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationRepeat$16(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$17(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$18(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$19(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationRepeat$20(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationRepeat$21(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    /**
     * Cancel handlers 0 to 5 do nothing, so cancelling those types has no effect through this
     * listener.
     */
    public static void onAnimationCancel$0(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$1(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$2(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$3(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$4(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$5(
            AnimatorDispatcher $receiver,
            Animator animator) {

    }

    public static void onAnimationCancel$6(
            AnimatorDispatcher $receiver,
            Animator animator) {

        // Type 6 acts only on cancel, setting the ImageView's alpha back to 1.0 (fully opaque).
        // Its start, end and repeat handlers are empty.
        ViewUtils5.setAlpha((ImageView) $receiver.target, 1.0f);
    }

    public static void onAnimationCancel$7(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$8(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$9(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$10(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$11(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$12(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$13(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$14(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$15(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // Optional cancel callback, and a null target skips it. End$15 invokes the same target.
        Function0<Unit> onCancel =
                (Function0<Unit>) $receiver.target;
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    public static void onAnimationCancel$16(
            AnimatorDispatcher $receiver,
            Animator animator) {
        Function0<Unit> onCancel =
                (Function0<Unit>) $receiver.target;
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    public static void onAnimationCancel$17(
            AnimatorDispatcher $receiver,
            Animator animator) {
        Function0<Unit> onCancel =
                (Function0<Unit>) $receiver.target;
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    public static void onAnimationCancel$18(
            AnimatorDispatcher $receiver,
            Animator animator ) {
    }

    public static void onAnimationCancel$19(
            AnimatorDispatcher $receiver,
            Animator animator) {
    }

    public static void onAnimationCancel$20(
            AnimatorDispatcher $receiver,
            Animator animator) {

        // Reuses the end path: the instance's onAnimationEnd dispatches on type 20 to
        // onAnimationEnd$20. That call notifies onDragEnd, restores the saved layout params and
        // resets dragState to -1.
        $receiver.onAnimationEnd(animator);
    }

    public static void onAnimationCancel$21(
            AnimatorDispatcher $receiver,
            Animator animator) {
        // Same progress snap as onAnimationEnd$21: mode 1 goes to 0.0, mode 2 to 1.0, and other
        // modes are unchanged. Unlike the end handler, it does not re-enable or hide the container
        // and does not call onHideEnd.
        ViewFadeAnimator3 viewFadeAnimator3 = (ViewFadeAnimator3) $receiver.target;
        int i = viewFadeAnimator3.fadeMode;
        if (i != 1) {
            if (i == 2) {
                viewFadeAnimator3.setProgress(1.0f);
                return;
            }
            return;
        }
        viewFadeAnimator3.setProgress(0.0f);
    }

}
