/*
 * Runs side effects for nine different animations from one listener class, chosen by the index
 * stored in type when the listener is built. Each of the four AnimatorListener callbacks switches
 * on type and calls the matching static handler, passing the listener so the handler can cast
 * target to the view or component it expects. The handler for an index only works if target is of
 * that handler's class; a mismatch throws ClassCastException when the callback fires. Only eight
 * handlers do work, spread over cancel, end and start; every repeat handler is empty.
 */
package Y;

import app.ui.CircleGuideView;
import app.ui.CircleSearchGuideRemaining;
import app.ui.DecorationHost;
import app.ui.DecorationState;
import app.ui.GuideScene;
import app.ui.NoWhenBranchException;
import app.ui.SearchOnlinePovCardRootAssemCompanion;
import app.ui.ViewHelper2;
import app.ui.ViewUtils5;

import android.animation.Animator;

import com.bytedance.tux.status.loading.TuxSpinner;
import com.bytedance.tux.widget.RadiusLayout;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardLivePlayerAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchOnlinePovCardRootAssem;
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.assem.SearchSevenSplitScreenBehaviorAssem;

// Dispatches each callback to the static handler selected by type.
public class AAListenerS305S0100000_9 implements Animator.AnimatorListener {
    /**
     * The object the handlers act on; its class depends on the index: index 0 expects
     * SearchCardLivePlayerAssem, 1 CircleGuideView, 2 to 5 SearchSevenSplitScreenBehaviorAssem, 6
     * and 7 SearchOnlinePovCardRootAssem, and 8 DecorationHost.
     */
    public Object target;
    /**
     * Fixed at construction, so one instance always routes to the same handler set; values outside
     * 0 to 8 make every callback do nothing.
     */
    public final int type;

    public static final void onAnimationCancel$0(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    /**
     * On cancel only, applies visibility value 8 to the split-screen layout; index 3 does the same
     * on end, so the two indexes differ only in which callback triggers it.
     */
    public static final void onAnimationCancel$2(AAListenerS305S0100000_9 listener, Animator animator) {
        RadiusLayout layout = ((SearchSevenSplitScreenBehaviorAssem) listener.target).getRadiusLayout();
        if (layout != null) {
            ViewUtils5.setVisibility(layout, 8);
        }
    }

    public static final void onAnimationCancel$3(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    /**
     * On cancel only, resets the layout's alpha to 1.0f so a cancelled fade does not leave it
     * partly transparent; index 5 does the same on end.
     */
    public static final void onAnimationCancel$4(AAListenerS305S0100000_9 listener, Animator animator) {
        RadiusLayout layout = ((SearchSevenSplitScreenBehaviorAssem) listener.target).getRadiusLayout();
        if (layout != null) {
            ViewUtils5.setAlpha(layout, 1.0f);
        }
    }

    public static final void onAnimationCancel$5(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationCancel$6(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationCancel$7(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    /**
     * On cancel, clears the start and end offsets that the decoration host keeps for the running
     * animation and requests a redraw of the item decorations.
     */
    public static final void onAnimationCancel$8(AAListenerS305S0100000_9 listener, Animator animator) {
        // Both offsets are zeroed on the shared state object before invalidateItemDecorations
        // runs, so the redraw it requests reads zeros rather than the offsets of the cancelled
        // run.
        DecorationState decorationState = ((DecorationHost) listener.target).beginningLayout;
        decorationState.startOffset = 0;
        decorationState.endOffset = 0;
        ((DecorationHost) listener.target).MaskCallbacks.invalidateItemDecorations();
    }

    /**
     * When the animation ends, passes visibility value 0 to the spinner; the null check skips the
     * call when the component has no spinner yet.
     */
    public static final void onAnimationEnd$0(AAListenerS305S0100000_9 listener, Animator animator) {
        TuxSpinner spinner = ((SearchCardLivePlayerAssem) listener.target).getSpinner();
        if (spinner != null) {
            ViewUtils5.updateVisibility(spinner, 0);
        }
    }

    /**
     * On end, acts on the scene the guide view was shown in: only the visual result page lowers
     * the remaining count, a static counter shared by every guide view rather than one per view.
     */
    public static final void onAnimationEnd$1(AAListenerS305S0100000_9 listener, Animator animator) {
        GuideScene scene = ((CircleGuideView) listener.target).scene;
        // A null scene makes this enum switch throw NullPointerException before any case is
        // checked.
        switch (scene) {
            case VISUAL_RESULT_PAGE:
                CircleSearchGuideRemaining.INSTANCE.getClass();
                CircleSearchGuideRemaining.decrementRemaining();
                break;
            case VISUAL_MIDDLE_PAGE:
                break;
            // Any scene value besides the two handled ones throws NoWhenBranchException, so adding
            // a scene requires a new case here.
            default:
                throw new NoWhenBranchException();
        }
    }

    public static final void onAnimationEnd$2(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    /**
     * On end, applies visibility value 8 to the split-screen layout if it exists; the platform
     * calls onAnimationEnd after onAnimationCancel, so a cancelled run of this index also reaches
     * this step.
     */
    public static final void onAnimationEnd$3(AAListenerS305S0100000_9 listener, Animator animator) {
        RadiusLayout layout = ((SearchSevenSplitScreenBehaviorAssem) listener.target).getRadiusLayout();
        if (layout != null) {
            ViewUtils5.setVisibility(layout, 8);
        }
    }

    public static final void onAnimationEnd$4(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    /**
     * On end, restores the layout to full opacity (alpha 1.0f); skipped when the layout is null.
     */
    public static final void onAnimationEnd$5(AAListenerS305S0100000_9 listener, Animator animator) {
        RadiusLayout layout = ((SearchSevenSplitScreenBehaviorAssem) listener.target).getRadiusLayout();
        if (layout != null) {
            ViewUtils5.setAlpha(layout, 1.0f);
        }
    }

    /**
     * Clears the card's animating flag at the end; cancel for this index is empty, but the end
     * callback the platform sends after a cancel still resets it.
     */
    public static final void onAnimationEnd$6(AAListenerS305S0100000_9 listener, Animator animator) {
        SearchOnlinePovCardRootAssem searchOnlinePovCardRootAssem = (SearchOnlinePovCardRootAssem) listener.target;
        SearchOnlinePovCardRootAssemCompanion companion = SearchOnlinePovCardRootAssem.Companion;
        searchOnlinePovCardRootAssem.setAnimating(false);
    }

    public static final void onAnimationEnd$7(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationEnd$8(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    /**
     * Every repeat handler is empty, so repeated cycles trigger no side effects for any index.
     */
    public static final void onAnimationRepeat$0(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$4(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$5(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$6(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$7(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$8(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationStart$2(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationStart$3(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationStart$4(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationStart$5(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    public static final void onAnimationStart$6(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    /**
     * Signals the card's startNotifier as the animation starts; the start handler for this index
     * is the only one with any effect.
     */
    public static final void onAnimationStart$7(AAListenerS305S0100000_9 listener, Animator animator) {
        ViewHelper2.notifyStarted(((SearchOnlinePovCardRootAssem) listener.target).startNotifier);
    }

    public static final void onAnimationStart$8(AAListenerS305S0100000_9 listener, Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Maps type to its cancel handler; each case returns right after its call, so exactly one
        // handler runs per callback.
        switch (this.type) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            case 2:
                onAnimationCancel$2(this, animator);
                return;
            case 3:
                onAnimationCancel$3(this, animator);
                return;
            case 4:
                onAnimationCancel$4(this, animator);
                return;
            case 5:
                onAnimationCancel$5(this, animator);
                return;
            case 6:
                onAnimationCancel$6(this, animator);
                return;
            case 7:
                onAnimationCancel$7(this, animator);
                return;
            case 8:
                onAnimationCancel$8(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Same routing for end; for indexes whose cancel handler is empty, this is the only place
        // a cancelled run gets its cleanup.
        switch (this.type) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            case 3:
                onAnimationEnd$3(this, animator);
                return;
            case 4:
                onAnimationEnd$4(this, animator);
                return;
            case 5:
                onAnimationEnd$5(this, animator);
                return;
            case 6:
                onAnimationEnd$6(this, animator);
                return;
            case 7:
                onAnimationEnd$7(this, animator);
                return;
            case 8:
                onAnimationEnd$8(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            case 2:
                onAnimationRepeat$2(this, animator);
                return;
            case 3:
                onAnimationRepeat$3(this, animator);
                return;
            case 4:
                onAnimationRepeat$4(this, animator);
                return;
            case 5:
                onAnimationRepeat$5(this, animator);
                return;
            case 6:
                onAnimationRepeat$6(this, animator);
                return;
            case 7:
                onAnimationRepeat$7(this, animator);
                return;
            case 8:
                onAnimationRepeat$8(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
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
            default:
                return;
        }
    }

    /**
     * Stores the index and target without checking either; a wrong pairing only fails later, when
     * a callback casts target.
     */
    public AAListenerS305S0100000_9(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
