/*
 * Animator listener that either keeps a tab strip's selected position in step with an animation or
 * counts repeats of a live-entrance animation. Kinds 0 to 3 cast target to one of four tab-strip
 * types and set its selected position to the stored value at both start and end. Kinds 4 and 5 use
 * position as a repeat counter. On every tenth repeat they reset it and ask the target's
 * presenters, or the target itself, to fetch or enter the live room. The start, end and repeat
 * callbacks each route only their own kinds and pass the rest to the empty base methods.
 */
package Y;

import X.AnimationController4;
import X.Consumer2;
import X.LiveEntranceAnimator;
import X.LiveEntryPresenter;
import X.LongPair;
import X.SlidingTabStrip;
import X.TabIndicatorLayout;
import X.TabStrip;
import X.TabStripLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ALAdapterS5S0101000_25 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this shared adapter runs.
    public final int kind;
    public Object target;
    /**
     * Holds the tab index to select for kinds 0 to 3, and the running repeat count for kinds 4 and
     * 5.
     */
    public int position;

    /**
     * Leaves position at Java's default 0, which is the starting count for the repeat kinds.
     */
    public ALAdapterS5S0101000_25(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public ALAdapterS5S0101000_25(final Object target, final int position, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    /**
     * Repeats the start callback's write at end, so the stored position is applied both when the
     * animation begins and when it finishes.
     */
    public static final void onAnimationEndKind0(ALAdapterS5S0101000_25 adapter, Animator animator) {
        ((SlidingTabStrip) adapter.target).setSelectedPosition(adapter.position);
    }

    public static final void onAnimationEndKind1(ALAdapterS5S0101000_25 adapter, Animator animator) {
        ((TabIndicatorLayout) adapter.target).setSelectedPosition(adapter.position);
    }

    public static final void onAnimationEndKind2(ALAdapterS5S0101000_25 adapter, Animator animator) {
        ((TabStripLayout) adapter.target).setSelectedPosition(adapter.position);
    }

    public static final void onAnimationEndKind3(ALAdapterS5S0101000_25 adapter, Animator animator) {
        ((TabStrip) adapter.target).setSelectedPosition(adapter.position);
    }

    /**
     * Counting from 0, repeats one to nine only increment. The tenth repeat takes n to 10, resets
     * the count to 0 and triggers the fetch, so the fetch happens once every ten repeats.
     */
    public static final void onAnimationRepeatKind4(ALAdapterS5S0101000_25 adapter, Animator animator) {
        final int n = adapter.position + 1;
        adapter.position = n;
        if (n >= 10) {
            adapter.position = 0;
            final AnimationController4 animationController4 = (AnimationController4) adapter.target;
            // Presenters without a callback are skipped. Each remaining one fetches with its own
            // user and callback and the controller's enterFrom value.
            for (final LiveEntryPresenter liveEntryPresenter : animationController4.presenters) {
                final String enterFrom = animationController4.enterFrom;
                final Consumer2<LongPair> callback = liveEntryPresenter.callback;
                if (callback == null) {
                    continue;
                }
                liveEntryPresenter.fetchLiveRoom(liveEntryPresenter.user, callback, enterFrom);
            }
        }
    }

    public static final void onAnimationRepeatKind5(ALAdapterS5S0101000_25 adapter, Animator animator) {
        final int n = adapter.position + 1;
        adapter.position = n;
        if (n >= 10) {
            adapter.position = 0;
            final LiveEntranceAnimator liveEntranceAnimator = (LiveEntranceAnimator) adapter.target;
            final Consumer2<LongPair> callback = liveEntranceAnimator.callback;
            // The counter is already reset when a null callback returns early, so the next attempt
            // comes after another ten repeats.
            if (callback == null) {
                return;
            }
            // Passes a fixed source string rather than a stored value.
            liveEntranceAnimator.enterLiveRoom(liveEntranceAnimator.user, callback, "tiktok_video_head");
        }
    }

    public static final void onAnimationStartKind0(ALAdapterS5S0101000_25 adapter, Animator animator) {
        ((SlidingTabStrip) adapter.target).setSelectedPosition(adapter.position);
    }

    public static final void onAnimationStartKind1(ALAdapterS5S0101000_25 adapter, Animator animator) {
        ((TabIndicatorLayout) adapter.target).setSelectedPosition(adapter.position);
    }

    public static final void onAnimationStartKind2(ALAdapterS5S0101000_25 adapter, Animator animator) {
        ((TabStripLayout) adapter.target).setSelectedPosition(adapter.position);
    }

    public static final void onAnimationStartKind3(ALAdapterS5S0101000_25 adapter, Animator animator) {
        ((TabStrip) adapter.target).setSelectedPosition(adapter.position);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationEnd(animator);
                break;
            case 0:
                onAnimationEndKind0(this, animator);
                break;
            case 1:
                onAnimationEndKind1(this, animator);
                break;
            case 2:
                onAnimationEndKind2(this, animator);
                break;
            case 3:
                onAnimationEndKind3(this, animator);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationRepeat(animator);
                break;
            case 4:
                onAnimationRepeatKind4(this, animator);
                break;
            case 5:
                onAnimationRepeatKind5(this, animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationStart(animator);
                break;
            case 0:
                onAnimationStartKind0(this, animator);
                break;
            case 1:
                onAnimationStartKind1(this, animator);
                break;
            case 2:
                onAnimationStartKind2(this, animator);
                break;
            case 3:
                onAnimationStartKind3(this, animator);
                break;
        }
    }
}
