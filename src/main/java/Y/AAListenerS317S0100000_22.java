/*
 * Routes Android animator callbacks to fourteen separate behaviours through one listener type,
 * choosing the behaviour by the integer given at construction. Each of the four AnimatorListener
 * methods reads $id and forwards to the static helper whose suffix matches it, passing this
 * listener so the helper can cast target to the type that case expects. The helpers update fields
 * and views on that target object: animator references, alpha, visibility and an isAnimating flag.
 * The id and the type of target must agree, because a mismatch only fails with a
 * ClassCastException when the animator fires, and ids outside 0 to 13 make every callback do
 * nothing.
 */
package Y;

import X.AbilityGuard;
import X.ViewUtils;
import X.ViewUtils5;

import android.animation.Animator;
import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.bubblelist.IBubbleListAssemAbility;
import com.ss.android.ugc.aweme.feed.assem.poireview.PoiVideoCardWriteReviewEntranceAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentSheetCell;
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.PoiCampaignMapAssem;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.PoiDynamicDetailNavBar;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.normal.PoiDetailNavBar;

import kotlin.jvm.functions.Function0;

/**
 * A single class covers every case, so adding a behaviour means adding four static helpers and a
 * branch in each of the four dispatch methods with the same new id.
 */
public class AAListenerS317S0100000_22 implements Animator.AnimatorListener {
    /**
     * Selects the case for all four callbacks; final, so one instance keeps one behaviour for its
     * whole life.
     */
    public final int $id;
    /**
     * Public and not final, so it can be swapped after construction; any case whose helper has a
     * body dereferences it, so null there throws when the animator fires.
     */
    public Object target;

    /**
     * The caller must pair the id with a target of the matching type, for example 12 or 13 with a
     * PoiCampaignMapAssem or 4 and 5 with a Function0.
     */
    public AAListenerS317S0100000_22(Object obj, int i) {
        this.$id = i;
        this.target = obj;
    }

    /**
     * Case 0 cancel: the same steps as the end handler below except that the bubble list ability
     * hears false instead of true.
     */
    public static final void onAnimationCancel$0(AAListenerS317S0100000_22 listener, Animator animator) {
        PoiVideoCardWriteReviewEntranceAssem poiVideoCardWriteReviewEntranceAssem = (PoiVideoCardWriteReviewEntranceAssem) listener.target;
        // All the work is skipped when AbilityGuard.isInactive reports true for the target, so the
        // view and fadeAnimator stay as they were.
        if (!AbilityGuard.isInactive(poiVideoCardWriteReviewEntranceAssem)) {
            // Alpha is forced to 0 before the view is hidden, so a later show starts from fully
            // transparent and not from whatever alpha the interrupted fade reached.
            ViewUtils5.setAlpha(((PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView(), 0.0f);
            ViewUtils.hide(((PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView());
            // Clearing the field here and in the end handler means either callback leaves
            // fadeAnimator null.
            poiVideoCardWriteReviewEntranceAssem.fadeAnimator = null;
            // The ability may be absent, in which case only the local view state changes.
            IBubbleListAssemAbility ability = poiVideoCardWriteReviewEntranceAssem.getBubbleListAbility();
            if (ability != null) {
                ability.onEntranceHidden(false);
            }
            ((PoiVideoCardWriteReviewEntranceAssem) listener.target).setReviewEntranceVisible(true);
        }
    }

    /**
     * Case 0 end. On Android, Animator.cancel() calls onAnimationCancel and then onAnimationEnd,
     * so a cancelled fade runs both handlers: onEntranceHidden gets false and then true, and the
     * view is hidden twice.
     */
    public static final void onAnimationEnd$0(AAListenerS317S0100000_22 listener, Animator animator) {
        PoiVideoCardWriteReviewEntranceAssem poiVideoCardWriteReviewEntranceAssem = (PoiVideoCardWriteReviewEntranceAssem) listener.target;
        if (!AbilityGuard.isInactive(poiVideoCardWriteReviewEntranceAssem)) {
            ViewUtils5.setAlpha(((PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView(), 0.0f);
            ViewUtils.hide(((PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView());
            poiVideoCardWriteReviewEntranceAssem.fadeAnimator = null;
            IBubbleListAssemAbility ability = poiVideoCardWriteReviewEntranceAssem.getBubbleListAbility();
            if (ability != null) {
                ability.onEntranceHidden(true);
            }
            ((PoiVideoCardWriteReviewEntranceAssem) listener.target).setReviewEntranceVisible(true);
        }
    }

    /**
     * Case 0 needs nothing when the animator starts or repeats.
     */
    public static final void onAnimationStart$0(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$0(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 1 has no cancel step, but a cancel is still followed by the end callback below.
     */
    public static final void onAnimationCancel$1(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 1 end: acts only when the navbar's alpha field has reached full opacity. With alpha 0.6
     * nothing happens; with 1.0 both the icon tint and the status bar are updated with false.
     */
    public static final void onAnimationEnd$1(AAListenerS317S0100000_22 listener, Animator animator) {
        PoiDynamicDetailNavBar poiDynamicDetailNavBar = (PoiDynamicDetailNavBar) listener.target;
        if (poiDynamicDetailNavBar.alpha >= 1.0f) {
            // The icon tint is updated before the status bar, both through the target reached by
            // this same cast.
            poiDynamicDetailNavBar.updateIconTint(false);
            ((PoiDynamicDetailNavBar) listener.target).updateStatusBar(false);
        }
    }

    public static final void onAnimationStart$1(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 10 cancel: restores full opacity and drops the animator reference, exactly as the end
     * handler does, so an interrupted fade still leaves the view opaque.
     */
    public static final void onAnimationCancel$10(AAListenerS317S0100000_22 listener, Animator animator) {
        PoiVideoCardWriteReviewEntranceAssem poiVideoCardWriteReviewEntranceAssem = (PoiVideoCardWriteReviewEntranceAssem) listener.target;
        if (!AbilityGuard.isInactive(poiVideoCardWriteReviewEntranceAssem)) {
            ViewUtils5.setAlpha(((PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView(), 1.0f);
            poiVideoCardWriteReviewEntranceAssem.animator = null;
        }
    }

    /**
     * Case 10 end: with the cancel then end order, a cancel sets alpha to 1 twice, which gives the
     * same result.
     */
    public static final void onAnimationEnd$10(AAListenerS317S0100000_22 listener, Animator animator) {
        PoiVideoCardWriteReviewEntranceAssem poiVideoCardWriteReviewEntranceAssem = (PoiVideoCardWriteReviewEntranceAssem) listener.target;
        if (!AbilityGuard.isInactive(poiVideoCardWriteReviewEntranceAssem)) {
            ViewUtils5.setAlpha(((PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView(), 1.0f);
            poiVideoCardWriteReviewEntranceAssem.animator = null;
        }
    }

    public static final void onAnimationStart$10(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$10(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 11 uses the PoiVideoCardWriteReviewEntranceAssem from the reviews.widget package,
     * written with its full name because the imported class has the same simple name.
     */
    public static final void onAnimationCancel$11(AAListenerS317S0100000_22 listener, Animator animator) {
        com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem poiVideoCardWriteReviewEntranceAssem = (com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target;
        if (!AbilityGuard.isInactive(poiVideoCardWriteReviewEntranceAssem)) {
            ViewUtils5.setAlpha(((com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView(), 1.0f);
            // fadeInAnimator is the field cleared here, not the plain animator field used by case
            // 10.
            poiVideoCardWriteReviewEntranceAssem.fadeInAnimator = null;
        }
    }

    /**
     * Case 11 end repeats the cancel work, so the view is opaque and fadeInAnimator is null
     * however the animation stops.
     */
    public static final void onAnimationEnd$11(AAListenerS317S0100000_22 listener, Animator animator) {
        com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem poiVideoCardWriteReviewEntranceAssem = (com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target;
        if (!AbilityGuard.isInactive(poiVideoCardWriteReviewEntranceAssem)) {
            ViewUtils5.setAlpha(((com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView(), 1.0f);
            poiVideoCardWriteReviewEntranceAssem.fadeInAnimator = null;
        }
    }

    public static final void onAnimationStart$11(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$11(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 12 ignores cancel; because end still follows a cancel, the map is hidden either way.
     */
    public static final void onAnimationCancel$12(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 12 end: hides the map view once the animation finishes; case 13 is the matching start
     * handler that shows it.
     */
    public static final void onAnimationEnd$12(AAListenerS317S0100000_22 listener, Animator animator) {
        ViewUtils.hide(((PoiCampaignMapAssem) listener.target).mapView);
    }

    public static final void onAnimationStart$12(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$12(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationCancel$13(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 13 leaves the map visible after the animation, whether it ends or is cancelled.
     */
    public static final void onAnimationEnd$13(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 13 start: the map view is shown before the first frame, so the whole animation is
     * visible.
     */
    public static final void onAnimationStart$13(AAListenerS317S0100000_22 listener, Animator animator) {
        ViewUtils.show(((PoiCampaignMapAssem) listener.target).mapView);
    }

    public static final void onAnimationRepeat$13(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationCancel$2(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 2 end: reads the live alpha of titleView and not a stored field. At alpha 1.0 the style
     * is applied with both flags false; at 0.8 nothing changes.
     */
    public static final void onAnimationEnd$2(AAListenerS317S0100000_22 listener, Animator animator) {
        View view = ((PoiDetailNavBar) listener.target).titleView;
        if (view.getAlpha() >= 1.0f) {
            ((PoiDetailNavBar) listener.target).applyNavBarStyle(false, false);
        }
    }

    public static final void onAnimationStart$2(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 3 cancel: the same hide sequence as case 0, but on the reviews.widget class, clearing
     * fadeOutAnimator and calling setEntranceVisible.
     */
    public static final void onAnimationCancel$3(AAListenerS317S0100000_22 listener, Animator animator) {
        com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem poiVideoCardWriteReviewEntranceAssem = (com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target;
        // As in case 0, an inactive target is left untouched.
        if (!AbilityGuard.isInactive(poiVideoCardWriteReviewEntranceAssem)) {
            // Alpha is set to 0 before the view is hidden, so it is transparent if shown again.
            ViewUtils5.setAlpha(((com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView(), 0.0f);
            ViewUtils.hide(((com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView());
            poiVideoCardWriteReviewEntranceAssem.fadeOutAnimator = null;
            // onEntranceHidden gets false on cancel and true on end; with the platform order a
            // cancelled fade delivers false and then true.
            IBubbleListAssemAbility ability = poiVideoCardWriteReviewEntranceAssem.getBubbleListAbility();
            if (ability != null) {
                ability.onEntranceHidden(false);
            }
            ((com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target).setEntranceVisible(true);
        }
    }

    /**
     * Case 3 end: the same steps as cancel, differing only in the true passed to the ability.
     */
    public static final void onAnimationEnd$3(AAListenerS317S0100000_22 listener, Animator animator) {
        com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem poiVideoCardWriteReviewEntranceAssem = (com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target;
        if (!AbilityGuard.isInactive(poiVideoCardWriteReviewEntranceAssem)) {
            ViewUtils5.setAlpha(((com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView(), 0.0f);
            ViewUtils.hide(((com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target).getPoiView());
            poiVideoCardWriteReviewEntranceAssem.fadeOutAnimator = null;
            IBubbleListAssemAbility ability = poiVideoCardWriteReviewEntranceAssem.getBubbleListAbility();
            if (ability != null) {
                ability.onEntranceHidden(true);
            }
            ((com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem) listener.target).setEntranceVisible(true);
        }
    }

    public static final void onAnimationStart$3(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 4 cancel: runs the stored callback. Since end follows cancel on Android, a cancelled
     * animation invokes it twice.
     */
    public static final void onAnimationCancel$4(AAListenerS317S0100000_22 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    /**
     * Case 4 end: the callback runs once when the animation finishes normally.
     */
    public static final void onAnimationEnd$4(AAListenerS317S0100000_22 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationStart$4(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$4(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 5 cancel: identical to case 4, so these two ids give the same behaviour for a Function0
     * target.
     */
    public static final void onAnimationCancel$5(AAListenerS317S0100000_22 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    /**
     * Case 5 end: also runs the callback, so a cancel leads to two calls here as well.
     */
    public static final void onAnimationEnd$5(AAListenerS317S0100000_22 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationStart$5(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$5(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 6 cancel: only clears the flag; any dismissal is left to the end callback that follows.
     */
    public static final void onAnimationCancel$6(AAListenerS317S0100000_22 listener, Animator animator) {
        ((BulletinCommentSheetCell) listener.target).isAnimating = false;
    }

    /**
     * Case 6 end: clears the flag first, then runs onDismissed only when the cell is no longer
     * showing. A cancelled hide therefore still reaches onDismissed through the end callback, and
     * a finished show does not.
     */
    public static final void onAnimationEnd$6(AAListenerS317S0100000_22 listener, Animator animator) {
        BulletinCommentSheetCell bulletinCommentSheetCell = (BulletinCommentSheetCell) listener.target;
        bulletinCommentSheetCell.isAnimating = false;
        if (!bulletinCommentSheetCell.isShowing) {
            bulletinCommentSheetCell.onDismissed();
        }
    }

    /**
     * Case 6 start: marks the cell as animating until cancel or end clears it again.
     */
    public static final void onAnimationStart$6(AAListenerS317S0100000_22 listener, Animator animator) {
        ((BulletinCommentSheetCell) listener.target).isAnimating = true;
    }

    public static final void onAnimationRepeat$6(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 7 cancel: the same as case 6.
     */
    public static final void onAnimationCancel$7(AAListenerS317S0100000_22 listener, Animator animator) {
        ((BulletinCommentSheetCell) listener.target).isAnimating = false;
    }

    /**
     * Case 7 end: identical to case 6, with onDismissed gated on isShowing being false.
     */
    public static final void onAnimationEnd$7(AAListenerS317S0100000_22 listener, Animator animator) {
        BulletinCommentSheetCell bulletinCommentSheetCell = (BulletinCommentSheetCell) listener.target;
        bulletinCommentSheetCell.isAnimating = false;
        if (!bulletinCommentSheetCell.isShowing) {
            bulletinCommentSheetCell.onDismissed();
        }
    }

    /**
     * Case 7 start: sets the flag, matching case 6.
     */
    public static final void onAnimationStart$7(AAListenerS317S0100000_22 listener, Animator animator) {
        ((BulletinCommentSheetCell) listener.target).isAnimating = true;
    }

    public static final void onAnimationRepeat$7(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Cases 8 and 9 only track isAnimating and never call onDismissed.
     */
    public static final void onAnimationCancel$8(AAListenerS317S0100000_22 listener, Animator animator) {
        ((BulletinCommentSheetCell) listener.target).isAnimating = false;
    }

    /**
     * Case 8 end: clears the flag set at start.
     */
    public static final void onAnimationEnd$8(AAListenerS317S0100000_22 listener, Animator animator) {
        ((BulletinCommentSheetCell) listener.target).isAnimating = false;
    }

    public static final void onAnimationStart$8(AAListenerS317S0100000_22 listener, Animator animator) {
        ((BulletinCommentSheetCell) listener.target).isAnimating = true;
    }

    public static final void onAnimationRepeat$8(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Case 9 cancel: the flag is cleared, with nothing else done.
     */
    public static final void onAnimationCancel$9(AAListenerS317S0100000_22 listener, Animator animator) {
        ((BulletinCommentSheetCell) listener.target).isAnimating = false;
    }

    /**
     * Case 9 end: clears the flag in the same way as case 8.
     */
    public static final void onAnimationEnd$9(AAListenerS317S0100000_22 listener, Animator animator) {
        ((BulletinCommentSheetCell) listener.target).isAnimating = false;
    }

    /**
     * Case 9 start: sets the flag.
     */
    public static final void onAnimationStart$9(AAListenerS317S0100000_22 listener, Animator animator) {
        ((BulletinCommentSheetCell) listener.target).isAnimating = true;
    }

    public static final void onAnimationRepeat$9(AAListenerS317S0100000_22 listener, Animator animator) {
    }

    /**
     * Cancel dispatch: a chain of id comparisons, where an unknown id falls through with no
     * effect.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // The id is read into a local once, and each branch passes this so the static helper can
        // reach target.
        int i = this.$id;
        if (i == 0) {
            onAnimationCancel$0(this, animator);
        } else if (i == 1) {
            onAnimationCancel$1(this, animator);
        } else if (i == 2) {
            onAnimationCancel$2(this, animator);
        } else if (i == 3) {
            onAnimationCancel$3(this, animator);
        } else if (i == 4) {
            onAnimationCancel$4(this, animator);
        } else if (i == 5) {
            onAnimationCancel$5(this, animator);
        } else if (i == 6) {
            onAnimationCancel$6(this, animator);
        } else if (i == 7) {
            onAnimationCancel$7(this, animator);
        } else if (i == 8) {
            onAnimationCancel$8(this, animator);
        } else if (i == 9) {
            onAnimationCancel$9(this, animator);
        } else if (i == 10) {
            onAnimationCancel$10(this, animator);
        } else if (i == 11) {
            onAnimationCancel$11(this, animator);
        } else if (i == 12) {
            onAnimationCancel$12(this, animator);
        } else if (i == 13) {
            onAnimationCancel$13(this, animator);
        }
    }

    /**
     * End dispatch: reached both after normal completion and after a cancel, so for a cancelled
     * animation the case's cancel helper runs first and then its end helper.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // It uses the same id-to-helper pairing as the other three dispatchers.
        int i = this.$id;
        if (i == 0) {
            onAnimationEnd$0(this, animator);
        } else if (i == 1) {
            onAnimationEnd$1(this, animator);
        } else if (i == 2) {
            onAnimationEnd$2(this, animator);
        } else if (i == 3) {
            onAnimationEnd$3(this, animator);
        } else if (i == 4) {
            onAnimationEnd$4(this, animator);
        } else if (i == 5) {
            onAnimationEnd$5(this, animator);
        } else if (i == 6) {
            onAnimationEnd$6(this, animator);
        } else if (i == 7) {
            onAnimationEnd$7(this, animator);
        } else if (i == 8) {
            onAnimationEnd$8(this, animator);
        } else if (i == 9) {
            onAnimationEnd$9(this, animator);
        } else if (i == 10) {
            onAnimationEnd$10(this, animator);
        } else if (i == 11) {
            onAnimationEnd$11(this, animator);
        } else if (i == 12) {
            onAnimationEnd$12(this, animator);
        } else if (i == 13) {
            onAnimationEnd$13(this, animator);
        }
    }

    /**
     * Repeat dispatch: every repeat helper has an empty body, so this method has no effect for any
     * id.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Any id outside 0 to 13 also falls through with no effect.
        int i = this.$id;
        if (i == 0) {
            onAnimationRepeat$0(this, animator);
        } else if (i == 1) {
            onAnimationRepeat$1(this, animator);
        } else if (i == 2) {
            onAnimationRepeat$2(this, animator);
        } else if (i == 3) {
            onAnimationRepeat$3(this, animator);
        } else if (i == 4) {
            onAnimationRepeat$4(this, animator);
        } else if (i == 5) {
            onAnimationRepeat$5(this, animator);
        } else if (i == 6) {
            onAnimationRepeat$6(this, animator);
        } else if (i == 7) {
            onAnimationRepeat$7(this, animator);
        } else if (i == 8) {
            onAnimationRepeat$8(this, animator);
        } else if (i == 9) {
            onAnimationRepeat$9(this, animator);
        } else if (i == 10) {
            onAnimationRepeat$10(this, animator);
        } else if (i == 11) {
            onAnimationRepeat$11(this, animator);
        } else if (i == 12) {
            onAnimationRepeat$12(this, animator);
        } else if (i == 13) {
            onAnimationRepeat$13(this, animator);
        }
    }

    /**
     * Start dispatch: written as a switch but mapping ids to helpers exactly as the if chains do.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.$id) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            case 2:
                onAnimationStart$2(this, animator);
                return;
            case 3:
                onAnimationStart$3(this, animator);
                return;
            case 4:
                onAnimationStart$4(this, animator);
                return;
            case 5:
                onAnimationStart$5(this, animator);
                return;
            case 6:
                onAnimationStart$6(this, animator);
                return;
            case 7:
                onAnimationStart$7(this, animator);
                return;
            case 8:
                onAnimationStart$8(this, animator);
                return;
            case 9:
                onAnimationStart$9(this, animator);
                return;
            case 10:
                onAnimationStart$10(this, animator);
                return;
            case 11:
                onAnimationStart$11(this, animator);
                return;
            case 12:
                onAnimationStart$12(this, animator);
                return;
            case 13:
                onAnimationStart$13(this, animator);
                return;
            // Ids outside 0 to 13 return without touching target.
            default:
                return;
        }
    }
}
