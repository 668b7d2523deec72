/*
 * Turns a string key into a fixed array of Class objects. It computes the key's String.hashCode()
 * once and picks the one arm of an int switch whose label equals that value, and that arm builds
 * and returns a new array literal. The method is static and the class has no fields, so there is
 * no shared state and no required order of calls; a result depends only on the hash of the
 * argument. A caller can get back three shapes of result and must tell them apart: a non-empty
 * array whose element order is exactly as written, a zero-length array for some known hashes, and
 * null from the default arm.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.assem.ablility.IWindowAbility;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.assem.IDistributeStateAbility;
import com.bytedance.android.live.liveinteract.multihost.biz.view.IInteractGuideAbility;
import com.bytedance.android.live.liveinteract.multihost.biz.view.IInteractTitleAbility;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.IHammerAbility;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.enteranim.IMatchItemEnterAnimAbility;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.smokeanim.ISmokeAnimationAbility;
import com.bytedance.android.live.liveinteract.multimatch.ui.IBottomNoticeAbility;
import com.bytedance.android.live.liveinteract.multimatch.ui.IPKCountDownTitleAbility;
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility;
import com.bytedance.android.live.liveinteract.voicechat.main.common.assem.VoiceChatMaskAbility;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.IGiftAnchorPanelCenterAbility;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.bottom.IGiftAnchorPanelGiftPageBottomAbility;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.top.IGiftAnchorPanelTopAbility;
import com.bytedance.pipo.stellar.base.fragment.StellarFragmentViewAbility;
import com.bytedance.tiktok.homepage.mainfragment.MainFragmentBusinessAbility;
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFDialogAbility;
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFFeedAbility;
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFPubAbility;
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFShopAbility;
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFSocialAbility;
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility;
import com.bytedance.tiktok.homepage.mainfragment.ability.TabLifecycleAbility;
import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageSeekAbility;
import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAbility;
import com.ss.android.ugc.aweme.DanmakuEntranceAbility;
import com.ss.android.ugc.aweme.abilities.IDanmakuLayoutAbility;
import com.ss.android.ugc.aweme.abilities.LandscapePanelStateNotificationAbility;
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility;
import com.ss.android.ugc.aweme.ability.CollabFeedTagAbility;
import com.ss.android.ugc.aweme.ability.ICommerceSpeedupAbility;
import com.ss.android.ugc.aweme.ability.IPhotoAutoScrollAbility;
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility;
import com.ss.android.ugc.aweme.ability.IPhotoNumIndicatorAbility;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility;
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility;
import com.ss.android.ugc.aweme.ability.ToolsMainActivityAbility;
import com.ss.android.ugc.aweme.ability.auto.IAutoADAbility;
import com.ss.android.ugc.aweme.ability.mask.IAnoleLynxMaskAbility;
import com.ss.android.ugc.aweme.ability.overlay.ICommerceFeedOverlayAbility;
import com.ss.android.ugc.aweme.ability.pid.IPidAbility;
import com.ss.android.ugc.aweme.ad.feed.adexperience.IAdDeductionAbility;
import com.ss.android.ugc.aweme.ad.feed.caption.ICommerceTransAndCaptionAbility;
import com.ss.android.ugc.aweme.ad.feed.component.videoshrink.ICommerceLandingPageVideoShrinkAbility;
import com.ss.android.ugc.aweme.ad.feed.component.videoshrink.ICommerceVideoShrinkAbility;
import com.ss.android.ugc.aweme.ad.feed.mask.IAdFeedMaskAbility;
import com.ss.android.ugc.aweme.ad.feed.mask.IAnoleMaskAbility;
import com.ss.android.ugc.aweme.ad.feed.midad.IMidAdCellAbility;
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoModeAbility;
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility;
import com.ss.android.ugc.aweme.ad.feed.playfun.IAdPlayFunAbility;
import com.ss.android.ugc.aweme.ad.feed.slide.SlideAdWebPreloadAbility;
import com.ss.android.ugc.aweme.ad.feed.translation.ability.IAdPlayFunTranslationAbility;
import com.ss.android.ugc.aweme.ad.feed.translation.ability.IAnoleComponentTranslationAbility;
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility;
import com.ss.android.ugc.aweme.api.component.CommerceInteractionAbility;
import com.ss.android.ugc.aweme.base.BackRefreshStrategyAbility;
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility;
import com.ss.android.ugc.aweme.base.IContentSecurityAbility;
import com.ss.android.ugc.aweme.base.INonPersonalizedAbility;
import com.ss.android.ugc.aweme.base.MainBusinessAbility;
import com.ss.android.ugc.aweme.base.MainDialogAbility;
import com.ss.android.ugc.aweme.base.activity.BottomTabAbility;
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.base.mainpagefragment.MainPageBusinessAbility;
import com.ss.android.ugc.aweme.base.mainpagefragment.MainPageSocialAbility;
import com.ss.android.ugc.aweme.comment.api.ICommentListItemVisibleAbility;
import com.ss.android.ugc.aweme.comment.api.IExposedCommentAbility;
import com.ss.android.ugc.aweme.comment.commentpost.ICommentPostCheckAssemVAbility;
import com.ss.android.ugc.aweme.comment.exposedcmt.IExposedCommentAssemHost;
import com.ss.android.ugc.aweme.comment.exposedcmt.fyp.ExposedCommentTriggerAbility;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.INowKeyboardInputPanelAssemAbility;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.INowKeyboardMultiPanelAssemAbility;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.ICommentGiftPanelAssemVAbility;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboarInputAbility;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardCommentEmojiAssemAbility;
import com.ss.android.ugc.aweme.comment.photocomment.MaskHeightChangeAbility;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentFloatAdAbility;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility;
import com.ss.android.ugc.aweme.commercialize.chatagent.ui.CommerceAgentChatUIAbility;
import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.PostRollBottomAbility;
import com.ss.android.ugc.aweme.commercialize.service.IAdInteractiveAbility;
import com.ss.android.ugc.aweme.compliance.api.abilities.IAlgoRefreshAbility;
import com.ss.android.ugc.aweme.detail.DetailFlingGestureAbility;
import com.ss.android.ugc.aweme.detail.component.biz.IDetailPerfMonitorAbility;
import com.ss.android.ugc.aweme.detail.component.bottom.DetailBottomAbility;
import com.ss.android.ugc.aweme.dsp.IAudioCardUIStateAbility;
import com.ss.android.ugc.aweme.dsp.journey.JourneyPlayAbility;
import com.ss.android.ugc.aweme.dsp.library.LibraryPlayAbility;
import com.ss.android.ugc.aweme.dsp.minittm.adjusttag.panel.IAdjustTagAbility;
import com.ss.android.ugc.aweme.dsp.playerservice.v2.IAudioPlayerAbility;
import com.ss.android.ugc.aweme.dsp.playpage.pageitem.v2.audio.audioconver.IAudioCoverAbility;
import com.ss.android.ugc.aweme.dsp.playpage.v2.IContainerUtilityAbility;
import com.ss.android.ugc.aweme.dsp.playpage.v2.IEventDispatchAbility;
import com.ss.android.ugc.aweme.dsp.playpage.v2.IStatusViewAbility;
import com.ss.android.ugc.aweme.dsp.playpage.v2.IViewPagerAbility;
import com.ss.android.ugc.aweme.dsp.ui.tab.ITabLayoutAbility;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotAbilityCommon;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.bottom.EcVideoGuideBottomButtonAbility;
import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcSearchAIAbility;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;
import com.ss.android.ugc.aweme.ecommerce.search.result.ISearchResultSubPageAbility;
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.IECSearchFilterAbility;
import com.ss.android.ugc.aweme.ecommerce.search.result.ui.LiveInnerFlowAbility;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.VerticalParamsBuildAbility;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.VerticalSearchAbility;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.EcSearchNoCartFypBottomButtonAbility;
import com.ss.android.ugc.aweme.ecommerce.search.vision.ability.IPhotoSearchMixContainerAbility;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.IEcPreviewViewAbility;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend.IEcExtendAlbumAbility;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.permission.IEcPermissionAbility;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.sysrecommend.api.ISysRecommendAbility;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ability.StoreHeaderAbility;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ability.StoreTabBarAbility;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ability.ViewPagerProvideAbility;
import com.ss.android.ugc.aweme.explore.ability.ExploreManageTabAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedActivityStatusAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCommentAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoShareAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.PanelSingleTapInterceptAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedDefaultAvatarAbility;
import com.ss.android.ugc.aweme.feed.assem.bubblelist.IBubbleListAssemAbility;
import com.ss.android.ugc.aweme.feed.assem.commoditycard.ICommodityCardAbility;
import com.ss.android.ugc.aweme.feed.assem.desc.InteractInfoDescAbility;
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility;
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescProviderAbility;
import com.ss.android.ugc.aweme.feed.assem.dislike.IDislikeAbility;
import com.ss.android.ugc.aweme.feed.assem.earlyfeedback.EarlyFeedbackTriggerAbility;
import com.ss.android.ugc.aweme.feed.assem.live.ITriggerAssemHost;
import com.ss.android.ugc.aweme.feed.assem.live.LiveCTAButtonAbility;
import com.ss.android.ugc.aweme.feed.assem.multitag.FeedMultiAnchorAbility;
import com.ss.android.ugc.aweme.feed.assem.music.InteractRightMenuMusicCoverAbility;
import com.ss.android.ugc.aweme.feed.assem.quickcomment.IVideoQuickCommentAssemHost;
import com.ss.android.ugc.aweme.feed.assem.quickcomment.UpdatePendingAbility;
import com.ss.android.ugc.aweme.feed.assem.quickreply.IMUFQuickDMBoxSourceAbility;
import com.ss.android.ugc.aweme.feed.assem.quickreply.UpdateContentionAbility;
import com.ss.android.ugc.aweme.feed.assem.tns.banner.TnSBannerAssemAbility;
import com.ss.android.ugc.aweme.feed.assem.unreadshare.HideComponentForButtonAbility;
import com.ss.android.ugc.aweme.feed.assem.unreadshare.HideComponentForQuickCommentAbility;
import com.ss.android.ugc.aweme.feed.assem.unreadshare.HideComponentForQuickShareAbility;
import com.ss.android.ugc.aweme.feed.assem.unreadshare.HideComponentForTagAbility;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.GenrePriorityAbility;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.InteractInfoAuthorInfoAbility;
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailCommentButtonAbility;
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailDiggButtonAbility;
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailDiggLogicAbility;
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailMaskAbility;
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailQuickDMAbility;
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailTransitionAbility;
import com.ss.android.ugc.aweme.feed.collection.friends.ability.IFriendsDetailPageAbility;
import com.ss.android.ugc.aweme.feed.collection.sub.ability.SurfaceViewTransitionAdaptAbility;
import com.ss.android.ugc.aweme.feed.component.FeedRefreshRecoverAbility;
import com.ss.android.ugc.aweme.feed.component.RecommendInstantFeedAbility;
import com.ss.android.ugc.aweme.feed.flexible.ability.FlexibleComponentAbility;
import com.ss.android.ugc.aweme.feed.ghouse.ReachBottomCacheAbility;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeAdapterInfoAbility;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeAutoRotationGuideAbility;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeDanmakuLazyLoadAbility;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEntrancesControlAbility;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeFeedDanmakuPresentAbility;
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability.ICellSpeedActionAbility;
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability.LandscapeFeedAutoPlayAbility;
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability.LandscapeFeedCoverViewAbility;
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability.LandscapeFeedPlayerViewAbility;
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability.LandscapeFeedVideoViewCellIdentityAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandScapeFeedIntroAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeAutoRotationTipsAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedDataLoadLogicAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedLoadingAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedPlayerAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedRecordingScreenStateAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedVideoEventDispatcherAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedViewPagerAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeLoadMoreAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeProfilePanelAbility;
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAbility;
import com.ss.android.ugc.aweme.feed.survey.ability.ISurveyInteractAbility;
import com.ss.android.ugc.aweme.feed.title.TitlePanelComponentAbility;
import com.ss.android.ugc.aweme.feed.ui.GetRemainingWordCountWithoutHashtagAbility;
import com.ss.android.ugc.aweme.feedbar.EcSearchFeedBarAbility;
import com.ss.android.ugc.aweme.friendstab.cell.FriendsV3CellTrackAbility;
import com.ss.android.ugc.aweme.friendstab.cell.FriendsV3LiveCellTrackAbility;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3DetailBridgeAbility;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3SkylightViewStatusAbility;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3PageStateAbility;
import com.ss.android.ugc.aweme.home.scope.WalletHomeAbility;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.XTabPanelAbility;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.XTabViewPagerAbility;
import com.ss.android.ugc.aweme.im.ability.HistorySearchKeyWordAbility;
import com.ss.android.ugc.aweme.im.ability.SuppressPanelAutoSwitchAbility;
import com.ss.android.ugc.aweme.im.b2c.api.ability.IMB2CMessageAttachAbility;
import com.ss.android.ugc.aweme.im.b2c.api.ability.IMBusinessInfoAbility;
import com.ss.android.ugc.aweme.im.chatroom.api.animation.IAnimationQueueManager;
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.TitleBarLeftAbility;
import com.ss.android.ugc.aweme.im.common.b2c.B2CAnalyticsAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageRequestPromptProtocolAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.IQuotedMessageCacheAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.IBulletinQuickPublishAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.ability.BulletinCommentSheetAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditEventGamePlayAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputEmojiAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditPreviewAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinBottomContainerThemeAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinDraftAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEasterEggAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAnimationAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEventGamePlayAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinFullScreenGamePlayAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinGamePlayThemeAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinHybridAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInputTopicAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinPollButtonThemeAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinPostTypeAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinQuickSendButtonAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinSelectEmojiSheetAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.UnreadIndicatorAbility;
import com.ss.android.ugc.aweme.inbox.search.InboxSearchGenericAbility;
import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchContainerAbility;
import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchKeyWordAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.FollowerPageAbilityCenter$IFollowerFragmentAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.FollowerPageAbilityCenter$IFollowerUserCardContainerAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.FollowerPageAbilityCenter$IFollowerWidgetContainerAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.FollowerPageAbilityCenter$IRecommendUserAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter$IInboxBannerWidgetAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter$IInboxFragmentAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter$IInboxPageWidgetContainerAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter$IInboxSkylightWidgetAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter$IMafChatListWidgetAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter$IMessageInboxWidgetAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter$INoticeWidgetAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter$IRecommendUserAbility;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.NotificationAbilityCenter;
import com.ss.android.ugc.aweme.inbox.workbench.ability.WorkbenchCardAbility;
import com.ss.android.ugc.aweme.input.DanmakuInputAbility;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.IQuickShareAssemHost;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.IContactActionAbility;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.ICreateGroupAbility;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.ICreateGroupButtonAbility;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.IKeyboardAbility;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.ILazyLoadAbility;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.ISendAbility;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.IShareCallbackAbility;
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.IInternalShareDirectInputAbility;
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.IInternalShareDirectInputEditTextAbility;
import com.ss.android.ugc.aweme.journey.NewUserGuideAbility;
import com.ss.android.ugc.aweme.main.IPerformanceAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.IMFAbility;
import com.ss.android.ugc.aweme.mention.ability.ChatRoomMentionPanelAbility;
import com.ss.android.ugc.aweme.minidrama.tab.v2.ability.IDramaSkylightAbility;
import com.ss.android.ugc.aweme.music.highlight.HighlightSubmitBtnShowAbility;
import com.ss.android.ugc.aweme.notification.sysnotice.ability.SystemNotificationPageAbility;
import com.ss.android.ugc.aweme.notification.v2.viewmodel.INotificationResultViewModelAbility;
import com.ss.android.ugc.aweme.offlinemode.IOfflineModeSwitchAbility;
import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimListAssemAbility;
import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimLynxAssemAbility;
import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimSearchAssemAbility;
import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimSelectRootAssemAbility;
import com.ss.android.ugc.aweme.poi.collect.collectassem.IPoiCollectStatusAbility;
import com.ss.android.ugc.aweme.poi.collect.collectassem.IPoiDetailFavoriteBottomVAbility;
import com.ss.android.ugc.aweme.poi.creator.PromoteStoresAbility;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.IPoiDetailInfoVAbility;
import com.ss.android.ugc.aweme.poi.detail.videolist.IPoiVideoListAbility;
import com.ss.android.ugc.aweme.popularfeed.ui.IPopularContentAssemAbility;
import com.ss.android.ugc.aweme.popularfeed.ui.IPopularEmptyAssemAbility;
import com.ss.android.ugc.aweme.popularfeed.ui.IPopularPopupAssemAbility;
import com.ss.android.ugc.aweme.popularfeed.ui.IPopularToFYPAssemAbility;
import com.ss.android.ugc.aweme.search.SearchSkinAbility;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.ISearchCardVideoLikeAbility;
import com.ss.android.ugc.aweme.search.common.ui.component.searchguide.ISearchSwipeGuideAbility;
import com.ss.android.ugc.aweme.search.ecommerce.IECMixContentPlayAbility;
import com.ss.android.ugc.aweme.search.ecommerce.SwitchThemeAbility;
import com.ss.android.ugc.aweme.search.entry.visualsearch.ability.VisualSearchTagAbility;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.research.core.vability.ResearchFilterAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.scrolling.firstscreen.assem.FirstScreenHelperAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.ISearchPhotoFeedbackAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.ISearchCLASubtitleAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.ISearchVideoBottomAnchorAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.ClickSearchTriggerAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.insertion.communicate.ClickSugAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ability.ISearchMixLiveCardAbility;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.core.ability.ISearchPageStatusAbility;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.ability.ISearchDynamicContentAbility;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.ability.ISearchDynamicFilterAbility;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.ability.ISearchDynamicMusicAbility;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.ability.ISearchDynamicParamsHandleAbility;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.ability.ISearchDynamicSurveyAbility;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.ability.ISearchDynamicVideoAbility;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.livetab.ability.ISearchDynamicLiveAbility;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.ability.ISearchPageETAbility;
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.ability.ISearchSplitSheetBehaviorAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.ICircleSearchGuideViewAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchCircleMiddleAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchHeaderAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchSheetBehaviorAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchStatusAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchSheetBehaviorAbility;
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility;
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.ISeriesPlayNextConflictAbility;
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombutton.MiniDramaBottomButtonAbility;
import com.ss.android.ugc.aweme.series.commonfeed.component.playnext.IAutoPlayNextConflictAbility;
import com.ss.android.ugc.aweme.series.commonfeed.component.preload.ISeriesPreloadAbility;
import com.ss.android.ugc.aweme.service.CLACaptionAbility;
import com.ss.android.ugc.aweme.sidebar.ability.ISidebarAbility;
import com.ss.android.ugc.aweme.stemfeed.ui.IStemContentAssemAbility;
import com.ss.android.ugc.aweme.stemfeed.ui.IStemEmptyAssemAbility;
import com.ss.android.ugc.aweme.stemfeed.ui.IStemPopupAssemAbility;
import com.ss.android.ugc.aweme.stemfeed.ui.IStemToFYPAssemAbility;
import com.ss.android.ugc.aweme.story.api.IStoryPublishLandingAbility;
import com.ss.android.ugc.aweme.story.friends.FriendsDetailViewerEntranceLogicAbility;
import com.ss.android.ugc.aweme.story.friends.detail.ability.FriendsDetailViewerEntranceUIAbility;
import com.ss.android.ugc.aweme.tab.tabclean.ITabCleanAbility;
import com.ss.android.ugc.aweme.tablet.api.helper.feed.fakelandscape.TabletFakeLandscapeAbility;
import com.ss.android.ugc.aweme.tablet.api.helper.feed.fakelandscape.TabletFakeLandscapeContainerAbility;
import com.ss.android.ugc.aweme.tablet.api.helper.feed.shrink.RotateLandscapeVideoShrinkAbility;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.skilllabel.ITakoSkillLabelAbility;
import com.ss.android.ugc.aweme.tako.botpage.components.autoplay.TakoCardAutoPlayAbility;
import com.ss.android.ugc.aweme.tako.botpage.components.autoplay.TakoListAutoPlayAbility;
import com.ss.android.ugc.aweme.tako.botpage.components.feedback.ability.TakoFeedbackAbility;
import com.ss.android.ugc.aweme.tako.botpage.submodebar.TakoSubModeBarAbility;
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAbility;
import com.ss.android.ugc.aweme.tako.otherpage.image.create.ITakoMultiTabTemplateAbility;
import com.ss.android.ugc.aweme.tako.ui.TakoBotCenterAbility;
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility;
import com.ss.android.ugc.aweme.topicfeed.ui.ITopicContentAssemAbility;
import com.ss.android.ugc.aweme.topicfeed.ui.ITopicEmptyAssemAbility;
import com.ss.android.ugc.aweme.topicfeed.ui.ITopicToFYPAssemAbility;
import com.ss.android.ugc.aweme.toptab.ui.ILiveSingleFeedContentAssemAbility;
import com.ss.android.ugc.aweme.translation.delegates.TranslationControlsAbility;
import com.ss.android.ugc.aweme.upvote.ability.IUpvoteGuideAbility;
import com.ss.android.ugc.aweme.upvote.ability.IViewPositionAbility;
import com.ss.android.ugc.aweme.vibefeed.ability.IVibeDataAbility;
import com.ss.android.ugc.aweme.vibefeed.ability.IVibeDiggAbility;
import com.ss.android.ugc.aweme.vibefeed.feed.ability.IVibeRetentionAbility;
import com.ss.android.ugc.aweme.vibefeed.feed.ability.IVibeStatusViewAbility;
import com.ss.android.ugc.feed.platform.IOnHolderSelectOwner;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;
import com.ss.android.ugc.feed.platform.cell.ability.VideoDiggAssemAbility;
import com.ss.android.ugc.feed.platform.cell.ability.VideoFavoriteAssemAbility;
import com.ss.android.ugc.feed.platform.cell.clean.ICellCleanAbility;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellBackgroundComponentAbility;
import com.ss.android.ugc.feed.platform.cell.component.cleanmode.CellCleanModeAbility;
import com.ss.android.ugc.feed.platform.cell.component.cover.VideoCoverAbility;
import com.ss.android.ugc.feed.platform.cell.component.playerview.CellPlayerViewAbility;
import com.ss.android.ugc.feed.platform.cell.component.progress.IVideoPlayProgressAbility;
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerComponentAbility;
import com.ss.android.ugc.feed.platform.cell.component.survey.CellSurveyComponentAbility;
import com.ss.android.ugc.feed.platform.cell.gradual.CellGradualAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFcpAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFunnelAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaLayoutAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractBizTopAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractBottomAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractBottomAreaViewAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractCommonLogicAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractFullScreenAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBarAbility;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.AnnotationContainerAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.api.ComponentElementChangeAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomLabelAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.InteractVideoTagAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.titlecontainer.InteractTitleContainerAbility;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaHeightMobAbility;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility;
import com.ss.android.ugc.feed.platform.cell.pinch.PinchAbility;
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;
import com.ss.android.ugc.feed.platform.componentmanager.maker.next.assem.FcpRootContainerAbility;
import com.ss.android.ugc.feed.platform.componentmanager.next.FcpConainerAbility;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.CategoryPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.panel.IRootAbility;
import com.ss.android.ugc.feed.platform.panel.MainSeekbarInterceptTouchAbility;
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility;
import com.ss.android.ugc.feed.platform.panel.autoscroll.IAutoAScrollAbility;
import com.ss.android.ugc.feed.platform.panel.autoscroll.IDefaultAutoScrollAbility;
import com.ss.android.ugc.feed.platform.panel.clean.IFeedCleanAbility;
import com.ss.android.ugc.feed.platform.panel.clearmode.IClearModePanelComponent;
import com.ss.android.ugc.feed.platform.panel.clearmode.IPinchToClearModePanelComponent;
import com.ss.android.ugc.feed.platform.panel.dailyscreentime.IEmptyPanelComponent;
import com.ss.android.ugc.feed.platform.panel.digg.IDiggComponentAbility;
import com.ss.android.ugc.feed.platform.panel.downloadbar.IDownloadBarAbility;
import com.ss.android.ugc.feed.platform.panel.earphone.IEarphonePlayerControlComponent;
import com.ss.android.ugc.feed.platform.panel.homeviewpager.EdgeSlideGuideAbility;
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusAbility;
import com.ss.android.ugc.feed.platform.panel.live.IFeedDataChangeAbility;
import com.ss.android.ugc.feed.platform.panel.live.IGameLiveAbility;
import com.ss.android.ugc.feed.platform.panel.live.INotifyDataSetChangedAbility;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.ILoadMoreAbility;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.ILoadMorePerfAbility;
import com.ss.android.ugc.feed.platform.panel.login.ILoginFollowAbility;
import com.ss.android.ugc.feed.platform.panel.midad.IMidAdAbility;
import com.ss.android.ugc.feed.platform.panel.nonperson.IFeedNonPersonalizedAbility;
import com.ss.android.ugc.feed.platform.panel.pagestate.IPageStateAbility;
import com.ss.android.ugc.feed.platform.panel.pause.IPausePanelAbility;
import com.ss.android.ugc.feed.platform.panel.pip.IPipAbility;
import com.ss.android.ugc.feed.platform.panel.playbutton.IPlayButtonAbility;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerPreloadDataAbility;
import com.ss.android.ugc.feed.platform.panel.player.IResumePlayPanelComponent;
import com.ss.android.ugc.feed.platform.panel.player.IVideoPlayBehaviorMobAbility;
import com.ss.android.ugc.feed.platform.panel.plugindownloading.IPluginDownloadBarAbility;
import com.ss.android.ugc.feed.platform.panel.refreshpanel.IRefreshAbility;
import com.ss.android.ugc.feed.platform.panel.system.SystemComponentAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;
import com.ss.android.ugc.feed.platform.popup.component.IFeedPopupAbility;
import com.ss.android.ugc.feed.platform.tablet.IFastForwardAbility;
import com.ss.android.ugc.feed.platform.tablet.IRewindAbility;
import com.ss.android.ugc.feed.platform.tablet.ITabletExternalDeviceFeedScrollRecordAbility;
import com.ss.android.ugc.feed.platform.tablet.ITabletKeyboardEventSupport;
import com.ss.android.ugc.nearby.component.INonPersonalizedShowToast;
import com.ss.android.ugc.nearby.container.ability.IFeedContentAbility;
import com.ss.android.ugc.nearby.roaming.IRegionAllListAbility;
import com.ss.android.ugc.nearby.roaming.IRegionSearchListAbility;
import com.ss.android.ugc.now.interaction.assem.IFakeKeyboardInputAssemAbility;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolGroupsAbility;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolPostAbility;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolUsersAbility;

/**
 * Maps a key string to the array of ability classes registered under it.
 */
public final class AbilityClassLookup {

    // Keys are matched by their hash code only; an unknown hash gives null.
    public static Class<?>[] getAbilityClasses(String keyName) {
        // String.hashCode is fixed by the Java platform as s[0]*31^(n-1) + ... + s[n-1] in int
        // arithmetic that wraps on overflow, so the same key gives the same value on every JVM and
        // the value can be negative, which is why many labels below are below zero. For example,
        // "ab" gives 97*31 + 98 = 3105, which matches no label and lands in the default arm. A
        // null keyName throws NullPointerException here, before any arm runs, so null keys never
        // reach the default arm.
        switch (keyName.hashCode()) {
            // Labels run in ascending numeric order, from the most negative value to the largest
            // positive one. That order only helps a reader find a value, because the switch picks
            // the arm whose label equals the hash no matter where it sits. Java rejects duplicate
            // case labels at compile time, so each hash value has exactly one arm, and a new entry
            // needs a value that isn't already listed. Arrow-form arms never fall through, so each
            // arm runs only its own block.
            case -2130490075 -> {
                // Each arm allocates its array with new on every call. A caller that sorts,
                // overwrites or clears elements of the result changes only its own copy, and later
                // lookups of the same key still get the original contents. A class literal only
                // yields the Class object and doesn't initialize the class, so a lookup by itself
                // runs no static initializers of the returned types.
                return new Class[]{IScreenComponentAbility.class};
            }
            case -2126552976 -> {
                // A one-element result. Callers that take result[0] rely on the array having a
                // length of at least one, which holds for this arm but not for the zero-length
                // arms further down.
                return new Class[]{UnreadIndicatorAbility.class};
            }
            case -2105051209 -> {
                return new Class[]{ISearchPageStatusAbility.class};
            }
            case -2092973700 -> {
                return new Class[]{FriendsV3LiveCellTrackAbility.class};
            }
            case -2084430433 -> {
                return new Class[]{TranslationAbility.class};
            }
            case -2080771809 -> {
                // The first of many arms that return a one-element array holding
                // IPageStateAbility. Java gives a single Class object per class in a given class
                // loader, so the element from any of these arms is the same object, and comparing
                // them with == is true even though each call wraps it in a fresh array.
                return new Class[]{IPageStateAbility.class};
            }
            case -2069695398 -> {
                return new Class[]{CellBackgroundComponentAbility.class};
            }
            case -2066999223 -> {
                return new Class[]{IFeedCleanAbility.class};
            }
            case -2028794185 -> {
                return new Class[]{ICommerceSpeedupAbility.class};
            }
            case -2027842274 -> {
                return new Class[]{BulletinEditEventGamePlayAbility.class};
            }
            case -2026638866 -> {
                return new Class[]{INonPersonalizedShowToast.class};
            }
            case -2006464570 -> {
                // The longest result so far: a hit here returns an array of length 5, with
                // InteractAreaFcpAbility at index 0 and InteractAreaFunnelAbility at index 4.
                // Elements come back in exactly the written order, so reordering this literal
                // changes what a caller sees at each index and the order in which a loop over the
                // result visits the types.
                return new Class[]{InteractAreaFcpAbility.class, InteractAreaLayoutAbility.class, IFcpPolicyAbility.class, InteractAreaCommonAbility.class, InteractAreaFunnelAbility.class};
            }
            case -1999968312 -> {
                return new Class[]{LandscapeFeedViewPagerAbility.class};
            }
            case -1999395847 -> {
                return new Class[]{IMBusinessInfoAbility.class};
            }
            case -1975911087 -> {
                return new Class[]{IAnimationQueueManager.class};
            }
            case -1960079416 -> {
                return new Class[]{ITopicContentAssemAbility.class};
            }
            case -1958055147 -> {
                return new Class[]{ISearchDynamicContentAbility.class};
            }
            case -1956830270 -> {
                // Three classes in a fixed order, with TakoListAutoPlayAbility first.
                // TakoChatUIAbility also comes back on its own from the arm for 1521701708, so the
                // same type can be reached through more than one key, and each arm's list has to
                // be edited separately when it changes.
                return new Class[]{TakoListAutoPlayAbility.class, TakoChatUIAbility.class, TakoFeedbackAbility.class};
            }
            case -1955565186 -> {
                // Three Landscape types together, with LandscapeAdapterInfoAbility at index 0 and
                // LandscapeFeedVideoViewCellIdentityAbility at index 2. Other Landscape types,
                // such as LandscapeFeedViewPagerAbility and LandscapeFeedPlayerAbility, come from
                // separate one-element arms and are not part of this result.
                return new Class[]{LandscapeAdapterInfoAbility.class, LandscapeDanmakuLazyLoadAbility.class, LandscapeFeedVideoViewCellIdentityAbility.class};
            }
            case -1922582110 -> {
                return new Class[]{CellAdaptionComponentAbility.class};
            }
            case -1914729204 -> {
                return new Class[]{IVideoCommentAbility.class};
            }
            case -1910349472 -> {
                return new Class[]{IAdInteractiveAbility.class};
            }
            case -1908958551 -> {
                // Pairs InteractAreaHeightMobAbility with InteractAreaMobCommonAbility. The arm
                // for -1025101885 keeps InteractAreaMobCommonAbility at index 1 but puts
                // InteractAreaSizeMobAbility at index 0, so the two results differ only in their
                // first element.
                return new Class[]{InteractAreaHeightMobAbility.class, InteractAreaMobCommonAbility.class};
            }
            case -1886878656 -> {
                return new Class[]{HomePageViewPagerAbility.class};
            }
            case -1880802956 -> {
                return new Class[]{ITopicEmptyAssemAbility.class};
            }
            case -1880614518 -> {
                return new Class[]{IPoiClaimSelectRootAssemAbility.class};
            }
            case -1868945120 -> {
                return new Class[]{SearchSkinAbility.class};
            }
            case -1867628725 -> {
                // The ILazyLoadAbility here is the imported one from the internalshare refactor
                // assem package. The arms for -1210482499 and 184003271 name a different type with
                // the same simple name by its fully qualified feed.assem path, so the results are
                // distinct Class objects despite the matching short name.
                return new Class[]{ILazyLoadAbility.class};
            }
            case -1861843569 -> {
                return new Class[]{NewUserGuideAbility.class};
            }
            case -1858812055 -> {
                // The first zero-length result. Callers get an empty array with length 0 rather
                // than null, so a for-each loop runs zero times without a null check. A caller
                // that tests result == null to spot unknown keys treats this key as known.
                return new Class[0];
            }
            case -1852969323 -> {
                return new Class[]{IResumePlayPanelComponent.class};
            }
            case -1788470484 -> {
                return new Class[]{EcVideoGuideBottomButtonAbility.class};
            }
            case -1785060536 -> {
                return new Class[]{ISearchSplitSheetBehaviorAbility.class};
            }
            case -1772576120 -> {
                // Returns IPhotoModeAbility then PauseTimeAbility. The arm for 1156235179 returns
                // the same pair in the same order. The arm for 1269823767 starts with this pair
                // and adds two more types. The arm for 2020929012 holds both, but at indices 3 and
                // 5 with ICommercePhotoSlideAbility between them.
                return new Class[]{IPhotoModeAbility.class, PauseTimeAbility.class};
            }
            case -1772173865 -> {
                return new Class[]{IPipAbility.class};
            }
            case -1766464857 -> {
                return new Class[]{InteractRightMenuMusicCoverAbility.class};
            }
            case -1765002453 -> {
                return new Class[]{SurfaceViewTransitionAdaptAbility.class};
            }
            case -1758040356 -> {
                return new Class[]{IContentSecurityAbility.class};
            }
            case -1748524114 -> {
                // A one-element result whose type, MainDialogAbility, appears under no other
                // label, so this hash is its only route out of the lookup.
                return new Class[]{MainDialogAbility.class};
            }
            case -1710572964 -> {
                // The type is used under the exact name written in its import, dollar sign
                // included; Java allows $ in identifiers. The dotted
                // NotificationAbilityCenter.INotificationFragmentAbility in the arm for
                // -1701629269 is written differently: it names a member type reached through the
                // imported outer NotificationAbilityCenter.
                return new Class[]{FollowerPageAbilityCenter$IFollowerUserCardContainerAbility.class};
            }
            case -1707464653 -> {
                // Two types in this order: ICommentListItemVisibleAbility, then the imported
                // ICommentListAssemAbility from the commentv2 list package. The arm for
                // -1119835591 returns a different ICommentListAssemAbility, written fully
                // qualified from the lemon.comment.ui package, so a change to the import would
                // alter this arm only.
                return new Class[]{ICommentListItemVisibleAbility.class, ICommentListAssemAbility.class};
            }
            case -1702938078 -> {
                return new Class[]{MaskHeightChangeAbility.class};
            }
            case -1701629269 -> {
                // A member type reached through the imported NotificationAbilityCenter. Other
                // member types of the same outer type come back from the arms for 1048557171,
                // 1545298542 and 1991632222, each through its own key.
                return new Class[]{NotificationAbilityCenter.INotificationFragmentAbility.class};
            }
            case -1701036253 -> {
                return new Class[]{ISearchCardVideoLikeAbility.class};
            }
            case -1680132221 -> {
                return new Class[]{PostRollBottomAbility.class};
            }
            case -1679864359 -> {
                return new Class[]{FeedRefreshRecoverAbility.class};
            }
            case -1675087496 -> {
                return new Class[]{FriendsDetailCommentButtonAbility.class};
            }
            case -1673751093 -> {
                return new Class[]{IVideoPlayProgressAbility.class};
            }
            case -1652827181 -> {
                return new Class[]{FriendsDetailQuickDMAbility.class};
            }
            case -1642354136 -> {
                return new Class[]{ISearchResultSubPageAbility.class};
            }
            case -1639250428 -> {
                return new Class[]{BulletinEmojiAnimationAbility.class};
            }
            case -1639033392 -> {
                // Another zero-length result. Each new Class[0] is a separate object, so two empty
                // results compare unequal with == even though both have length 0. Callers that
                // test for emptiness have to check length rather than identity.
                return new Class[0];
            }
            case -1636422406 -> {
                return new Class[]{BulletinSelectEmojiSheetAbility.class};
            }
            case -1623437854 -> {
                return new Class[]{IDetailPerfMonitorAbility.class};
            }
            case -1619490900 -> {
                return new Class[]{SchoolUsersAbility.class};
            }
            case -1606058149 -> {
                return new Class[]{TranslationControlsAbility.class};
            }
            case -1601666922 -> {
                return new Class[]{LandscapeEntrancesControlAbility.class};
            }
            case -1598202261 -> {
                // VerticalSearchAbility is the sole element here and under several other labels.
                // It also appears paired with LiveInnerFlowAbility for -333064377, and in the
                // middle of a three-element array for both 48586855 and 88658718, so its position
                // in the result depends on which key was used.
                return new Class[]{VerticalSearchAbility.class};
            }
            case -1593351848 -> {
                return new Class[]{FriendsV3DetailBridgeAbility.class};
            }
            case -1591907675 -> {
                return new Class[]{IVideoShareAbility.class};
            }
            case -1586205630 -> {
                return new Class[]{MainPageBusinessAbility.class};
            }
            case -1546501552 -> {
                // A second IPageStateAbility arm. Since the label is the only thing that differs
                // between these arms, adding or removing one doesn't affect the others.
                return new Class[]{IPageStateAbility.class};
            }
            case -1538061030 -> {
                return new Class[]{ILoginFollowAbility.class};
            }
            case -1533664172 -> {
                return new Class[]{FriendsV3SkylightViewStatusAbility.class};
            }
            case -1510871116 -> {
                return new Class[]{VerticalSearchAbility.class};
            }
            case -1495674908 -> {
                return new Class[]{IPoiCollectStatusAbility.class};
            }
            case -1490700451 -> {
                // A single type that no other arm returns.
                return new Class[]{GenrePriorityAbility.class};
            }
            case -1487253110 -> {
                return new Class[]{IPoiDetailFavoriteBottomVAbility.class};
            }
            case -1482406527 -> {
                return new Class[]{FriendsDetailViewerEntranceLogicAbility.class};
            }
            case -1477222553 -> {
                // Same one-element result as the arm for -1636422406. Two different hashes resolve
                // to BulletinSelectEmojiSheetAbility, and callers can't tell from the result which
                // of the two keys was passed.
                return new Class[]{BulletinSelectEmojiSheetAbility.class};
            }
            case -1464668470 -> {
                return new Class[]{CellCleanModeAbility.class};
            }
            case -1456197824 -> {
                return new Class[]{EcSearchAIAbility.class};
            }
            case -1450079205 -> {
                return new Class[]{IAnoleMaskAbility.class};
            }
            case -1447007687 -> {
                return new Class[]{IAudioPlayerAbility.class};
            }
            case -1436849471 -> {
                return new Class[]{IRefreshAbility.class};
            }
            case -1430256351 -> {
                return new Class[]{FeedCommonBannerAbility.class};
            }
            case -1429515304 -> {
                return new Class[]{LandscapeFeedDataLoadLogicAbility.class};
            }
            case -1427904100 -> {
                return new Class[]{BulletinGamePlayThemeAbility.class};
            }
            case -1422363533 -> {
                // A zero-length result placed between non-empty arms. The ascending label order
                // means that empty and non-empty entries are interleaved rather than grouped, so
                // finding the empty ones means scanning for new Class[0].
                return new Class[0];
            }
            case -1405764258 -> {
                return new Class[]{IECSearchFilterAbility.class};
            }
            case -1391544356 -> {
                // Two types: IFeedDataChangeAbility at index 0 and FeedLiveStatusAbility at index
                // 1. Neither appears in any other arm.
                return new Class[]{IFeedDataChangeAbility.class, FeedLiveStatusAbility.class};
            }
            case -1365145854 -> {
                return new Class[]{BottomTabAbility.class};
            }
            case -1363161608 -> {
                return new Class[0];
            }
            case -1353435017 -> {
                return new Class[]{IMFPubAbility.class};
            }
            case -1349227419 -> {
                return new Class[]{UpdateContentionAbility.class};
            }
            case -1329233668 -> {
                return new Class[]{XTabViewPagerAbility.class};
            }
            case -1327199578 -> {
                return new Class[]{IVisualSearchAutoPlayAbility.class};
            }
            case -1325671668 -> {
                return new Class[]{DanmakuEntranceAbility.class};
            }
            case -1315108572 -> {
                // ContainerAbility here is the one imported from the findschoolfriends ability
                // package. Its neighbors for SchoolPostAbility, SchoolGroupsAbility and
                // SchoolUsersAbility come from the same package, but each has its own key and
                // one-element result.
                return new Class[]{ContainerAbility.class};
            }
            case -1300449753 -> {
                return new Class[]{ChatRoomFakeMsgOperatorAbility.class};
            }
            case -1295554795 -> {
                return new Class[]{IViewPagerComponentAbility.class};
            }
            case -1285731009 -> {
                return new Class[]{BulletinHybridAbility.class};
            }
            case -1274025418 -> {
                return new Class[]{ISearchDynamicParamsHandleAbility.class};
            }
            case -1271591972 -> {
                return new Class[]{BulletinDraftAbility.class};
            }
            case -1268547219 -> {
                return new Class[]{SchoolPostAbility.class};
            }
            case -1256628393 -> {
                return new Class[]{FollowerPageAbilityCenter$IFollowerWidgetContainerAbility.class};
            }
            case -1249567391 -> {
                return new Class[]{IPoiVideoListAbility.class};
            }
            case -1239854331 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case -1238254802 -> {
                return new Class[]{InboxAbilityCenter$IInboxSkylightWidgetAbility.class};
            }
            case -1234746555 -> {
                return new Class[]{ISlideIndicatorAbility.class};
            }
            case -1228872974 -> {
                return new Class[]{IVisualSearchStatusAbility.class};
            }
            case -1213646803 -> {
                return new Class[]{ISearchVideoBottomAnchorAbility.class};
            }
            case -1210482499 -> {
                // IOnHolderSelectOwner comes first. The second element is the fully qualified
                // feed.assem ILazyLoadAbility, not the imported internalshare one returned for
                // -1867628725. The arm for 184003271 returns that same fully qualified type alone,
                // so it sits at index 1 here and at index 0 there.
                return new Class[]{IOnHolderSelectOwner.class, com.ss.android.ugc.aweme.feed.assem.ILazyLoadAbility.class};
            }
            case -1198335649 -> {
                return new Class[]{IPopularToFYPAssemAbility.class};
            }
            case -1179906245 -> {
                return new Class[]{ISearchDynamicLiveAbility.class};
            }
            case -1176770916 -> {
                return new Class[]{FriendsDetailTransitionAbility.class};
            }
            case -1155025991 -> {
                return new Class[]{IDanmakuLayoutAbility.class};
            }
            case -1151638183 -> {
                return new Class[]{ITakoSkillLabelAbility.class};
            }
            case -1130230711 -> {
                return new Class[]{ICommerceVideoShrinkAbility.class};
            }
            case -1119835591 -> {
                // Written fully qualified because the simple name ICommentListAssemAbility is
                // already taken by the import that the arm for -1707464653 uses. Removing the
                // package path would silently switch this arm to the other type.
                return new Class[]{com.ss.android.ugc.aweme.lemon.comment.ui.ICommentListAssemAbility.class};
            }
            case -1109711039 -> {
                // Three types ending with FcpRootContainerAbility at index 2. The arm for
                // -1027908171 also includes FcpRootContainerAbility, but at index 0, so code that
                // reads a fixed index can't assume where this type sits.
                return new Class[]{BottomBarPriorityAbility.class, InteractBottomBarAbility.class, FcpRootContainerAbility.class};
            }
            case -1109478831 -> {
                return new Class[]{FollowerPageAbilityCenter$IRecommendUserAbility.class};
            }
            case -1103058937 -> {
                return new Class[]{ISearchPhotoFeedbackAbility.class};
            }
            case -1098176271 -> {
                return new Class[]{ISearchCLASubtitleAbility.class};
            }
            case -1091725106 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case -1082147893 -> {
                // IScreenComponentAbility again as a lone element. The same one-element result
                // comes from several labels spread across both negative and positive hashes.
                return new Class[]{IScreenComponentAbility.class};
            }
            case -1080763274 -> {
                return new Class[]{ResearchFilterAbility.class};
            }
            case -1071879673 -> {
                // The dollar-named InboxAbilityCenter$IRecommendUserAbility. It is a different
                // type from FollowerPageAbilityCenter$IRecommendUserAbility for -1109478831 and
                // from NotificationAbilityCenter.IRecommendUserAbility for 1991632222, although
                // all three share the trailing IRecommendUserAbility.
                return new Class[]{InboxAbilityCenter$IRecommendUserAbility.class};
            }
            case -1064944410 -> {
                return new Class[]{IDefaultAutoScrollAbility.class};
            }
            case -1057965016 -> {
                return new Class[]{FeedMultiAnchorAbility.class};
            }
            case -1027908171 -> {
                // FcpRootContainerAbility first, then PriorityAbility and FeedBottomButtonAbility.
                // PriorityAbility sits in the same priority package as BottomBarPriorityAbility
                // and CategoryPriorityAbility, which other arms return, but these are separate
                // imported types.
                return new Class[]{FcpRootContainerAbility.class, PriorityAbility.class, FeedBottomButtonAbility.class};
            }
            case -1025101885 -> {
                // InteractAreaSizeMobAbility then InteractAreaMobCommonAbility. The shared second
                // element matches the arm for -1908958551.
                return new Class[]{InteractAreaSizeMobAbility.class, InteractAreaMobCommonAbility.class};
            }
            case -1023616510 -> {
                return new Class[]{CellStickerComponentAbility.class};
            }
            case -1018795880 -> {
                return new Class[]{BulletinEditInputAbility.class};
            }
            case -1014138488 -> {
                return new Class[]{FollowerPageAbilityCenter$IFollowerFragmentAbility.class};
            }
            case -1012072473 -> {
                return new Class[]{IVisualSearchSheetBehaviorAbility.class};
            }
            case -1004207296 -> {
                return new Class[]{IGiftAnchorPanelCenterAbility.class};
            }
            case -990481417 -> {
                // VideoCoverAbility alone. The arms for -516452587 and 1671485971 return the same
                // one-element shape.
                return new Class[]{VideoCoverAbility.class};
            }
            case -974893297 -> {
                return new Class[]{TitlePanelComponentAbility.class};
            }
            case -969019681 -> {
                return new Class[]{ICellCleanAbility.class};
            }
            case -967790271 -> {
                return new Class[]{WalletHomeAbility.class};
            }
            case -957071303 -> {
                return new Class[]{IClearModePanelComponent.class};
            }
            case -952416987 -> {
                return new Class[]{IStemToFYPAssemAbility.class};
            }
            case -940699097 -> {
                return new Class[]{IWindowAbility.class};
            }
            case -938873906 -> {
                return new Class[]{LandscapeFeedVideoEventDispatcherAbility.class};
            }
            case -938638404 -> {
                // FcpConainerAbility is used with the spelling of its import. The same one-element
                // result also comes from 938177895 and 1689033418.
                return new Class[]{FcpConainerAbility.class};
            }
            case -918579641 -> {
                return new Class[]{ISearchPageETAbility.class};
            }
            case -903897408 -> {
                return new Class[]{IMFFeedAbility.class};
            }
            case -902526562 -> {
                return new Class[]{HideComponentForButtonAbility.class};
            }
            case -892848648 -> {
                return new Class[]{SchoolGroupsAbility.class};
            }
            case -889365167 -> {
                return new Class[]{IGiftAnchorPanelGiftPageBottomAbility.class};
            }
            case -888962355 -> {
                return new Class[]{BottomSlideIndicatorAbility.class};
            }
            case -864105856 -> {
                return new Class[]{BulletinBottomContainerThemeAbility.class};
            }
            case -851493023 -> {
                // ICarouselComponentTranslationAbility then ICommercePhotoSlideAbility. The
                // seven-element arm for 2020929012 includes both, at indices 1 and 4, with other
                // types between them, so this pair isn't a contiguous slice of that larger result.
                return new Class[]{ICarouselComponentTranslationAbility.class, ICommercePhotoSlideAbility.class};
            }
            case -844536393 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case -843677834 -> {
                return new Class[]{InteractRightMenuMusicCoverAbility.class};
            }
            case -827166845 -> {
                // Two types, ICommerceFeedOverlayAbility first and IAutoADAbility second; the
                // second appears in no other arm.
                return new Class[]{ICommerceFeedOverlayAbility.class, IAutoADAbility.class};
            }
            case -826159833 -> {
                return new Class[]{IMB2CMessageAttachAbility.class};
            }
            case -813508398 -> {
                return new Class[]{ILiveSingleFeedContentAssemAbility.class};
            }
            case -801128394 -> {
                return new Class[]{HighlightSubmitBtnShowAbility.class};
            }
            case -791543192 -> {
                return new Class[]{LandscapePanelStateNotificationAbility.class};
            }
            case -785556958 -> {
                return new Class[]{IPoiClaimListAssemAbility.class};
            }
            case -781170006 -> {
                return new Class[]{LandscapeFeedLoadingAbility.class};
            }
            case -769520398 -> {
                return new Class[]{MiniDramaBottomButtonAbility.class};
            }
            case -765467714 -> {
                return new Class[]{CellAdaptionComponentAbility.class};
            }
            case -760550542 -> {
                return new Class[]{IFriendsV3PageStateAbility.class};
            }
            case -756749711 -> {
                // IAdPlayFunTranslationAbility is placed before IAdPlayFunAbility; neither type
                // comes back from any other key.
                return new Class[]{IAdPlayFunTranslationAbility.class, IAdPlayFunAbility.class};
            }
            case -734699659 -> {
                return new Class[]{BulletinEasterEggAbility.class};
            }
            case -730106502 -> {
                return new Class[]{IStatusViewAbility.class};
            }
            case -724741748 -> {
                // Zero-length again. Indexing result[0] on this result throws
                // ArrayIndexOutOfBoundsException, while the same index on a null default result
                // throws NullPointerException, so the two misses fail differently in callers that
                // skip the checks.
                return new Class[0];
            }
            case -711347091 -> {
                return new Class[]{LandscapeAutoRotationTipsAbility.class};
            }
            case -704114523 -> {
                return new Class[]{VerticalSearchAbility.class};
            }
            case -691958065 -> {
                return new Class[]{IDramaSkylightAbility.class};
            }
            case -688758011 -> {
                return new Class[]{ITabLayoutAbility.class};
            }
            case -686606857 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case -683901186 -> {
                return new Class[]{ITakoMultiTabTemplateAbility.class};
            }
            case -677205291 -> {
                return new Class[]{EarlyFeedbackTriggerAbility.class};
            }
            case -675580019 -> {
                return new Class[]{IQuotedMessageCacheAbility.class};
            }
            case -671989485 -> {
                return new Class[]{BulletinQuickSendButtonAbility.class};
            }
            case -666641124 -> {
                // A fully qualified INonPersonalizedShowToast from the
                // poi.detail.postcard.component package. It is a different type from the one
                // imported from the nearby component package and returned for -2026638866.
                return new Class[]{com.ss.android.ugc.aweme.poi.detail.postcard.component.INonPersonalizedShowToast.class};
            }
            case -657856921 -> {
                return new Class[]{IPoiDetailInfoVAbility.class};
            }
            case -654365658 -> {
                // Three types, with VideoDescProviderAbility at index 0 and
                // InteractInfoDescAbility at index 2. The arms for 1338357572 and 1880905513
                // return identical arrays with the same order, so a change to this group needs the
                // same edit in all three places to keep them matching.
                return new Class[]{VideoDescProviderAbility.class, GetRemainingWordCountWithoutHashtagAbility.class, InteractInfoDescAbility.class};
            }
            case -652427634 -> {
                return new Class[0];
            }
            case -651728292 -> {
                return new Class[]{ISearchCLASubtitleAbility.class};
            }
            case -638849043 -> {
                // B2CAnalyticsAbility alone; the arm for 531517026 gives the identical one-element
                // result.
                return new Class[]{B2CAnalyticsAbility.class};
            }
            case -637015964 -> {
                return new Class[]{JourneyPlayAbility.class};
            }
            case -634426041 -> {
                return new Class[]{IBottomNoticeAbility.class};
            }
            case -625649215 -> {
                return new Class[]{IKeyboarInputAbility.class};
            }
            case -621985163 -> {
                return new Class[]{PromoteStoresAbility.class};
            }
            case -613851688 -> {
                return new Class[]{VerticalParamsBuildAbility.class};
            }
            case -589677271 -> {
                return new Class[]{TakoInputViewUIAbility.class};
            }
            case -575380629 -> {
                // FeedMultiAnchorAbility alone. The arms for -1057965016, 756255184 and 1997464199
                // return the same thing.
                return new Class[]{FeedMultiAnchorAbility.class};
            }
            case -571301727 -> {
                return new Class[]{SystemComponentAbility.class};
            }
            case -558045427 -> {
                return new Class[]{IEventDispatchAbility.class};
            }
            case -557580619 -> {
                return new Class[]{IDiggComponentAbility.class};
            }
            case -553467292 -> {
                return new Class[]{IVisualSearchHeaderAbility.class};
            }
            case -552670043 -> {
                // InteractVideoTagAbility first, then CategoryPriorityAbility. This is the only
                // arm that returns CategoryPriorityAbility.
                return new Class[]{InteractVideoTagAbility.class, CategoryPriorityAbility.class};
            }
            case -536958110 -> {
                return new Class[]{IViewPagerAbility.class};
            }
            case -532916400 -> {
                // A zero-length result. A caller that merges the results of several keys into one
                // collection adds nothing for this key, and doesn't have to handle null for it.
                return new Class[0];
            }
            case -527933988 -> {
                return new Class[]{ReachBottomCacheAbility.class};
            }
            case -525337718 -> {
                return new Class[]{IScreenComponentAbility.class};
            }
            case -516452587 -> {
                return new Class[]{VideoCoverAbility.class};
            }
            case -498232269 -> {
                return new Class[]{IOfflineModeSwitchAbility.class};
            }
            case -475347543 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case -467664744 -> {
                return new Class[]{VisualSearchTagAbility.class};
            }
            case -463082571 -> {
                return new Class[]{IPerformanceAbility.class};
            }
            case -454580781 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case -439945576 -> {
                return new Class[]{VideoFavoriteAssemAbility.class};
            }
            case -431881951 -> {
                return new Class[]{IAnoleLynxMaskAbility.class};
            }
            case -429896067 -> {
                return new Class[]{IEcExtendAlbumAbility.class};
            }
            case -426426374 -> {
                return new Class[]{ITabletExternalDeviceFeedScrollRecordAbility.class};
            }
            case -425013710 -> {
                // ComponentElementChangeAbility is placed before AnnotationContainerAbility. Both
                // come from the annotation package, and this is the only key that returns either
                // of them.
                return new Class[]{ComponentElementChangeAbility.class, AnnotationContainerAbility.class};
            }
            case -409169712 -> {
                return new Class[]{BulletinInputTopicAbility.class};
            }
            case -408720268 -> {
                return new Class[]{InteractCommonLogicAbility.class};
            }
            case -395798047 -> {
                return new Class[]{IInternalShareDirectInputAbility.class};
            }
            case -383812499 -> {
                return new Class[]{BulletinTooltipAbility.class};
            }
            case -381109145 -> {
                return new Class[]{IPhotoSearchMixContainerAbility.class};
            }
            case -355793529 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case -355593089 -> {
                return new Class[]{BottomSlideIndicatorAbility.class};
            }
            case -354941136 -> {
                return new Class[]{InteractRightAreaAttachAbility.class};
            }
            case -354074411 -> {
                return new Class[]{IStoryPublishLandingAbility.class};
            }
            case -333064377 -> {
                // VerticalSearchAbility at index 0, followed by LiveInnerFlowAbility. Code that
                // takes only the first element gets the same type as the one-element
                // VerticalSearchAbility arms, but iterating yields one more type.
                return new Class[]{VerticalSearchAbility.class, LiveInnerFlowAbility.class};
            }
            case -315963418 -> {
                return new Class[]{IMFShopAbility.class};
            }
            case -307173789 -> {
                return new Class[]{FeedDefaultAvatarAbility.class};
            }
            case -299717086 -> {
                return new Class[]{IScreenComponentAbility.class};
            }
            case -293366272 -> {
                return new Class[]{IEmptyPanelComponent.class};
            }
            case -282951597 -> {
                return new Class[]{TabLifecycleAbility.class};
            }
            case -280139755 -> {
                return new Class[]{RootCellCommonAbility.class};
            }
            case -263491287 -> {
                // A member type reached through the dollar-named
                // InboxAbilityCenter$IInboxBannerWidgetAbility, which the arm for 629318323
                // returns itself. Sibling member types come back from 1179844198, 1482253095 and
                // 1749250454, each alone.
                return new Class[]{InboxAbilityCenter$IInboxBannerWidgetAbility.IDMPushV2Ability.class};
            }
            case -237922348 -> {
                return new Class[]{EcSearchNoCartFypBottomButtonAbility.class};
            }
            case -234952923 -> {
                return new Class[]{IKeyboardAbility.class};
            }
            case -232259467 -> {
                return new Class[]{IPopularPopupAssemAbility.class};
            }
            case -225467196 -> {
                return new Class[]{InteractInfoAuthorInfoAbility.class};
            }
            case -222140315 -> {
                return new Class[]{ISeriesPlayNextConflictAbility.class};
            }
            case -216612277 -> {
                // The imported ITriggerAssemHost from the feed.assem.live package, then
                // LiveCTAButtonAbility. The arm for 1037495939 returns a different
                // ITriggerAssemHost, written fully qualified from the commercialize.tcm.view
                // package.
                return new Class[]{ITriggerAssemHost.class, LiveCTAButtonAbility.class};
            }
            case -191754615 -> {
                return new Class[]{CommerceAgentChatUIAbility.class};
            }
            case -187345123 -> {
                return new Class[]{RecommendInstantFeedAbility.class};
            }
            case -187206975 -> {
                // The last zero-length arm among the negative labels. The other empty arms are
                // spread between -1858812055 and 1627220458.
                return new Class[0];
            }
            case -160261087 -> {
                // IViewPositionAbility first and IUpvoteGuideAbility second, both from the upvote
                // ability package.
                return new Class[]{IViewPositionAbility.class, IUpvoteGuideAbility.class};
            }
            case -150664603 -> {
                return new Class[]{StellarFragmentViewAbility.class};
            }
            case -131403625 -> {
                return new Class[]{ICommentFloatAdAbility.class};
            }
            case -126510887 -> {
                return new Class[]{RotateLandscapeVideoShrinkAbility.class};
            }
            case -123695688 -> {
                return new Class[]{BulletinEmojiAbility.class};
            }
            case -100824460 -> {
                return new Class[]{IInternalShareDirectInputEditTextAbility.class};
            }
            case -98572979 -> {
                return new Class[]{IAlgoRefreshAbility.class};
            }
            case -95246632 -> {
                return new Class[]{BulletinEditPreviewAbility.class};
            }
            case -73768173 -> {
                return new Class[]{VideoBottomLabelAbility.class};
            }
            case -65847608 -> {
                return new Class[]{IPopularContentAssemAbility.class};
            }
            case -62893263 -> {
                return new Class[]{ICommerceLandingPageVideoShrinkAbility.class};
            }
            case -54442909 -> {
                return new Class[]{IMatchItemEnterAnimAbility.class};
            }
            case -49943916 -> {
                return new Class[]{BulletinFullScreenGamePlayAbility.class};
            }
            case -36030713 -> {
                // One more IPageStateAbility arm and the last one with a negative label. The rest
                // of these arms are among the positive labels.
                return new Class[]{IPageStateAbility.class};
            }
            case -35348928 -> {
                return new Class[]{IMidAdCellAbility.class};
            }
            case -9978126 -> {
                return new Class[]{FriendsDetailDiggButtonAbility.class};
            }
            case -9698829 -> {
                return new Class[]{TabletFakeLandscapeAbility.class};
            }
            // The first positive label. Every arm before this one matches a negative hash, and
            // every arm after it a positive one. No arm has label 0.
            case 13659195 -> {
                return new Class[]{IStemPopupAssemAbility.class};
            }
            case 38717531 -> {
                return new Class[]{ITabletKeyboardEventSupport.class};
            }
            case 38785294 -> {
                return new Class[]{IStemContentAssemAbility.class};
            }
            case 48586855 -> {
                // IECMixContentPlayAbility, VerticalSearchAbility, IMixVSearchAbility. The arm for
                // 88658718 returns the same three types in the same order.
                return new Class[]{IECMixContentPlayAbility.class, VerticalSearchAbility.class, IMixVSearchAbility.class};
            }
            case 58464934 -> {
                return new Class[]{DanmakuInputAbility.class};
            }
            case 64777598 -> {
                return new Class[]{InboxAbilityCenter$IMafChatListWidgetAbility.class};
            }
            case 78558587 -> {
                return new Class[]{HideComponentForTagAbility.class};
            }
            case 84330799 -> {
                return new Class[]{CellPlayerViewAbility.class};
            }
            case 85976256 -> {
                return new Class[]{IPhotoSlidesEventDispatchAbility.class};
            }
            case 88658718 -> {
                return new Class[]{IECMixContentPlayAbility.class, VerticalSearchAbility.class, IMixVSearchAbility.class};
            }
            case 99647899 -> {
                return new Class[]{IHammerAbility.class};
            }
            case 110239434 -> {
                return new Class[]{IVibeStatusViewAbility.class};
            }
            case 126438017 -> {
                return new Class[]{StoreHeaderAbility.class};
            }
            case 137621107 -> {
                return new Class[]{LandscapeFeedPlayerAbility.class};
            }
            case 143352803 -> {
                return new Class[]{WorkbenchCardAbility.class};
            }
            case 145976638 -> {
                return new Class[]{IPluginDownloadBarAbility.class};
            }
            case 151835381 -> {
                return new Class[]{MainPageSocialAbility.class};
            }
            case 154126263 -> {
                return new Class[]{IVibeDiggAbility.class};
            }
            case 156823711 -> {
                return new Class[]{ICommentGiftPanelAssemVAbility.class};
            }
            case 184003271 -> {
                // Only the fully qualified feed.assem ILazyLoadAbility, the same type that appears
                // second for -1210482499. The imported internalshare ILazyLoadAbility is not
                // involved here.
                return new Class[]{com.ss.android.ugc.aweme.feed.assem.ILazyLoadAbility.class};
            }
            case 184114469 -> {
                return new Class[]{IRegionAllListAbility.class};
            }
            case 186490950 -> {
                return new Class[]{IPhotoAutoScrollAbility.class};
            }
            case 193499000 -> {
                return new Class[]{IGameLiveAbility.class};
            }
            case 197939616 -> {
                return new Class[]{IPoiClaimSearchAssemAbility.class};
            }
            case 218834972 -> {
                return new Class[]{HomeViewPagerAbility.class};
            }
            case 229787986 -> {
                return new Class[]{SystemNotificationPageAbility.class};
            }
            case 230610917 -> {
                return new Class[]{FriendsDetailDiggLogicAbility.class};
            }
            case 240162956 -> {
                return new Class[]{ISearchDynamicFilterAbility.class};
            }
            case 240378395 -> {
                return new Class[]{InboxAbilityCenter$IInboxPageWidgetContainerAbility.class};
            }
            case 250540047 -> {
                return new Class[]{InboxSearchKeyWordAbility.class};
            }
            case 260217263 -> {
                return new Class[]{HistorySearchKeyWordAbility.class};
            }
            case 275515162 -> {
                return new Class[]{VideoShrinkAbility.class};
            }
            case 279322408 -> {
                return new Class[]{BulletinEventGamePlayAbility.class};
            }
            case 290258766 -> {
                return new Class[]{IAudioCardUIStateAbility.class};
            }
            case 290868305 -> {
                return new Class[]{IPoiClaimLynxAssemAbility.class};
            }
            case 317218350 -> {
                return new Class[]{LibraryPlayAbility.class};
            }
            case 331434387 -> {
                return new Class[]{ISearchDynamicVideoAbility.class};
            }
            case 355686757 -> {
                return new Class[]{FriendsDetailMaskAbility.class};
            }
            case 374519792 -> {
                return new Class[]{ClickSugAbility.class};
            }
            case 387747522 -> {
                return new Class[]{BulletinAnimationCoordinatorAbility.class};
            }
            case 392107488 -> {
                return new Class[]{EdgeSlideGuideAbility.class};
            }
            case 393755758 -> {
                return new Class[]{ExploreManageTabAbility.class};
            }
            case 396717231 -> {
                return new Class[]{InboxAbilityCenter$INoticeWidgetAbility.class};
            }
            case 404242824 -> {
                return new Class[]{ToolsMainActivityAbility.class};
            }
            case 409373817 -> {
                // ICellCleanAbility alone; the arm for -969019681 matches it.
                return new Class[]{ICellCleanAbility.class};
            }
            case 412960390 -> {
                return new Class[]{IPlayerPreloadDataAbility.class};
            }
            case 416815970 -> {
                return new Class[]{ICommentPostCheckAssemVAbility.class};
            }
            case 418199055 -> {
                return new Class[]{ChatRoomMentionPanelAbility.class};
            }
            case 472576449 -> {
                return new Class[]{IMUFQuickDMBoxSourceAbility.class};
            }
            case 511311349 -> {
                return new Class[]{IPlayerComponentAbility.class};
            }
            case 512347787 -> {
                return new Class[]{TabletFakeLandscapeContainerAbility.class};
            }
            case 519253867 -> {
                // IAnoleComponentTranslationAbility then CommerceInteractionAbility. Neither
                // appears in any other arm, so this key is the only route to both.
                return new Class[]{IAnoleComponentTranslationAbility.class, CommerceInteractionAbility.class};
            }
            case 531517026 -> {
                return new Class[]{B2CAnalyticsAbility.class};
            }
            case 546920308 -> {
                return new Class[]{IScreenComponentAbility.class};
            }
            case 556042200 -> {
                return new Class[]{IInteractTitleAbility.class};
            }
            case 560474120 -> {
                return new Class[]{EdgeSpeedupAbility.class};
            }
            case 585061642 -> {
                // MainSeekbarInterceptTouchAbility is placed before MainPageSeekAbility. The two
                // come from different imported packages but are always returned together here.
                return new Class[]{MainSeekbarInterceptTouchAbility.class, MainPageSeekAbility.class};
            }
            case 594582684 -> {
                return new Class[]{BulletinEditInputEmojiAbility.class};
            }
            case 596339295 -> {
                return new Class[]{ITopicToFYPAssemAbility.class};
            }
            case 618522782 -> {
                return new Class[]{LandscapeAutoRotationGuideAbility.class};
            }
            case 618933230 -> {
                return new Class[]{IFeedContentAbility.class};
            }
            case 619489396 -> {
                return new Class[]{IPopularEmptyAssemAbility.class};
            }
            case 626265991 -> {
                return new Class[]{CellGradualAbility.class};
            }
            case 628057954 -> {
                return new Class[]{DetailFlingGestureAbility.class};
            }
            case 629318323 -> {
                return new Class[]{InboxAbilityCenter$IInboxBannerWidgetAbility.class};
            }
            case 632313580 -> {
                return new Class[]{InboxAbilityCenter$IInboxFragmentAbility.class};
            }
            case 635401072 -> {
                return new Class[]{StoreTabBarAbility.class};
            }
            case 639308081 -> {
                return new Class[]{DetailBottomAbility.class};
            }
            case 640748677 -> {
                return new Class[]{IBulletinQuickPublishAbility.class};
            }
            case 667046266 -> {
                return new Class[]{IAdjustTagAbility.class};
            }
            case 677467587 -> {
                return new Class[]{TakoBotCenterAbility.class};
            }
            case 681316085 -> {
                return new Class[]{IScreenComponentAbility.class};
            }
            case 685268328 -> {
                return new Class[]{ILinkStateAbility.class};
            }
            case 688836250 -> {
                return new Class[]{IMFAbility.class};
            }
            case 720690125 -> {
                return new Class[]{FeedBarSearchAbility.class};
            }
            case 734112918 -> {
                return new Class[]{IPhotoSlidesAbility.class};
            }
            case 738224167 -> {
                return new Class[]{IMidAdAbility.class};
            }
            case 738461986 -> {
                // ClickSearchTriggerAbility first, ISearchMixLiveCardAbility second. Each comes
                // back only under this label.
                return new Class[]{ClickSearchTriggerAbility.class, ISearchMixLiveCardAbility.class};
            }
            case 740038988 -> {
                return new Class[]{IGiftAnchorPanelTopAbility.class};
            }
            case 756255184 -> {
                return new Class[]{FeedMultiAnchorAbility.class};
            }
            case 762640032 -> {
                return new Class[]{TnSBannerAssemAbility.class};
            }
            case 764423528 -> {
                return new Class[]{IRegionSearchListAbility.class};
            }
            case 766638823 -> {
                return new Class[]{IPoiVideoListAbility.class};
            }
            case 773066519 -> {
                return new Class[]{ISendAbility.class};
            }
            case 807021212 -> {
                return new Class[]{IContainerUtilityAbility.class};
            }
            case 811062830 -> {
                return new Class[]{MainFragmentBusinessAbility.class};
            }
            case 817363565 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case 833354337 -> {
                return new Class[]{IPlayButtonAbility.class};
            }
            case 849982246 -> {
                return new Class[]{CLACaptionAbility.class};
            }
            case 861249659 -> {
                // IPidAbility then IAdDeductionAbility, a pair that no other arm repeats.
                return new Class[]{IPidAbility.class, IAdDeductionAbility.class};
            }
            case 864315597 -> {
                return new Class[]{CellGradualAbility.class};
            }
            case 865408058 -> {
                return new Class[]{IStemEmptyAssemAbility.class};
            }
            case 877036272 -> {
                return new Class[]{LandscapeLoadMoreAbility.class};
            }
            case 882326271 -> {
                return new Class[]{IContactActionAbility.class};
            }
            case 894927352 -> {
                return new Class[]{INowKeyboardMultiPanelAssemAbility.class};
            }
            case 903587533 -> {
                // The first zero-length arm among the positive labels. It behaves the same as the
                // negative-label empty arms.
                return new Class[0];
            }
            case 938177895 -> {
                return new Class[]{FcpConainerAbility.class};
            }
            case 942135068 -> {
                return new Class[]{IFeedNonPersonalizedAbility.class};
            }
            case 947703645 -> {
                return new Class[]{IEarphonePlayerControlComponent.class};
            }
            case 951851899 -> {
                return new Class[]{PinchAbility.class};
            }
            case 953901732 -> {
                return new Class[]{IFeedActivityStatusAbility.class};
            }
            case 959250132 -> {
                // SwitchThemeAbility at index 0, SearchResultFragmentAbility at index 1.
                return new Class[]{SwitchThemeAbility.class, SearchResultFragmentAbility.class};
            }
            case 962558575 -> {
                return new Class[]{IAutoPlayNextConflictAbility.class};
            }
            case 967216255 -> {
                return new Class[]{TakoCardAutoPlayAbility.class};
            }
            case 974274371 -> {
                return new Class[]{IVideoPlayBehaviorMobAbility.class};
            }
            case 974785677 -> {
                return new Class[]{InteractFullScreenAreaAttachAbility.class};
            }
            case 974809538 -> {
                return new Class[]{IFastForwardAbility.class};
            }
            case 977066211 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case 980205242 -> {
                return new Class[]{ISurveyInteractAbility.class};
            }
            case 1012171330 -> {
                return new Class[]{ViewPagerProvideAbility.class};
            }
            case 1037495939 -> {
                // The fully qualified commercialize.tcm.view ITriggerAssemHost alone, unlike the
                // imported one paired with LiveCTAButtonAbility for -216612277.
                return new Class[]{com.ss.android.ugc.aweme.commercialize.tcm.view.ITriggerAssemHost.class};
            }
            case 1042589553 -> {
                return new Class[]{ICommercePhotoModeAbility.class};
            }
            case 1048557171 -> {
                return new Class[]{NotificationAbilityCenter.INotificationUserCardWidgetContainerAbility.class};
            }
            case 1050460570 -> {
                return new Class[]{LandScapeFeedIntroAbility.class};
            }
            case 1051362634 -> {
                // IMFToolBarAbility then IMFDialogAbility. The arm for 1800938841 returns an
                // identical array.
                return new Class[]{IMFToolBarAbility.class, IMFDialogAbility.class};
            }
            case 1083456519 -> {
                return new Class[]{ICircleSearchGuideViewAbility.class};
            }
            case 1085419212 -> {
                return new Class[]{IPKCountDownTitleAbility.class};
            }
            case 1141805551 -> {
                return new Class[]{CustomDotAbilityCommon.class};
            }
            case 1152825557 -> {
                // InboxSearchContainerAbility before InboxSearchGenericAbility.
                // InboxSearchKeyWordAbility, from the same search area, comes back separately for
                // 250540047.
                return new Class[]{InboxSearchContainerAbility.class, InboxSearchGenericAbility.class};
            }
            case 1156235179 -> {
                return new Class[]{IPhotoModeAbility.class, PauseTimeAbility.class};
            }
            case 1169287721 -> {
                return new Class[]{ISearchDynamicMusicAbility.class};
            }
            case 1172233218 -> {
                return new Class[]{ISidebarAbility.class};
            }
            case 1179844198 -> {
                return new Class[]{InboxAbilityCenter$IInboxBannerWidgetAbility.IAIGroupShotAbility.class};
            }
            case 1185333358 -> {
                return new Class[]{IScreenComponentAbility.class};
            }
            case 1186503363 -> {
                return new Class[]{VoiceChatMaskAbility.class};
            }
            case 1193846240 -> {
                return new Class[]{InteractInfoAreaAttachAbility.class};
            }
            case 1198116462 -> {
                return new Class[]{MainBusinessAbility.class};
            }
            case 1210504465 -> {
                return new Class[]{IMFSocialAbility.class};
            }
            case 1230174109 -> {
                return new Class[]{LandscapeFeedAutoPlayAbility.class};
            }
            case 1235109248 -> {
                return new Class[]{IVibeRetentionAbility.class};
            }
            case 1239081325 -> {
                return new Class[]{BulletinInteractionAbility.class};
            }
            case 1251845506 -> {
                return new Class[]{CellPlayerViewAbility.class};
            }
            case 1259544016 -> {
                return new Class[]{IRewindAbility.class};
            }
            case 1261652045 -> {
                return new Class[]{ISmartSearchSheetBehaviorAbility.class};
            }
            case 1263885615 -> {
                return new Class[]{EcSearchFeedBarAbility.class};
            }
            case 1269823767 -> {
                // For example, a key whose hashCode() is 1269823767 returns length 4: index 0
                // IPhotoModeAbility, 1 PauseTimeAbility, 2 IPhotoSlidesAbility, 3
                // IPhotoNumIndicatorAbility. The first two match the pair for -1772576120.
                // IPhotoSlidesAbility and IPhotoNumIndicatorAbility also come back alone for
                // 734112918 and 1753381313.
                return new Class[]{IPhotoModeAbility.class, PauseTimeAbility.class, IPhotoSlidesAbility.class, IPhotoNumIndicatorAbility.class};
            }
            case 1285947870 -> {
                return new Class[]{VisualSearchTagAbility.class};
            }
            case 1299508492 -> {
                return new Class[]{IFeedPopupAbility.class};
            }
            case 1301554146 -> {
                return new Class[]{FcpMetaTagAbility.class};
            }
            case 1312433570 -> {
                return new Class[]{IFriendsDetailPageAbility.class};
            }
            case 1323305407 -> {
                return new Class[]{ICommodityCardAbility.class};
            }
            case 1331953419 -> {
                return new Class[]{ILoadMoreAbility.class};
            }
            case 1338357572 -> {
                return new Class[]{VideoDescProviderAbility.class, GetRemainingWordCountWithoutHashtagAbility.class, InteractInfoDescAbility.class};
            }
            case 1341429479 -> {
                return new Class[]{IDownloadBarAbility.class};
            }
            case 1349156193 -> {
                return new Class[]{IKeyboardCommentEmojiAssemAbility.class};
            }
            case 1368284193 -> {
                return new Class[]{BulletinCommonAbility.class};
            }
            case 1380356642 -> {
                return new Class[]{CellSurveyComponentAbility.class};
            }
            case 1380770309 -> {
                return new Class[]{CellAdaptionComponentAbility.class};
            }
            case 1388905970 -> {
                return new Class[]{VerticalSearchAbility.class};
            }
            case 1395711919 -> {
                return new Class[]{CollabFeedTagAbility.class};
            }
            case 1416585414 -> {
                return new Class[]{ISysRecommendAbility.class};
            }
            case 1433540501 -> {
                return new Class[]{BackRefreshStrategyAbility.class};
            }
            case 1434160611 -> {
                // TakoSubModeBarAbility then TakoMenuWindowAbility. The arm for 1592182651 returns
                // TakoSubModeBarAbility alone.
                return new Class[]{TakoSubModeBarAbility.class, TakoMenuWindowAbility.class};
            }
            case 1436224324 -> {
                return new Class[]{IPinchToClearModePanelComponent.class};
            }
            case 1437336513 -> {
                return new Class[]{IAdFeedMaskAbility.class};
            }
            case 1440616721 -> {
                // IEcPreviewViewAbility first, IEcPermissionAbility second.
                return new Class[]{IEcPreviewViewAbility.class, IEcPermissionAbility.class};
            }
            case 1441526433 -> {
                return new Class[]{MessageRequestPromptProtocolAbility.class};
            }
            case 1443061260 -> {
                return new Class[]{ICreateGroupButtonAbility.class};
            }
            case 1445808982 -> {
                return new Class[]{XTabPanelAbility.class};
            }
            case 1446062519 -> {
                return new Class[]{IMFShopAbility.class};
            }
            case 1449892517 -> {
                return new Class[]{IPausePanelAbility.class};
            }
            case 1451570368 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case 1482253095 -> {
                return new Class[]{InboxAbilityCenter$IInboxBannerWidgetAbility.IRecommendCreateGroupBannerAbility.class};
            }
            case 1510806370 -> {
                return new Class[]{TitleBarLeftAbility.class};
            }
            case 1515364934 -> {
                return new Class[]{ICellSpeedActionAbility.class};
            }
            case 1516090687 -> {
                return new Class[]{FriendsDetailViewerEntranceUIAbility.class};
            }
            case 1521701708 -> {
                return new Class[]{TakoChatUIAbility.class};
            }
            case 1522730206 -> {
                return new Class[]{LandscapeFeedDanmakuPresentAbility.class};
            }
            case 1533915087 -> {
                return new Class[]{CellAdaptionComponentAbility.class};
            }
            case 1545298542 -> {
                // INotificationResultViewModelAbility, followed by a member type reached through
                // NotificationAbilityCenter. The member type can only be reached through this key,
                // and here it is always at index 1.
                return new Class[]{INotificationResultViewModelAbility.class, NotificationAbilityCenter.INotificationWidgetContainerAbility.class};
            }
            case 1555933749 -> {
                return new Class[]{IVisualSearchCircleMiddleAbility.class};
            }
            case 1575500959 -> {
                return new Class[]{LandscapeProfilePanelAbility.class};
            }
            case 1579645848 -> {
                return new Class[]{ITabCleanAbility.class};
            }
            case 1580698428 -> {
                return new Class[]{INotifyDataSetChangedAbility.class};
            }
            case 1587058432 -> {
                // InteractBottomAreaViewAbility before InteractBottomAreaAttachAbility. The other
                // Interact…AttachAbility types come back alone under their own labels.
                return new Class[]{InteractBottomAreaViewAbility.class, InteractBottomAreaAttachAbility.class};
            }
            case 1592182651 -> {
                return new Class[]{TakoSubModeBarAbility.class};
            }
            case 1592324512 -> {
                return new Class[]{FlexibleComponentAbility.class};
            }
            case 1605803418 -> {
                // A zero-length result, one of only two empty arms above 1600000000. The other is
                // for 1627220458.
                return new Class[0];
            }
            case 1609818552 -> {
                // LandscapeFeedCoverViewAbility at index 0 and LandscapeFeedPlayerViewAbility at
                // index 1.
                return new Class[]{LandscapeFeedCoverViewAbility.class, LandscapeFeedPlayerViewAbility.class};
            }
            case 1611398049 -> {
                return new Class[]{IVibeDataAbility.class};
            }
            case 1627220458 -> {
                return new Class[0];
            }
            case 1630195587 -> {
                return new Class[]{ISmokeAnimationAbility.class};
            }
            case 1644435742 -> {
                return new Class[]{INonPersonalizedAbility.class};
            }
            case 1655726558 -> {
                return new Class[]{ICommerceTransAndCaptionAbility.class};
            }
            case 1671485971 -> {
                return new Class[]{VideoCoverAbility.class};
            }
            case 1673572222 -> {
                return new Class[]{IDislikeAbility.class};
            }
            case 1682822038 -> {
                // HideComponentForQuickCommentAbility, UpdatePendingAbility and
                // IVideoQuickCommentAssemHost. The arm for 1962881940 has a similar three-part
                // shape for quick share, but with different types.
                return new Class[]{HideComponentForQuickCommentAbility.class, UpdatePendingAbility.class, IVideoQuickCommentAssemHost.class};
            }
            case 1689033418 -> {
                return new Class[]{FcpConainerAbility.class};
            }
            case 1692186052 -> {
                return new Class[]{IAudioCoverAbility.class};
            }
            case 1697159141 -> {
                return new Class[]{SlideAdWebPreloadAbility.class};
            }
            case 1722669546 -> {
                return new Class[]{ISearchDynamicSurveyAbility.class};
            }
            case 1725901452 -> {
                return new Class[]{IBubbleListAssemAbility.class};
            }
            case 1727960444 -> {
                return new Class[]{IInteractGuideAbility.class};
            }
            case 1733848805 -> {
                return new Class[]{LandscapeFeedRecordingScreenStateAbility.class};
            }
            case 1749250454 -> {
                return new Class[]{InboxAbilityCenter$IInboxBannerWidgetAbility.IDMCommonBannerAbility.class};
            }
            case 1753381313 -> {
                return new Class[]{IPhotoNumIndicatorAbility.class};
            }
            case 1769701037 -> {
                return new Class[]{FirstScreenHelperAbility.class};
            }
            case 1776968840 -> {
                return new Class[]{PinchAbility.class};
            }
            case 1777779824 -> {
                return new Class[]{FriendsV3CellTrackAbility.class};
            }
            case 1782604696 -> {
                return new Class[]{IShareCallbackAbility.class};
            }
            case 1800938841 -> {
                // The same two-element array as the arm for 1051362634.
                return new Class[]{IMFToolBarAbility.class, IMFDialogAbility.class};
            }
            case 1815854849 -> {
                return new Class[]{BulletinCommentSheetAbility.class};
            }
            case 1816280577 -> {
                return new Class[]{VideoDiggAssemAbility.class};
            }
            case 1825863197 -> {
                return new Class[]{BulletinPostTypeAbility.class};
            }
            case 1840099093 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case 1848340752 -> {
                return new Class[]{FeedCommonBannerAbility.class};
            }
            case 1850303521 -> {
                return new Class[]{IAutoAScrollAbility.class};
            }
            case 1857838317 -> {
                return new Class[]{IRootAbility.class};
            }
            case 1871975184 -> {
                return new Class[]{ISeriesPreloadAbility.class};
            }
            case 1873373553 -> {
                return new Class[]{FeedBarSearchAbility.class};
            }
            case 1880905513 -> {
                return new Class[]{VideoDescProviderAbility.class, GetRemainingWordCountWithoutHashtagAbility.class, InteractInfoDescAbility.class};
            }
            case 1892681866 -> {
                return new Class[]{PanelSingleTapInterceptAbility.class};
            }
            case 1901487814 -> {
                return new Class[]{INowKeyboardInputPanelAssemAbility.class};
            }
            case 1922115275 -> {
                return new Class[]{IExposedCommentAbility.class};
            }
            case 1924376893 -> {
                return new Class[]{IScreenComponentAbility.class};
            }
            case 1930050683 -> {
                return new Class[]{ISearchSwipeGuideAbility.class};
            }
            case 1942298116 -> {
                return new Class[]{BulletinPollButtonThemeAbility.class};
            }
            case 1948673448 -> {
                // IExposedCommentAssemHost then ExposedCommentTriggerAbility.
                // IExposedCommentAbility comes back on its own for 1922115275 and is not part of
                // this result.
                return new Class[]{IExposedCommentAssemHost.class, ExposedCommentTriggerAbility.class};
            }
            case 1953598458 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case 1962881940 -> {
                // The UpdateContentionAbility here is the fully qualified one from the
                // internalshare feedquickshare package. It differs from the imported one in the
                // feed.assem.quickreply package that the arm for -1349227419 returns.
                return new Class[]{IQuickShareAssemHost.class, com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.UpdateContentionAbility.class, HideComponentForQuickShareAbility.class};
            }
            case 1964241512 -> {
                return new Class[]{NoticeAbility.class};
            }
            case 1976109200 -> {
                return new Class[]{IMatchItemAbility.class};
            }
            case 1991632222 -> {
                // The NotificationAbilityCenter member named IRecommendUserAbility. Three distinct
                // types with that trailing name exist across these arms, one each under
                // FollowerPageAbilityCenter$, InboxAbilityCenter$ and NotificationAbilityCenter.
                return new Class[]{NotificationAbilityCenter.IRecommendUserAbility.class};
            }
            case 1996174921 -> {
                return new Class[]{IPageStateAbility.class};
            }
            case 1997464199 -> {
                return new Class[]{FeedMultiAnchorAbility.class};
            }
            case 2001964568 -> {
                return new Class[]{InteractTitleContainerAbility.class};
            }
            case 2011178499 -> {
                return new Class[]{ICreateGroupAbility.class};
            }
            case 2020929012 -> {
                // The largest result, length 7. Index 0 is IPhotoSlidesEventDispatchAbility and
                // index 6 is IPhotoSlidesAbility. It collects types that other keys return alone
                // or in pairs, such as PanelSingleTapInterceptAbility at index 2 and the
                // IPhotoModeAbility/PauseTimeAbility pair split across indices 3 and 5.
                return new Class[]{IPhotoSlidesEventDispatchAbility.class, ICarouselComponentTranslationAbility.class, PanelSingleTapInterceptAbility.class, IPhotoModeAbility.class, ICommercePhotoSlideAbility.class, PauseTimeAbility.class, IPhotoSlidesAbility.class};
            }
            case 2025206605 -> {
                return new Class[]{SuppressPanelAutoSwitchAbility.class};
            }
            case 2025824735 -> {
                return new Class[]{InteractBizTopAreaAttachAbility.class};
            }
            case 2064284194 -> {
                return new Class[]{ILoadMorePerfAbility.class};
            }
            case 2072692160 -> {
                return new Class[]{CellAdaptionComponentAbility.class};
            }
            case 2101599808 -> {
                return new Class[]{IScreenComponentAbility.class};
            }
            case 2110007853 -> {
                return new Class[]{InboxAbilityCenter$IMessageInboxWidgetAbility.class};
            }
            case 2119969769 -> {
                return new Class[]{IFakeKeyboardInputAssemAbility.class};
            }
            case 2121627323 -> {
                // The last IPageStateAbility arm. Together with the earlier ones, these arms
                // return one-element arrays that all hold the same Class object.
                return new Class[]{IPageStateAbility.class};
            }
            case 2141273201 -> {
                // The highest label, still below Integer.MAX_VALUE (2147483647). Any hash above
                // it, like any other unlisted value, goes to the default arm.
                return new Class[]{IDistributeStateAbility.class};
            }
            default -> {
                // A miss returns null rather than an empty array, so a caller that reads
                // result.length without checking gets a NullPointerException. For example, "ab"
                // hashes to 3105 and ends here.
                return null;
            }
        }
    }

}
