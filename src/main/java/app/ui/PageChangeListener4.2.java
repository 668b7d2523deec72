/*
 * Routes page-change callbacks from a paged feed to one of eleven feed components, chosen by the
 * int type given at construction. Every interface method switches on type and calls a static
 * handler, which casts target to that component and reads or writes its fields. Type 0 goes to
 * TakoInflowCommon, 1 to TabletDefaultAutoScroll, 2 to FeedRecommendInfo, 3 to ResumePlayPanel, 4
 * to SearchSwipeGuide, 5 to AICreatorSwipeGuide, 6 to AutoScroll, 7 to TakoSwipeGuide, 8 to
 * ECMixFeedSwipeGuide, 9 to LiveLostFocus and 10 to EcomSearchSwipeGuide; for any other type every
 * callback returns at once. Nearly all work happens on page selection: the swipe-guide handlers
 * either dismiss a visible guide or show it once, record that in Keva and turn off scrolling,
 * while LiveLostFocus sums per-position dwell time. State lives only in the target's fields and in
 * Keva, and the TakoInflowCommon handler writes the has_swiped_inner_flow key that the
 * TakoSwipeGuide handler reads.
 */
package app.ui;

import Y.ARunnableS78S0200000_12;

import android.util.LruCache;
import android.view.View;

import com.bytedance.keva.Keva;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.aicreation.AICreatorSwipeGuideUIComponent;
import com.ss.android.ugc.aweme.ecommerce.search.detail.shoptab.ui.EcomSearchSwipeGuideUiComponent;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.guide.ECMixFeedSwipeGuideUiComponent;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IPanelUIAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.interaction.BaseScrollSwitchStateManager;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.XTabPanelAbility;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.search.common.ui.component.searchguide.SearchSwipeGuideUIComponent;
import com.ss.android.ugc.aweme.service.IFeedRecommendInfoDebugService;
import com.ss.android.ugc.aweme.tako.detail.guide.TakoInflowCommonComponent;
import com.ss.android.ugc.aweme.tako.detail.guide.TakoSwipeGuideUIComponent;
import com.ss.android.ugc.aweme.ug.guide.SwipeUpGuideStrengthenLayout;
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent;
import com.ss.android.ugc.feed.platform.panel.autoscroll.TabletDefaultAutoScrollComponent;
import com.ss.android.ugc.feed.platform.panel.live.FeedRecommendInfoComponent;
import com.ss.android.ugc.feed.platform.panel.live.LiveLostFocusComponent;
import com.ss.android.ugc.feed.platform.panel.player.ResumePlayPanelComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.JobSupport;

/**
 * Holds no logic beyond dispatch. If the class of target does not match type, the first cast in a
 * handler that has a body throws ClassCastException. Types whose handler for a callback is empty
 * never touch target on that callback.
 */
public class PageChangeListener4 implements PageChangeListener10 {
    /**
     * Chooses the component handler for every callback. The field is final, so one instance serves
     * a single component kind for its whole life. Values 0 to 10 are handled and all others are
     * ignored.
     */
    public final int type;
    /**
     * The component that the handlers cast and change. It is public and not final, so it can be
     * replaced after construction, and the next callback then acts on the new object.
     */
    public Object target;

    /**
     * Stores the target and the type as given, without checking either, so a mismatch only shows
     * up when a handler with a body casts target.
     */
    public PageChangeListener4(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    /**
     * Every onBeforePageChangeFor handler, for all eleven types, has an empty body, so
     * onBeforePageChange never changes any state.
     */
    public static final void onBeforePageChangeForAICreatorSwipeGuide(PageChangeListener4 pageChangeListener4) {
    }

    public static final void onBeforePageChangeForAutoScroll(PageChangeListener4 pageChangeListener4) {
    }

    public static final void onBeforePageChangeForECMixFeedSwipeGuide(PageChangeListener4 pageChangeListener4) {
    }

    public static final void onBeforePageChangeForEcomSearchSwipeGuide(PageChangeListener4 pageChangeListener4) {
    }

    public static final void onBeforePageChangeForFeedRecommendInfo(PageChangeListener4 pageChangeListener4) {
    }

    public static final void onBeforePageChangeForLiveLostFocus(PageChangeListener4 pageChangeListener4) {
    }

    public static final void onBeforePageChangeForResumePlayPanel(PageChangeListener4 pageChangeListener4) {
    }

    public static final void onBeforePageChangeForSearchSwipeGuide(PageChangeListener4 pageChangeListener4) {
    }

    public static final void onBeforePageChangeForTabletDefaultAutoScroll(PageChangeListener4 pageChangeListener4) {
    }

    public static final void onBeforePageChangeForTakoInflowCommon(PageChangeListener4 pageChangeListener4) {
    }

    public static final void onBeforePageChangeForTakoSwipeGuide(PageChangeListener4 pageChangeListener4) {
    }

    /**
     * Of the eleven onPageScrollStateChangedFor handlers, only the AutoScroll one has a body; all
     * the others, this one included, do nothing.
     */
    public static final void onPageScrollStateChangedForAICreatorSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
    }

    /**
     * Copies the raw scroll state into AutoScrollComponent.scrollState unchanged, so the component
     * always holds the latest value the pager reported.
     */
    public static final void onPageScrollStateChangedForAutoScroll(PageChangeListener4 pageChangeListener4, int n) {
        ((AutoScrollComponent)pageChangeListener4.target).scrollState = n;
    }

    public static final void onPageScrollStateChangedForECMixFeedSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onPageScrollStateChangedForEcomSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onPageScrollStateChangedForFeedRecommendInfo(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onPageScrollStateChangedForLiveLostFocus(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onPageScrollStateChangedForResumePlayPanel(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onPageScrollStateChangedForSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onPageScrollStateChangedForTabletDefaultAutoScroll(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onPageScrollStateChangedForTakoInflowCommon(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onPageScrollStateChangedForTakoSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
    }

    /**
     * All onPageScrolledEndFor handlers are empty, so onPageScrolledEnd has no effect for any
     * type.
     */
    public static final void onPageScrolledEndForAICreatorSwipeGuide(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledEndForAutoScroll(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledEndForECMixFeedSwipeGuide(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledEndForEcomSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledEndForFeedRecommendInfo(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledEndForLiveLostFocus(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledEndForResumePlayPanel(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledEndForSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledEndForTabletDefaultAutoScroll(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledEndForTakoInflowCommon(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledEndForTakoSwipeGuide(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    /**
     * All onPageScrolledFor handlers are empty as well, so per-frame offsets and positions are
     * ignored by every component.
     */
    public static final void onPageScrolledForAICreatorSwipeGuide(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledForAutoScroll(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledForECMixFeedSwipeGuide(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledForEcomSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledForFeedRecommendInfo(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledForLiveLostFocus(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledForResumePlayPanel(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledForSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledForTabletDefaultAutoScroll(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledForTakoInflowCommon(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    public static final void onPageScrolledForTakoSwipeGuide(PageChangeListener4 pageChangeListener4, int n, float f2, int n2) {
    }

    /**
     * Treats isLanding as a one-shot marker. When it is false, a visible guide is dismissed; when
     * it is true, the swipe-up guide may be shown. Either way isLanding is set to false at the
     * end, so only the first selection after it is set can show the guide, and each later
     * selection dismisses it.
     */
    public static final void onPageSelectedForAICreatorSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
        AICreatorSwipeGuideUIComponent aICreatorSwipeGuideUIComponent = (AICreatorSwipeGuideUIComponent)pageChangeListener4.target;
        // A guide counts as visible only when guideLayout exists and its visibility is 0,
        // View.VISIBLE; a null layout leaves nothing to dismiss.
        if (!aICreatorSwipeGuideUIComponent.isLanding) {
            View view = aICreatorSwipeGuideUIComponent.guideLayout;
            if (view != null && view.getVisibility() == 0) {
                ((AICreatorSwipeGuideUIComponent)pageChangeListener4.target).dismiss();
            }
        } else {
            IFeedPanelPlatformAbility iFeedPanelPlatformAbility = (IFeedPanelPlatformAbility)aICreatorSwipeGuideUIComponent.platformAbilityLazy.getValue();
            if (iFeedPanelPlatformAbility != null) {
                iFeedPanelPlatformAbility.getCurrentAweme();
            }
            AICreatorSwipeGuideUIComponent aICreatorSwipeGuideUIComponent2 = (AICreatorSwipeGuideUIComponent)pageChangeListener4.target;
            View view = aICreatorSwipeGuideUIComponent2.guideLayout;
            // Tries to show only when the guide is not already on screen. A null guideLayout
            // counts as not shown, so the checks still run.
            if (view == null || view.getVisibility() != 0) {
                // The guide is only shown when no dialog, panel, popup or other guide is in the way.
                FeedStateChecker feedStateChecker = aICreatorSwipeGuideUIComponent2.feedStateChecker;
                if (feedStateChecker != null && !feedStateChecker.isDialogShowing()) {
                    FeedStateChecker feedStateChecker1 = aICreatorSwipeGuideUIComponent2.feedStateChecker;
                    if (feedStateChecker1 != null && !feedStateChecker1.isPanelShowing()) {
                        FeedStateChecker feedStateChecker2 = aICreatorSwipeGuideUIComponent2.feedStateChecker;
                        if (feedStateChecker2 != null && !feedStateChecker2.isPopupShowing()) {
                            FeedStateChecker feedStateChecker3 = aICreatorSwipeGuideUIComponent2.feedStateChecker;
                            // The Keva flag defaults to false, so the guide is offered until
                            // ai_studio_swipe_guide_show is stored as true below; after that, this
                            // handler never shows it again. A null feedStateChecker at any of
                            // these nested checks also blocks showing.
                            if (feedStateChecker3 != null && !feedStateChecker3.isGuideShowing() && !aICreatorSwipeGuideUIComponent2.keva.getBoolean("ai_studio_swipe_guide_show", false)) {
                                SwipeUpGuideStrengthenLayout swipeUpGuideStrengthenLayout = aICreatorSwipeGuideUIComponent2.guideLayout;
                                // A null layout skips only the show itself; the state manager
                                // below is still told to stop scrolling.
                                if (swipeUpGuideStrengthenLayout != null) {
                                    FeedStateChecker feedStateChecker4 = aICreatorSwipeGuideUIComponent2.feedStateChecker;
                                    if (feedStateChecker4 != null) {
                                        // Marks the shared checker so that a later isGuideShowing
                                        // check, such as the one above on a future landing, sees
                                        // this guide as up.
                                        feedStateChecker4.setGuideShowing(true);
                                    }
                                    // The flag is stored before the fade starts, so the guide
                                    // counts as shown even if the animation never finishes.
                                    aICreatorSwipeGuideUIComponent2.keva.storeBoolean("ai_studio_swipe_guide_show", true);
                                    GuideViewUtils.show(swipeUpGuideStrengthenLayout);
                                    // The layout is made visible and readied for fading before the
                                    // 300 ms alpha animation to 1.0 starts. The end action is
                                    // given the component and the layout and runs once the fade
                                    // completes.
                                    ViewUtils5.prepareFadeIn(swipeUpGuideStrengthenLayout);
                                    swipeUpGuideStrengthenLayout.animate().alpha(1.0f).setDuration(300L).withEndAction(new ARunnableS78S0200000_12(aICreatorSwipeGuideUIComponent2, swipeUpGuideStrengthenLayout, 56)).start();
                                }
                                // Scrolling is turned off whenever all the checks above pass,
                                // whether or not guideLayout existed; nothing in this handler
                                // turns it back on.
                                BaseScrollSwitchStateManager stateManager = aICreatorSwipeGuideUIComponent2.stateManager;
                                if (stateManager != null) {
                                    stateManager.setScrollEnabled(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        ((AICreatorSwipeGuideUIComponent)pageChangeListener4.target).isLanding = false;
    }

    /**
     * Each selection turns auto scroll off in two ways, through setAutoScroll(false) and by
     * clearing autoScrollEnabled, so every newly selected page starts without auto scroll.
     */
    public static final void onPageSelectedForAutoScroll(PageChangeListener4 pageChangeListener4, int n) {
        ((AutoScrollComponent)pageChangeListener4.target).setAutoScroll(false);
        AutoScrollComponent autoScrollComponent = (AutoScrollComponent)pageChangeListener4.target;
        autoScrollComponent.autoScrollEnabled = false;
        autoScrollComponent.getAutoScrollState();
        // The current tab's panel is reset with selectPanelTab(null, false, true) only when
        // XTabShowConfigHolder allows showing neither after a pause nor after a scroll. A null
        // currentTab value skips the reset.
        if (!XTabShowConfigHolder.isShowAfterPause() && !XTabShowConfigHolder.isShowAfterScroll()) {
            XTabPanelAbility xTabPanelAbility = (XTabPanelAbility)((AutoScrollComponent)pageChangeListener4.target).currentTab.getValue();
            if (xTabPanelAbility != null) {
                xTabPanelAbility.selectPanelTab(null, false, true);
            }
        }
    }

    /**
     * Uses guideVisible as a one-shot marker, in the same way as isLanding above. False dismisses
     * the guide and tags the remembered Aweme; true may show the guide and then remembers the
     * current Aweme. guideVisible is set to false at the end of every call.
     */
    public static final void onPageSelectedForECMixFeedSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
        ECMixFeedSwipeGuideUiComponent eCMixFeedSwipeGuideUiComponent = (ECMixFeedSwipeGuideUiComponent)pageChangeListener4.target;
        if (!eCMixFeedSwipeGuideUiComponent.guideVisible) {
            View view = eCMixFeedSwipeGuideUiComponent.guideLayout;
            // Dismissing a visible guide also reports a disappear event with "draw" and then
            // releases the guide helper job.
            if (view != null && view.getVisibility() == 0) {
                ((ECMixFeedSwipeGuideUiComponent)pageChangeListener4.target).dismiss();
                ((ECMixFeedSwipeGuideUiComponent)pageChangeListener4.target).reportDisappear("draw");
                // The job is read fresh from the target, and LIZ(null) is called only when one is
                // held. The field is then nulled so a later dismissal does not reach the same job
                // again.
                JobSupport jobSupport = ((ECMixFeedSwipeGuideUiComponent)pageChangeListener4.target).guideHelper;
                if (jobSupport != null) {
                    jobSupport.LIZ(null);
                }
                ((ECMixFeedSwipeGuideUiComponent)pageChangeListener4.target).guideHelper = null;
            }
            // This is the Aweme captured by the last selection that took the show branch. It stays
            // null until then; when present, its mob params get action_type set to draw.
            Aweme aweme = ((ECMixFeedSwipeGuideUiComponent)pageChangeListener4.target).aweme;
            if (aweme != null) {
                HashMap<String, String> mobParams = aweme.getMobParams();
                if (mobParams != null) {
                    mobParams.put("action_type", "draw");
                }
            }
        } else {
            EcGuideConfig.INSTANCE.getClass();
            // The show is gated by ec_mix_feed_swipe_up_guide_showed, which defaults to false.
            // Once it is stored as true, this branch only captures the Aweme.
            if (!EcPrefs.getKeva().getBoolean("ec_mix_feed_swipe_up_guide_showed", false)) {
                View view = eCMixFeedSwipeGuideUiComponent.guideLayout;
                if (view == null || view.getVisibility() != 0) {
                    SwipeUpGuideStrengthenLayout swipeUpGuideStrengthenLayout = eCMixFeedSwipeGuideUiComponent.guideLayout;
                    if (swipeUpGuideStrengthenLayout != null) {
                        // Stored before the fade, so the guide is marked as shown even if the
                        // animation does not complete.
                        EcPrefs.getKeva().storeBoolean("ec_mix_feed_swipe_up_guide_showed", true);
                        ViewVisibilityUtils3.show(swipeUpGuideStrengthenLayout);
                        ViewUtils5.prepareFadeIn(swipeUpGuideStrengthenLayout);
                        swipeUpGuideStrengthenLayout.animate().alpha(1.0f).setDuration(300L).withEndAction(new ARunnableS78S0200000_12(eCMixFeedSwipeGuideUiComponent, swipeUpGuideStrengthenLayout, 75)).start();
                        // The show event is logged only when the panel context has a feedParam;
                        // without one the guide is still shown but nothing is logged.
                        FeedParam2 feedParam = eCMixFeedSwipeGuideUiComponent.getPanelContext().feedParam;
                        if (feedParam != null) {
                            GuideMobParams.INSTANCE.getClass();
                            EventLogger23 eventLogger = EventLogger23.INSTANCE;
                            Map params = GuideMobParams.build(feedParam);
                            eventLogger.getClass();
                            EventLogger23.log("tiktokec_guide_show", params);
                        }
                    }
                    // As in the AI creator handler, scrolling is disabled once the flag and
                    // visibility checks pass, even if guideLayout was null.
                    BaseScrollSwitchStateManager stateManager = eCMixFeedSwipeGuideUiComponent.stateManager;
                    if (stateManager != null) {
                        stateManager.setScrollEnabled(false);
                    }
                }
            }
            // Runs whether or not the guide was shown, so the dismiss branch of the next selection
            // tags the Aweme that was current at this one. The value is null when the platform
            // ability is absent.
            ECMixFeedSwipeGuideUiComponent eCMixFeedSwipeGuideUiComponent2 = (ECMixFeedSwipeGuideUiComponent)pageChangeListener4.target;
            IFeedPanelPlatformAbility iFeedPanelPlatformAbility = (IFeedPanelPlatformAbility)eCMixFeedSwipeGuideUiComponent2.platformAbilityLazy.getValue();
            eCMixFeedSwipeGuideUiComponent2.aweme = iFeedPanelPlatformAbility != null ? iFeedPanelPlatformAbility.getCurrentAweme() : null;
        }
        ((ECMixFeedSwipeGuideUiComponent)pageChangeListener4.target).guideVisible = false;
    }

    /**
     * Uses cameraProxy as the one-shot marker. False dismisses a visible guide and tags the
     * remembered Aweme with action_type draw; true may show the guide for the current page name
     * and then remembers the current Aweme. cameraProxy is reset to false at the end of each call.
     */
    public static final void onPageSelectedForEcomSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
        EcomSearchSwipeGuideUiComponent ecomSearchSwipeGuideUiComponent = (EcomSearchSwipeGuideUiComponent)pageChangeListener4.target;
        if (!ecomSearchSwipeGuideUiComponent.cameraProxy) {
            View view = ecomSearchSwipeGuideUiComponent.guideLayout;
            if (view != null && view.getVisibility() == 0) {
                ((EcomSearchSwipeGuideUiComponent)pageChangeListener4.target).dismiss();
            }
            // The Aweme here was stored by an earlier selection that took the other branch; it
            // stays null until then, and nothing is tagged.
            Aweme aweme = ((EcomSearchSwipeGuideUiComponent)pageChangeListener4.target).aweme;
            if (aweme != null) {
                HashMap<String, String> mobParams = aweme.getMobParams();
                if (mobParams != null) {
                    mobParams.put("action_type", "draw");
                }
            }
        } else {
            String string2 = ecomSearchSwipeGuideUiComponent.getPageName();
            // A null or empty page name skips the guide entirely, though the Aweme is still
            // captured below.
            boolean bl = StringParser.isNotEmpty(string2);
            if (bl && string2 != null) {
                Keva keva = KevaHolder6.keva;
                // The per-page key is the prefix followed by the page name; for a page name of
                // "shop" it is search_invoke_inner_flow_guide_shop. It defaults to true, so a page
                // with no stored value shows the guide, and the false written below stops that
                // page from showing it again.
                if (keva.getBoolean(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("search_invoke_inner_flow_guide_").append(string2)), true)) {
                    View view = ecomSearchSwipeGuideUiComponent.guideLayout;
                    // Besides the guide not being visible, SwipeGuideConfig.getGuideType() must
                    // return a value other than 2.
                    if ((view == null || view.getVisibility() != 0) && SwipeGuideConfig.getGuideType() != 2) {
                        SwipeUpGuideStrengthenLayout swipeUpGuideStrengthenLayout = ecomSearchSwipeGuideUiComponent.guideLayout;
                        if (swipeUpGuideStrengthenLayout != null) {
                            // Writing false under the per-page key, before the fade starts, marks
                            // this page's guide as shown even if the animation is cut short.
                            keva.storeBoolean(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("search_invoke_inner_flow_guide_").append(ecomSearchSwipeGuideUiComponent.getPageName())), false);
                            ViewVisibilityUtils3.show(swipeUpGuideStrengthenLayout);
                            ViewUtils5.prepareFadeIn(swipeUpGuideStrengthenLayout);
                            swipeUpGuideStrengthenLayout.animate().alpha(1.0f).setDuration(300L).withEndAction(new ARunnableS78S0200000_12(ecomSearchSwipeGuideUiComponent, swipeUpGuideStrengthenLayout, 89)).start();
                        }
                        // Scrolling is disabled, and the show event is logged with the page name,
                        // whenever the checks pass, even when guideLayout was null.
                        BaseScrollSwitchStateManager stateManager = ecomSearchSwipeGuideUiComponent.stateManager;
                        if (stateManager != null) {
                            stateManager.setScrollEnabled(false);
                        }
                        HashMap params = new LinkedHashMap<>();
                        params.put("page_name", string2);
                        EventLogger.log("rd_ec_search_swipe_guide_of_video_show", params);
                    }
                }
            }
            EcomSearchSwipeGuideUiComponent ecomSearchSwipeGuideUiComponent2 = (EcomSearchSwipeGuideUiComponent)pageChangeListener4.target;
            IFeedPanelPlatformAbility iFeedPanelPlatformAbility = (IFeedPanelPlatformAbility)ecomSearchSwipeGuideUiComponent2.platformAbilityLazy.getValue();
            ecomSearchSwipeGuideUiComponent2.aweme = iFeedPanelPlatformAbility != null ? iFeedPanelPlatformAbility.getCurrentAweme() : null;
        }
        ((EcomSearchSwipeGuideUiComponent)pageChangeListener4.target).cameraProxy = false;
    }

    /**
     * Looks up the pager's current item through the lazily resolved pager ability and stores it in
     * currentItem. The value is null when the ability is absent.
     */
    public static final void onPageSelectedForFeedRecommendInfo(PageChangeListener4 pageChangeListener4, int n) {
        ((FeedRecommendInfoComponent)pageChangeListener4.target).viewPagerLazy.getValue();
        FeedRecommendInfoComponent feedRecommendInfoComponent = (FeedRecommendInfoComponent)pageChangeListener4.target;
        IViewPagerComponentAbility iViewPagerComponentAbility = (IViewPagerComponentAbility)feedRecommendInfoComponent.viewPagerLazy.getValue();
        feedRecommendInfoComponent.currentItem = iViewPagerComponentAbility != null ? iViewPagerComponentAbility.getCurrentItem() : null;
        // The debug service is refreshed only for a non-null item, so a missing pager ability
        // skips the update.
        if (((FeedRecommendInfoComponent)pageChangeListener4.target).currentItem != null) {
            ServiceManager.get().getService(IFeedRecommendInfoDebugService.class).updateDebugInfo();
        }
    }

    /**
     * Measures how long each page stayed selected, keyed by position in timeCache, and sends a
     * single lost-focus signal when the latest cacheSize positions were all left too quickly.
     * Selecting a page beyond maxPosition records the dwell time of the page just left and checks
     * that rule; any other selection adds the dwell time to that page's existing total. Once
     * lostFocusSent is set, every call returns at once.
     */
    public static final void onPageSelectedForLiveLostFocus(PageChangeListener4 pageChangeListener4, int n) {
        LiveLostFocusComponent liveLostFocusComponent = (LiveLostFocusComponent)pageChangeListener4.target;
        // Returning here also skips the timestamp and position updates at the end, so nothing more
        // is measured while lostFocusSent stays true.
        if (liveLostFocusComponent.lostFocusSent) {
            return;
        }
        long lastTimestamp = liveLostFocusComponent.lastTimestamp;
        update: {
            // A lastTimestamp of 0 means no page has been timed yet, so the first selection only
            // starts the clock below.
            if (lastTimestamp > 0L) {
                long currentTimeMillis = System.currentTimeMillis();
                LiveLostFocusComponent component = (LiveLostFocusComponent)pageChangeListener4.target;
                // elapsed is the wall-clock time spent on lastPosition, the page being left. For a
                // page selected at 10,000 ms and left at 11,500 ms, it is 1,500.
                long elapsed = currentTimeMillis - component.lastTimestamp;
                int maxPosition = component.maxPosition;
                // Only a move to a position past the furthest one reached counts as new progress.
                // Going back, or selecting an earlier page again, falls through to the
                // accumulation below.
                if (n > maxPosition) {
                    int lastPosition = component.lastPosition;
                    LruCache<Integer, Long> timeCache = component.timeCache;
                    // For new progress, the dwell time is written as the entry for lastPosition
                    // only while lastPosition is at least the number of cached entries; otherwise
                    // control also falls through to the accumulation.
                    if (lastPosition >= timeCache.size()) {
                        LiveLostFocusComponent owner = (LiveLostFocusComponent)pageChangeListener4.target;
                        owner.timeCache.put(owner.lastPosition, elapsed);
                        LiveLostFocusComponent checker = (LiveLostFocusComponent)pageChangeListener4.target;
                        checker.getClass();
                        // The lost-focus check runs only for a logged-in user, only once at least
                        // cacheSize entries are cached, and only when the threshold is positive.
                        if (ServiceManager.get().getService(IUserService.class).isLogin()) {
                            if (checker.timeCache.size() >= ((Number)checker.cacheSizeLazy.getValue()).intValue()
                                    && ((Number)checker.thresholdLazy.getValue()).intValue() > 0) {
                                try {
                                    // Lost focus is reported once the newest cached pages were all left below the threshold.
                                    int index = ((Number)checker.cacheSizeLazy.getValue()).intValue() - 1;
                                    // The walk starts at maxPosition, which still holds the
                                    // furthest position reached before this selection. After a run
                                    // of single forward swipes, that is the page just left.
                                    int position = checker.maxPosition;
                                    int remaining = index;
                                    // Example with cacheSize 3 and threshold 2,000 ms: when
                                    // maxPosition is 5, positions 5, 4 and 3 are read in turn.
                                    // With 800, 1,200 and 1,500 ms, all three pass and remaining
                                    // reaches 0 at position 3, so the signal is sent. A value of
                                    // 2,500 ms at position 4 would end the walk there with nothing
                                    // sent.
                                    for (; -1 < index; index--) {
                                        Long duration = checker.timeCache.get(position);
                                        // A missing entry, such as a position never timed or one
                                        // evicted by the LruCache, ends the walk without sending.
                                        if (duration == null) {
                                            break;
                                        }
                                        long durationValue = duration;
                                        // A negative duration, or one at or above the threshold,
                                        // ends the walk; the int threshold is widened to long for
                                        // the comparison.
                                        if (durationValue < 0L || durationValue >= ((Number)checker.thresholdLazy.getValue()).intValue()) {
                                            break;
                                        }
                                        // remaining starts at cacheSize - 1 and drops once for
                                        // each passing entry, so it is 0 exactly when the
                                        // cacheSize-th consecutive entry is being checked.
                                        if (remaining == 0) {
                                            // Set before sending, so even if sending throws, later
                                            // selections return early rather than try to send
                                            // again.
                                            checker.lostFocusSent = true;
                                            // Sends through the live message service when the live
                                            // socket is connected and the lostPush gate is on.
                                            // Otherwise it posts a LostFocusEvent if that event is
                                            // enabled. If neither holds, nothing is sent, but
                                            // lostFocusSent stays true.
                                            if (LiveSocketState.current.isConnected() && (Boolean)LostPushGate.lostPush.getValue()) {
                                                ServiceManager.get().getService(ILiveOuterService.class).getLiveMessageService().sendMessage("lost_focus", new LiveLostFocusCallback());
                                            } else if (LiveLostFocusHelper.isEventEnabled()) {
                                                EventBus2.post(new LostFocusEvent("lostfocus", false));
                                            }
                                            // clearCache runs after a send, so the timing data
                                            // gathered up to now is not reused.
                                            checker.clearCache();
                                            break;
                                        }
                                        position--;
                                        remaining--;
                                    }
                                } catch (Exception exception) {
                                    // Any exception from the walk or from sending is logged under
                                    // the component tag and swallowed. The selection still goes on
                                    // to update the timestamp and positions.
                                    ALog.e("LiveLostFocusComponent", exception);
                                }
                            }
                        }
                        // Leaving the labelled block skips the accumulation below, so in the
                        // new-progress case elapsed is written once and not also added.
                        break update;
                    }
                }
                LiveLostFocusComponent component2 = (LiveLostFocusComponent)pageChangeListener4.target;
                // A revisited page sums its time: if position 2 already holds 1,200 ms and 600 ms
                // more were spent there, 1,800 is stored. An absent entry counts as 0.
                Long previous = component2.timeCache.get(component2.lastPosition);
                long total = elapsed + (previous != null ? previous.longValue() : 0L);
                LiveLostFocusComponent component3 = (LiveLostFocusComponent)pageChangeListener4.target;
                component3.timeCache.put(component3.lastPosition, total);
            }
        }
        ((LiveLostFocusComponent)pageChangeListener4.target).lastTimestamp = System.currentTimeMillis();
        // The clock restarts and lastPosition becomes the new page. maxPosition only ever grows,
        // rising to n when n is larger.
        LiveLostFocusComponent current = (LiveLostFocusComponent)pageChangeListener4.target;
        current.lastPosition = n;
        if (n > current.maxPosition) {
            current.maxPosition = n;
        }
    }

    /**
     * Clears resumeTime on every selection, so each newly selected page starts from 0.
     */
    public static final void onPageSelectedForResumePlayPanel(PageChangeListener4 pageChangeListener4, int n) {
        ((ResumePlayPanelComponent)pageChangeListener4.target).resumeTime = 0L;
    }

    /**
     * Uses atEmoteList as the one-shot marker. False records that the guide was seen and hides it
     * if it is visible; true captures the current Aweme and calls showGuide(1). atEmoteList is set
     * to false at the end of each call.
     */
    public static final void onPageSelectedForSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
        SearchSwipeGuideUIComponent searchSwipeGuideUIComponent = (SearchSwipeGuideUIComponent)pageChangeListener4.target;
        if (!searchSwipeGuideUIComponent.atEmoteList) {
            // The static shown flag and the posted SwipeUpPrefSaver(true) are set on every such
            // selection, even when no guide was visible. The saver runs later through the main
            // handler, not inside this callback.
            GuideShownFlag.shown = true;
            ViewUtils5.postRunnable(MainHandlerProvider3.getMainHandler(), new SwipeUpPrefSaver(true));
            View view = ((SearchSwipeGuideUIComponent)pageChangeListener4.target).guideLayout;
            // hideGuide is passed the component's own guideEventName, while the disappear report
            // uses swipe_up_guide_slide.
            if (view != null && view.getVisibility() == 0) {
                SearchSwipeGuideUIComponent searchSwipeGuideUIComponent2 = (SearchSwipeGuideUIComponent)pageChangeListener4.target;
                searchSwipeGuideUIComponent2.hideGuide(searchSwipeGuideUIComponent2.guideEventName);
                ((SearchSwipeGuideUIComponent)pageChangeListener4.target).reportDisappear("swipe_up_guide_slide");
            }
        } else {
            // The Aweme is stored before showGuide runs, so the guide sees the item current at
            // this selection; it is null when there is no panel ability.
            IFeedPanelPlatformAbility iFeedPanelPlatformAbility = searchSwipeGuideUIComponent.panelAbility();
            searchSwipeGuideUIComponent.currentAweme = iFeedPanelPlatformAbility != null ? iFeedPanelPlatformAbility.getCurrentAweme() : null;
            ((SearchSwipeGuideUIComponent)pageChangeListener4.target).showGuide(1);
        }
        ((SearchSwipeGuideUIComponent)pageChangeListener4.target).atEmoteList = false;
    }

    /**
     * Leaves auto scroll alone while it is already in AUTO_SCROLL_STATE_START. Otherwise
     * refreshAutoScroll gets true for position 0 and false for every other position.
     */
    public static final void onPageSelectedForTabletDefaultAutoScroll(PageChangeListener4 pageChangeListener4, int n) {
        if (((TabletDefaultAutoScrollComponent)pageChangeListener4.target).getAutoScrollState() == AutoScrollState.AUTO_SCROLL_STATE_START) {
            return;
        }
        ((TabletDefaultAutoScrollComponent)pageChangeListener4.target).refreshAutoScroll(n == 0);
    }

    /**
     * skipNextSelect lets exactly one selection pass without effect. Any other selection clears
     * innerFlowPending and, inside an inner flow, stores has_swiped_inner_flow as true, the key
     * that the TakoSwipeGuide handler requires to be false.
     */
    public static final void onPageSelectedForTakoInflowCommon(PageChangeListener4 pageChangeListener4, int n) {
        TakoInflowCommonComponent takoInflowCommonComponent = (TakoInflowCommonComponent)pageChangeListener4.target;
        if (!takoInflowCommonComponent.skipNextSelect) {
            // The inner-flow test uses the Aweme context resolved from the component. Outside an
            // inner flow the Keva flag is left as it is, but innerFlowPending is still cleared.
            if (InnerFlowChecker.isInnerFlow(AwemeContextProvider.from(takoInflowCommonComponent.getContext_2()))) {
                TakoPrefs.INSTANCE.getClass();
                TakoPrefs.getKeva().storeBoolean("has_swiped_inner_flow", true);
            }
            ((TakoInflowCommonComponent)pageChangeListener4.target).innerFlowPending = false;
        }
        ((TakoInflowCommonComponent)pageChangeListener4.target).skipNextSelect = false;
    }

    /**
     * Uses initialized as the one-shot marker. False dismisses a visible guide and reports
     * swipe_up_guide_slide; true captures the current Aweme, builds the diagnostic text and may
     * show the guide. initialized is set to false at the end of each call.
     */
    public static final void onPageSelectedForTakoSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
        TakoSwipeGuideUIComponent takoSwipeGuideUIComponent = (TakoSwipeGuideUIComponent)pageChangeListener4.target;
        if (!takoSwipeGuideUIComponent.initialized) {
            View view = takoSwipeGuideUIComponent.guideLayout;
            if (view != null && view.getVisibility() == 0) {
                ((TakoSwipeGuideUIComponent)pageChangeListener4.target).dismiss();
                ((TakoSwipeGuideUIComponent)pageChangeListener4.target).reportGuideEvent("swipe_up_guide_slide");
            }
        } else {
            // The Aweme is captured from the panel ability first, as null when the ability is
            // absent, before any of the show checks run.
            IFeedPanelPlatformAbility iFeedPanelPlatformAbility = (IFeedPanelPlatformAbility)takoSwipeGuideUIComponent.panelAbility.getValue();
            takoSwipeGuideUIComponent.aweme = iFeedPanelPlatformAbility != null ? iFeedPanelPlatformAbility.getCurrentAweme() : null;
            TakoSwipeGuideUIComponent takoSwipeGuideUIComponent2 = (TakoSwipeGuideUIComponent)pageChangeListener4.target;
            takoSwipeGuideUIComponent2.getClass();
            // Describes the state of every check that decides whether the guide is shown.
            StringBuilder builder = StringBuilderUtils.newBuilder()
                    .append("tryShowGuide: \nTakoSwipeGuideHelper.runtimeCheck(panel?.getCurrentAweme()) = ");
            // runtimeCheck is true only for a current Aweme that is not an ad, live, image or sub
            // item. It is false when there is no panel ability or no current Aweme. It feeds only
            // the diagnostic text, not the show decision below.
            IFeedPanelPlatformAbility panelAbility = (IFeedPanelPlatformAbility)takoSwipeGuideUIComponent2.panelAbility.getValue();
            boolean runtimeCheck;
            if (panelAbility != null) {
                Aweme aweme = panelAbility.getCurrentAweme();
                if (aweme != null) {
                    StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("runtimeCheckAwemeInfo: \n!aweme.isAd = ").append(!aweme.isAd())
                            .append("\n!aweme.isLive = ").append(!AwemeSaaSExtKt.isLive(aweme))
                            .append("\n!aweme.isImage = ").append(!AwemeExtKt.isImage(aweme))
                            .append("\n!aweme.isSubAweme = ").append(!AwemeBizExtKt.isSubAweme(aweme)).append('\n'));
                    runtimeCheck = !aweme.isAd() && !AwemeSaaSExtKt.isLive(aweme) && !AwemeExtKt.isImage(aweme)
                            && !AwemeBizExtKt.isSubAweme(aweme);
                } else {
                    runtimeCheck = false;
                }
            } else {
                runtimeCheck = false;
            }
            StringBuilder builder1 = builder.append(runtimeCheck).append(" \nswipeUpGuide?.isVisible = ");
            View view = takoSwipeGuideUIComponent2.guideLayout;
            // Guide visibility is appended as true, false or null, with null when guideLayout is
            // absent.
            StringBuilder builder2 = builder1.append(view != null ? Boolean.valueOf(view.getVisibility() == 0) : null)
                    .append(" \ncheckFeedDialogState = ");
            FeedStateChecker feedStateChecker = takoSwipeGuideUIComponent2.feedStateChecker;
            StringBuilder builder3 = builder2.append(feedStateChecker != null && !feedStateChecker.isDialogShowing()).append(" \ncheckFeedPanelState = ")
                    .append(takoSwipeGuideUIComponent2.checkFeedPanelState()).append(" \nhasNextFeedWithoutRequest = ");
            IPanelUIAbility panelUiAbility = (IPanelUIAbility)takoSwipeGuideUIComponent2.panelUiAbility.getValue();
            StringBuilderUtils.toStringAndRelease(builder3.append(panelUiAbility != null && panelUiAbility.hasNextFeedWithoutRequest()).append(" \n"));
            View view1 = takoSwipeGuideUIComponent2.guideLayout;
            // The guide is shown only when all of these hold: it is not already visible, no feed
            // dialog is showing, checkFeedPanelState() passes, the user has entered the search
            // inner flow, has not swiped in it, has never been shown the guide, and the panel has
            // a next feed without a new request.
            if (view1 == null || view1.getVisibility() != 0) {
                FeedStateChecker feedStateChecker1 = takoSwipeGuideUIComponent2.feedStateChecker;
                if (feedStateChecker1 != null && !feedStateChecker1.isDialogShowing() && takoSwipeGuideUIComponent2.checkFeedPanelState()) {
                    TakoPrefs.INSTANCE.getClass();
                    // has_swiped_inner_flow is written by the TakoInflowCommon handler, so one
                    // swipe inside an inner flow stops this guide, and nothing here clears it.
                    // has_shown_guide, stored below, limits the guide to a single showing.
                    if (TakoPrefs.getKeva().getBoolean("has_entered_search_inner_flow", false)
                            && !TakoPrefs.getKeva().getBoolean("has_swiped_inner_flow", false)
                            && !TakoPrefs.getKeva().getBoolean("has_shown_guide", false)) {
                        IPanelUIAbility panelUiAbility1 = (IPanelUIAbility)takoSwipeGuideUIComponent2.panelUiAbility.getValue();
                        if (panelUiAbility1 != null && panelUiAbility1.hasNextFeedWithoutRequest()) {
                            SwipeUpGuideStrengthenLayout swipeUpGuideStrengthenLayout = takoSwipeGuideUIComponent2.guideLayout;
                            if (swipeUpGuideStrengthenLayout != null) {
                                // Stored before the fade and the show report, so the guide counts
                                // as shown even if the animation is cut short.
                                TakoPrefs.getKeva().storeBoolean("has_shown_guide", true);
                                GuideViewUtils.show(swipeUpGuideStrengthenLayout);
                                ViewUtils5.prepareFadeIn(swipeUpGuideStrengthenLayout);
                                swipeUpGuideStrengthenLayout.animate().alpha(1.0f).setDuration(300L).withEndAction(new ARunnableS78S0200000_12(takoSwipeGuideUIComponent2, swipeUpGuideStrengthenLayout, 64)).start();
                                takoSwipeGuideUIComponent2.reportGuideEvent("swipe_up_guide_show");
                            }
                            // Scrolling is disabled once every check passes, even if guideLayout
                            // was null and no guide appeared.
                            BaseScrollSwitchStateManager stateManager = takoSwipeGuideUIComponent2.stateManager;
                            if (stateManager != null) {
                                stateManager.setScrollEnabled(false);
                            }
                        }
                    }
                }
            }
        }
        ((TakoSwipeGuideUIComponent)pageChangeListener4.target).initialized = false;
    }

    /**
     * All onPageSelectedWithSmoothScrollFor handlers are empty, so the two-argument onPageSelected
     * has no effect. The selection logic runs only from the single-argument overload.
     */
    public static final void onPageSelectedWithSmoothScrollForAICreatorSwipeGuide(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onPageSelectedWithSmoothScrollForAutoScroll(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onPageSelectedWithSmoothScrollForECMixFeedSwipeGuide(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onPageSelectedWithSmoothScrollForEcomSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onPageSelectedWithSmoothScrollForFeedRecommendInfo(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onPageSelectedWithSmoothScrollForLiveLostFocus(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onPageSelectedWithSmoothScrollForResumePlayPanel(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onPageSelectedWithSmoothScrollForSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onPageSelectedWithSmoothScrollForTabletDefaultAutoScroll(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onPageSelectedWithSmoothScrollForTakoInflowCommon(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onPageSelectedWithSmoothScrollForTakoSwipeGuide(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    /**
     * All onPageUnSelectedFor handlers are empty, and the PageInfo4 argument is never read.
     */
    public static final void onPageUnSelectedForAICreatorSwipeGuide(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelectedForAutoScroll(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelectedForECMixFeedSwipeGuide(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelectedForEcomSearchSwipeGuide(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelectedForFeedRecommendInfo(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelectedForLiveLostFocus(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelectedForResumePlayPanel(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelectedForSearchSwipeGuide(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelectedForTabletDefaultAutoScroll(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelectedForTakoInflowCommon(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelectedForTakoSwipeGuide(PageChangeListener4 pageChangeListener4, PageInfo4 pageInfo) {
    }

    /**
     * All onScrollToItemStartFor handlers are empty.
     */
    public static final void onScrollToItemStartForAICreatorSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onScrollToItemStartForAutoScroll(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onScrollToItemStartForECMixFeedSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onScrollToItemStartForEcomSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onScrollToItemStartForFeedRecommendInfo(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onScrollToItemStartForLiveLostFocus(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onScrollToItemStartForResumePlayPanel(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onScrollToItemStartForSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onScrollToItemStartForTabletDefaultAutoScroll(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onScrollToItemStartForTakoInflowCommon(PageChangeListener4 pageChangeListener4, int n) {
    }

    public static final void onScrollToItemStartForTakoSwipeGuide(PageChangeListener4 pageChangeListener4, int n) {
    }

    /**
     * The onScrollToItemStartWithSmoothScrollFor handlers are empty too, so neither
     * onScrollToItemStart overload changes any state.
     */
    public static final void onScrollToItemStartWithSmoothScrollForAICreatorSwipeGuide(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onScrollToItemStartWithSmoothScrollForAutoScroll(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onScrollToItemStartWithSmoothScrollForECMixFeedSwipeGuide(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onScrollToItemStartWithSmoothScrollForEcomSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onScrollToItemStartWithSmoothScrollForFeedRecommendInfo(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onScrollToItemStartWithSmoothScrollForLiveLostFocus(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onScrollToItemStartWithSmoothScrollForResumePlayPanel(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onScrollToItemStartWithSmoothScrollForSearchSwipeGuide(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onScrollToItemStartWithSmoothScrollForTabletDefaultAutoScroll(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onScrollToItemStartWithSmoothScrollForTakoInflowCommon(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    public static final void onScrollToItemStartWithSmoothScrollForTakoSwipeGuide(PageChangeListener4 pageChangeListener4, int n, boolean bl) {
    }

    @Override
    public final void onBeforePageChange() {
        // Every dispatcher has the same shape. default returns for any type outside 0 to 10, cases
        // 10 down to 1 call their handler and return, and case 0, an empty label placed last,
        // falls out of the switch to the TakoInflowCommon call after it.
        switch (this.type) {
            default: {
                return;
            }
            case 10: {
                PageChangeListener4.onBeforePageChangeForEcomSearchSwipeGuide(this);
                return;
            }
            case 9: {
                PageChangeListener4.onBeforePageChangeForLiveLostFocus(this);
                return;
            }
            case 8: {
                PageChangeListener4.onBeforePageChangeForECMixFeedSwipeGuide(this);
                return;
            }
            case 7: {
                PageChangeListener4.onBeforePageChangeForTakoSwipeGuide(this);
                return;
            }
            case 6: {
                PageChangeListener4.onBeforePageChangeForAutoScroll(this);
                return;
            }
            case 5: {
                PageChangeListener4.onBeforePageChangeForAICreatorSwipeGuide(this);
                return;
            }
            case 4: {
                PageChangeListener4.onBeforePageChangeForSearchSwipeGuide(this);
                return;
            }
            case 3: {
                PageChangeListener4.onBeforePageChangeForResumePlayPanel(this);
                return;
            }
            case 2: {
                PageChangeListener4.onBeforePageChangeForFeedRecommendInfo(this);
                return;
            }
            case 1: {
                PageChangeListener4.onBeforePageChangeForTabletDefaultAutoScroll(this);
                return;
            }
            // Case 0 has no body, so control leaves the switch and reaches the call below; default
            // and every other case return before it.
            case 0:
        }
        // Reached only for type 0.
        PageChangeListener4.onBeforePageChangeForTakoInflowCommon(this);
    }

    @Override
    public final void onPageScrollStateChanged(int n) {
        // For this callback only type 6 does anything: it stores the new scroll state on the
        // AutoScrollComponent.
        switch (this.type) {
            default: {
                return;
            }
            case 10: {
                PageChangeListener4.onPageScrollStateChangedForEcomSearchSwipeGuide(this, n);
                return;
            }
            case 9: {
                PageChangeListener4.onPageScrollStateChangedForLiveLostFocus(this, n);
                return;
            }
            case 8: {
                PageChangeListener4.onPageScrollStateChangedForECMixFeedSwipeGuide(this, n);
                return;
            }
            case 7: {
                PageChangeListener4.onPageScrollStateChangedForTakoSwipeGuide(this, n);
                return;
            }
            case 6: {
                PageChangeListener4.onPageScrollStateChangedForAutoScroll(this, n);
                return;
            }
            case 5: {
                PageChangeListener4.onPageScrollStateChangedForAICreatorSwipeGuide(this, n);
                return;
            }
            case 4: {
                PageChangeListener4.onPageScrollStateChangedForSearchSwipeGuide(this, n);
                return;
            }
            case 3: {
                PageChangeListener4.onPageScrollStateChangedForResumePlayPanel(this, n);
                return;
            }
            case 2: {
                PageChangeListener4.onPageScrollStateChangedForFeedRecommendInfo(this, n);
                return;
            }
            case 1: {
                PageChangeListener4.onPageScrollStateChangedForTabletDefaultAutoScroll(this, n);
                return;
            }
            case 0:
        }
        PageChangeListener4.onPageScrollStateChangedForTakoInflowCommon(this, n);
    }

    @Override
    public final void onPageScrolled(int n, float f2, int n2) {
        // Each handler reached from here is empty, so the arguments are passed on and dropped for
        // every type.
        switch (this.type) {
            default: {
                return;
            }
            case 10: {
                PageChangeListener4.onPageScrolledForEcomSearchSwipeGuide(this, n, f2, n2);
                return;
            }
            case 9: {
                PageChangeListener4.onPageScrolledForLiveLostFocus(this, n, f2, n2);
                return;
            }
            case 8: {
                PageChangeListener4.onPageScrolledForECMixFeedSwipeGuide(this, n, f2, n2);
                return;
            }
            case 7: {
                PageChangeListener4.onPageScrolledForTakoSwipeGuide(this, n, f2, n2);
                return;
            }
            case 6: {
                PageChangeListener4.onPageScrolledForAutoScroll(this, n, f2, n2);
                return;
            }
            case 5: {
                PageChangeListener4.onPageScrolledForAICreatorSwipeGuide(this, n, f2, n2);
                return;
            }
            case 4: {
                PageChangeListener4.onPageScrolledForSearchSwipeGuide(this, n, f2, n2);
                return;
            }
            case 3: {
                PageChangeListener4.onPageScrolledForResumePlayPanel(this, n, f2, n2);
                return;
            }
            case 2: {
                PageChangeListener4.onPageScrolledForFeedRecommendInfo(this, n, f2, n2);
                return;
            }
            case 1: {
                PageChangeListener4.onPageScrolledForTabletDefaultAutoScroll(this, n, f2, n2);
                return;
            }
            case 0:
        }
        PageChangeListener4.onPageScrolledForTakoInflowCommon(this, n, f2, n2);
    }

    @Override
    public final void onPageScrolledEnd(int n, float f2, int n2) {
        // As with onPageScrolled, every handler reached from here is empty.
        switch (this.type) {
            default: {
                return;
            }
            case 10: {
                PageChangeListener4.onPageScrolledEndForEcomSearchSwipeGuide(this, n, f2, n2);
                return;
            }
            case 9: {
                PageChangeListener4.onPageScrolledEndForLiveLostFocus(this, n, f2, n2);
                return;
            }
            case 8: {
                PageChangeListener4.onPageScrolledEndForECMixFeedSwipeGuide(this, n, f2, n2);
                return;
            }
            case 7: {
                PageChangeListener4.onPageScrolledEndForTakoSwipeGuide(this, n, f2, n2);
                return;
            }
            case 6: {
                PageChangeListener4.onPageScrolledEndForAutoScroll(this, n, f2, n2);
                return;
            }
            case 5: {
                PageChangeListener4.onPageScrolledEndForAICreatorSwipeGuide(this, n, f2, n2);
                return;
            }
            case 4: {
                PageChangeListener4.onPageScrolledEndForSearchSwipeGuide(this, n, f2, n2);
                return;
            }
            case 3: {
                PageChangeListener4.onPageScrolledEndForResumePlayPanel(this, n, f2, n2);
                return;
            }
            case 2: {
                PageChangeListener4.onPageScrolledEndForFeedRecommendInfo(this, n, f2, n2);
                return;
            }
            case 1: {
                PageChangeListener4.onPageScrolledEndForTabletDefaultAutoScroll(this, n, f2, n2);
                return;
            }
            case 0:
        }
        PageChangeListener4.onPageScrolledEndForTakoInflowCommon(this, n, f2, n2);
    }

    @Override
    public final void onPageSelected(int n) {
        // The one dispatcher where every type from 0 to 10 reaches a handler with a body. That
        // body holds the guide, timing and reset logic described on each handler.
        switch (this.type) {
            default: {
                return;
            }
            case 10: {
                PageChangeListener4.onPageSelectedForEcomSearchSwipeGuide(this, n);
                return;
            }
            case 9: {
                PageChangeListener4.onPageSelectedForLiveLostFocus(this, n);
                return;
            }
            case 8: {
                PageChangeListener4.onPageSelectedForECMixFeedSwipeGuide(this, n);
                return;
            }
            case 7: {
                PageChangeListener4.onPageSelectedForTakoSwipeGuide(this, n);
                return;
            }
            case 6: {
                PageChangeListener4.onPageSelectedForAutoScroll(this, n);
                return;
            }
            case 5: {
                PageChangeListener4.onPageSelectedForAICreatorSwipeGuide(this, n);
                return;
            }
            case 4: {
                PageChangeListener4.onPageSelectedForSearchSwipeGuide(this, n);
                return;
            }
            case 3: {
                PageChangeListener4.onPageSelectedForResumePlayPanel(this, n);
                return;
            }
            case 2: {
                PageChangeListener4.onPageSelectedForFeedRecommendInfo(this, n);
                return;
            }
            case 1: {
                PageChangeListener4.onPageSelectedForTabletDefaultAutoScroll(this, n);
                return;
            }
            case 0:
        }
        // Type 0 reaches TakoInflowCommon here by falling out of the switch, as in the other
        // dispatchers.
        PageChangeListener4.onPageSelectedForTakoInflowCommon(this, n);
    }

    @Override
    public final void onPageSelected(int n, boolean bl) {
        // Sends the smooth-scroll overload to handlers that are all empty. A caller that fires
        // both overloads for one selection gets the selection logic once, from
        // onPageSelected(int).
        switch (this.type) {
            default: {
                return;
            }
            case 10: {
                PageChangeListener4.onPageSelectedWithSmoothScrollForEcomSearchSwipeGuide(this, n, bl);
                return;
            }
            case 9: {
                PageChangeListener4.onPageSelectedWithSmoothScrollForLiveLostFocus(this, n, bl);
                return;
            }
            case 8: {
                PageChangeListener4.onPageSelectedWithSmoothScrollForECMixFeedSwipeGuide(this, n, bl);
                return;
            }
            case 7: {
                PageChangeListener4.onPageSelectedWithSmoothScrollForTakoSwipeGuide(this, n, bl);
                return;
            }
            case 6: {
                PageChangeListener4.onPageSelectedWithSmoothScrollForAutoScroll(this, n, bl);
                return;
            }
            case 5: {
                PageChangeListener4.onPageSelectedWithSmoothScrollForAICreatorSwipeGuide(this, n, bl);
                return;
            }
            case 4: {
                PageChangeListener4.onPageSelectedWithSmoothScrollForSearchSwipeGuide(this, n, bl);
                return;
            }
            case 3: {
                PageChangeListener4.onPageSelectedWithSmoothScrollForResumePlayPanel(this, n, bl);
                return;
            }
            case 2: {
                PageChangeListener4.onPageSelectedWithSmoothScrollForFeedRecommendInfo(this, n, bl);
                return;
            }
            case 1: {
                PageChangeListener4.onPageSelectedWithSmoothScrollForTabletDefaultAutoScroll(this, n, bl);
                return;
            }
            case 0:
        }
        PageChangeListener4.onPageSelectedWithSmoothScrollForTakoInflowCommon(this, n, bl);
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo) {
        // Every unselect handler is empty, so a page leaving selection changes nothing in any
        // component.
        switch (this.type) {
            default: {
                return;
            }
            case 10: {
                PageChangeListener4.onPageUnSelectedForEcomSearchSwipeGuide(this, pageInfo);
                return;
            }
            case 9: {
                PageChangeListener4.onPageUnSelectedForLiveLostFocus(this, pageInfo);
                return;
            }
            case 8: {
                PageChangeListener4.onPageUnSelectedForECMixFeedSwipeGuide(this, pageInfo);
                return;
            }
            case 7: {
                PageChangeListener4.onPageUnSelectedForTakoSwipeGuide(this, pageInfo);
                return;
            }
            case 6: {
                PageChangeListener4.onPageUnSelectedForAutoScroll(this, pageInfo);
                return;
            }
            case 5: {
                PageChangeListener4.onPageUnSelectedForAICreatorSwipeGuide(this, pageInfo);
                return;
            }
            case 4: {
                PageChangeListener4.onPageUnSelectedForSearchSwipeGuide(this, pageInfo);
                return;
            }
            case 3: {
                PageChangeListener4.onPageUnSelectedForResumePlayPanel(this, pageInfo);
                return;
            }
            case 2: {
                PageChangeListener4.onPageUnSelectedForFeedRecommendInfo(this, pageInfo);
                return;
            }
            case 1: {
                PageChangeListener4.onPageUnSelectedForTabletDefaultAutoScroll(this, pageInfo);
                return;
            }
            case 0:
        }
        PageChangeListener4.onPageUnSelectedForTakoInflowCommon(this, pageInfo);
    }

    @Override
    public final void onScrollToItemStart(int n) {
        // Every handler reached from here is empty for all types.
        switch (this.type) {
            default: {
                return;
            }
            case 10: {
                PageChangeListener4.onScrollToItemStartForEcomSearchSwipeGuide(this, n);
                return;
            }
            case 9: {
                PageChangeListener4.onScrollToItemStartForLiveLostFocus(this, n);
                return;
            }
            case 8: {
                PageChangeListener4.onScrollToItemStartForECMixFeedSwipeGuide(this, n);
                return;
            }
            case 7: {
                PageChangeListener4.onScrollToItemStartForTakoSwipeGuide(this, n);
                return;
            }
            case 6: {
                PageChangeListener4.onScrollToItemStartForAutoScroll(this, n);
                return;
            }
            case 5: {
                PageChangeListener4.onScrollToItemStartForAICreatorSwipeGuide(this, n);
                return;
            }
            case 4: {
                PageChangeListener4.onScrollToItemStartForSearchSwipeGuide(this, n);
                return;
            }
            case 3: {
                PageChangeListener4.onScrollToItemStartForResumePlayPanel(this, n);
                return;
            }
            case 2: {
                PageChangeListener4.onScrollToItemStartForFeedRecommendInfo(this, n);
                return;
            }
            case 1: {
                PageChangeListener4.onScrollToItemStartForTabletDefaultAutoScroll(this, n);
                return;
            }
            case 0:
        }
        PageChangeListener4.onScrollToItemStartForTakoInflowCommon(this, n);
    }

    @Override
    public final void onScrollToItemStart(int n, boolean bl) {
        // The smooth-scroll variant also reaches only empty handlers, so the boolean is never
        // used.
        switch (this.type) {
            default: {
                return;
            }
            case 10: {
                PageChangeListener4.onScrollToItemStartWithSmoothScrollForEcomSearchSwipeGuide(this, n, bl);
                return;
            }
            case 9: {
                PageChangeListener4.onScrollToItemStartWithSmoothScrollForLiveLostFocus(this, n, bl);
                return;
            }
            case 8: {
                PageChangeListener4.onScrollToItemStartWithSmoothScrollForECMixFeedSwipeGuide(this, n, bl);
                return;
            }
            case 7: {
                PageChangeListener4.onScrollToItemStartWithSmoothScrollForTakoSwipeGuide(this, n, bl);
                return;
            }
            case 6: {
                PageChangeListener4.onScrollToItemStartWithSmoothScrollForAutoScroll(this, n, bl);
                return;
            }
            case 5: {
                PageChangeListener4.onScrollToItemStartWithSmoothScrollForAICreatorSwipeGuide(this, n, bl);
                return;
            }
            case 4: {
                PageChangeListener4.onScrollToItemStartWithSmoothScrollForSearchSwipeGuide(this, n, bl);
                return;
            }
            case 3: {
                PageChangeListener4.onScrollToItemStartWithSmoothScrollForResumePlayPanel(this, n, bl);
                return;
            }
            case 2: {
                PageChangeListener4.onScrollToItemStartWithSmoothScrollForFeedRecommendInfo(this, n, bl);
                return;
            }
            case 1: {
                PageChangeListener4.onScrollToItemStartWithSmoothScrollForTabletDefaultAutoScroll(this, n, bl);
                return;
            }
            case 0:
        }
        PageChangeListener4.onScrollToItemStartWithSmoothScrollForTakoInflowCommon(this, n, bl);
    }
}
