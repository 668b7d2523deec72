/*
 * Routes feed pager events to one of four components, chosen by kind, with target cast to that
 * component's type inside each callback. Only a few callbacks do anything.
 * onPageScrollStateChanged, for kind 2 only, cancels a repost animation. onPageSelected(int)
 * prunes cached landscape videos for kind 0, dismisses or re-arms an auto-rotation swipe guide for
 * kind 1, and refreshes an icon for kind 3. Every other callback returns at once for every kind.
 * Each instance method's switch repeats the static method$N with the same suffix, which takes the
 * listener as self.
 */
package app.ui;

import Y.DispatchConsumer2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeAutoRotationSwipeGuideUIComponent;
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeVideoResetComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.upvote.detail.videorepost.VideoRepostAssem;
import com.ss.android.ugc.feed.platform.panel.IRootAbility;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class FeedPageChangeListener implements PageChangeListener3 {
    // Selects which owner the page callbacks act for.
    public final int kind;
    /**
     * Runtime type follows kind: LandscapeVideoResetComponent for 0,
     * LandscapeAutoRotationSwipeGuideUIComponent for 1, VideoRepostAssem for 2, and
     * TakoIconComponent for 3. It is cast without a check on each use.
     */
    public Object target;

    /**
     * Nothing is validated here; a target of the wrong type fails only when a callback with a real
     * body runs.
     */
    public FeedPageChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBeforePageChange() {
        // No kind acts before a page change; the static onBeforePageChange$N methods are empty as
        // well.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
        }
    }

    public static final void onBeforePageChange$0(FeedPageChangeListener self) {
    }

    public static final void onBeforePageChange$1(FeedPageChangeListener self) {
    }

    public static final void onBeforePageChange$2(FeedPageChangeListener self) {
    }

    public static final void onBeforePageChange$3(FeedPageChangeListener self) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // Only kind 2 acts; i is the new scroll state reported by the pager.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                FeedPageChangeListener self = this;
                VideoRepostAssem repostAssem = (VideoRepostAssem) self.target;
                // Cancels only while a repost is in progress and the new state is 1; any other
                // state, or no repost in progress, leaves the animation running. actionView is
                // used without a null check.
                if (repostAssem.isReposting && i == 1) {
                    RepostAnimationView animationView = repostAssem.actionView;
                    animationView.cancelAnimation();
                }
                return;
            }
            case 3: {
                return;
            }
        }
    }

    public static final void onPageScrollStateChanged$0(FeedPageChangeListener self, int i) {
    }

    public static final void onPageScrollStateChanged$1(FeedPageChangeListener self, int i) {
    }

    public static final void onPageScrollStateChanged$2(FeedPageChangeListener self, int i) {
        VideoRepostAssem repostAssem = (VideoRepostAssem) self.target;
        if (repostAssem.isReposting && i == 1) {
            RepostAnimationView animationView = repostAssem.actionView;
            animationView.cancelAnimation();
        }
    }

    public static final void onPageScrollStateChanged$3(FeedPageChangeListener self, int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        // onPageScrolled does nothing for any kind, and the offset arguments are never read.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
        }
    }

    public static final void onPageScrolled$0(FeedPageChangeListener self, int i, float f, int i2) {
    }

    public static final void onPageScrolled$1(FeedPageChangeListener self, int i, float f, int i2) {
    }

    public static final void onPageScrolled$2(FeedPageChangeListener self, int i, float f, int i2) {
    }

    public static final void onPageScrolled$3(FeedPageChangeListener self, int i, float f, int i2) {
    }

    @Override
    public final void onPageScrolledEnd(int i, float f, int i2) {
        // onPageScrolledEnd is likewise empty for every kind.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
        }
    }

    public static final void onPageScrolledEnd$0(FeedPageChangeListener self, int i, float f, int i2) {
    }

    public static final void onPageScrolledEnd$1(FeedPageChangeListener self, int i, float f, int i2) {
    }

    public static final void onPageScrolledEnd$2(FeedPageChangeListener self, int i, float f, int i2) {
    }

    public static final void onPageScrolledEnd$3(FeedPageChangeListener self, int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Here i is read only by kind 0, as an index into the panel's item list; kinds 1 and 3 act
        // on whatever is current, and kind 2 ignores selection.
        switch (kind) {
            case 0: {
                FeedPageChangeListener self = this;
                LandscapeVideoResetComponent resetComponent = (LandscapeVideoResetComponent) self.target;
                // While the component is not resumed, a selection changes nothing and no videos
                // are removed.
                if (resetComponent.isResumed) {
                    HashMap<String, Video> videoMap = resetComponent.videoMap;
                    // The lazy ability is read on every selection. A null ability, null data
                    // holder or null item all fall through to the null key further down.
                    IFeedPanelPlatformAbility ab = (IFeedPanelPlatformAbility) resetComponent.panelAbilityLazy.getValue();
                    String s;
                    if (ab != null) {
                        FeedItemList2 feedItemList = ab.getPanelDataHolder();
                        if (feedItemList != null) {
                            Aweme aweme = feedItemList.getItem(i);
                            if (aweme != null) {
                                s = aweme.getAid();
                                // An aid that is already a key in videoMap keeps the cache as it
                                // is; any other aid triggers removeStaleVideos. For example, with
                                // keys a1 and a2 stored, selecting a2 returns here, while
                                // selecting a3 removes stale entries.
                                if (videoMap.containsKey(s)) {
                                    return;
                                }
                                ((LandscapeVideoResetComponent) self.target).removeStaleVideos();
                                return;
                            }
                        }
                    }
                    // HashMap accepts a null key, so without an item the check asks whether a null
                    // key was stored. When none was, removeStaleVideos still runs.
                    s = null;
                    if (videoMap.containsKey(s)) {
                        return;
                    }
                    ((LandscapeVideoResetComponent) self.target).removeStaleVideos();
                    return;
                }
                return;
            }
            case 1: {
                FeedPageChangeListener self = this;
                LandscapeAutoRotationSwipeGuideUIComponent autoRotationSwipeGuideUIComponent = (LandscapeAutoRotationSwipeGuideUIComponent) self.target;
                // Once the auto_rotation_guide preference is true (false when absent), the only
                // job left is to dismiss a guide view that is still visible (0). A null or hidden
                // guide view is left alone.
                if (autoRotationSwipeGuideUIComponent.prefs.getBoolean("auto_rotation_guide", false)) {
                    View view = ((LandscapeAutoRotationSwipeGuideUIComponent) self.target).guideView;
                    if (view != null && view.getVisibility() == 0) {
                        ((LandscapeAutoRotationSwipeGuideUIComponent) self.target).dismiss();
                        return;
                    }
                    return;
                }
                // While the preference is still false, arming the timer needs each lookup to
                // succeed: a fragment for the component, a host for that fragment, and an
                // IRootAbility. Any null returns without changing state.
                Fragment fragment = FragmentUtils.findFragment((LandscapeAutoRotationSwipeGuideUIComponent) self.target);
                if (fragment != null) {
                    AbilityHost host = PanelHostFinder.findHost(fragment);
                    if (host != null) {
                        IRootAbility ab2 = AbilityResolver.getAbility(host, IRootAbility.class, null);
                        // A root ability that reports itself not user-visible also stops here, so
                        // selections on a hidden feed do not start the guide timer.
                        if (ab2 == null || !ab2.getUserVisibleHint()) {
                            return;
                        }
                        // The fragment is found again here and must be resumed before the
                        // component's state is touched.
                        Fragment fragment2 = FragmentUtils.findFragment((LandscapeAutoRotationSwipeGuideUIComponent) self.target);
                        if (fragment2 == null || !fragment2.isResumed()) {
                            return;
                        }
                        // The panel's current Aweme is stored as selectedAweme, or null when there
                        // is no panel ability.
                        IFeedPanelPlatformAbility panelAbility = ((LandscapeAutoRotationSwipeGuideUIComponent) self.target).getPanelAbility();
                        ((LandscapeAutoRotationSwipeGuideUIComponent) self.target).selectedAweme = panelAbility != null ? panelAbility.getCurrentAweme() : null;
                        LandscapeAutoRotationSwipeGuideUIComponent autoRotationSwipeGuideUIComponent2 = (LandscapeAutoRotationSwipeGuideUIComponent) self.target;
                        // The previous subscription is disposed before a new one is made, so
                        // repeated selections restart the countdown instead of stacking timers.
                        // The new 5000 ms timer is observed and subscribed on the main thread and
                        // delivers to a DispatchConsumer2 built from the component and 12. Its
                        // Disposable4 is stored so the next selection can cancel it.
                        Disposable4 disposable = ((LandscapeAutoRotationSwipeGuideUIComponent) self.target).autoDismissDisposable;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        ((LandscapeAutoRotationSwipeGuideUIComponent) self.target).autoDismissDisposable = (Disposable4) TimerObservable.timer(5000L, TimeUnit.MILLISECONDS).observeOn(MainScheduler2.mainThread()).subscribeOn(MainScheduler2.mainThread()).subscribe(new DispatchConsumer2(autoRotationSwipeGuideUIComponent2, 12));
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                return;
            }
            // Kind 3 refreshes the icon on every selection, regardless of position.
            case 3: {
                FeedPageChangeListener self = this;
                ((TakoIconComponent) self.target).refreshIcon();
                return;
            }
        }
    }

    /**
     * Same decision as kind 0 in onPageSelected(int), with the null fallbacks folded into one else
     * branch.
     */
    public static final void onPageSelected$0(FeedPageChangeListener self, int i) {
        LandscapeVideoResetComponent resetComponent = (LandscapeVideoResetComponent) self.target;
        if (resetComponent.isResumed) {
            HashMap<String, Video> videoMap = resetComponent.videoMap;
            IFeedPanelPlatformAbility ab = (IFeedPanelPlatformAbility) resetComponent.panelAbilityLazy.getValue();
            FeedItemList2 feedItemList;
            Aweme aweme;
            String s;
            // The chained assignments short-circuit: each lookup runs only if the previous one
            // returned non-null, and otherwise s falls back to null.
            if (ab != null && (feedItemList = ab.getPanelDataHolder()) != null && (aweme = feedItemList.getItem(i)) != null) {
                s = aweme.getAid();
            } else {
                s = null;
            }
            if (!videoMap.containsKey(s)) {
                ((LandscapeVideoResetComponent) self.target).removeStaleVideos();
            }
        }
    }

    /**
     * Same two-way branch as kind 1 above: dismiss when the preference is set, otherwise re-arm
     * the 5000 ms auto-dismiss timer after the same fragment, host, visibility and resume checks.
     */
    public static final void onPageSelected$1(FeedPageChangeListener self, int i) {
        if (((LandscapeAutoRotationSwipeGuideUIComponent) self.target).prefs.getBoolean("auto_rotation_guide", false)) {
            View view = ((LandscapeAutoRotationSwipeGuideUIComponent) self.target).guideView;
            if (view != null && view.getVisibility() == 0) {
                ((LandscapeAutoRotationSwipeGuideUIComponent) self.target).dismiss();
            }
        } else {
            Fragment fragment = FragmentUtils.findFragment((LandscapeAutoRotationSwipeGuideUIComponent) self.target);
            if (fragment != null) {
                AbilityHost host = PanelHostFinder.findHost(fragment);
                if (host != null) {
                    IRootAbility ab2 = AbilityResolver.getAbility(host, IRootAbility.class, null);
                    if (ab2 != null && ab2.getUserVisibleHint()) {
                        Fragment fragment2 = FragmentUtils.findFragment((LandscapeAutoRotationSwipeGuideUIComponent) self.target);
                        if (fragment2 != null && fragment2.isResumed()) {
                            LandscapeAutoRotationSwipeGuideUIComponent autoRotationSwipeGuideUIComponent = (LandscapeAutoRotationSwipeGuideUIComponent) self.target;
                            IFeedPanelPlatformAbility panelAbility = autoRotationSwipeGuideUIComponent.getPanelAbility();
                            autoRotationSwipeGuideUIComponent.selectedAweme = panelAbility != null ? panelAbility.getCurrentAweme() : null;
                            LandscapeAutoRotationSwipeGuideUIComponent autoRotationSwipeGuideUIComponent2 = (LandscapeAutoRotationSwipeGuideUIComponent) self.target;
                            Disposable4 disposable = autoRotationSwipeGuideUIComponent2.autoDismissDisposable;
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            autoRotationSwipeGuideUIComponent2.autoDismissDisposable = (Disposable4) TimerObservable.timer(5000L, TimeUnit.MILLISECONDS).observeOn(MainScheduler2.mainThread()).subscribeOn(MainScheduler2.mainThread()).subscribe(new DispatchConsumer2(autoRotationSwipeGuideUIComponent2, 12));
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 2 has no selection behaviour.
     */
    public static final void onPageSelected$2(FeedPageChangeListener self, int i) {
    }

    public static final void onPageSelected$3(FeedPageChangeListener self, int i) {
        ((TakoIconComponent) self.target).refreshIcon();
    }

    /**
     * The four static forms of the two-argument onPageSelected overload are empty, matching the
     * instance method below.
     */
    public static final void onPageSelected$1(FeedPageChangeListener self, int i, boolean z) {
    }

    public static final void onPageSelected$0(FeedPageChangeListener self, int i, boolean z) {
    }

    public static final void onPageSelected$3(FeedPageChangeListener self, int i, boolean z) {
    }

    public static final void onPageSelected$2(FeedPageChangeListener self, int i, boolean z) {
    }

    @Override
    public final void onPageSelected(int i, boolean z) {
        // For the overload that takes a boolean, every kind returns at once; only
        // onPageSelected(int) has behaviour.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
        }
    }

    public static final void onPageUnSelected$0(FeedPageChangeListener self, AdInfo adInfo) {
    }

    public static final void onPageUnSelected$1(FeedPageChangeListener self, AdInfo adInfo) {
    }

    public static final void onPageUnSelected$2(FeedPageChangeListener self, AdInfo adInfo) {
    }

    public static final void onPageUnSelected$3(FeedPageChangeListener self, AdInfo adInfo) {
    }

    @Override
    public final void onPageUnSelected(AdInfo adInfo) {
        // Unselection is ignored for every kind, and the AdInfo argument is never read.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
        }
    }

    /**
     * onScrollToItemStart has one- and two-argument overloads, each with static $0 to $3 forms,
     * and all of them are empty.
     */
    public static final void onScrollToItemStart$0(FeedPageChangeListener self, int i) {
    }

    public static final void onScrollToItemStart$0(FeedPageChangeListener self, int i, boolean z) {
    }

    public static final void onScrollToItemStart$1(FeedPageChangeListener self, int i) {
    }

    public static final void onScrollToItemStart$1(FeedPageChangeListener self, int i, boolean z) {
    }

    public static final void onScrollToItemStart$2(FeedPageChangeListener self, int i) {
    }

    public static final void onScrollToItemStart$2(FeedPageChangeListener self, int i, boolean z) {
    }

    public static final void onScrollToItemStart$3(FeedPageChangeListener self, int i) {
    }

    public static final void onScrollToItemStart$3(FeedPageChangeListener self, int i, boolean z) {
    }

    @Override
    public final void onScrollToItemStart(int i) {
        // Empty for every kind.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
        }
    }

    @Override
    public final void onScrollToItemStart(int i, boolean z) {
        // Empty for every kind; the boolean is never read.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
        }
    }
}
