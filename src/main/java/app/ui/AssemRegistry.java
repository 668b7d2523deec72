/*
 * Builds, on each call, the lists of preload registrations and launch scenes that a caller looks
 * up by a string tag. Each public method switches on the tag's hash code, and each matching branch
 * builds new lists. getAssemGroups pairs every component or task class with a newly created gate
 * object in a PreloadTaskSpec, then groups those specs into PreloadRegistration objects that are
 * each given two class literals. getLaunchScenes returns scene objects instead. Every entry is
 * added inside its own try block, so what comes back depends on which classes can be loaded at run
 * time; no state is kept between calls, and an unmatched tag yields null.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainactivity.LegacyPlayerActivityAssem;
import com.bytedance.tiktok.homepage.mainpagefragment.assem.LegoAssem;
import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageBusinessAssem;
import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageLogAssem;
import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageSeekAssem;
import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageTabA11yAssem;
import com.bytedance.tiktok.homepage.mainpagefragment.assem.SocialPublishLandingAssem;
import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAssem;
import com.ss.android.ugc.aweme.account.main.AccountMainActivityAssem;
import com.ss.android.ugc.aweme.account.main.LoginAndConsentAssem;
import com.ss.android.ugc.aweme.api.component.panel.CommercePanelComponent;
import com.ss.android.ugc.aweme.assem.CaptionMainActivityAssem;
import com.ss.android.ugc.aweme.assem.FriendsMainPageFragmentAssem;
import com.ss.android.ugc.aweme.cache.FollowingFeedAssem;
import com.ss.android.ugc.aweme.comment.quickmention.QuickMentionLogicComponent;
import com.ss.android.ugc.aweme.comment.service.assem.CommentHomeViewPagerAssem;
import com.ss.android.ugc.aweme.compliance.business.banappeal.ComplianceBusinessActivityAssem;
import com.ss.android.ugc.aweme.ecommerce.mall.ui.MallMainActivityAssem;
import com.ss.android.ugc.aweme.ecommerce.search.bubble.aftersearch.EcAfterSearchFeedBubbleComponent;
import com.ss.android.ugc.aweme.ecommerce.ug.common.assem.EcUgMainAssem;
import com.ss.android.ugc.aweme.explore.assem.ExploreAssem;
import com.ss.android.ugc.aweme.feed.assem.mainactivityobserver.CommonFeedActivityAssem;
import com.ss.android.ugc.aweme.feed.assem.music.MusicPreloadTask;
import com.ss.android.ugc.aweme.feed.assems.LiveMainActivityAssem;
import com.ss.android.ugc.aweme.feed.assems.LiveMainFragmentAssem;
import com.ss.android.ugc.aweme.feed.component.ColdCacheRevertInsertComponent;
import com.ss.android.ugc.aweme.feed.component.FeedRefreshRecoverComponent;
import com.ss.android.ugc.aweme.feed.component.GoldenHouseComponent;
import com.ss.android.ugc.aweme.feed.component.LandscapeInnerSyncComponent;
import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent;
import com.ss.android.ugc.aweme.feed.component.RecommendFeedComponent;
import com.ss.android.ugc.aweme.feed.component.RecommendInstantFeedComponent;
import com.ss.android.ugc.aweme.feed.component.RecommendLoadMoreComponent;
import com.ss.android.ugc.aweme.feed.flexible.FlexibleSheetComponent;
import com.ss.android.ugc.aweme.feed.flexible.spark.FlexibleSparkPreloadTask;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeAutoRotationSwipeGuideUIComponent;
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeVideoResetComponent;
import com.ss.android.ugc.aweme.feed.lynxcard.FeedLynxCardLoaderComponent;
import com.ss.android.ugc.aweme.feed.referral.lynxcard.IncentiveForYouFeedLynxCardComponent;
import com.ss.android.ugc.aweme.feed.survey.component.PromptComponent;
import com.ss.android.ugc.aweme.friends.assem.MainPageFriendsAssem;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabFeedScrollAssem;
import com.ss.android.ugc.aweme.im.service.impl.deeplink.IMDeepLinkHandlerAssem;
import com.ss.android.ugc.aweme.inbox.assem.InboxEnterMobEventByPushAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.task.BulletinBoardInitAssem;
import com.ss.android.ugc.aweme.alvevex.core.AlveVexFeedListUIComponent;
import com.ss.android.ugc.aweme.live.SubsServiceMainActivityAssem;
import com.ss.android.ugc.aweme.live.assem.FollowWidgetAssem;
import com.ss.android.ugc.aweme.main.LauncherAssem;
import com.ss.android.ugc.aweme.main.LiveMainActivityColdStartAssem;
import com.ss.android.ugc.aweme.main.MainActivityLaunchScene;
import com.ss.android.ugc.aweme.main.PerformanceActivityAssem;
import com.ss.android.ugc.aweme.main.PerformanceOptAssem;
import com.ss.android.ugc.aweme.main.assems.BackRefreshStrategyAssem;
import com.ss.android.ugc.aweme.main.assems.DialogAssem;
import com.ss.android.ugc.aweme.main.assems.MainActivityBusinessAssem;
import com.ss.android.ugc.aweme.main.assems.MainLegacyEventBusAssem;
import com.ss.android.ugc.aweme.main.assems.MainPageImmersiveTopBottomAssem;
import com.ss.android.ugc.aweme.main.assems.MainPageNewUserAssem;
import com.ss.android.ugc.aweme.main.assems.NewUserOptAssem;
import com.ss.android.ugc.aweme.main.assems.main.MainActivityLogAssem;
import com.ss.android.ugc.aweme.main.assems.main.MainActivityRelaunchMonitorAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.BottomTabAssemBase;
import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFBizIconsAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFComplianceAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFMobEventAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFPubAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFSocialAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFToolBarAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MainFragmentBusinessAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.NonPersonalizedAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.TopTabAssem;
import com.ss.android.ugc.aweme.main.assems.ui.HomepageViewPagerAssem;
import com.ss.android.ugc.aweme.main.preload.MainActivityApplyAssemPreload;
import com.ss.android.ugc.aweme.main.preload.MainActivityApplyUIAssemPreload;
import com.ss.android.ugc.aweme.main.preload.MainFragmentApplyAssemPreload;
import com.ss.android.ugc.aweme.main.preload.MainPageFragmentApplyCreateAssemPreload;
import com.ss.android.ugc.aweme.main.preload.MainPageFragmentApplyViewCreatedAssemPreload;
import com.ss.android.ugc.aweme.main.preload.ShopDotAssemPreloader;
import com.ss.android.ugc.aweme.mix.api.PlaylistDetailPreloadTask;
import com.ss.android.ugc.aweme.mix.api.PlaylistVideosPreloadTask;
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorCustomPreloadTask;
import com.ss.android.ugc.aweme.paid.content.consumption.SeriesAnchorEntrancePreloadTask;
import com.ss.android.ugc.aweme.performance.preload.PostModeTaskPreloadComponent;
import com.ss.android.ugc.aweme.pipfeed.assem.PipFeedMainActivityAssem;
import com.ss.android.ugc.aweme.poi.preload.PoiAnchorPreloadTask;
import com.ss.android.ugc.aweme.poi.switch_.PoiFypAnchorEnableComponent;
import com.ss.android.ugc.aweme.search.widget.core.videwmodel.SearchLaunchAssem;
import com.ss.android.ugc.aweme.search.widget.core.videwmodel.SearchWidgetAssem;
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.SeriesBottomBannerEntrancePreloadTask;
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombutton.SeriesBottomButtonEntrancePreloadTask;
import com.ss.android.ugc.aweme.series.filterbubble.assem.FilterBubbleMainActivityAssem;
import com.ss.android.ugc.aweme.services.popsuite.PopSuiteTabSwitchAssem;
import com.ss.android.ugc.aweme.services.popsuite.PopSuiteTabSwitchAssemStrategy;
import com.ss.android.ugc.aweme.ug.appstart.MainActivityHelperAssem;
import com.ss.android.ugc.aweme.ui.assem.MainPagePerformanceAssem;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarPreload;
import com.ss.android.ugc.feed.platform.panel.accessibility.A11yFeedToolComponent;
import com.ss.android.ugc.feed.platform.panel.adaption.impl.FeedRecommendScreenAdaptionComponent;
import com.ss.android.ugc.feed.platform.panel.autoscroll.TabletDefaultAutoScrollComponent;
import com.ss.android.ugc.feed.platform.panel.bubble.EcomSearchMallBubbleComponent;
import com.ss.android.ugc.feed.platform.panel.clean.FeedCleanComponent;
import com.ss.android.ugc.feed.platform.panel.dailyscreentime.ScreenTimePanelComponent;
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerPanelComponent;
import com.ss.android.ugc.feed.platform.panel.digg.DiggPanelComponent;
import com.ss.android.ugc.feed.platform.panel.earphone.EarphonePlayerControlComponent;
import com.ss.android.ugc.feed.platform.panel.follow.AwemeChangedComponent;
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveCardDeleteGapComponent;
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveScrollConfigComponent;
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;
import com.ss.android.ugc.feed.platform.panel.live.FeedRecommendInfoComponent;
import com.ss.android.ugc.feed.platform.panel.live.GamePartnershipComponent;
import com.ss.android.ugc.feed.platform.panel.live.LiveBusinessComponent;
import com.ss.android.ugc.feed.platform.panel.live.LiveLostFocusComponent;
import com.ss.android.ugc.feed.platform.panel.live.LivePreCreatePlayerComponent;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePanelComponent;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePerfComponent;
import com.ss.android.ugc.feed.platform.panel.login.LoginFollowComponent;
import com.ss.android.ugc.feed.platform.panel.midad.MidAdComponent;
import com.ss.android.ugc.feed.platform.panel.mutantcard.MutantCardComponent;
import com.ss.android.ugc.feed.platform.panel.nonperson.FeedNonPersonalizedComponent;
import com.ss.android.ugc.feed.platform.panel.pause.PausePanelComponent;
import com.ss.android.ugc.feed.platform.panel.playbutton.PlayButtonComponent;
import com.ss.android.ugc.feed.platform.panel.player.PlayerEventPanelComponent;
import com.ss.android.ugc.feed.platform.panel.player.PlayerPanelComponent;
import com.ss.android.ugc.feed.platform.panel.player.ResumePlayPanelComponent;
import com.ss.android.ugc.feed.platform.panel.player.VideoPlayBehaviorMobComponent;
import com.ss.android.ugc.feed.platform.panel.refreshpanel.RefreshPanelComponent;
import com.ss.android.ugc.feed.platform.panel.screenshot.ScreenShotPanelComponent;
import com.ss.android.ugc.feed.platform.panel.share.ShareCoinIncentiveComponent;
import com.ss.android.ugc.feed.platform.panel.signalcollect.EcomSignalCollectComponent;
import com.ss.android.ugc.feed.platform.panel.system.SystemComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPagingDurationComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerScrollAngleComponent;
import com.ss.android.ugc.feed.platform.popup.component.FeedPopupPanelComponent;
import com.ss.android.ugc.feed.platform.standard.preload.AbsFcpDataPreloadTask;
import com.ss.android.ugc.profile.business.ci.SocialActivityAssem;
import com.ss.android.ugc.tiktok.anchor.StickerPreloadEffectTask;
import com.ss.android.ugc.tiktok.location.component.LocationFypGpsFetchComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A static-only lookup with no fields, so the two methods can be called in any order and any
 * number of times. Every call allocates new lists and new gate objects, which means a caller may
 * modify a returned list or its gates without affecting any other call's result.
 */
public final class AssemRegistry {
    // Keys are matched by hash code alone; entries whose classes are missing from the build are skipped.
    public static List<PreloadRegistration<?, ?>> getAssemGroups(String tag) {
        // A null tag throws NullPointerException here, before any branch runs. Because only the
        // int hash is compared, any two strings with equal hashes reach the same branch. For
        // example, "Aa" and "BB" both hash to 2112 (65*31+97 and 66*31+66), so if one of them
        // selected a case the other would select it too. A new tag must be added as a new case
        // constant, and one whose hash equals an existing constant cannot be told apart from it.
        switch (tag.hashCode()) {
            // This branch holds ten task classes, each paired with its own DefaultExperimentGate
            // instance, all under a single registration.
            case -1686294865: {
                // This outer list is the value returned for this tag; it is allocated fresh here
                // rather than cached.
                List<PreloadRegistration<?, ?>> groups = new ArrayList<>();
                // The specs are collected first, so the registration built below receives a list
                // that is already filled, in the order the lines appear.
                List specs = new ArrayList<>();
                // Each spec sits in its own try block, so a NoClassDefFoundError from resolving
                // the task class or from constructing the gate drops only that one entry. For
                // example, if MusicPreloadTask cannot be loaded, the next line adds nothing and
                // the list ends with nine specs, the rest keeping their relative order. Under JVM
                // linkage rules a failed resolution fails again the same way, so that entry is
                // also skipped on later calls. Only NoClassDefFoundError is caught; any other
                // throwable from a constructor escapes the method and no list is returned.
                try { specs.add(new PreloadTaskSpec(SeriesBottomBannerEntrancePreloadTask.class, new DefaultExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MusicPreloadTask.class, new DefaultExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FeedSearchBottomBarPreload.class, new DefaultExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(SeriesAnchorEntrancePreloadTask.class, new DefaultExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(SeriesBottomButtonEntrancePreloadTask.class, new DefaultExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PoiAnchorPreloadTask.class, new DefaultExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PlaylistDetailPreloadTask.class, new DefaultExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ShopWindowAnchorCustomPreloadTask.class, new DefaultExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(StickerPreloadEffectTask.class, new DefaultExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PlaylistVideosPreloadTask.class, new DefaultExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                // The registration is added even when every spec above was skipped, in which case
                // it carries an empty list. For this tag the caller therefore always gets a
                // one-element result when the method returns normally.
                groups.add(new PreloadRegistration<>(FcpDataPreloader.class, AbsFcpDataPreloadTask.class, specs));
                // Each branch returns directly rather than breaking, so no case can fall through
                // into the next one.
                return groups;
            }
            // The largest branch produces two registrations. The first holds 123 component and
            // assem classes, each with its own gate; the second holds six apply-preload classes.
            // Both are built in this order within one call.
            case -809811072: {
                List<PreloadRegistration<?, ?>> groups = new ArrayList<>();
                // Several gate types recur across the entries below, such as BaseNegatableGate and
                // BaseExperimentGate. Each line still constructs its own instance, so no gate
                // object is shared between two specs.
                List specs = new ArrayList<>();
                // This uses the same skip-on-missing-class pattern as the first branch. A missing
                // component class or a missing gate class removes only this line's spec, and the
                // others still go into the list in source order.
                try { specs.add(new PreloadTaskSpec(LoadMorePerfComponent.class, new IntFlagEqualsOneExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainPageFriendsAssem.class, new MainPageFriendsGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PlayerPanelComponent.class, new PlayerPanelGate())); } catch (NoClassDefFoundError ignored) {}
                // The gate type paired with FeedNonPersonalizedComponent here is a separate class
                // from the one paired with NonPersonalizedAssem further down. Changing one gate
                // therefore does not change the other entry's gating.
                try { specs.add(new PreloadTaskSpec(FeedNonPersonalizedComponent.class, new ComplianceDisabledExperiment())); } catch (NoClassDefFoundError ignored) {}
                // DisabledExperimentA, B, C and D are four distinct gate types, given to four
                // different classes in this list. Each is constructed independently.
                try { specs.add(new PreloadTaskSpec(SocialPublishLandingAssem.class, new DisabledExperimentA())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(XTabFeedScrollAssem.class, new XTabShowExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LiveBusinessComponent.class, new LiveRoomExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MFSocialAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(A11yFeedToolComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(GoldenHouseComponent.class, new PreloadExperimentB())); } catch (NoClassDefFoundError ignored) {}
                // NegatedFlagExperimentB here and NegatedFlagExperimentA on the SearchLaunchAssem
                // entry are different gate classes. The two search assems are therefore gated
                // separately.
                try { specs.add(new PreloadTaskSpec(SearchWidgetAssem.class, new NegatedFlagExperimentB())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(EarphonePlayerControlComponent.class, new EarphonePlayerExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MFPubAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainPagePerformanceAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(VideoPlayBehaviorMobComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FeedLiveStatusManagerComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ViewPagerScrollAngleComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LocationFypGpsFetchComponent.class, new ExperimentEnabledFlag())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MFComplianceAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainPageTabA11yAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ExploreAssem.class, new ExploreGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PromptComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LandscapeAutoRotationSwipeGuideUIComponent.class, new DualFlagExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ScreenTimePanelComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(NoticeAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PipFeedMainActivityAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PlayButtonComponent.class, new PlayButtonGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MFBizIconsAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FilterBubbleMainActivityAssem.class, new FilterBubbleGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LiveLostFocusComponent.class, new LiveLostFocusGate())); } catch (NoClassDefFoundError ignored) {}
                // EcUgMainAssem gets EcUgColdBootFallbackExperiment, while MallMainActivityAssem
                // later gets EcUgColdBootExperiment. These are two separate gate types, not one
                // shared instance.
                try { specs.add(new PreloadTaskSpec(EcUgMainAssem.class, new EcUgColdBootFallbackExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LegoAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(EcomSearchMallBubbleComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ColdCacheRevertInsertComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LegacyPlayerActivityAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LoginFollowComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FeedRefreshRecoverComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ScreenShotPanelComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(IMDeepLinkHandlerAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MidAdComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(BulletinBoardInitAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainPageSeekAssem.class, new SeekGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainPageImmersiveTopBottomAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainPageLogAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(CaptionMainActivityAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LoadMorePanelComponent.class, new LoadMorePanelExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LandscapeInnerSyncComponent.class, new InvertedFlagExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LivePreCreatePlayerComponent.class, new PlaybackSettingExperiment())); } catch (NoClassDefFoundError ignored) {}
                // This is the only gate type in this list that is imported rather than named
                // without an import. It is constructed and guarded by the same catch as every
                // other entry.
                try { specs.add(new PreloadTaskSpec(PopSuiteTabSwitchAssem.class, new PopSuiteTabSwitchAssemStrategy())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainPageBusinessAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(TopTabAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(AwemeChangedComponent.class, new FollowRealTimeReadExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FollowingFeedAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainActivityHelperAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(NonPersonalizedAssem.class, new ComplianceEnabledExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(AlveVexFeedListUIComponent.class, new AlveVexColdStartExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(HomepageViewPagerAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PostModeTaskPreloadComponent.class, new PostModeTaskGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PerformanceActivityAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainActivityLogAssem.class, new DisabledExperimentB())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ComplianceBusinessActivityAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(EcAfterSearchFeedBubbleComponent.class, new TabPerfExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainLegacyEventBusAssem.class, new LegacyEventBusGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(CommercePanelComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LandscapeVideoResetComponent.class, new FeedPanelFlagExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FollowWidgetAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ResumePlayPanelComponent.class, new ResumePlayGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(InboxEnterMobEventByPushAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ShareCoinIncentiveComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainPageNewUserAssem.class, new RealtimeReadExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FeedCleanComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(CommentHomeViewPagerAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LauncherAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LiveMainActivityColdStartAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MallMainActivityAssem.class, new EcUgColdBootExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ViewPagerPagingDurationComponent.class, new FeedPagingDurationExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainActivityRelaunchMonitorAssem.class, new DisabledExperimentC())); } catch (NoClassDefFoundError ignored) {}
                // MFFeedAssem and MFToolBarAssem take the two different NegatedSettingsExperiment
                // gate types, A and B respectively, while most other MF assems here take
                // BaseNegatableGate.
                try { specs.add(new PreloadTaskSpec(MFFeedAssem.class, new NegatedSettingsExperimentA())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(BackRefreshStrategyAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FlexibleSheetComponent.class, new FlexibleSheetGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PoiFypAnchorEnableComponent.class, new PoiFypAnchorGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(RecommendLoadMoreComponent.class, new ShakeReportExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FeedRecommendInfoComponent.class, new FeedRecommendInfoGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MFUGAssem.class, new MFUGGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LoginAndConsentAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ViewPagerPanelComponent.class, new ViewPagerPanelGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PausePanelComponent.class, new PausePanelGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainActivityBusinessAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(DataLayerPanelComponent.class, new SceneVideoExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(CommonFeedActivityAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(EcomSignalCollectComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FeedPopupPanelComponent.class, new FeedDynamicBugfixExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(RefreshPanelComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FeedLynxCardLoaderComponent.class, new CommerceCardExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MFMobEventAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FeedRecommendScreenAdaptionComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MainFragmentBusinessAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(RecommendInstantFeedComponent.class, new CachedBooleanExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(TabletDefaultAutoScrollComponent.class, new TabletAutoScrollGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(BottomTabAssemBase.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(DialogAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PlayerEventPanelComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(DiggPanelComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MFToolBarAssem.class, new NegatedSettingsExperimentB())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(SystemComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(IncentiveForYouFeedLynxCardComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(SocialActivityAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(NewUserOptAssem.class, new ColdBootDegradeExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LiveMainFragmentAssem.class, new EnabledExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FeedLiveScrollConfigComponent.class, new RemoteEnableExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(ReachBottomCacheComponent.class, new PreloadExperimentA())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(RecommendFeedComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(PerformanceOptAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(AccountMainActivityAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FeedLiveCardDeleteGapComponent.class, new LiveMinGapExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(HomeViewPagerAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(LiveMainActivityAssem.class, new DisabledExperimentD())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(QuickMentionLogicComponent.class, new PlaybackCheckExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(SubsServiceMainActivityAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(SearchLaunchAssem.class, new NegatedFlagExperimentA())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(GamePartnershipComponent.class, new FeedPrefetchExperiment())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(FriendsMainPageFragmentAssem.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs.add(new PreloadTaskSpec(MutantCardComponent.class, new BaseExperimentGate())); } catch (NoClassDefFoundError ignored) {}
                // This registration is added before the one below. In the returned list it
                // therefore sits at index 0 and the six-entry registration at index 1, and callers
                // that rely on position depend on this order.
                groups.add(new PreloadRegistration(RequestOwner.class, AssemHost.class, specs));
                // A second, separate spec list is needed here. Reusing the first list would merge
                // both sets of entries into one registration and leave the second registration
                // sharing the same contents.
                List specs2 = new ArrayList<>();
                // Five of these six entries share the PreloadApplyGate type, while
                // ShopDotAssemPreloader uses BaseNegatableGate. Each entry still gets its own
                // instance.
                try { specs2.add(new PreloadTaskSpec(MainPageFragmentApplyCreateAssemPreload.class, new PreloadApplyGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs2.add(new PreloadTaskSpec(MainActivityApplyAssemPreload.class, new PreloadApplyGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs2.add(new PreloadTaskSpec(ShopDotAssemPreloader.class, new BaseNegatableGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs2.add(new PreloadTaskSpec(MainPageFragmentApplyViewCreatedAssemPreload.class, new PreloadApplyGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs2.add(new PreloadTaskSpec(MainActivityApplyUIAssemPreload.class, new PreloadApplyGate())); } catch (NoClassDefFoundError ignored) {}
                try { specs2.add(new PreloadTaskSpec(MainFragmentApplyAssemPreload.class, new PreloadApplyGate())); } catch (NoClassDefFoundError ignored) {}
                // This add is unconditional, like the one above. Even if all six classes fail to
                // load, the result for this tag always has exactly two registrations when the
                // method returns normally.
                groups.add(new PreloadRegistration<>(AsyncResultInvoker.class, ValueSupplier2.class, specs2));
                return groups;
            }
            // This branch holds a single task class with its gate, wrapped in one registration.
            case 1053095168: {
                List<PreloadRegistration<?, ?>> groups = new ArrayList<>();
                List specs = new ArrayList<>();
                // If either FlexibleSparkPreloadTask or FlexibleSparkPreloadGate cannot be loaded,
                // nothing is added here. The registration below is then created with an empty
                // list.
                try { specs.add(new PreloadTaskSpec(FlexibleSparkPreloadTask.class, new FlexibleSparkPreloadGate())); } catch (NoClassDefFoundError ignored) {}
                // The result for this tag always holds exactly one registration when the method
                // completes.
                groups.add(new PreloadRegistration<>(PreloadDispatcher2.class, PreloadProcessor.class, specs));
                return groups;
            }
        }
        // This is reached for any hash that matches none of the three cases. Null here is distinct
        // from a matched tag whose specs were all skipped, which still yields registrations with
        // empty lists, so callers must check for null before iterating.
        return null;
    }

    // Keys are matched by hash code alone.
    public static List<TaskScene<?>> getLaunchScenes(String tag) {
        // This uses the same hash-only dispatch as getAssemGroups. A null tag throws
        // NullPointerException, and any string sharing the case's hash selects the same branch.
        switch (tag.hashCode()) {
            // This is the only hash this method recognises. It returns a newly allocated list on
            // every call.
            case 683138905: {
                List<TaskScene<?>> scenes = new ArrayList<>();
                // If MainActivityLaunchScene, or a class its constructor needs, cannot be loaded,
                // the error is swallowed. The returned list is then empty rather than null, so a
                // recognised tag can yield zero or one scene.
                try { scenes.add(new MainActivityLaunchScene()); } catch (NoClassDefFoundError ignored) {}
                return scenes;
            }
        }
        // Any other hash returns null rather than an empty list, the same convention
        // getAssemGroups uses for unmatched tags.
        return null;
    }
}
