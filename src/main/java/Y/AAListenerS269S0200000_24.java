/*
 * Animator listener whose type code, 0 to 7, selects one of several behaviors over two untyped
 * references. Types 0, 2, 3 and 4 all reset two BubbleView5 objects at end. Type 1 hides a view at
 * end, clears storyClicked on a showing MusicStoryGuide and sets cameraParam to 0. Types 5 and 6
 * clear StoryViewerListFragment.isAnimating and run an optional Function0, type 5 on end and type
 * 6 on cancel. Type 7 posts a runnable at start and sets a label's text at end.
 */
package Y;

import X.ViewUtils5;
import X.LabelViewHolder4;
import X.MusicStoryGuide;
import X.BubbleView5;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem;
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public class AAListenerS269S0200000_24 implements Animator.AnimatorListener {
    /**
     * Cast per type: BubbleView5 for 0, 2, 3 and 4, a View for 1, and StoryViewerListFragment for
     * 5 and 6. The type 7 bodies do not read it directly.
     */
    public Object first;
    /**
     * Cast per type: the second BubbleView5, a MusicShareToEditAssem for 1, a nullable Function0
     * for 5 and 6, or a LabelViewHolder4 for 7.
     */
    public Object second;
    // Selects which of the merged listener bodies runs
    public final int type;

    /**
     * Stores the arguments unchecked. Any type outside 0 to 7 falls to each switch default, so
     * every callback does nothing.
     */
    public AAListenerS269S0200000_24(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    public static final void onAnimationCancel$0(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    /**
     * Android animators call onAnimationEnd after onAnimationCancel, so both bubbles are reset
     * whether the animation finishes or is cancelled.
     */
    public static final void onAnimationEnd$0(AAListenerS269S0200000_24 listener, Animator animator) {
        ((BubbleView5) listener.first).reset();
        ((BubbleView5) listener.second).reset();
    }

    public static final void onAnimationRepeat$0(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // All four callbacks dispatch the same way, each case to its numbered static body. A cast
        // to the wrong reference type shows up only when that body runs.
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
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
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
            default:
                return;
        }
    }

    @Override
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
            default:
                return;
        }
    }

    @Override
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
            default:
                return;
        }
    }

    public static final void onAnimationCancel$1(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    /**
     * Passes 8 (View.GONE) for the first view. storyClicked is cleared only while the story guide
     * is showing, but cameraParam on the view model is set to 0 in every case.
     */
    public static final void onAnimationEnd$1(AAListenerS269S0200000_24 listener, Animator animator) {
        ViewUtils5.setVisibility(8, (View) listener.first);
        MusicStoryGuide musicStoryGuide = ((MusicShareToEditAssem) listener.second).storyPopHelper;
        if (musicStoryGuide.isShowing()) {
            musicStoryGuide.storyClicked = false;
        }
        ((MusicShareToEditAssem) listener.second).getMusicDetailVM3().cameraParam = 0;
    }

    public static final void onAnimationRepeat$1(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationCancel$2(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    /**
     * Same body as types 0, 3 and 4. These types differ only in which pair of bubbles the caller
     * supplies.
     */
    public static final void onAnimationEnd$2(AAListenerS269S0200000_24 listener, Animator animator) {
        ((BubbleView5) listener.first).reset();
        ((BubbleView5) listener.second).reset();
    }

    public static final void onAnimationRepeat$2(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationStart$2(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationCancel$3(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationEnd$3(AAListenerS269S0200000_24 listener, Animator animator) {
        ((BubbleView5) listener.first).reset();
        ((BubbleView5) listener.second).reset();
    }

    public static final void onAnimationRepeat$3(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationStart$3(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationCancel$4(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationEnd$4(AAListenerS269S0200000_24 listener, Animator animator) {
        ((BubbleView5) listener.first).reset();
        ((BubbleView5) listener.second).reset();
    }

    public static final void onAnimationRepeat$4(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationStart$4(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationCancel$5(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    /**
     * Clears isAnimating before running the callback, so the callback sees the fragment as no
     * longer animating. A null Function0 is allowed and simply skipped.
     */
    public static final void onAnimationEnd$5(AAListenerS269S0200000_24 listener, Animator animator) {
        ((StoryViewerListFragment) listener.first).isAnimating = false;
        Function0 function0 = (Function0) listener.second;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationRepeat$5(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationStart$5(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    /**
     * Same work as type 5, but hooked to cancel. With Android's cancel-then-end order, the end
     * body being empty means the work runs once, and only when the animation is cancelled.
     */
    public static final void onAnimationCancel$6(AAListenerS269S0200000_24 listener, Animator animator) {
        ((StoryViewerListFragment) listener.first).isAnimating = false;
        Function0 function0 = (Function0) listener.second;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Left empty, so when a type 6 animation finishes normally, neither the flag reset nor the
     * callback happens.
     */
    public static final void onAnimationEnd$6(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$6(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationStart$6(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    public static final void onAnimationCancel$7(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    /**
     * Sets the holder's RestrictionType text to string lg0 at end; when that field is null the
     * step is skipped.
     */
    public static final void onAnimationEnd$7(AAListenerS269S0200000_24 listener, Animator animator) {
        TextView textView = ((LabelViewHolder4) listener.second).RestrictionType;
        if (textView != null) {
            textView.setText(R.string.lg0);
        }
    }

    public static final void onAnimationRepeat$7(AAListenerS269S0200000_24 listener, Animator animator) {
    }

    /**
     * Hands ARunnableS109S0100000_24 to HandlerHook.viewPost on the holder's cameraProxy view. The
     * runnable is built with this listener itself, so it receives both references.
     */
    public static final void onAnimationStart$7(AAListenerS269S0200000_24 listener, Animator animator) {
        HandlerHook.viewPost(((LabelViewHolder4) listener.second).cameraProxy, new ARunnableS109S0100000_24(listener, 194));
    }
}
