/*
 * Turns a string key into a newly built list of objects by switching on the key's String.hashCode
 * value, with one case for each registered group and a default that yields null. Each case
 * allocates its own ArrayList, constructs its member classes one after another in a fixed order,
 * and wraps each constructor call in its own try block that swallows NoClassDefFoundError, so a
 * class that cannot be linked leaves out only its own slot. No fields exist and nothing is cached,
 * so every call builds fresh instances and hands the caller a list it owns. The raw list is
 * returned through an unchecked conversion to the caller's element type.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.share.QrCodeShareConfiguration;
import com.ss.android.ugc.aweme.ad.feed.photomode.AdPhotoModeViewCellProtocol;
import com.ss.android.ugc.aweme.api.component.CommerceVideoCellConfig;
import com.ss.android.ugc.aweme.api.component.MidRollVideoCellConfig;
import com.ss.android.ugc.aweme.assem.FriendsChangeTabInterceptor;
import com.ss.android.ugc.aweme.bottomtab.CoinBottomTabProtocol;
import com.ss.android.ugc.aweme.bottomtab.LiveBottomTabProtocol;
import com.ss.android.ugc.aweme.business.common.protocol.FeedSkylightCommonProtocol;
import com.ss.android.ugc.aweme.business.common.protocol.FollowingFeedSkylightProtocol;
import com.ss.android.ugc.aweme.business.common.protocol.ForYouFeedSkylightProtocol;
import com.ss.android.ugc.aweme.business.common.protocol.FriendsFeedSkylightProtocol;
import com.ss.android.ugc.aweme.camera.GroupCameraInlineMsgProtocol;
import com.ss.android.ugc.aweme.challenge.presenter.ChallengeShareConfiguration;
import com.ss.android.ugc.aweme.channel.share.ability.IntentShareLink;
import com.ss.android.ugc.aweme.channel.share.ability.IntentShareLinkPlusPhoto;
import com.ss.android.ugc.aweme.channel.share.ability.IntentShareLinkPlusPhotos;
import com.ss.android.ugc.aweme.channel.share.ability.IntentShareLinkPlusVideo;
import com.ss.android.ugc.aweme.channel.share.ability.IntentSharePhoto;
import com.ss.android.ugc.aweme.channel.share.ability.IntentSharePhotos;
import com.ss.android.ugc.aweme.channel.share.ability.IntentShareVideo;
import com.ss.android.ugc.aweme.channel.share.channel.wrap.WrapDefaultFacebookChannel;
import com.ss.android.ugc.aweme.channel.share.channel.wrap.WrapDefaultFacebookLiteChannel;
import com.ss.android.ugc.aweme.channel.share.channel.wrap.WrapDefaultFacebookStoryChannel;
import com.ss.android.ugc.aweme.channel.share.channel.wrap.WrapDefaultInstagramChannel;
import com.ss.android.ugc.aweme.channel.share.channel.wrap.WrapDefaultMessengerChannel;
import com.ss.android.ugc.aweme.channel.share.channel.wrap.WrapDefaultWhatsappChannel;
import com.ss.android.ugc.aweme.channel.share.channelservice.BandChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.DiscordChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.EmailChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.FacebookChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.FacebookGroupChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.FacebookLiteChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.FacebookStoryChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.GoogleMessagesChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.ImgurChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.InstagramChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.InstagramStoryChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.KakaoStoryChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.KakaotalkChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.Lemon8ChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.LineChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.MessengerChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.MessengerLiteChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.PinterestChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.RedditChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.SmsChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.SnapchatChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.SystemChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.TelegramChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.TwitterChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.ViberChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.VkChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.WhatsappBusinessChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.WhatsappChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.WhatsappStatusChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.YoutubeChannelService;
import com.ss.android.ugc.aweme.channel.share.channelservice.ZaloChannelService;
import com.ss.android.ugc.aweme.chatnoticenew.feature.storyreveal.StoryRevealPromotionBannerFakeMsgProtocol;
import com.ss.android.ugc.aweme.chatnoticenew.feature.storyreveal.StoryRevealPromotionBannerProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.loading.CommerceAgentAnswerLoadingCardProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.retry.CommerceAgentAnswerRetryCardProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.retry.CommerceAgentAnswerRetryInsertProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.text.CommerceAgentAnswerTextCardProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.carry.privacy.CommerceAgentLocalPrivacyTipsMessageProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.interceptor.CommerceAgentInterceptorProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.send.CommerceAgentSendMessageStatusCorrectProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.send.text.CommerceAgentSendTextCardProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.time.CommerceAgentMsgTimeInsertProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.time.CommerceAgentMsgTimeProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.common.ui.bubble.CommerceAgentBubbleBackgroundLayoutProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.startup.processor.tako.CommerceAgentAutoSendProcessor;
import com.ss.android.ugc.aweme.compliance.business.banner.ParentalInboxBannerProtocol;
import com.ss.android.ugc.aweme.compliance.protection.amberalert.share.AmberAlertShareConfiguration;
import com.ss.android.ugc.aweme.config.AddPeople;
import com.ss.android.ugc.aweme.config.AuditRequest;
import com.ss.android.ugc.aweme.config.EditGroupInfo;
import com.ss.android.ugc.aweme.config.EnableActivityStatus;
import com.ss.android.ugc.aweme.config.EnableAllowLinkInvite;
import com.ss.android.ugc.aweme.config.EnableGameChallenge;
import com.ss.android.ugc.aweme.config.EnableReadStatus;
import com.ss.android.ugc.aweme.config.EnableRequireApproval;
import com.ss.android.ugc.aweme.config.EnableTypingStatus;
import com.ss.android.ugc.aweme.config.EnableWhoCanJoin;
import com.ss.android.ugc.aweme.config.EndGroup;
import com.ss.android.ugc.aweme.config.GoLiveReminder;
import com.ss.android.ugc.aweme.config.GroupCameraEntrance;
import com.ss.android.ugc.aweme.config.HideMembersConfig;
import com.ss.android.ugc.aweme.config.InsertQrCodeMsg;
import com.ss.android.ugc.aweme.config.InvitePeople;
import com.ss.android.ugc.aweme.config.LeaveGroup;
import com.ss.android.ugc.aweme.config.ManageGroup;
import com.ss.android.ugc.aweme.config.MentionAll;
import com.ss.android.ugc.aweme.config.RecallAnyoneMessage;
import com.ss.android.ugc.aweme.config.ShowGuideNameGroup;
import com.ss.android.ugc.aweme.config.ShowOnProfile;
import com.ss.android.ugc.aweme.config.ShowSharePostBanner;
import com.ss.android.ugc.aweme.config.TransferOwner;
import com.ss.android.ugc.aweme.creationeoycard.CreationEoyCardConfig;
import com.ss.android.ugc.aweme.creativedetail.inflowpage.CreativeToolDuetPanelConfiguration;
import com.ss.android.ugc.aweme.creativedetail.inflowpage.CreativeToolMagicPanelConfiguration;
import com.ss.android.ugc.aweme.detail.component.DetailPanelConfiguration;
import com.ss.android.ugc.aweme.detail.component.biz.MusicPanelConfiguration;
import com.ss.android.ugc.aweme.detail.component.biz.MusicRecommendTemplateConfiguration;
import com.ss.android.ugc.aweme.detail.component.biz.MusicTrendingHashtagConfiguration;
import com.ss.android.ugc.aweme.detail.component.biz.TrashBinRestoreConfiguration;
import com.ss.android.ugc.aweme.detail.ui.FollowFeedDetailPanelConfiguration;
import com.ss.android.ugc.aweme.detail.ui.friends.FriendsDetailPanelConfiguration;
import com.ss.android.ugc.aweme.detail.ui.im.IMDetailPanelConfiguration;
import com.ss.android.ugc.aweme.detail.ui.story.StoryDetailPanelConfiguration;
import com.ss.android.ugc.aweme.dsp.share.MusicDspShareConfiguration;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.innerfeed.PdpCreatorVideoDetailPanelConfiguration;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorVideoDetailPanelConfiguration;
import com.ss.android.ugc.aweme.ecommerce.mall.ShopBottomTabProtocol;
import com.ss.android.ugc.aweme.ecommerce.mall.ShopTopTabProtocol;
import com.ss.android.ugc.aweme.ecommerce.mall.recommend.video.ECMallVideoDetailPanelConfiguration;
import com.ss.android.ugc.aweme.ecommerce.search.detail.productscard.config.EcomSearchCommontInflowConfiguration;
import com.ss.android.ugc.aweme.ecommerce.search.detail.productscard.config.EcomSearchProductInflowPageConfiguration;
import com.ss.android.ugc.aweme.ecommerce.search.detail.shoptab.config.EcomSearchDetailPageConfiguration;
import com.ss.android.ugc.aweme.ecommerce.search.general.clicksearch.EcSearchCSCardProtocol;
import com.ss.android.ugc.aweme.ecommerce.search.general.productcard.EcSearchProductCardProtocol;
import com.ss.android.ugc.aweme.ecommerce.share.ECEditLinkBeforeShareConfigurationCampaign;
import com.ss.android.ugc.aweme.ecommerce.share.ECEditLinkBeforeShareConfigurationCampaignWebShare;
import com.ss.android.ugc.aweme.ecommerce.share.ECEditLinkBeforeShareConfigurationPDP;
import com.ss.android.ugc.aweme.ecommerce.share.ECEditLinkBeforeShareConfigurationShowCase;
import com.ss.android.ugc.aweme.ecommerce.ug.landing.LandMallProtocol;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.configuration.ECMixFeedDetailPanelConfiguration;
import com.ss.android.ugc.aweme.explore.entrance.ExploreBottomTabProtocol;
import com.ss.android.ugc.aweme.explore.entrance.ExploreXTabProtocol;
import com.ss.android.ugc.aweme.explore.topic.protocol.ExploreTopicGeneralFeedProtocol;
import com.ss.android.ugc.aweme.explore.topic.protocol.ExploreTopicMainFeedProtocol;
import com.ss.android.ugc.aweme.fakemsg.GroupCreationFakeMsgProtocol;
import com.ss.android.ugc.aweme.fakemsg.GroupFakeWriteFakeMsgProtocol;
import com.ss.android.ugc.aweme.fakemsg.GroupSharePostBannerFakeMsgProtocol;
import com.ss.android.ugc.aweme.fakemsg.QRGroupCreationFakeMsgProtocol;
import com.ss.android.ugc.aweme.fangroup.joinpanel.scheme.FollowAndJoinFanGroupPanelAction;
import com.ss.android.ugc.aweme.fangroup.joinpanel.scheme.JoinFanGroupPanelCommonAction;
import com.ss.android.ugc.aweme.fangroup.joinpanel.scheme.JoinFanGroupPanelJoinGroupAction;
import com.ss.android.ugc.aweme.fangroup.joinpanel.scheme.JoinFanGroupPanelOpenChatAction;
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.invitepanel.CollectionInviteFriendCTDSProtocolFactory;
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.invitepanel.CollectionInviteFriendTemplateFactory;
import com.ss.android.ugc.aweme.feed.DMVideoCellConfig;
import com.ss.android.ugc.aweme.feed.MediaCellConfigurationProtocol;
import com.ss.android.ugc.aweme.feed.collection.friends.config.FriendsV3DetailFeedPhotoCellConfig;
import com.ss.android.ugc.aweme.feed.collection.friends.config.FriendsV3DetailFeedVideoCellConfig;
import com.ss.android.ugc.aweme.feed.component.FollowFeedConfiguration;
import com.ss.android.ugc.aweme.feed.component.RecommendFeedConfiguration;
import com.ss.android.ugc.aweme.feed.landscape.component.configuration.LandscapeFeedPanelConfiguration;
import com.ss.android.ugc.aweme.feed.ui.FollowTabProtocol;
import com.ss.android.ugc.aweme.feed.ui.foryoutab.ForYouTabProtocol;
import com.ss.android.ugc.aweme.footnote.detail.ui.FootNoteDetailFragmentPanelConfiguration;
import com.ss.android.ugc.aweme.friendstab.component.FriendsFeedConfiguration;
import com.ss.android.ugc.aweme.friendstab.tab.FriendTopTabProtocol;
import com.ss.android.ugc.aweme.friendstab.tab.FriendsFeedProtocol;
import com.ss.android.ugc.aweme.friendstab.text.panel.FriendsV3TextHistoryPanelConfiguration;
import com.ss.android.ugc.aweme.friendstab.text.panel.FriendsV3TextPanelConfiguration;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3LiveCellConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3PhotoCellConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3RepostCardPhotoCellConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3RepostCardVideoCellConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3RepostPhotoCellConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3RepostVideoCellConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3TextCellConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3VideoCellConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.configuration.FriendsV3PanelConfiguration;
import com.ss.android.ugc.aweme.friendstab.ui.tab.protocol.FriendsTabV3Protocol;
import com.ss.android.ugc.aweme.groupshot.inline.AIGroupShotUploadFailFakeInlineProtocol;
import com.ss.android.ugc.aweme.groupshot.notice.AIGroupShotBannerFakeMsgProtocol;
import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotAddingPhotoProtocol;
import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotFakeAddingPhotoProtocol;
import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotGetStartedBannerProtocol;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.bottom.hometab.HomeTabProtocol;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.bottom.publishtab.PublishTabProtocol;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.protocol.ForYouTopXTabGroupProtocol;
import com.ss.android.ugc.aweme.im.actionbar.api.protocol.LocalIconAndTitleButtonProtocol;
import com.ss.android.ugc.aweme.im.actionbar.api.protocol.RemoteIconAndTitleButtonProtocol;
import com.ss.android.ugc.aweme.im.actionbar.api.protocol.RemoteIconAndTitleWithDotProtocol;
import com.ss.android.ugc.aweme.im.actionbar.api.protocol.TitleOnlyButtonProtocol;
import com.ss.android.ugc.aweme.im.actionbar.common.protocol.JoinLiveButtonProtocol;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.entrance.protocol.SmartReplyIntroBannerProtocol;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.entrance.protocol.SmartReplyIntroFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.markdown.protocol.IMMarkdownMsgProtocol;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.protocol.IMSuggestedReplyMsgProtocol;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.protocol.SmartReplySuggestedReplyFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.protocol.SuggestedReplyFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessActionBarBtnProtocol;
import com.ss.android.ugc.aweme.im.b2c.autoreply.fakemsg.B2CLocalAutoReplyMessageProtocol;
import com.ss.android.ugc.aweme.im.b2c.card.BrandInvitationSkeletonProtocol;
import com.ss.android.ugc.aweme.im.b2c.card.ChatIntroCardMessageListProtocol;
import com.ss.android.ugc.aweme.im.b2c.card.InfoCardSkeletonProtocol;
import com.ss.android.ugc.aweme.im.b2c.card.ShareProductSkeletonProtocol;
import com.ss.android.ugc.aweme.im.b2c.inline.B2CDisclaimerActionClickProtocol;
import com.ss.android.ugc.aweme.im.b2c.landing.B2CCreatorChatIntroCardFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.b2c.landing.B2CLandingFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.guidebanner.DmAutoArchiveGuideBannerProtocol;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.maf.ui.MafChatListWidgetV2Injector;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.prompt.MessageRequestPromptInboxBannerProtocol;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.sessionrefactor.MessageInboxWidgetInjector;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation.AgeGraduationWidgetInjector;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation.GraduationBannerProtocol;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.TopNoticeInboxBannerProtocol;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.TopNoticeInboxWidgetV2Injector;
import com.ss.android.ugc.aweme.im.fakemessage.VoiceMsgEntranceFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.interactioncard.fakemsg.FortuneCookieInlineMsgProtocol;
import com.ss.android.ugc.aweme.im.messagelist.DisplayRecentActivityCardFakeMessageProtocol;
import com.ss.android.ugc.aweme.im.messagelist.ExplainPublicActivityStatusProtocol;
import com.ss.android.ugc.aweme.im.messagelist.GuideSetPublicActivityStatusProtocol;
import com.ss.android.ugc.aweme.im.messagelist.RecentActivityMessageListProtocol;
import com.ss.android.ugc.aweme.im.messagelist.RemindUserToTurnOnActiveStatusProtocol;
import com.ss.android.ugc.aweme.im.messagelist.protocols.DynamicCardProtocol;
import com.ss.android.ugc.aweme.im.messagelist.protocols.TypingIndicatorGroupChatFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.messagelist.protocols.TypingIndicatorSingleChatFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.protocal.IMAccountsChunkProtocol;
import com.ss.android.ugc.aweme.im.protocal.IMAccountsProtocol;
import com.ss.android.ugc.aweme.im.protocal.IMMessageChunkProtocol;
import com.ss.android.ugc.aweme.im.protocal.IMMessageProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.inlinenotice.MinorProtectionNoticeDisplayProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.push.DMPushInlineMsgProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.push.StreaksPushRemindFakeInlineProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.story.inline.StoryReactionsSendUnlimitedRemindInlineMsgProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.translation.IMTextTranslationInlineTurnOnAutoTranslateFakeMessageProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.translation.IMTextTranslationInlineTurnOnAutoTranslateProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.inline.CommonRouterInlineAction;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme.AwemeCardProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.preshown.PreshownStickerBannerFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.GreetingCardProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.ShareEffectProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.VoiceProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.comment.ShareCommentProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.comment.ShareCommentTemplateProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.datetime.DateSeparatorProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.GifCardProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.StoreStickerCardProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.interraction.InteractionCardProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.live.ShareLiveEventProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.portrait.PortraitCardProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.repost.ShareRepostProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.protocol.TextBigEmojiProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.LastProtocolAllUnavailable;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.UnavailableCardProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unified.UnifiedShareMultipleProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.user.ShareUserMultipleProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.user.ShareUserSimpleProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.RecallMessageProtocol;
import com.ss.android.ugc.aweme.im.sdk.unreadindicator.UnreadIndicatorFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.service.impl.selectmsg.BlockUserInlineMsgProtocol;
import com.ss.android.ugc.aweme.im.sticker.df.aimoji.AiMojiInlineMsgProtocol;
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationActionButtonProtocol;
import com.ss.android.ugc.aweme.im.sticker.df.messagelist.AimojiBannerMessageListProtocol;
import com.ss.android.ugc.aweme.im.sticker.df.photocommentsticker.PhotoCommentStickerRecommendationMessageFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.sticker.df.photocommentsticker.PhotoCommentStickerRecommendationMessageProtocol;
import com.ss.android.ugc.aweme.im.sticker.impl.actionbar.SocialAvatarActionBarProtocol;
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoInlineMsgProtocol;
import com.ss.android.ugc.aweme.im.sticker.impl.messagelist.AimojiFakeMsgProtocol;
import com.ss.android.ugc.aweme.im.streak.impl.inline.StreakEndMsgProtocol;
import com.ss.android.ugc.aweme.im.streak.impl.inline.StreakInlineMessageDisplayProtocol;
import com.ss.android.ugc.aweme.im.streak.impl.inline.StreakPetHatchingMsgProtocol;
import com.ss.android.ugc.aweme.inbox.InboxChangeTabInterceptor;
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinPanelConfiguration;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinBoardShareConfiguration;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinQRShareChannel;
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerUserCardWidgetContainerInjector;
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerWidgetContainerInjectProtocol;
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerWidgetInject;
import com.ss.android.ugc.aweme.inbox.land.LandInboxInterceptor;
import com.ss.android.ugc.aweme.inbox.search.protocol.InboxSearchCommentsChunkProtocol;
import com.ss.android.ugc.aweme.inbox.search.protocol.InboxSearchCommentsTabProtocol;
import com.ss.android.ugc.aweme.inbox.search.protocol.InboxSearchMentionsChunkProtocol;
import com.ss.android.ugc.aweme.inbox.search.protocol.InboxSearchMentionsTabProtocol;
import com.ss.android.ugc.aweme.inbox.shop.ShopEntranceMigrationWidgetInjector;
import com.ss.android.ugc.aweme.inbox.shop.ShopFullMigrationBannerProtocol;
import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2Injector;
import com.ss.android.ugc.aweme.inbox.v2.container.InboxUserCardWidgetContainerInjector;
import com.ss.android.ugc.aweme.inbox.v2.container.TopBannerWidgetContainerInjector;
import com.ss.android.ugc.aweme.inbox.v2.container.UserCardWidgetVisibleContainerInjector;
import com.ss.android.ugc.aweme.inbox.widget.multi.ArchiveEntranceWidgetInjector;
import com.ss.android.ugc.aweme.inbox.widget.multi.FollowerUserCardLoadingWidgetV2Injector;
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntranceSortWidgetContainerInjector;
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntranceWidgetContainerInjector;
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxFilterBarWidgetInjector;
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxNewEntranceWidgetContainerInjector;
import com.ss.android.ugc.aweme.inbox.widget.multi.NoticeWidgetInjector;
import com.ss.android.ugc.aweme.interactive.task.game.fakemsg.GameChallengeFakeAddingMsgProtocol;
import com.ss.android.ugc.aweme.interactive.task.game.invitation.selectpanel.GameChallengeTabDataProtocolFactory;
import com.ss.android.ugc.aweme.interactive.task.game.invitation.selectpanel.GameChallengeTemplateFactory;
import com.ss.android.ugc.aweme.interactive.task.game.invitation.selectpanel.GoCreateGroupHeaderProtocolFactory;
import com.ss.android.ugc.aweme.interactive.task.game.notice.GameChallengeBannerCardProtocol;
import com.ss.android.ugc.aweme.interactive.task.game.notice.GameChallengeFakeBannerCardProtocol;
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.EasterEggForShareFakeInlineProtocol;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.protocol.AggregationContactProtocol;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.protocol.BulletinBoardContactProtocol;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.protocol.FakeMoreContactProtocol;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.protocol.FakeUpvoteContactProtocol;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.protocol.InviteFriendsContactProtocol;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.protocol.NormalContactProtocol;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.protocol.ShareToStoryContactProtocol;
import com.ss.android.ugc.aweme.lefticon.PublishLeftIconProtocol;
import com.ss.android.ugc.aweme.lemon.feed.config.LemonGuideCardConfig;
import com.ss.android.ugc.aweme.lemon.share.Lemon8ShareConfiguration;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.share.LiveReplayShareConfiguration;
import com.ss.android.ugc.aweme.main.assems.mainfragment.protocol.LiveLeftIconProtocol;
import com.ss.android.ugc.aweme.minis.fsb.FeedSideBarMinisLynxActionProtocol;
import com.ss.android.ugc.aweme.minis.fsb.FeedSideBarMinisLynxSectionComponentProtocol;
import com.ss.android.ugc.aweme.mix.platform.MixVideoDetailPanelConfiguration;
import com.ss.android.ugc.aweme.msg.AwemeCardCenterProtocol;
import com.ss.android.ugc.aweme.msg.GroupChatCreationProtocol;
import com.ss.android.ugc.aweme.msg.GroupInvitationMessageProtocol;
import com.ss.android.ugc.aweme.msg.GroupSharePostBannerProtocol;
import com.ss.android.ugc.aweme.msg.GroupSystemNoticeProtocol;
import com.ss.android.ugc.aweme.msg.qrcode.QrGroupCreationProtocol;
import com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.detail.SpotlightProfileDetailPanelConfiguration;
import com.ss.android.ugc.aweme.music.fanspotlight.detailpage.FanSpotlightPanelConfiguration;
import com.ss.android.ugc.aweme.music.fanspotlight.profilemusictab.detail.FanSpotlightProfileDetailPanelConfiguration;
import com.ss.android.ugc.aweme.music.presenter.MusicShareConfiguration;
import com.ss.android.ugc.aweme.newfollow.ui.DiscoverCompassTabProtocol;
import com.ss.android.ugc.aweme.newselector.protocol.custom.cell.guidesearch.GuideToSearchProtocol;
import com.ss.android.ugc.aweme.newselector.protocol.custom.cell.recomreason.RecomReasonProtocol;
import com.ss.android.ugc.aweme.newselector.protocol.topentry.CreateBBHeaderProtocolFactory;
import com.ss.android.ugc.aweme.newselector.protocol.topentry.CreateCampusGroupHeaderProtocolFactory;
import com.ss.android.ugc.aweme.newselector.protocol.topentry.CreateFanGroupHeaderProtocolFactory;
import com.ss.android.ugc.aweme.newselector.protocol.topentry.CreateGroupHeaderProtocolFactory;
import com.ss.android.ugc.aweme.newselector.protocol.topentry.CreateGroupToShareHeaderProtocolFactory;
import com.ss.android.ugc.aweme.newselector.protocol.topentry.CreateQRGroupHeaderProtocolFactory;
import com.ss.android.ugc.aweme.newselector.protocol.topentry.FindFriendsHeaderProtocolFactory;
import com.ss.android.ugc.aweme.newselector.protocol.topentry.SelectGroupHeaderProtocolFactory;
import com.ss.android.ugc.aweme.newselector.template.addmember.AddMemberTemplateFactory;
import com.ss.android.ugc.aweme.newselector.template.groupmanage.GroupMemberTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.newselector.template.groupmanage.removemember.RemoveMemberTemplateFactory;
import com.ss.android.ugc.aweme.newselector.template.groupmanage.setadmin.SetAdminTemplateFactory;
import com.ss.android.ugc.aweme.newselector.template.groupmanage.transferowner.TransferOwnerTemplateFactory;
import com.ss.android.ugc.aweme.newselector.template.newconversation.FriendContentTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.newselector.template.newconversation.NewConversationTemplateFactory;
import com.ss.android.ugc.aweme.newselector.template.publicgroup.PublicGroupInviteTemplateFactory;
import com.ss.android.ugc.aweme.newselector.template.publicgroup.factory.CampusMembersTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.newselector.template.publicgroup.factory.FollowerTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.newselector.template.publicgroup.factory.LiveFansTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.newselector.template.publicgroup.factory.SubscribersTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.newselector.template.selectgroup.SelectAGroupContentTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.newselector.template.selectgroup.SelectAGroupTemplateFactory;
import com.ss.android.ugc.aweme.newselector.template.selectstar.LocalConvContentTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.newselector.template.selectstar.SelectToStarChatTemplateFactory;
import com.ss.android.ugc.aweme.newselector.template.streak.IMSelectConvContentTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.newselector.template.streak.SelectConversationTemplateFactory;
import com.ss.android.ugc.aweme.notification.banner.InboxBannerWidgetInjector;
import com.ss.android.ugc.aweme.notification.banner.InboxLegacyTopBannerWidgetInjector;
import com.ss.android.ugc.aweme.notification.banner.customevent.M2PlatformBannerEventProtocol;
import com.ss.android.ugc.aweme.notification.banner.protocol.AILiveInboxBannerProtocol;
import com.ss.android.ugc.aweme.notification.banner.protocol.DMCommonBannerProtocol;
import com.ss.android.ugc.aweme.notification.banner.protocol.DMPushV2InboxBannerProtocol;
import com.ss.android.ugc.aweme.notification.banner.protocol.FollowerMergeGuideBannerProtocol;
import com.ss.android.ugc.aweme.notification.banner.protocol.InboxRecommendGroupBannerProtocol;
import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerProtocol;
import com.ss.android.ugc.aweme.notification.banner.protocol.SkylightLiveGuideBannerProtocol;
import com.ss.android.ugc.aweme.notification.banner.protocol.SyncInbox2AppBadgeBannerProtocol;
import com.ss.android.ugc.aweme.notification.banner.protocol.TryAiGroupInboxBannerProtocol;
import com.ss.android.ugc.aweme.notification.v2.widget.NotificationWidgetInjector;
import com.ss.android.ugc.aweme.notification.v2.widget.container.NotificationContainerWidgetInjector;
import com.ss.android.ugc.aweme.notification.v2.widget.container.UserCardWidgetContainerInjector;
import com.ss.android.ugc.aweme.notification.view.NotificationTabProtocol;
import com.ss.android.ugc.aweme.notification.view.guidepush.BulletBoardGuideWidgetInjector;
import com.ss.android.ugc.aweme.notification.view.guidepush.BulletinBoardGuideBannerProtocol;
import com.ss.android.ugc.aweme.offlinemode.ui.OfflineModeDetailPanelConfiguration;
import com.ss.android.ugc.aweme.operation.AllGroupRule;
import com.ss.android.ugc.aweme.operation.FanGroupRule;
import com.ss.android.ugc.aweme.operation.PrivateGroupRule;
import com.ss.android.ugc.aweme.operation.PublicGroupRule;
import com.ss.android.ugc.aweme.popularfeed.component.PopularFeedConfiguration;
import com.ss.android.ugc.aweme.popularfeed.ui.tab.PopularTabProtocol;
import com.ss.android.ugc.aweme.protocol.CoinIncentiveWebShareConfiguration;
import com.ss.android.ugc.aweme.relation.recuser.inbox.FollowerUserCardWidgetV2Injector;
import com.ss.android.ugc.aweme.relation.recuser.inbox.NotificationRecommendUserWidgetV2Injector;
import com.ss.android.ugc.aweme.relation.recuser.inbox.RecommendUserWidgetV2Injector;
import com.ss.android.ugc.aweme.repostfeed.feed.RepostFeedConfiguration;
import com.ss.android.ugc.aweme.repostfeed.feed.RepostFeedProtocol;
import com.ss.android.ugc.aweme.screenshot.configuration.ScreenShotLiveShareConfiguration;
import com.ss.android.ugc.aweme.screenshot.configuration.ScreenShotPoiShareConfiguration;
import com.ss.android.ugc.aweme.screenshot.configuration.ScreenShotUserShareConfiguration;
import com.ss.android.ugc.aweme.screenshot.strategy.ScreenShotLivePhotoShareStrategy;
import com.ss.android.ugc.aweme.search.arch.v2.biz.rs.SearchRSCardProtocol;
import com.ss.android.ugc.aweme.search.arch.v2.biz.rs.SearchRSCardSingleProtocol;
import com.ss.android.ugc.aweme.search.ecommerce.core.ui.ECStoreCardLiveProtocol;
import com.ss.android.ugc.aweme.search.ecommerce.core.ui.ECStoreCardLiveV1Protocol;
import com.ss.android.ugc.aweme.search.ecommerce.core.ui.ECStoreCardLiveV2Protocol;
import com.ss.android.ugc.aweme.search.ecommerce.core.ui.ECStoreCardLiveV3Protocol;
import com.ss.android.ugc.aweme.search.ecommerce.core.ui.ECStoreCardNoLiveNewProtocol;
import com.ss.android.ugc.aweme.search.ecommerce.core.ui.ECStoreCardNoLiveProtocol;
import com.ss.android.ugc.aweme.search.ecommerce.core.ui.ECStoreCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.bot.waiting.SearchTakoWaitingListCard;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.firstlevel.SearchWholePageSurveyCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.satisfactionsurvey.core.ui.SearchSatisfactionSurveyPhotoProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyCard;
import com.ss.android.ugc.aweme.search.pages.result.common.lynxwithvideo.protocol.SearchLynxWithVideoCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.communicate.SearchLemon8PhotoCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol.SearchPhotoCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.inspire.protocol.SearchInspireSpreadingCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.nimble.SearchNimbleCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.nimble.SearchNimbleMixRankCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.nimble.Top1SimpleCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.share.SearchImageShareConfiguration;
import com.ss.android.ugc.aweme.search.pages.result.pov.SearchOnlineCardLoadingOptProtocol;
import com.ss.android.ugc.aweme.search.pages.result.pov.SearchOnlinePovCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.pov.SearchPovCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.pov.Top1OnlineStreamingCardLoadingOptProtocol;
import com.ss.android.ugc.aweme.search.pages.result.pov.Top1OnlineStreamingCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.expand.Top1AnswerExpandCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.common.protocol.AggregatedVideoCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.music.protocol.MusicAggregatedVideoCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.ailivephoto.SearchAILivePhotoCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.SearchAdBrandZoneHybridProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.SearchMultiAdHybridProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.SearchSingleAdHybridProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.mixedcreativecard.SearchAdMixedCreativeCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.mixedcreativecard.SearchAdMixedCreativeMiddleCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.mixedcreativecard.SearchAdMixedCreativeSmallCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.mixlive.SearchMixLiveAdCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.oleproductaggregationcard.SearchAdOLEProductAggregationCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.photo.SearchAdProductPhotoCard;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.photo.SearchCarouselAdsCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.SearchAdBrandZoneProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopLiveSingleCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopPhotoSingleCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopVideoSingleCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.protocol.SearchCSCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.protocol.SearchCSSingleCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.dislike.core.protocol.SearchSkeletonCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.ecommerce.mixlive.EcSearchMixLiveCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.protocol.SearchHelpPostCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.core.SearchMinisCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.protocol.SearchMixLiveCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.SearchTakoSugCard;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.newbot.SearchTakoNewBotCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.viralsong.SearchViralSongCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.defaulttab.protocol.DefaultSearchDynamicTabProtocol;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.livetab.protocol.SearchLiveDynamicTabProtocol;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.musictab.protocol.SearchMusicDynamicTabProtocol;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.protocol.SearchLynxHeaderItemProtocol;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.protocol.SearchQueryCorrectCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.phototab.protocol.SearchPhotoDynamicTabProtocol;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.poitab.protocol.SearchPlaceDynamicTabProtocol;
import com.ss.android.ugc.aweme.search.pages.result.weakentity.SearchWeakEntityCardProtocol;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.VisualSearchAiCardProtocol;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.info.FindSimilarDetailsInfoEmptyProtocol;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.info.FindSimilarDetailsInfoLoadingProtocol;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.info.FindSimilarDetailsInfoSuccessProtocol;
import com.ss.android.ugc.aweme.search.protocol.SearchBoxFYPProtocol;
import com.ss.android.ugc.aweme.selector.creategroup.LiveCreateGroupTemplateFactory;
import com.ss.android.ugc.aweme.selector.creatorgroup.CreatorGroupCTDSProtocolFactory;
import com.ss.android.ugc.aweme.selector.creatorgroup.CreatorGroupHeaderProtocolFactory;
import com.ss.android.ugc.aweme.selector.creatorgroup.CreatorGroupTemplateFactory;
import com.ss.android.ugc.aweme.selector.inviteguest.LiveInviteGuestContentTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.selector.inviteguest.LiveInviteGuestTemplateFactory;
import com.ss.android.ugc.aweme.selector.invitepeople.LiveInviteTemplateFactory;
import com.ss.android.ugc.aweme.selector.invitepeople.factory.LiveMostGiftCountTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.selector.invitepeople.factory.LiveMostWatchTimeTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.selector.invitepeople.factory.LiveSMBTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.selector.invitepeople.factory.LiveTopGuestTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.selector.selecinvitegroup.LiveSelectInviteGroupDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.selector.selecinvitegroup.LiveSelectInviteGroupTemplateFactory;
import com.ss.android.ugc.aweme.selector.visiblescope.SelectLiveAllContentTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.selector.visiblescope.SelectLiveFriendsContentTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.selector.visiblescope.SelectLiveGroupsContentTabDataSourceProtocolFactory;
import com.ss.android.ugc.aweme.selector.visiblescope.SelectLiveVisibleScopeTemplateFactory;
import com.ss.android.ugc.aweme.series.feed.tab.SeriesFeedConfiguration;
import com.ss.android.ugc.aweme.series.feed.tab.SeriesHomeTabProtocol;
import com.ss.android.ugc.aweme.share.business.config.AwemePhotoDownloadShareConfiguration;
import com.ss.android.ugc.aweme.share.business.config.AwemeShareConfiguration;
import com.ss.android.ugc.aweme.share.business.config.CoinAwemeIncentiveShareConfiguration;
import com.ss.android.ugc.aweme.share.business.config.IncentiveAwemeShareConfiguration;
import com.ss.android.ugc.aweme.share.download.event.provider.download.DownloadAbilityParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.download.DownloadChainParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.download.DownloadEventParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.download.DownloadGlobalParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.download.WaterMarkAbilityParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.AddYoursParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.DeeplinkReflowParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.DualStreamParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.EcomParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.ExploreParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.LandscapeParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.NearByParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.PoiParamsGroupProivder;
import com.ss.android.ugc.aweme.share.download.event.provider.other.PushParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.SchoolParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.SearchParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.StoryParamsGroupProvider;
import com.ss.android.ugc.aweme.share.download.event.provider.other.UpvoteParamsGroupProvider;
import com.ss.android.ugc.aweme.share.improve.channel.CopyLinkChannel;
import com.ss.android.ugc.aweme.sidebar.IncentiveSideBarComponent;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarAssemBoxPowerCell;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarAssemRowPowerCell;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarListBoxDataConverter;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarListComponentProtocol;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarListRowActionProtocol;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarListRowDataConverter;
import com.ss.android.ugc.aweme.sidebar.components.section.SideBarBoxListSectionComponent;
import com.ss.android.ugc.aweme.sidebar.components.section.SideBarRowListSectionComponent;
import com.ss.android.ugc.aweme.similarvideo.detail.ui.SimilarVideoDetailPanelConfiguration;
import com.ss.android.ugc.aweme.socialgame.api.fakemessage.EmojiGameFakeInlineProtocol;
import com.ss.android.ugc.aweme.stemfeed.component.StemFeedConfiguration;
import com.ss.android.ugc.aweme.stemfeed.ui.tab.StemTabProtocol;
import com.ss.android.ugc.aweme.story.feed.common.collection.config.FeedCollectionCellConfig;
import com.ss.android.ugc.aweme.story.feed.common.sub.note.StoryNoteCellConfig;
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.LiveShareStoryCellConfig;
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.StoryPhotoCellConfig;
import com.ss.android.ugc.aweme.story.feed.common.sub.video.StoryInvisibleVideoCellConfig;
import com.ss.android.ugc.aweme.story.feed.common.sub.video.StoryUploadingVideoCellConfig;
import com.ss.android.ugc.aweme.story.feed.common.sub.video.StoryVideoCellConfig;
import com.ss.android.ugc.aweme.story.feed.guidecard.config.StoryGuideCardPhotoCellConfig;
import com.ss.android.ugc.aweme.story.feed.guidecard.config.StoryGuideCardThoughtCellConfig;
import com.ss.android.ugc.aweme.story.feed.guidecard.config.StoryGuideCardVideoCellConfig;
import com.ss.android.ugc.aweme.story.feed.immersive.config.StoryImmersiveCollectionConfig;
import com.ss.android.ugc.aweme.story.feed.immersive.config.StoryImmersiveGuideUploadCardConfig;
import com.ss.android.ugc.aweme.story.feed.immersive.config.StoryImmersiveRevealPromoCardConfig;
import com.ss.android.ugc.aweme.story.feed.immersive.panel.config.StoryImmersiveFeedCellConfig;
import com.ss.android.ugc.aweme.story.feed.immersive.protocol.StoryViewerGalleryProtocolImpl;
import com.ss.android.ugc.aweme.story.friendanniversary.DisplayStoryFriendAnniversaryCardFakeMessageProtocol;
import com.ss.android.ugc.aweme.story.friendanniversary.PopUpStoryFriendAnniversaryFakeMsgProtocol;
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryMessageListProtocol;
import com.ss.android.ugc.aweme.story.homepage.StoryTabIconLayoutProtocol;
import com.ss.android.ugc.aweme.swap.entrance.PhotoSwapInlineEntranceProtocol;
import com.ss.android.ugc.aweme.tab.FriendsTabProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.bing.TakoAnswerBingCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.chatreply.TakoAnswerChatReplyCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.feedguide.TakoAnswerFeedEntranceGuideProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoAnswerImageCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoAnswerImageCarryCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.imagedisclaimer.TakoImageDisclaimerCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.imagedisclaimer.TakoImageDisclaimerInsertProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.languagestyle.TakoLanguageStyleHintProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.loading.TakoAnswerLoadingCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.messagedisclaimer.TakoMessageDisclaimerProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.mix.TakoAnswerCarryMixCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.mix.TakoAnswerMixCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.product.TakoAnswerProductCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.reference.TakoAnswerCarryReferenceCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.reference.TakoAnswerReferenceCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.retry.TakoAnswerBubbleRetryCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.retry.TakoAnswerRetryCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.retry.TakoAnswerRetryInsertProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.shortcut.TakoAnswerShortcutCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.text.AIBotAnswerTextCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.text.TakoAnswerTextCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.text.TakoMultiBubbleAnswerTextCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.user.TakoAnswerUserCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.userlanding.TakoUserLandingStoryCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.userlist.TakoAnswerUserListCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.video.TakoAnswerStrongVideoCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.video.TakoAnswerVideoCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.videoenhanced.TakoAnswerVideoEnhancedCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.videogeneration.TakoAnswerVideoGenerationCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.actionbar.hint.TakoCarryActionHintCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.actionbar.introduction.TakoCarryActionIntroductionCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.bot.TakoBoSeeConversationCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.feed.TakoCarryFeedCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.search.TakoCarrySearchAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.send.TakoCarriedSendCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.userlanding.TakoUserLandingCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.welcome.AIBotWelcomeCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.welcome.TakoWelcomeCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.disclaimer.AIBotPinnedDisclaimerCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.disclaimer.TakoDisclaimerCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.interceptor.TakoInterceptorProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.memory.TakoMemoryHintCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.choice.TakoNovelChoiceCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.divider.TakoNovelChapterDividerCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.divider.TakoNovelChapterDividerInsertProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.image.TakoNovelImageCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.text.TakoNovelTextCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.TakoQuestionnaireCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.send.TakoSendMessageStatusCorrectProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.send.imagetext.TakoSendImageTextCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.send.text.TakoSendTextCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.sendvideo.TakoSendVideoProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.sharetotako.ShareVideoToTakoProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.sug.TakoFirstSugTitleProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.sug.TakoLynxSugCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.sug.TakoSugCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.time.TakoMsgTimeInsertProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.time.TakoMsgTimeProtocol;
import com.ss.android.ugc.aweme.tako.botpage.components.interaction.TakoInteractionProtocol;
import com.ss.android.ugc.aweme.tako.common.ui.bubble.TakoBubbleBackgroundLayoutProtocol;
import com.ss.android.ugc.aweme.tako.feed.topicon.TakoTabIconLayoutProtocol;
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugCardProtocol;
import com.ss.android.ugc.aweme.tako.nimblecard.TakoAnswerNimbleCardProtocol;
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.protocol.TakoFlexNimbleCardProtocol;
import com.ss.android.ugc.aweme.tako.otherpage.share.cards.sharetitle.TakoShareTitleCardProtocol;
import com.ss.android.ugc.aweme.tako.startup.processor.TakoSearchCarryAndAskProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.TakoSearchCarryProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.aibot.AIBotAutoSendProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.aibot.AIBotDisclaimerDialogProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.aibot.AIBotEnterProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoActionEnterProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoActionExitProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoAttachedLandingPageProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoAutoSendProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoBotConfigProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoBotExitProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoCarrySugProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoDisclaimerDialogProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoEasterEggConfigParseProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoFetchSubConversationListProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoImageUploadProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoInboxUnreadMessageProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoKeyboardProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoLanguageStyleProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoMemoryGuideDialogProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoMessageLocatorProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoMultiConversationKeyboardProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoMultiConversationSugCardProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoSugCardProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoUserLandingProcessor;
import com.ss.android.ugc.aweme.template.inflowpage.TemplatePanelConfiguration;
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterActionButtonProtocol;
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingCardProtocol;
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingMessageListProtocol;
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratedMessageListProtocol;
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratingMessageListProtocol;
import com.ss.android.ugc.aweme.topicfeed.component.TopicFeedConfiguration;
import com.ss.android.ugc.aweme.topicfeed.ui.tab.PersonalizedTopicTabProtocol0;
import com.ss.android.ugc.aweme.topicfeed.ui.tab.PersonalizedTopicTabProtocol1;
import com.ss.android.ugc.aweme.topicfeed.ui.tab.TopicFashionTabProtocol;
import com.ss.android.ugc.aweme.topicfeed.ui.tab.TopicFoodTabProtocol;
import com.ss.android.ugc.aweme.topicfeed.ui.tab.TopicGamingTabProtocol;
import com.ss.android.ugc.aweme.topicfeed.ui.tab.TopicSportsTabProtocol;
import com.ss.android.ugc.aweme.topicfeed.ui.tab.TopicTabProtocol0;
import com.ss.android.ugc.aweme.topicfeed.ui.tab.TopicTabProtocol1;
import com.ss.android.ugc.aweme.topicfeed.ui.tab.TopicTabProtocol2;
import com.ss.android.ugc.aweme.topicfeed.ui.tab.TopicTabProtocol3;
import com.ss.android.ugc.aweme.toptab.LiveTabProtocol;
import com.ss.android.ugc.aweme.toptab.component.LiveSingleFeedConfiguration;
import com.ss.android.ugc.aweme.ui.feed.config.FeedPhotoSlideConfig;
import com.ss.android.ugc.aweme.ui.feed.config.FeedPhotoSlideInCollectionConfig;
import com.ss.android.ugc.aweme.unifiedauth.banner.UgTopInboxBannerProtocol;
import com.ss.android.ugc.aweme.vibefeed.feed.VibePanelConfiguration;
import com.ss.android.ugc.nearby.component.NearbyFeedDoubleColumnConfiguration;
import com.ss.android.ugc.nearby.tab.NearbyTabProtocol;
import com.ss.android.ugc.profile.business.ad.platform.AdvancedBusinessSuitProtocol;
import com.ss.android.ugc.profile.business.ad.platform.ContentCellBusinessSuitProtocol;
import com.ss.android.ugc.profile.business.ad.platform.ContentCellGetLeadsProtocol;
import com.ss.android.ugc.profile.business.ad.platform.ProfileAdvancedFeatureGetLeadsProtocol;
import com.ss.android.ugc.profile.business.ad.platform.SemiPopBusinessSuitProtocol;
import com.ss.android.ugc.profile.business.ad.platform.business.AccountRBAIdentifierProtocol;
import com.ss.android.ugc.profile.business.ad.platform.business.BioStructuralBAAddressProtocol;
import com.ss.android.ugc.profile.business.ad.platform.business.BioStructuralBAAppDownloadProtocol;
import com.ss.android.ugc.profile.business.ad.platform.business.BioStructuralBAContactProtocol;
import com.ss.android.ugc.profile.business.ad.platform.business.BioStructuralBACouponProtocol;
import com.ss.android.ugc.profile.business.ad.platform.business.BioStructuralBAEmailProtocol;
import com.ss.android.ugc.profile.business.ad.platform.business.BioStructuralTTOCollaborationtProtocol;
import com.ss.android.ugc.profile.business.balance.AdvancedBalanceProtocol;
import com.ss.android.ugc.profile.business.balance.ContentCellBalanceProtocol;
import com.ss.android.ugc.profile.business.balance.SemiPopBalanceProtocol;
import com.ss.android.ugc.profile.business.cd.ContentCellSettingsProtocol;
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol;
import com.ss.android.ugc.profile.business.cd.SemiPopSettingsProtocol;
import com.ss.android.ugc.profile.business.ci.ProfileCollectionBusiness;
import com.ss.android.ugc.profile.business.ci.ProfileNavbarViewerEntranceProtocol;
import com.ss.android.ugc.profile.business.ci.ProfileRepostedBusiness;
import com.ss.android.ugc.profile.business.ci.business.ContentCellBulletinBoardProtocol;
import com.ss.android.ugc.profile.business.ci.business.ProfileAdvancedFeatureBulletinBoardProtocol;
import com.ss.android.ugc.profile.business.ci.message.ProfileNavbarMessageProtocol;
import com.ss.android.ugc.profile.business.commerce.ContentCellOrderCenterProtocol;
import com.ss.android.ugc.profile.business.commerce.ContentCellSellerHubProtocol;
import com.ss.android.ugc.profile.business.commerce.ContentCellShopProtocol;
import com.ss.android.ugc.profile.business.commerce.ContentCellShowcaseProtocol;
import com.ss.android.ugc.profile.business.commerce.HeaderAdvancedFeatureOrderCenterProtocol;
import com.ss.android.ugc.profile.business.commerce.ProfileAdvancedFeatureShopProtocol;
import com.ss.android.ugc.profile.business.commerce.ProfileAdvancedFeatureShowcaseProtocol;
import com.ss.android.ugc.profile.business.commerce.ProfileShowCaseBusiness;
import com.ss.android.ugc.profile.business.commerce.SemiSellerHubProtocol;
import com.ss.android.ugc.profile.business.commerce.menu.CommercePromoteCellContentProtocol;
import com.ss.android.ugc.profile.business.creator.monetization.ContentCellSupportingProtocol;
import com.ss.android.ugc.profile.business.creator.monetization.ProfileAdvancedFeatureCollectionsProtocol;
import com.ss.android.ugc.profile.business.creator.monetization.ProfileAdvancedFeatureSupportingProtocol;
import com.ss.android.ugc.profile.business.drama.ProfileDramaBusiness;
import com.ss.android.ugc.profile.business.effect.ProfileToolMasterBusiness;
import com.ss.android.ugc.profile.business.feed.ContentCellOfflineVideoProtocol;
import com.ss.android.ugc.profile.business.live.ContentCellLiveEventProtocol;
import com.ss.android.ugc.profile.business.live.ContentCellLiveSubscriptionProtocol;
import com.ss.android.ugc.profile.business.live.ProfileAdvancedFeatureLiveEventProtocol;
import com.ss.android.ugc.profile.business.live.ProfileAdvancedFeatureLiveSubscriptionProtocol;
import com.ss.android.ugc.profile.business.live.ProfileNavbarBellProtocol;
import com.ss.android.ugc.profile.business.live.ProfileNavbarLiveProtocol;
import com.ss.android.ugc.profile.business.music.AdvancedMusicProtocol;
import com.ss.android.ugc.profile.business.music.ContentCellMusicPreSaveProtocol;
import com.ss.android.ugc.profile.business.music.ContentCellMyMusicProtocol;
import com.ss.android.ugc.profile.business.music.ContentCellPurchasedContentProtocol;
import com.ss.android.ugc.profile.business.music.ProfileAdvancedFeatureMusicPreSaveProtocol;
import com.ss.android.ugc.profile.business.music.ProfileGhostMusicBusiness;
import com.ss.android.ugc.profile.business.music.ProfilePurchasedContentProtocol;
import com.ss.android.ugc.profile.business.music.SemiMyMusicProtocol;
import com.ss.android.ugc.profile.business.pns.account.AccountAGSWarningProtocol;
import com.ss.android.ugc.profile.business.pns.account.AccountStateControlMediaProtocol;
import com.ss.android.ugc.profile.business.pns.business.ProfileHeaderTopTipsMemorialisedAccountProtocol;
import com.ss.android.ugc.profile.business.pns.business.ProfileHeaderTopTipsPrivateProtocol;
import com.ss.android.ugc.profile.business.pns.business.ProfileInfoMemorialisedAccountProtocol;
import com.ss.android.ugc.profile.business.pns.business.ProfileInfoPrivateAccountProtocol;
import com.ss.android.ugc.profile.business.profile.ProfileAITheaterBusiness;
import com.ss.android.ugc.profile.business.profile.ProfileFavoriteBusiness;
import com.ss.android.ugc.profile.business.profile.ProfileNavbarBackProtocol;
import com.ss.android.ugc.profile.business.profile.ProfileNavbarMenuProtocol;
import com.ss.android.ugc.profile.business.profile.ProfileNavbarOtherBackProtocol;
import com.ss.android.ugc.profile.business.profile.ProfileNavbarSearchProtocol;
import com.ss.android.ugc.profile.business.profile.ProfilePrivateAwemeBusiness;
import com.ss.android.ugc.profile.business.profile.avatar.ProfileNavbarAvatarProtocol;
import com.ss.android.ugc.profile.business.profile.biolink.BioStructuralLinkProtocol;
import com.ss.android.ugc.profile.business.profile.info.edit.ProfileInfoEditProfileProtocol;
import com.ss.android.ugc.profile.business.profile.info.identifier.sheet.AccountOrgIdentifierProtocol;
import com.ss.android.ugc.profile.business.profile.menu.business.content.minis.ContentCellMinisProtocol;
import com.ss.android.ugc.profile.business.profile.menu.business.content.minis.ContentCellMinisRichCardProtocol;
import com.ss.android.ugc.profile.business.profile.navbar.ProfileNavbarEditProtocol;
import com.ss.android.ugc.profile.business.profile.tab.card.protocol.GuideCardActivityUploadProtocol;
import com.ss.android.ugc.profile.business.profile.tab.card.protocol.GuideCardUploadProtocol;
import com.ss.android.ugc.profile.business.profile.util.AccountVerifyProtocol;
import com.ss.android.ugc.profile.business.ug.ProfileNavbarActivityProtocol;
import com.ss.android.ugc.profile.business.ug.ProfileNavbarMoreProtocol;
import com.ss.android.ugc.profile.business.ur.ProfileNavbarNickNameProtocol;
import com.ss.android.ugc.profile.business.ur.ProfileNavbarOtherNicknameProtocol;
import com.ss.android.ugc.profile.business.ur.follow.ProfileNavbarFollowProtocol;
import com.ss.android.ugc.profile.business.ur.nickname.BioStructuralPronounsProtocol;
import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;
import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoOtherNicknameProtocol;
import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoPronounsProtocol;
import com.ss.android.ugc.profile.business.ur.platform.AccountModifyUserNameProtocol;
import com.ss.android.ugc.profile.business.ur.platform.AccountQRCodeProtocol;
import com.ss.android.ugc.profile.business.ur.platform.AccountUserNameProtocol;
import com.ss.android.ugc.profile.business.ur.platform.ProfileAdvancedFeatureSocialConnectProtocol;
import com.ss.android.ugc.profile.business.ur.platform.addfriends.ProfileNavbarAddFriendProtocol;
import com.ss.android.ugc.profile.business.ur.platform.business.RelationFollowerProtocol;
import com.ss.android.ugc.profile.business.ur.platform.business.RelationFollowingProtocol;
import com.ss.android.ugc.profile.business.ur.platform.business.RelationLikeProtocol;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.SchoolGroupsProtocol;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.SchoolPostsProtocol;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersProtocol;
import com.ss.android.ugc.profile.business.user.creator.product.ContentCellCreatorToolProtocol;
import com.ss.android.ugc.profile.business.user.creator.product.ContentCellTiktokGoProtocol;
import com.ss.android.ugc.profile.business.user.creator.product.SemiPopCreatorToolProtocol;
import com.ss.android.ugc.profile.business.user.creator.product.SemiPopPurchasedSeriesProtocol;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.ProfileChangeTabInterceptor;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.profiletab.ProfileTabProtocol;
import com.ss.android.ugc.sdk.channel.third.facebook.FacebookChannel;
import com.ss.android.ugc.sdk.channel.third.facebooklite.FacebookLiteChannel;
import com.ss.android.ugc.sdk.channel.third.facebookstory.FacebookStoryChannel;
import com.ss.android.ugc.sdk.channel.third.instagram.InstagramChannel;
import com.ss.android.ugc.sdk.channel.third.messenger.MessengerChannel;
import com.ss.android.ugc.sdk.channel.third.spark.SparkChannelService;
import com.ss.android.ugc.sdk.channel.third.whatsapp.WhatsappChannel;
import com.ss.android.ugc.tools.chat.message.cell.legaldisclaimer.AiChatLegalDisClaimerFakeMsgProtocol;
import com.ss.android.ugc.tools.chat.message.cell.waitforreplycell.AiChatWaitForReplyFakeMsgProtocol;
import com.ss.android.ugc.tools.chat.message.onboarding.AiChatOnboardingFakeMsgProtocol;
import com.ss.android.ugc.trill.download.configuration.AwemeVideoDownloadConfiguration;
import com.ss.android.ugc.trill.download.configuration.IMGroupShotDownloadConfiguration;
import com.ss.android.ugc.trill.download.configuration.IMPrivateImageDownloadConfiguration;
import com.ss.android.ugc.trill.download.configuration.IMPrivateVideoDownloadConfiguration;
import com.ss.android.ugc.trill.download.configuration.StoryPhotoDownloadConfiguration;
import com.ss.android.ugc.trill.download.protocol.mob.AwemeVideoDownloadMobProtocol;
import com.ss.android.ugc.trill.download.protocol.mob.StoryPhotoDownloadMobProtocol;

import java.util.ArrayList;
import java.util.List;

// Builds, for a given key, the list of protocol instances registered under that key.
public final class AbilityClassLookup {

    /**
     * Returns the instances registered under the given key. Only the key's hash code is compared;
     * a class that is missing from the build is skipped.
     *
     * @param qualifiedName the key of the requested group
     * @param <T>           the element type of the returned list
     * @return the registered instances, or {@code null} when no group matches
     */
    @SuppressWarnings("unchecked")
    public static <T extends Ability> List<T> protocolsFor(String qualifiedName) {
        // The switch uses only the int hash, so a null key throws NullPointerException here before
        // any case runs, and two different keys with the same hash get the same group. For
        // example, "Aa" and "BB" both hash to 65*31+97 = 2112 and 66*31+66 = 2112. A key whose
        // hash matches no label reaches the default: "a" hashes to 97, which is not among the
        // labels, so the call returns null. The negative labels are ordinary results, because the
        // int arithmetic inside String.hashCode wraps on overflow.
        switch (qualifiedName.hashCode()) {
            // Group with a single member. A match here yields either a one-element list or an
            // empty one, never null, because the only failure caught leaves the list empty rather
            // than ending the method. A caller that tests only for null therefore learns just
            // whether the hash matched, not whether anything was built.
            case -2136819703:
                {
                    // The list is declared with the raw ArrayList type, so instances of unrelated
                    // classes can be added without a compile-time element check. The conversion to
                    // List<T> on return is the unchecked step that the method's annotation
                    // silences. If an element is not really a T, the mismatch shows up as a
                    // ClassCastException only where the caller reads that element as T, not here.
                    ArrayList list = new ArrayList<>();
                    // Only NoClassDefFoundError is caught. An exception thrown inside a
                    // constructor, or an ExceptionInInitializerError from a failing static
                    // initializer, propagates out of protocolsFor and the partly built list is
                    // discarded. After a class's static initializer has failed once, the JVM
                    // reports later uses of that class as NoClassDefFoundError, so a second call
                    // skips the entry silently where the first call threw.
                    try {
                        list.add(new SearchBoxFYPProtocol());
                    } catch (NoClassDefFoundError e) {}
                    // Each case ends in its own return, which is what keeps control from falling
                    // into the next label. Without this return, the key for this case would run on
                    // into the next block and come back with that block's five-element list
                    // instead of this one.
                    return list;
                }
            // Five download configuration entries. IMPrivateImageDownloadConfiguration is first,
            // StoryPhotoDownloadConfiguration second and IMGroupShotDownloadConfiguration third;
            // IMPrivateVideoDownloadConfiguration is the last.
            case -2084921414:
                {
                    // The braces around each case give this list its own scope. All case labels
                    // share a single switch body, so without the block a second declaration named
                    // list in a later case would not compile.
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new IMPrivateImageDownloadConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // If this class cannot be linked, the list has four elements and
                        // IMGroupShotDownloadConfiguration moves from index 2 to index 1. Any
                        // reader of the result that picks an element by position rather than by
                        // type would then get a different object.
                        list.add(new StoryPhotoDownloadConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IMGroupShotDownloadConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AwemeVideoDownloadConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IMPrivateVideoDownloadConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    // The result is a mutable ArrayList that the caller owns. A later call with
                    // the same key builds a different list with different instances, so adding to,
                    // removing from or sorting this one has no effect on later calls.
                    return list;
                }
            // Two entries, FriendsFeedProtocol then RepostFeedProtocol. The result has size 2 when
            // both load, size 1 when either fails to link, and size 0 when both fail.
            // RepostFeedProtocol is never ahead of FriendsFeedProtocol, because the order of
            // additions is fixed.
            case -2044829021:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FriendsFeedProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RepostFeedProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Four rule objects, added in the order FanGroupRule, PrivateGroupRule,
            // PublicGroupRule, AllGroupRule. If PrivateGroupRule and PublicGroupRule both fail to
            // link, the result is [FanGroupRule, AllGroupRule] with size 2. AllGroupRule is last
            // whenever it loads.
            case -2016134966:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FanGroupRule());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PrivateGroupRule());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PublicGroupRule());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // AllGroupRule is added after the three narrower rules. A new rule
                        // inserted below this line would come after it in the result; inserting
                        // above it keeps AllGroupRule at the end.
                        list.add(new AllGroupRule());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one AdPhotoModeViewCellProtocol. A new object is built
            // on each call, so two calls with this key return two lists whose elements are not the
            // same instance.
            case -1974607617:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new AdPhotoModeViewCellProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two entries from unrelated packages, B2CDisclaimerActionClickProtocol and then
            // CommonRouterInlineAction. Their try blocks are independent: if the first class
            // cannot be linked, the result is a one-element list holding only the
            // CommonRouterInlineAction instance, now at index 0.
            case -1928435715:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new B2CDisclaimerActionClickProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommonRouterInlineAction());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one ScreenShotLivePhotoShareStrategy. It is still
            // returned inside a list, which lets the caller treat single-member and multi-member
            // groups the same way.
            case -1878120378:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new ScreenShotLivePhotoShareStrategy());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Seventeen banner entries, from UgTopInboxBannerProtocol at index 0 to
            // SyncInbox2AppBadgeBannerProtocol at index 16 when all load. The classes come from
            // several packages, so a build without one of them loses only that entry. For example,
            // with GraduationBannerProtocol absent the result has 16 elements and the last three
            // shift down by one.
            case -1859850284:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        // UgTopInboxBannerProtocol is the first banner added, so when it loads it
                        // is at index 0 of this group.
                        list.add(new UgTopInboxBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FollowerMergeGuideBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ParentalInboxBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AILiveInboxBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SkylightLiveGuideBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DmAutoArchiveGuideBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MessageRequestPromptInboxBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // TopNoticeInboxBannerProtocol comes eighth, right after
                        // MessageRequestPromptInboxBannerProtocol. The same feature package also
                        // supplies TopNoticeInboxWidgetV2Injector, which is added in the group
                        // under 813526151, not here.
                        list.add(new TopNoticeInboxBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DMCommonBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxRecommendGroupBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DMPushV2InboxBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BulletinBoardGuideBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TryAiGroupInboxBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GraduationBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShopFullMigrationBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new M2BannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // SyncInbox2AppBadgeBannerProtocol is added last, so a new banner appended
                        // below it becomes the new last element and the existing indices stay as
                        // they are.
                        list.add(new SyncInbox2AppBadgeBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Eight entries whose names begin with CommerceAgent. Two of them share the simple
            // name CommerceAgentMsgTimeProtocol but come from different packages, so the group can
            // hold both distinct classes at once.
            case -1850386672:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new CommerceAgentAnswerLoadingCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommerceAgentLocalPrivacyTipsMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommerceAgentAnswerTextCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommerceAgentSendTextCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // This CommerceAgentMsgTimeProtocol is the one brought in by the import
                        // from the time package. When all eight load it sits at index 4.
                        list.add(new CommerceAgentMsgTimeProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommerceAgentInterceptorProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommerceAgentAnswerRetryCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The full package name is written out because the simple name
                        // CommerceAgentMsgTimeProtocol already refers to the imported class from
                        // the time package. This is a separate class from the welcome package and,
                        // when all eight load, it is at index 7. Changing either import can make
                        // the other reference ambiguous or point at the wrong class.
                        list.add(new com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.carry.welcome.CommerceAgentMsgTimeProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one StoryImmersiveGuideUploadCardConfig. It is kept
            // separate from the StoryImmersiveRevealPromoCardConfig group under 1857916333 and
            // from the two-member immersive group under -443500750, so each key returns only its
            // own class.
            case -1628873720:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new StoryImmersiveGuideUploadCardConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Eighteen ParamsGroup provider entries. When all load, the first is
            // PoiParamsGroupProivder at index 0 and the last is StoryParamsGroupProvider at index
            // 17. Every provider sits in its own try block, so the group degrades one entry at a
            // time. For example, if three fail to link the result has 15 elements, in the same
            // relative order.
            case -1503723653:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        // The class is spelled PoiParamsGroupProivder, and this line and its
                        // import must use that exact spelling. A rename of the class must be made
                        // in both places, or this line stops compiling.
                        list.add(new PoiParamsGroupProivder());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SchoolParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new WaterMarkAbilityParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ExploreParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DualStreamParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AddYoursParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EcomParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new NearByParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // DownloadEventParamsGroupProvider is tenth in the group (index 9 when all
                        // load). The other download providers are spread out further down rather
                        // than kept together.
                        list.add(new DownloadEventParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DeeplinkReflowParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DownloadAbilityParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DownloadChainParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LandscapeParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PushParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new UpvoteParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // DownloadGlobalParamsGroupProvider is second to last, just before
                        // StoryParamsGroupProvider, at index 16 of 18 when all load.
                        list.add(new DownloadGlobalParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryParamsGroupProvider());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two row-action entries, SideBarListRowActionProtocol and then
            // FeedSideBarMinisLynxActionProtocol. The matching section component for the second
            // one is added in the group under -443822482, so the two belong to different keys and
            // are fetched by separate calls.
            case -1494130108:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new SideBarListRowActionProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FeedSideBarMinisLynxActionProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Eleven bottom-tab entries. When all load, ExploreBottomTabProtocol is at index 0,
            // HomeTabProtocol at index 2 and NotificationTabProtocol at index 10. If
            // CoinBottomTabProtocol cannot be linked, HomeTabProtocol moves to index 1 and the
            // result has ten elements.
            case -1493547047:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new ExploreBottomTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CoinBottomTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new HomeTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PublishTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveBottomTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // FriendsTabProtocol here and FriendsTabV3Protocol two entries below are
                        // separate classes from separate packages, and both are added. The group
                        // can therefore contain both, at indices 6 and 8 when all load.
                        list.add(new FriendsTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShopBottomTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsTabV3Protocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DiscoverCompassTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new NotificationTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Four injector entries. The UserCardWidgetContainerInjector added here is the
            // imported one from the notification container package; a different class with the
            // same simple name is added by its full name under 813526151.
            case -1483173933:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new NotificationContainerWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new NotificationWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // NotificationRecommendUserWidgetV2Injector comes from the relation
                        // package, while the other three come from notification packages. Its
                        // failure alone leaves a three-element list with
                        // UserCardWidgetContainerInjector at index 2.
                        list.add(new NotificationRecommendUserWidgetV2Injector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new UserCardWidgetContainerInjector());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Twenty-five processor entries. Three of them are named with an AIBot prefix:
            // AIBotEnterProcessor at index 13, AIBotDisclaimerDialogProcessor at index 14 and
            // AIBotAutoSendProcessor at index 21 when all load. Each failed link shifts every
            // later entry down by one, so a missing entry at index 5 puts AIBotEnterProcessor at
            // index 12.
            case -1308573316:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new TakoCarrySugProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoSearchCarryProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoMemoryGuideDialogProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoSearchCarryAndAskProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoMultiConversationKeyboardProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoActionEnterProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoDisclaimerDialogProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoUserLandingProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoMultiConversationSugCardProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoBotConfigProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAutoSendProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoBotExitProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoSugCardProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // AIBotEnterProcessor and the dialog processor right after it are placed
                        // between two entries of the other naming prefix, not at either end, so
                        // their positions depend on every entry above them loading.
                        list.add(new AIBotEnterProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AIBotDisclaimerDialogProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoFetchSubConversationListProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoMessageLocatorProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoActionExitProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoEasterEggConfigParseProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoInboxUnreadMessageProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoLanguageStyleProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // AIBotAutoSendProcessor is added here, in this group. The processor named
                        // CommerceAgentAutoSendProcessor is in a separate one-member group under
                        // 208730157 and is not returned with this key.
                        list.add(new AIBotAutoSendProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoImageUploadProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoKeyboardProcessor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // TakoAttachedLandingPageProcessor is the last of the 25 additions, at
                        // index 24 when nothing fails.
                        list.add(new TakoAttachedLandingPageProcessor());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Four entries: InboxSearchMentionsTabProtocol, InboxSearchCommentsTabProtocol,
            // IMAccountsProtocol, IMMessageProtocol. The chunk group under 1761851988 holds the
            // matching chunk classes in a different order (accounts, message, mentions, comments).
            // Matching the two groups up by index would therefore pair the wrong classes; match
            // them by type instead.
            case -1296395111:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new InboxSearchMentionsTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxSearchCommentsTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IMAccountsProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IMMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one M2PlatformBannerEventProtocol. M2BannerProtocol, a
            // different class, belongs to the banner group under -1859850284.
            case -1212363741:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new M2PlatformBannerEventProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two entries whose names end in MobProtocol: the video one first, then
            // StoryPhotoDownloadMobProtocol. Sizes run from 0 to 2.
            case -1152292978:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new AwemeVideoDownloadMobProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryPhotoDownloadMobProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Twenty-four config objects with no shared suffix. TransferOwner is at index 0 and
            // EnableAllowLinkInvite at index 23 when all load. The names sit in one package, so a
            // build that leaves out that package leaves this group empty, not null.
            case -1147347154:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new TransferOwner());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EndGroup());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LeaveGroup());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EnableGameChallenge());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShowSharePostBanner());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EnableActivityStatus());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new HideMembersConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EnableWhoCanJoin());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ManageGroup());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // InsertQrCodeMsg is tenth (index 9 when all load), between ManageGroup
                        // and RecallAnyoneMessage.
                        list.add(new InsertQrCodeMsg());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RecallAnyoneMessage());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AuditRequest());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EnableRequireApproval());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EditGroupInfo());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AddPeople());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InvitePeople());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GroupCameraEntrance());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShowOnProfile());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EnableTypingStatus());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EnableReadStatus());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShowGuideNameGroup());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GoLiveReminder());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MentionAll());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // EnableAllowLinkInvite is the last addition. A missing class earlier in
                        // the group does not change that, only its index: one earlier failure puts
                        // it at index 22.
                        list.add(new EnableAllowLinkInvite());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding FollowingFeedSkylightProtocol. The similar ForYou,
            // Friends and common skylight classes each have their own one-member group, under
            // -369488424, 1973375497 and 1504617197.
            case -1141926203:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FollowingFeedSkylightProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one FeedPhotoSlideConfig.
            // FeedPhotoSlideInCollectionConfig, which has a similar name, is returned only for
            // 206148786.
            case -1044094699:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FeedPhotoSlideConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Three entries, in the order StoryGuideCardVideoCellConfig,
            // StoryGuideCardPhotoCellConfig, StoryGuideCardThoughtCellConfig. If the photo one
            // fails, the result is [video, thought] with size 2.
            case -859710688:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new StoryGuideCardVideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryGuideCardPhotoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryGuideCardThoughtCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Five follower entries: three whose names end in Injector, plus
            // FollowerWidgetContainerInjectProtocol and FollowerWidgetInject. The fourth,
            // FollowerUserCardWidgetV2Injector, comes from the relation package rather than the
            // inbox package of the others.
            case -671460661:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FollowerUserCardWidgetContainerInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FollowerWidgetContainerInjectProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FollowerUserCardLoadingWidgetV2Injector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FollowerUserCardWidgetV2Injector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FollowerWidgetInject());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two entries of icon-layout classes; StoryTabIconLayoutProtocol is second. Either can
            // be absent alone, which leaves a one-element list.
            case -622567803:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new TakoTabIconLayoutProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryTabIconLayoutProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two entries, LiveLeftIconProtocol and then PublishLeftIconProtocol, from unrelated
            // packages.
            case -601051215:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new LiveLeftIconProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PublishLeftIconProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Five dynamic-tab entries. DefaultSearchDynamicTabProtocol is added fourth, so it is
            // at index 3 when all load and not first, despite its name.
            // SearchPlaceDynamicTabProtocol follows it at index 4.
            case -463576656:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new SearchMusicDynamicTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchPhotoDynamicTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchLiveDynamicTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DefaultSearchDynamicTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchPlaceDynamicTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Five entries. SideBarRowListSectionComponent is at index 2 and
            // SideBarBoxListSectionComponent at index 4, with
            // FeedSideBarMinisLynxSectionComponentProtocol between them. IncentiveSideBarComponent
            // comes first.
            case -443822482:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new IncentiveSideBarComponent());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SideBarListComponentProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SideBarRowListSectionComponent());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FeedSideBarMinisLynxSectionComponentProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SideBarBoxListSectionComponent());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two entries, StoryImmersiveFeedCellConfig then StoryImmersiveCollectionConfig.
            case -443500750:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new StoryImmersiveFeedCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryImmersiveCollectionConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two entries, photo cell config then video cell config, both from the friends config
            // package.
            case -425208192:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FriendsV3DetailFeedPhotoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3DetailFeedVideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Ten header factory entries from four separate package trees.
            // CreateQRGroupHeaderProtocolFactory is at index 0 and
            // CreateCampusGroupHeaderProtocolFactory at index 9 when all load.
            // GoCreateGroupHeaderProtocolFactory, at index 1, comes from a different package than
            // CreateGroupHeaderProtocolFactory at index 3; they are separate classes.
            case -408894244:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new CreateQRGroupHeaderProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GoCreateGroupHeaderProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CreateFanGroupHeaderProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CreateGroupHeaderProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // CreatorGroupHeaderProtocolFactory comes from the selector package. Its
                        // companion factories, CreatorGroupCTDSProtocolFactory and
                        // CreatorGroupTemplateFactory, are returned under 926043947 and
                        // 1095498383.
                        list.add(new CreatorGroupHeaderProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FindFriendsHeaderProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CreateGroupToShareHeaderProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SelectGroupHeaderProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CreateBBHeaderProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CreateCampusGroupHeaderProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one MediaCellConfigurationProtocol.
            case -392122103:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new MediaCellConfigurationProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one ForYouFeedSkylightProtocol.
            case -369488424:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new ForYouFeedSkylightProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Twenty-one message-list entries. Two pairs share a simple name across packages, so
            // the group can hold both classes of each pair at once. When all load,
            // GroupSystemNoticeProtocol is at index 0 and IMSuggestedReplyMsgProtocol at index 20.
            case -297744336:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new GroupSystemNoticeProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RecentActivityMessageListProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ChatIntroCardMessageListProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IMTextTranslationInlineTurnOnAutoTranslateProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // This PhotoCommentStickerRecommendationMessageProtocol is the imported
                        // one from the df package. The next addition builds the impl package class
                        // of the same simple name, written out in full.
                        list.add(new PhotoCommentStickerRecommendationMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The full name picks the impl package class, which is distinct from the
                        // df class added just above. When all load, the two are at indices 4 and
                        // 5.
                        list.add(new com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerRecommendationMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GameChallengeBannerCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryFriendAnniversaryMessageListProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AIGroupShotAddingPhotoProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AIGroupShotGetStartedBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // AimojiBannerMessageListProtocol here is the imported df package class.
                        // The impl package class with the same simple name is added later in this
                        // group by its full name.
                        list.add(new AimojiBannerMessageListProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GroupSharePostBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DateSeparatorProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SmartReplyIntroBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryRevealPromotionBannerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The full name picks the impl package AimojiBannerMessageListProtocol,
                        // distinct from the df one at index 10. When all 21 load, this one is at
                        // index 15.
                        list.add(new com.ss.android.ugc.aweme.im.sticker.impl.messagelist.AimojiBannerMessageListProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AwemeCardCenterProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GroupChatCreationProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RecallMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new QrGroupCreationProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IMSuggestedReplyMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Seven contact entries. FakeUpvoteContactProtocol is at index 0 and
            // NormalContactProtocol last at index 6 when all load. If InviteFriendsContactProtocol
            // fails, FakeMoreContactProtocol moves from index 2 to index 1.
            case -279716389:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FakeUpvoteContactProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InviteFriendsContactProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FakeMoreContactProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BulletinBoardContactProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShareToStoryContactProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AggregationContactProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new NormalContactProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two display entries, StreakInlineMessageDisplayProtocol then
            // MinorProtectionNoticeDisplayProtocol.
            case -207550131:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new StreakInlineMessageDisplayProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MinorProtectionNoticeDisplayProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Twenty-one share configuration entries gathered from many packages. Four whose names
            // begin with ECEditLinkBeforeShareConfiguration are spread across the group, at
            // indices 3, 4, 11 and 19 when all load. SearchImageShareConfiguration is last, at
            // index 20.
            case -195879631:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new AmberAlertShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IncentiveAwemeShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ChallengeShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECEditLinkBeforeShareConfigurationShowCase());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECEditLinkBeforeShareConfigurationCampaign());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AwemeShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MusicDspShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new QrCodeShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AwemePhotoDownloadShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveReplayShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // ScreenShotLiveShareConfiguration is here at index 10. Its siblings
                        // ScreenShotPoiShareConfiguration and ScreenShotUserShareConfiguration sit
                        // at 16 and 17. ScreenShotLivePhotoShareStrategy is returned under a
                        // different key, -1878120378.
                        list.add(new ScreenShotLiveShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECEditLinkBeforeShareConfigurationPDP());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CoinIncentiveWebShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CoinAwemeIncentiveShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BulletinBoardShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new Lemon8ShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ScreenShotPoiShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ScreenShotUserShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MusicShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECEditLinkBeforeShareConfigurationCampaignWebShare());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchImageShareConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    // At most 21 instances are built on each call with this key, and all of them
                    // are constructed even when the caller needs only one.
                    return list;
                }
            // Twenty-eight message protocol entries. LastProtocolAllUnavailable is added seventh
            // (index 6 when all load), not at the end; the last addition is
            // ShareUserMultipleProtocol at index 27. The order of additions, not the class names,
            // decides where each one lands.
            case -158301098:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new IMMarkdownMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShareLiveEventProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TextBigEmojiProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new UnifiedShareMultipleProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShareEffectProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DynamicCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // LastProtocolAllUnavailable sits between DynamicCardProtocol and
                        // InfoCardSkeletonProtocol. UnavailableCardProtocol, a different class
                        // from the same package, comes later at index 13.
                        list.add(new LastProtocolAllUnavailable());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InfoCardSkeletonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BrandInvitationSkeletonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GifCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AwemeCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new VoiceProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShareRepostProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new UnavailableCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShareProductSkeletonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // Three entries with an AITheaterSocial prefix are spread through this
                        // group, at indices 15, 22 and 24 when all load. A fourth,
                        // AITheaterSocialFakeGeneratingCardProtocol, belongs to the group under
                        // 1740808779 instead.
                        list.add(new AITheaterSocialGeneratingMessageListProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GreetingCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShareCommentProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GroupInvitationMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PortraitCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InteractionCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShareCommentTemplateProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AITheaterSocialGeneratedMessageListProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShareUserSimpleProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AITheaterSocialFakeGeneratingMessageListProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TextTranslateProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoreStickerCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShareUserMultipleProtocol());
                    } catch (NoClassDefFoundError e) {}
                    // When every class links, the list has 28 elements, the largest count this
                    // case can return.
                    return list;
                }
            // Eight FriendsV3 cell config entries, all from one package. The order is repost
            // photo, video, repost video, repost card photo, live, text, repost card video, photo.
            // FriendsV3PhotoCellConfig is last at index 7.
            case -61650571:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FriendsV3RepostPhotoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3VideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3RepostVideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3RepostCardPhotoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3LiveCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3TextCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3RepostCardVideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3PhotoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one FeedPhotoSlideInCollectionConfig.
            case 206148786:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FeedPhotoSlideInCollectionConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one CommerceAgentAutoSendProcessor, which is returned
            // apart from the 25-processor group under -1308573316.
            case 208730157:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new CommerceAgentAutoSendProcessor());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two converter entries, box then row: SideBarListBoxDataConverter then
            // SideBarListRowDataConverter. The power cells under 548740602 go the other way round,
            // row before box, so the two groups do not line up by index.
            case 349914761:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new SideBarListBoxDataConverter());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SideBarListRowDataConverter());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Eleven action-bar entries. Two simple names appear twice across packages:
            // SocialAvatarActionBarProtocol and AvatarDuoInvitationActionButtonProtocol.
            // LocalIconAndTitleButtonProtocol is first and JoinLiveButtonProtocol last at index 10
            // when all load.
            case 358982556:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new LocalIconAndTitleButtonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BusinessActionBarBtnProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // This SocialAvatarActionBarProtocol is the imported impl actionbar class.
                        // The df class of the same simple name is added by its full name three
                        // lines further down.
                        list.add(new SocialAvatarActionBarProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RemoteIconAndTitleWithDotProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AvatarDuoInvitationActionButtonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The full name picks the df actionbar class, separate from the impl class
                        // at index 2. When all load, this one is at index 5.
                        list.add(new com.ss.android.ugc.aweme.im.sticker.df.actionbar.SocialAvatarActionBarProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The full name picks the impl avatarduo class. The imported
                        // AvatarDuoInvitationActionButtonProtocol at index 4 is the df one, so
                        // this one is at index 6 when all load.
                        list.add(new com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoInvitationActionButtonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TitleOnlyButtonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RemoteIconAndTitleButtonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AITheaterActionButtonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new JoinLiveButtonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Fifty-six card and answer entries, the second-largest group here after the profile
            // group under 1767026358. AIBotPinnedDisclaimerCardProtocol is at index 7,
            // AIBotAnswerTextCardProtocol at index 19 and AIBotWelcomeCardProtocol at index 51
            // when all load. The interceptor entry is last, at index 55.
            case 404019723:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new TakoAnswerTextCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoCarryFeedCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoSendTextCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoCarryActionHintCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoNovelTextCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerVideoCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoMemoryHintCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // AIBotPinnedDisclaimerCardProtocol is the eighth addition. Each earlier
                        // failure moves it down by one, so two failed links above it put it at
                        // index 5.
                        list.add(new AIBotPinnedDisclaimerCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoNovelChapterDividerCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerImageCarryCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoCarryActionIntroductionCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoNovelChoiceCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoDisclaimerCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerBingCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoSugCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoUserLandingStoryCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerUserCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoFirstSugTitleProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerNimbleCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // AIBotAnswerTextCardProtocol follows the nimble card entry. It has the
                        // same simple-name suffix as the first entry of the group but is a
                        // separate class.
                        list.add(new AIBotAnswerTextCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerProductCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoMultiBubbleAnswerTextCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoMiddlePageSugCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerLoadingCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoMsgTimeProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerCarryMixCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerReferenceCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerChatReplyCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoSendImageTextCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoCarriedSendCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoNovelImageCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerCarryReferenceCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoShareTitleCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerVideoGenerationCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerShortcutCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerRetryCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoQuestionnaireCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerStrongVideoCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerBubbleRetryCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoImageDisclaimerCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerFeedEntranceGuideProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoBoSeeConversationCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoCarrySearchAnswerCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerMixCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoSendVideoProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoFlexNimbleCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoLanguageStyleHintProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShareVideoToTakoProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerVideoEnhancedCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoUserLandingCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerImageCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // AIBotWelcomeCardProtocol comes right before the welcome card of the
                        // other prefix, and both come from the same welcome package.
                        list.add(new AIBotWelcomeCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoWelcomeCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerUserListCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoLynxSugCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The interceptor is the 56th and last addition. A new entry appended
                        // below it takes index 56, or a lower one if earlier classes fail to link.
                        list.add(new TakoInterceptorProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Thirty-two channel service entries. SmsChannelService is first at index 0,
            // EmailChannelService at index 6, SystemChannelService at index 29 and
            // VkChannelService last at index 31 when all load. The second entry comes from a
            // separate SDK package; the rest share one channelservice package.
            case 443506685:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new SmsChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // This entry's class comes from a different package than its neighbours,
                        // so a build that leaves out that package loses only this slot. Every
                        // later entry then moves down one index, putting EmailChannelService at
                        // index 5.
                        list.add(new SparkChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BandChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ImgurChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DiscordChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new WhatsappBusinessChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EmailChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new WhatsappStatusChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RedditChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MessengerChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new YoutubeChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InstagramStoryChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InstagramChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new KakaotalkChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PinterestChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ZaloChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GoogleMessagesChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LineChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FacebookStoryChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new KakaoStoryChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new Lemon8ChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TwitterChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new WhatsappChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ViberChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MessengerLiteChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TelegramChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FacebookLiteChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SnapchatChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FacebookGroupChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // SystemChannelService is 30th of 32, between two entries, not at either
                        // end.
                        list.add(new SystemChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FacebookChannelService());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new VkChannelService());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Three tab-change interceptors, in the order Friends, Inbox, Profile. Each is in a
            // different package tree, and the Profile one comes from the profile platform
            // framework package.
            case 447205828:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FriendsChangeTabInterceptor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxChangeTabInterceptor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileChangeTabInterceptor());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Four fan-group panel actions: JoinFanGroupPanelCommonAction,
            // JoinFanGroupPanelOpenChatAction, FollowAndJoinFanGroupPanelAction,
            // JoinFanGroupPanelJoinGroupAction. The common action is first when it loads.
            case 459699882:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new JoinFanGroupPanelCommonAction());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new JoinFanGroupPanelOpenChatAction());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FollowAndJoinFanGroupPanelAction());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new JoinFanGroupPanelJoinGroupAction());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Three search card entries: SearchInspireSpreadingCardProtocol,
            // SearchLynxWithVideoCardProtocol, SearchPhotoCardProtocol. They are grouped apart
            // from the 60-entry search card group under 1730996373.
            case 488880889:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new SearchInspireSpreadingCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchLynxWithVideoCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchPhotoCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two power cell entries, row then box, the reverse of the box-then-row converter
            // order under 349914761.
            case 548740602:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new SideBarAssemRowPowerCell());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SideBarAssemBoxPowerCell());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Nine profile business entries, from ProfileRepostedBusiness at index 0 to
            // ProfileDramaBusiness at index 8. They come from seven different profile business
            // packages, so a missing package removes only its own entries.
            case 806984992:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new ProfileRepostedBusiness());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfilePrivateAwemeBusiness());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileAITheaterBusiness());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileGhostMusicBusiness());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileFavoriteBusiness());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileToolMasterBusiness());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileShowCaseBusiness());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileCollectionBusiness());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileDramaBusiness());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Twenty inbox injector entries. MessageInboxWidgetInjector is at index 0 and
            // ShopEntranceMigrationWidgetInjector at index 19 when all load. One entry,
            // UserCardWidgetContainerInjector, is written with its full name to get the inbox.v2
            // class rather than the imported notification one.
            case 813526151:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new MessageInboxWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopNoticeInboxWidgetV2Injector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxEntranceSortWidgetContainerInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ArchiveEntranceWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new UserCardWidgetVisibleContainerInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxLegacyTopBannerWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AgeGraduationWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new NoticeWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxUserCardWidgetContainerInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxSkylightWidgetV2Injector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxNewEntranceWidgetContainerInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxFilterBarWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The full name picks the inbox.v2.container class. The simple name
                        // UserCardWidgetContainerInjector in this source means the notification
                        // container class, which is returned under -1483173933, so changing this
                        // line to the simple name would swap in a different class.
                        list.add(new com.ss.android.ugc.aweme.inbox.v2.container.UserCardWidgetContainerInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MafChatListWidgetV2Injector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxEntranceWidgetContainerInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BulletBoardGuideWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopBannerWidgetContainerInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxBannerWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RecommendUserWidgetV2Injector());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShopEntranceMigrationWidgetInjector());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Twenty-one tab data-source factory entries from several selector and feature
            // packages. LocalConvContentTabDataSourceProtocolFactory is first and
            // CampusMembersTabDataSourceProtocolFactory last at index 20. Two whose names contain
            // CTDS are at indices 10 and 15 when all load.
            case 926043947:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new LocalConvContentTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveMostWatchTimeTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IMSelectConvContentTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SelectAGroupContentTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveSelectInviteGroupDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveSMBTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SelectLiveGroupsContentTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveFansTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FollowerTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveMostGiftCountTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // CollectionInviteFriendCTDSProtocolFactory is here. Its template
                        // counterpart, CollectionInviteFriendTemplateFactory, is returned with the
                        // template group under 1095498383.
                        list.add(new CollectionInviteFriendCTDSProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GameChallengeTabDataProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveInviteGuestContentTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SelectLiveAllContentTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SelectLiveFriendsContentTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CreatorGroupCTDSProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SubscribersTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveTopGuestTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendContentTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GroupMemberTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CampusMembersTabDataSourceProtocolFactory());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Forty-two panel and feed configuration entries, the fourth-largest group in the
            // switch. LandscapeFeedPanelConfiguration is at index 0 and
            // NearbyFeedDoubleColumnConfiguration at index 41 when all load. Every call with this
            // key constructs up to 42 new objects.
            case 971793793:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new LandscapeFeedPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MusicRecommendTemplateConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SeriesFeedConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3TextHistoryPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RepostFeedConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new OfflineModeDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECMixFeedDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EcomSearchProductInflowPageConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // RecommendFeedConfiguration is tenth here. FollowFeedConfiguration comes
                        // much later at index 38, so the two feed configurations are not next to
                        // each other.
                        list.add(new RecommendFeedConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TrashBinRestoreConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new VibePanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SimilarVideoDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsFeedConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MusicPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BulletinPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FollowFeedDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StemFeedConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FootNoteDetailFragmentPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SeaPdpCreatorVideoDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FanSpotlightPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECMallVideoDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FanSpotlightProfileDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CreativeToolDuetPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TemplatePanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EcomSearchCommontInflowConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveSingleFeedConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IMDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PopularFeedConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3PanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MusicTrendingHashtagConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MixVideoDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopicFeedConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendsV3TextPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FollowFeedConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PdpCreatorVideoDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CreativeToolMagicPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EcomSearchDetailPageConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SpotlightProfileDetailPanelConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new NearbyFeedDoubleColumnConfiguration());
                    } catch (NoClassDefFoundError e) {}
                    // The returned size for this key runs from 0 to 42, and it is 42 only when
                    // every listed class links.
                    return list;
                }
            // Six story cell entries. LiveShareStoryCellConfig comes from the photo sub-package
            // and sits at index 4, just before StoryPhotoCellConfig at index 5, when all load.
            case 982760650:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new StoryNoteCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryUploadingVideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryInvisibleVideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryVideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveShareStoryCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryPhotoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one CreationEoyCardConfig.
            case 1081613134:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new CreationEoyCardConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Seventeen selector template factory entries. SelectAGroupTemplateFactory is first
            // and LiveSelectInviteGroupTemplateFactory last at index 16. Several data-source
            // factories that these templates share names with are in the group under 926043947
            // instead.
            case 1095498383:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new SelectAGroupTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SelectConversationTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AddMemberTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CollectionInviteFriendTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CreatorGroupTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveCreateGroupTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SetAdminTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // GameChallengeTemplateFactory is eighth here.
                        // GameChallengeTabDataProtocolFactory is returned under 926043947, so one
                        // call does not return both.
                        list.add(new GameChallengeTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PublicGroupInviteTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveInviteTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RemoveMemberTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SelectLiveVisibleScopeTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SelectToStarChatTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TransferOwnerTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new NewConversationTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveInviteGuestTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveSelectInviteGroupTemplateFactory());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two topic feed entries, general then main.
            case 1209920934:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new ExploreTopicGeneralFeedProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ExploreTopicMainFeedProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two selector cell entries, RecomReasonProtocol then GuideToSearchProtocol.
            case 1338655905:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new RecomReasonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GuideToSearchProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Twelve channel entries. Six have names starting with WrapDefault and six come from
            // per-channel SDK packages, interleaved rather than grouped. A WrapDefault entry is
            // first and a non-wrapper entry is last at index 11 when all load.
            case 1374116915:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new WrapDefaultFacebookStoryChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new WhatsappChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FacebookStoryChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FacebookChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new WrapDefaultMessengerChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new WrapDefaultWhatsappChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new WrapDefaultFacebookChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FacebookLiteChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new WrapDefaultFacebookLiteChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InstagramChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new WrapDefaultInstagramChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MessengerChannel());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Four cell configs from four separate packages: FeedCollectionCellConfig,
            // DMVideoCellConfig, CommerceVideoCellConfig, MidRollVideoCellConfig.
            case 1453992039:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FeedCollectionCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DMVideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommerceVideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MidRollVideoCellConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Eight entries, mostly insert, correction and layout classes sharing one prefix. The
            // commerce-agent classes with matching suffixes are in the separate group under
            // 2121513455.
            case 1474042900:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new TakoMsgTimeInsertProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoImageDisclaimerInsertProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoSendMessageStatusCorrectProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoNovelChapterDividerInsertProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoMessageDisclaimerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoInteractionProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoBubbleBackgroundLayoutProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TakoAnswerRetryInsertProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one FeedSkylightCommonProtocol.
            case 1504617197:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FeedSkylightCommonProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two upload guide card entries, activity first, then the plain one.
            case 1513657491:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new GuideCardActivityUploadProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GuideCardUploadProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Three school entries, in the order groups, posts, users.
            case 1564500000:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new SchoolGroupsProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SchoolPostsProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SchoolUsersProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two entries: LandInboxInterceptor from the inbox package, then LandMallProtocol from
            // the commerce landing package.
            case 1598278973:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new LandInboxInterceptor());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LandMallProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Two share channel entries, BulletinQRShareChannel then CopyLinkChannel.
            case 1643346016:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new BulletinQRShareChannel());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CopyLinkChannel());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Twenty-one top-tab entries. When all load, TopicTabProtocol0 to TopicTabProtocol3
            // sit together at indices 11 to 14, PersonalizedTopicTabProtocol0 and 1 at 18 and 19,
            // and PopularTabProtocol last at 20. The numbered suffixes are just part of the class
            // names; they do not set their positions.
            case 1663814241:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FollowTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StemTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new LiveTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopicSportsTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // ForYouTabProtocol is added fifth (index 4). ForYouTopXTabGroupProtocol,
                        // a separate class, comes later at index 16.
                        list.add(new ForYouTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ShopTopTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SeriesHomeTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopicFashionTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new NearbyTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopicGamingTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ExploreXTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopicTabProtocol0());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopicTabProtocol1());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopicTabProtocol2());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopicTabProtocol3());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FriendTopTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ForYouTopXTabGroupProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TopicFoodTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PersonalizedTopicTabProtocol0());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PersonalizedTopicTabProtocol1());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PopularTabProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Sixty search card entries, the third-largest group here.
            // SearchSatisfactionSurveyCard is at index 0 and SearchLemon8-named photo card last at
            // index 59 when all load. Store cards with ECStoreCard in the name are scattered, not
            // kept together.
            case 1730996373:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new SearchSatisfactionSurveyCard());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAdBrandZoneHybridProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAdTopLiveSingleCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchTakoNewBotCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchMixLiveCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchCSSingleCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAdMixedCreativeMiddleCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECStoreCardLiveV2Protocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EcSearchCSCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAdTopPhotoSingleCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchNimbleCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchQueryCorrectCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchSkeletonCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchMinisCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAdBrandZoneProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AggregatedVideoCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAdTopVideoSingleCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAdMixedCreativeSmallCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchPovCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // Three find-similar info entries are spread through this group: empty at
                        // index 19, success at 55 and loading at 57 when all load.
                        list.add(new FindSimilarDetailsInfoEmptyProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchMixLiveAdCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchWeakEntityCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAILivePhotoCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new MusicAggregatedVideoCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new VisualSearchAiCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAdMixedCreativeCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchOnlinePovCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchSingleAdHybridProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchLynxHeaderItemProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECStoreCardLiveV1Protocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new Top1SimpleCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchNimbleMixRankCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAdProductPhotoCard());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new Top1AnswerExpandCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchRSCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECStoreCardNoLiveProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new Top1OnlineStreamingCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchTakoCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EcSearchMixLiveCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EcSearchProductCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchTakoWaitingListCard());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECStoreCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchAdOLEProductAggregationCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECStoreCardLiveV3Protocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchOnlineCardLoadingOptProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchViralSongCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchCarouselAdsCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECStoreCardNoLiveNewProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchMultiAdHybridProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchTakoSugCard());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new Top1OnlineStreamingCardLoadingOptProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchCSCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchRSCardSingleProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchHelpPostCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FindSimilarDetailsInfoSuccessProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ECStoreCardLiveProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FindSimilarDetailsInfoLoadingProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchSatisfactionSurveyPhotoProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchWholePageSurveyCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SearchLemon8PhotoCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    // With every class present, 60 objects are built for this key on each call.
                    return list;
                }
            // Fifty-one fake and inline message entries, the third-largest group here after the 87
            // profile entries and the 60 search cards. Four simple names appear twice across
            // packages, so each pair contributes two distinct classes.
            // GuideSetPublicActivityStatusProtocol is at index 0 and GroupFakeWriteFakeMsgProtocol
            // at index 50 when all load.
            case 1740808779:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new GuideSetPublicActivityStatusProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SuggestedReplyFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PhotoSwapInlineEntranceProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new QRGroupCreationFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ExplainPublicActivityStatusProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new UnreadIndicatorFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new B2CCreatorChatIntroCardFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // This AvatarDuoInlineMsgProtocol is the imported impl avatarduo class.
                        // The df one is added further down by its full name.
                        list.add(new AvatarDuoInlineMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AIGroupShotFakeAddingPhotoProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new B2CLocalAutoReplyMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AiChatLegalDisClaimerFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new VoiceMsgEntranceFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GroupCreationFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AiMojiInlineMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TypingIndicatorSingleChatFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DMPushInlineMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new FortuneCookieInlineMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EasterEggForShareFakeInlineProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The imported AimojiFakeMsgProtocol is the impl messagelist class. The df
                        // class with the same simple name is constructed on the next addition.
                        list.add(new AimojiFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The full name picks the df messagelist class, distinct from the impl one
                        // just above. When all load, they sit at indices 18 and 19.
                        list.add(new com.ss.android.ugc.aweme.im.sticker.df.messagelist.AimojiFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AiChatWaitForReplyFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SmartReplyIntroFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AIGroupShotBannerFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The full name picks the df avatarduo class, separate from the impl class
                        // at index 7. When all load, this one is at index 23.
                        list.add(new com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInlineMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AiChatOnboardingFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RemindUserToTurnOnActiveStatusProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryReactionsSendUnlimitedRemindInlineMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PhotoCommentStickerRecommendationMessageFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StreakPetHatchingMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GroupSharePostBannerFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DisplayRecentActivityCardFakeMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SmartReplySuggestedReplyFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GroupCameraInlineMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IMTextTranslationInlineTurnOnAutoTranslateFakeMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StoryRevealPromotionBannerFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AIGroupShotUploadFailFakeInlineProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new TypingIndicatorGroupChatFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AITheaterSocialFakeGeneratingCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StreaksPushRemindFakeInlineProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new DisplayStoryFriendAnniversaryCardFakeMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new B2CLandingFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GameChallengeFakeBannerCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new EmojiGameFakeInlineProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PreshownStickerBannerFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BlockUserInlineMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The full name picks the impl photocommentsticker class. The imported one
                        // of the same simple name, at index 26, is the df class.
                        list.add(new com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerRecommendationMessageFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // The full name picks the impl aimoji class. AiMojiInlineMsgProtocol
                        // without a package, at index 13, is the imported df class.
                        list.add(new com.ss.android.ugc.aweme.im.sticker.impl.aimoji.AiMojiInlineMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new StreakEndMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GameChallengeFakeAddingMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new PopUpStoryFriendAnniversaryFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new GroupFakeWriteFakeMsgProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Four chunk entries, in the order IMAccountsChunkProtocol, IMMessageChunkProtocol,
            // InboxSearchMentionsChunkProtocol, InboxSearchCommentsChunkProtocol. This is not the
            // order of the matching non-chunk group under -1296395111.
            case 1761851988:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new IMAccountsChunkProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IMMessageChunkProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxSearchMentionsChunkProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new InboxSearchCommentsChunkProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Seven intent share entries. Photo is at index 0, video at 1 and link at 2; the
            // combined link-plus variants and plural photos follow.
            case 1764710771:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new IntentSharePhoto());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IntentShareVideo());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IntentShareLink());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IntentShareLinkPlusPhotos());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IntentSharePhotos());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IntentShareLinkPlusPhoto());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new IntentShareLinkPlusVideo());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Eighty-seven profile protocol entries, the largest group here. When all load,
            // ProfileAdvancedFeatureMusicPreSaveProtocol is at index 0 and
            // ContentCellCreatorToolProtocol at index 86. Related classes, such as the content
            // cell, advanced feature and navbar variants of one feature, are not placed side by
            // side.
            case 1767026358:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new ProfileAdvancedFeatureMusicPreSaveProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarActivityProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarMoreProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileAdvancedFeatureCollectionsProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SemiPopCreatorToolProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileInfoMemorialisedAccountProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarEditProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellBulletinBoardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellMyMusicProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SemiPopBalanceProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AdvancedMusicProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BioStructuralBAAppDownloadProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellMinisProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileAdvancedFeatureGetLeadsProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellShopProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileAdvancedFeatureSocialConnectProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileHeaderTopTipsPrivateProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AccountOrgIdentifierProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellSellerHubProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarNickNameProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommercePromoteCellContentProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BioStructuralBAContactProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarOtherBackProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarMenuProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileAdvancedFeatureLiveSubscriptionProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileAdvancedFeatureSupportingProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarBackProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        // ProfileAdvancedFeatureShowcaseProtocol is here, while
                        // ContentCellShowcaseProtocol comes much later. Their indices differ by 21
                        // when all load (27 and 48).
                        list.add(new ProfileAdvancedFeatureShowcaseProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfilePurchasedContentProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RelationLikeProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AdvancedBusinessSuitProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarSearchProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellLiveEventProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AccountModifyUserNameProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AccountAGSWarningProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarAddFriendProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BioStructuralBACouponProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileAdvancedFeatureBulletinBoardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileAdvancedFeatureLiveEventProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BioStructuralBAAddressProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarBellProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarFollowProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellMusicPreSaveProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AccountUserNameProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BioStructuralTTOCollaborationtProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellMinisRichCardProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarLiveProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AccountStateControlMediaProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new HeaderAdvancedFeatureOrderCenterProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellOrderCenterProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellShowcaseProtocol());
                    } catch (NoClassDefFoundError e) {}
                    // RelationFollowingProtocol is here at index 49. RelationLikeProtocol is
                    // earlier at 28 and RelationFollowerProtocol near the end at 85.
                    try {
                        list.add(new RelationFollowingProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellTiktokGoProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SemiPopSettingsProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellBalanceProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellGetLeadsProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileAdvancedFeatureShopProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileInfoNicknameProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileHeaderTopTipsMemorialisedAccountProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellBusinessSuitProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileInfoPronounsProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SemiPopBusinessSuitProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileInfoEditProfileProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AccountRBAIdentifierProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarAvatarProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellSupportingProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarSettingProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarViewerEntranceProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellOfflineVideoProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BioStructuralLinkProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SemiMyMusicProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SemiPopPurchasedSeriesProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellPurchasedContentProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BioStructuralBAEmailProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellLiveSubscriptionProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileInfoOtherNicknameProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarMessageProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new BioStructuralPronounsProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AccountQRCodeProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileInfoPrivateAccountProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellSettingsProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AdvancedBalanceProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new SemiSellerHubProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ProfileNavbarOtherNicknameProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new AccountVerifyProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new RelationFollowerProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new ContentCellCreatorToolProtocol());
                    } catch (NoClassDefFoundError e) {}
                    // For this key every call builds up to 87 objects, one for each listed class
                    // that links.
                    return list;
                }
            // Single-member group holding one StoryViewerGalleryProtocolImpl.
            case 1805558492:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new StoryViewerGalleryProtocolImpl());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one StoryImmersiveRevealPromoCardConfig.
            case 1857916333:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new StoryImmersiveRevealPromoCardConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one LemonGuideCardConfig.
            case 1935508180:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new LemonGuideCardConfig());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Single-member group holding one FriendsFeedSkylightProtocol.
            case 1973375497:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new FriendsFeedSkylightProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Four commerce-agent entries: retry insert, send-status correction, bubble background
            // layout, message-time insert. These share suffixes with four of the eight entries
            // under 1474042900, but the two groups are returned for different keys.
            case 2121513455:
                {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(new CommerceAgentAnswerRetryInsertProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommerceAgentSendMessageStatusCorrectProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommerceAgentBubbleBackgroundLayoutProtocol());
                    } catch (NoClassDefFoundError e) {}
                    try {
                        list.add(new CommerceAgentMsgTimeInsertProtocol());
                    } catch (NoClassDefFoundError e) {}
                    return list;
                }
            // Reached only when the hash matches none of the labels. The result is null rather
            // than an empty list, which is how callers tell an unknown key apart from a known
            // group whose classes all failed to link.
            default:
                return null;
        }
    }
}
