/*
 * Drives the live ring animation on an avatar. bind finds the avatar view and the LiveCircleView
 * ring, keeps the AvatarStyleConfig, and builds an AvatarAnimator chosen by the config id.
 * dispatchEvent then maps start, pause, resume and end events onto that animator and starts or
 * stops the config's PerformanceTracker2. Start and resume play only when shouldPlayAnimation
 * allows, which depends on the badge's LiveData value. For id 2, one initialised
 * AnimationController4 is shared by all presenters through a static cache, so bind must run before
 * events can animate.
 */
package app.ui;

import Y.AObserverS211S0100000_25;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import java.util.HashMap;

public final class LiveAvatarPresenter extends AvatarPresenter<AvatarResultType, AvatarStyleConfig> {
    /**
     * Null until bind succeeds. While null, dispatchEvent skips tracking and shouldPlayAnimation
     * returns true.
     */
    public AvatarStyleConfig config;
    /**
     * One observer per presenter, registered in bind for id 1 only.
     */
    public final AObserverS211S0100000_25 liveObserver = new AObserverS211S0100000_25(this, 29);
    /**
     * Null until bind builds one for id 1 or 2. Each event null-checks it, so events before bind
     * only reach the tracker.
     */
    public AvatarAnimator animator;
    /**
     * Holds the most recent event passed to dispatchEvent.
     */
    public AnimationEvent4 lastEvent;
    public final BusinessType type = BusinessType.LIVE;
    /**
     * Static and keyed by config id, so every presenter bound with id 2 reuses the same
     * AnimationController4. It is created and init is called the first time only.
     */
    public static final HashMap<Integer, AnimationController4> animatorCache = new HashMap<>();

    @Override // app.ui.AvatarStateBinder
    public final BusinessType getType() {
        return this.type;
    }

    @Override // app.ui.AvatarStateBinder
    public final void onStateChanged(BusinessState businessState) {
    }

    @Override // app.ui.AvatarStateBinder
    public final void dispatchEvent(BusinessState businessState, AnimationEvent4 animationEvent4, StoryDataContract storyDataContract) {
        // Stored before the switch, so even an event that ends in the default branch is recorded.
        this.lastEvent = animationEvent4;
        switch (animationEvent4) {
            case START_ANIMATION:
                // Only the animation is gated. The tracker starts even when shouldPlayAnimation
                // returns false, as long as config has a tracker.
                if (shouldPlayAnimation()) {
                    AvatarAnimator avatarAnimator = this.animator;
                    if (avatarAnimator != null) {
                        avatarAnimator.start();
                    }
                }
                AvatarStyleConfig avatarStyleConfig = this.config;
                if (avatarStyleConfig == null) {
                    return;
                }
                PerformanceTracker2 performanceTracker2 = avatarStyleConfig.tracker;
                if (performanceTracker2 == null) {
                    return;
                }
                performanceTracker2.start();
                return;
            case PAUSE_ANIMATION:
                // Pause and end act without checking shouldPlayAnimation, so a suppressed
                // animation is still told to pause or end.
                AvatarAnimator avatarAnimator2 = this.animator;
                if (avatarAnimator2 != null) {
                    avatarAnimator2.pause();
                }
                AvatarStyleConfig avatarStyleConfig2 = this.config;
                if (avatarStyleConfig2 == null) {
                    return;
                }
                PerformanceTracker2 performanceTracker22 = avatarStyleConfig2.tracker;
                if (performanceTracker22 == null) {
                    return;
                }
                performanceTracker22.stop();
                return;
            case RESUME_ANIMATION:
                // Same gating as start: resume plays only when allowed, while the tracker restarts
                // regardless.
                if (shouldPlayAnimation()) {
                    AvatarAnimator avatarAnimator3 = this.animator;
                    if (avatarAnimator3 != null) {
                        avatarAnimator3.resume();
                    }
                }
                AvatarStyleConfig avatarStyleConfig3 = this.config;
                if (avatarStyleConfig3 == null) {
                    return;
                }
                PerformanceTracker2 performanceTracker23 = avatarStyleConfig3.tracker;
                if (performanceTracker23 == null) {
                    return;
                }
                performanceTracker23.start();
                return;
            case END_ANIMATION:
                AvatarAnimator avatarAnimator4 = this.animator;
                if (avatarAnimator4 != null) {
                    avatarAnimator4.end();
                }
                AvatarStyleConfig avatarStyleConfig4 = this.config;
                if (avatarStyleConfig4 == null) {
                    return;
                }
                PerformanceTracker2 performanceTracker24 = avatarStyleConfig4.tracker;
                if (performanceTracker24 == null) {
                    return;
                }
                performanceTracker24.stop();
                return;
            default:
                // Reached only by an event constant with no case above.
                throw new NoWhenBranchException();
        }
    }

    @Override // app.ui.AvatarStateBinder
    public final void bind(StoryInput storyInput, AvatarComponentView avatarComponentView) {
        // Both lookups return null unless the LIVE business is active in the view.
        View avatarView = findBusinessView(this, AvatarNodeType.AVATAR, avatarComponentView);
        Object findBusinessView = findBusinessView(this, AvatarNodeType.RING, avatarComponentView);
        // If any condition fails, bind returns without touching anything, so config and animator
        // from an earlier bind stay in place.
        if ((findBusinessView instanceof LiveCircleView) && avatarView != null && (storyInput instanceof AvatarStyleConfig)) {
            AvatarStyleConfig avatarStyleConfig = (AvatarStyleConfig) storyInput;
            this.config = avatarStyleConfig;
            // Only ids 1 and 2 build an animator. Any other id replaces config but keeps the
            // previous animator, or null.
            int i = avatarStyleConfig.id;
            if (i != 1) {
                if (i == 2) {
                    HashMap<Integer, AnimationController4> hashMap = animatorCache;
                    if (!hashMap.containsKey(2)) {
                        AnimationController4 animationController4 = new AnimationController4(CircleStyle.SKYLIGHT);
                        animationController4.init();
                        hashMap.put(2, animationController4);
                    }
                    AnimationController4 animationController42 = hashMap.get(2);
                    if (animationController42 != null) {
                        // The avatar view is passed as both of the first two view arguments.
                        this.animator = new LiveEntryPresenter(animationController42, avatarView, avatarView, (LiveCircleView) findBusinessView);
                        return;
                    }
                    return;
                }
                return;
            }
            AnimStyle animStyle;
            // Only the STRONG shape maps to AnimStyle.STRONG; every other shape gets NORMAL.
            switch (avatarStyleConfig.shape) {
                case STRONG:
                    animStyle = AnimStyle.STRONG;
                    break;
                default:
                    animStyle = AnimStyle.NORMAL;
                    break;
            }
            this.animator = new LiveEntranceAnimator(animStyle, avatarView, avatarView, (LiveCircleView) findBusinessView);
            AvatarStyleConfig avatarStyleConfig2 = this.config;
            if (avatarStyleConfig2 != null) {
                // Observation needs a badge, its lifecycleOwner and visibleLiveData, all non-null.
                // Id 2 never registers the observer, though shouldPlayAnimation still reads the
                // badge's current value.
                AvatarLiveState avatarLiveState = avatarStyleConfig2.badge;
                if (avatarLiveState != null) {
                    LifecycleOwner lifecycleOwner = avatarLiveState.lifecycleOwner;
                    if (lifecycleOwner == null) {
                        return;
                    }
                    LiveData liveData = avatarLiveState.visibleLiveData;
                    if (liveData == null) {
                        return;
                    }
                    // LiveData ties the observer to lifecycleOwner and removes it when that owner
                    // is destroyed.
                    liveData.observe(lifecycleOwner, this.liveObserver);
                }
            }
        }
    }

    /**
     * Returns true when there is no config, no badge, no LiveData or no value yet. Otherwise it
     * returns the inverse of the value. Example: a value of true gives false, so start and resume
     * skip the animator. A value of false gives true.
     */
    public final boolean shouldPlayAnimation() {
        AvatarStyleConfig avatarStyleConfig = this.config;
        AvatarLiveState avatarLiveState = avatarStyleConfig != null ? avatarStyleConfig.badge : null;
        if ((avatarLiveState == null || !(avatarLiveState instanceof AvatarLiveState)) || avatarLiveState == null) {
            return true;
        }
        LiveData liveData = avatarLiveState.visibleLiveData;
        Boolean bool = liveData == null ? null : (Boolean) liveData.getValue();
        if (bool == null) {
            return true;
        }
        return !bool.booleanValue();
    }
}
