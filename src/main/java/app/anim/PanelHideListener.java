/*
 * Finishes hiding a panel around an animation, in one of two modes chosen at construction. Each
 * Animator callback switches on mode to a static $0 or $1 helper. Mode 0 reads fragment as an
 * ObjectAnimator and continuation as a PanelVisibilityAnimator. At the end it sets the container's
 * visibility to 8, the value of View.GONE, when the flag is clear and no animator was given. Mode
 * 1 reads a DTResourcePanelFragment and an optional CancellableContinuation3. At start it updates
 * the panel's hidden state and editor flag; at end it removes or closes the fragment, then resumes
 * the continuation with true. The flag is only written by the constructor.
 */
package app.anim;

import app.ui.CancellableContinuation3;
import app.ui.EditorUtils;
import app.ui.FragmentCache;
import app.ui.FragmentCloser;
import app.ui.FragmentTransaction3;
import app.ui.HostActivity;
import app.ui.PanelVisibilityAnimator;
import app.ui.Result2;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.DTResourcePanelFragment;

public class PanelHideListener implements Animator.AnimatorListener {
    public boolean cancelled;

    // Selects which of the two merged listener behaviours runs.
    public final int mode;

    public Object fragment;

    public Object continuation;

    public PanelHideListener(Object fragment, boolean z, Object continuation, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.cancelled = z;
        this.continuation = continuation;
    }

    public static final void onAnimationEnd$0(PanelHideListener listener, Animator animator) {
        // The visibility change needs both a clear flag and a null animator; in every other case
        // the end callback does nothing.
        if (!listener.cancelled) {
            ObjectAnimator fadeAnimator = (ObjectAnimator) listener.fragment;
            if (fadeAnimator == null) {
                ViewUtils5.updateVisibility(8, ((PanelVisibilityAnimator) listener.continuation).container);
            }
        }
    }

    public static final void onAnimationEnd$1(PanelHideListener listener, Animator animator) {
        // With the flag set, the panel is removed through the activity's support FragmentManager.
        // With the flag clear, it is handed to FragmentCloser.close instead.
        if (listener.cancelled) {
            Fragment fragment = (DTResourcePanelFragment) listener.fragment;
            if (fragment.getActivity() != null) {
                HostActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        // The lookup uses the fragment class's canonical name as the tag. So
                        // removal happens only if a fragment was added under that tag and is still
                        // added, and it removes whichever instance holds the tag.
                        Fragment existing = fragmentManager.findFragmentByTag(fragment.getClass().getCanonicalName());
                        if (existing != null && existing.isAdded()) {
                            FragmentTransaction3 transaction = fragmentManager.LJIIJ();
                            transaction.remove(existing);
                            transaction.commit();
                            // One entry is taken off the end of FragmentCache.FRAGMENTS per
                            // removal, and only if the list is not empty. When no fragment is
                            // found, the cache is left alone.
                            if (!FragmentCache.FRAGMENTS.isEmpty()) {
                                FragmentCache.FRAGMENTS.removeLast();
                            }
                        }
                    }
                }
            }
        } else {
            FragmentCloser.close((DTResourcePanelFragment) listener.fragment);
        }
        // After either close path, the suspended caller is resumed with true, but only while the
        // continuation reports active. A null or inactive continuation is skipped.
        CancellableContinuation3 pending = (CancellableContinuation3) listener.continuation;
        if (pending != null && pending.isActive()) {
            CancellableContinuation3 resumed = (CancellableContinuation3) listener.continuation;
            Boolean result = Boolean.TRUE;
            Result2.constructor_impl(result);
            resumed.resumeWith(result);
        }
    }

    public static final void onAnimationCancel$0(PanelHideListener listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(PanelHideListener listener, Animator animator) {
    }

    public static final void onAnimationRepeat$0(PanelHideListener listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(PanelHideListener listener, Animator animator) {
    }

    public static final void onAnimationStart$0(PanelHideListener listener, Animator animator) {
    }

    public static final void onAnimationStart$1(PanelHideListener listener, Animator animator) {
        DTResourcePanelFragment fragment = (DTResourcePanelFragment) listener.fragment;
        // This runs at the start of the hide animation, before the panel itself is removed or
        // closed in the end callback.
        fragment.postBounceEvent(fragment.panelHidden);
        // The editor value is written only when syncing is enabled and an editor context exists.
        if (fragment.syncBottomPanelState && fragment.editorContext != null) {
            EditorUtils.putValue(fragment.editorContext, "is_bottom_panel_showing", Boolean.valueOf(false));
        }
        fragment.updateTrackStyle(false);
        fragment.onPanelCreated();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Modes other than 0 and 1 match no case and do nothing.
        switch (this.mode) {
            case 0:
                onAnimationCancel$0(this, animator);
                break;
            case 1:
                onAnimationCancel$1(this, animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                onAnimationEnd$0(this, animator);
                break;
            case 1:
                onAnimationEnd$1(this, animator);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                onAnimationRepeat$0(this, animator);
                break;
            case 1:
                onAnimationRepeat$1(this, animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                onAnimationStart$0(this, animator);
                break;
            case 1:
                onAnimationStart$1(this, animator);
                break;
        }
    }
}
