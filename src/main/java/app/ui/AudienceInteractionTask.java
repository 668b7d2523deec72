/*
 * Dispatches one card name to the host calls that load that card's widgets, and runs as a load
 * task. The caller sets cardName and then calls run; the switch matches the exact, case-sensitive
 * name, invokes one or more host methods and returns Unit.INSTANCE, while a null or unmatched name
 * returns Boolean.FALSE. Names backed by AudienceInteractionHost methods go through the interface,
 * and the rest cast the host to AbsAudienceInteractionFragment to reach its widget manager, lazy
 * loader, message manager or extra load methods, so those names need a host of that type. Several
 * cases ask ServiceManager services which widget to load or whether to load at all.
 */
package app.ui;

import Y.AObjectS54S0000000_6;
import Y.ARunnableS102S0100000_17;

import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.live.unityanimation.service.IUnityAnimationService;
import com.bytedance.android.livesdk.api.revenue.IRevenueService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.function.UserPermissionCheckWidget;
import com.bytedance.android.livesdk.impl.revenue.strategy.widgets.RevenueStrategyWidget;
import com.bytedance.android.livesdkapi.host.IHostCommerce;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

/**
 * Holds only the host and the name to dispatch, so one instance can serve another card by setting
 * a new cardName before each run.
 */
public final class AudienceInteractionTask extends AbstractLoadTask<Object> {

    /**
     * Receives every load call; it is cast to AbsAudienceInteractionFragment in the cases that
     * need more than the interface.
     */
    public final AudienceInteractionHost host;

    /**
     * Mutable and read once at the start of run; it must be set before run, since null yields
     * Boolean.FALSE without any load.
     */
    public String cardName;

    public AudienceInteractionTask(AudienceInteractionHost host) {
        this.host = host;
    }

    // Loads the widgets of the named card; returns false for an unknown or missing name.
    @Override
    public Object run() {
        String str = cardName;
        // A null name skips the switch entirely, because switching on a null String would throw
        // NullPointerException.
        if (str != null) {
            // A String switch compares with equals, so names must match exactly, including case:
            // "poll" falls to default and returns Boolean.FALSE.
            switch (str) {
                case "AudioChat":
                    host.loadAudioChatWidget();
                    break;
                case "Casters":
                    host.loadCastersWidget();
                    break;
                // The audience data channel is bound first, then the perks card widget loads.
                case "CustomizedPerksCard":
                    ((AbsAudienceInteractionFragment) host).bindAudienceDataChannel();
                    host.loadCustomizedPerksCardWidget();
                    break;
                case "SubGuide":
                    host.loadSubGuideWidget();
                    break;
                case "SubTrial":
                    host.loadSubTrialWidget();
                    break;
                case "Subathon":
                    host.loadSubathonWidget();
                    break;
                case "ProgrammedLiveOnlineAudience":
                    host.loadProgrammedLiveOnlineAudienceWidget();
                    break;
                case "SubscribeIcon":
                    host.loadSubscribeIconWidget();
                    break;
                case "QACard":
                    host.loadQACardWidget();
                    break;
                case "GameMoment":
                    host.loadGameMomentWidget();
                    break;
                case "FrameSlot":
                    host.loadFrameSlotWidget();
                    break;
                case "Comment":
                    host.loadCommentWidget();
                    break;
                // MicBase and MicUserInfo are separate names that call loadMicRoomWidget and
                // loadMicRoomEntrance respectively.
                case "MicBase":
                    ((AbsAudienceInteractionFragment) host).loadMicRoomWidget();
                    break;
                case "RoomNotify":
                    ((AbsAudienceInteractionFragment) host).loadRoomNotifyWidget();
                    break;
                // Asks the programmed-live service for the follow widget class and loads it into
                // container R.id.ri7, either at once or when a later message arrives.
                case "ProgrammedLiveFollow": {
                    AbsAudienceInteractionFragment fragment = (AbsAudienceInteractionFragment) host;
                    LazyWidgetLoader loader = fragment.lazyWidgetLoader;
                    Class widgetClass = ServiceManager.getService(IProgrammedLiveService.class).getFollowWidgetClass();
                    // The block list is keyed by the class's simple name, so it is consulted only
                    // when the service returned a class.
                    if (widgetClass != null) {
                        // Blocked widgets are loaded only once the follow card message arrives.
                        if (LazyLoadBlockChecker.isBlocked(widgetClass.getSimpleName())) {
                            // The deferred load captures the loader, the container id and the
                            // class; the listener registered under FOLLOW_CARD_MESSAGE's int type
                            // runs it later.
                            DeferredWidgetLoad deferredLoad = new DeferredWidgetLoad(loader, R.id.ri7, widgetClass);
                            fragment.messageManager.addMessageListener(MessageType.FOLLOW_CARD_MESSAGE.getIntType(),
                                    new DeferredLoadMessageListener(deferredLoad, 5));
                        } else {
                            loader.widgetManager.load(R.id.ri7, widgetClass);
                        }
                    } else {
                        // Reached when the service returned null; that value is passed to load
                        // unchanged, with no block-list check.
                        loader.widgetManager.load(R.id.ri7, widgetClass);
                    }
                    break;
                }
                case "LiveEvent":
                    host.loadLiveEventWidget();
                    break;
                case "IconSlotExp":
                    ((AbsAudienceInteractionFragment) host).loadIconSlotExpWidget();
                    break;
                // Loads whatever widget the revenue service supplies through the fragment's widget
                // manager, with no container id.
                case "NameFrame":
                    ((AbsAudienceInteractionFragment) host).widgetManager
                            .load(ServiceManager.getService(IRevenueService.class).getLiveNameFrameWidget());
                    break;
                case "QuizBase":
                    host.loadQuizBaseWidget();
                    break;
                case "PrivilegeAnnouncement":
                    ((AbsAudienceInteractionFragment) host).loadPrivilegeAnnouncementWidget();
                    break;
                case "BizRoomSticker":
                    host.loadBizRoomStickerWidget();
                    break;
                case "AudienceMultiMatch":
                    host.loadAudienceMultiMatchWidget();
                    break;
                case "ProgrammedLiveTitle":
                    ((AbsAudienceInteractionFragment) host).loadProgrammedLiveTitleWidget();
                    break;
                case "XMultiTabContainer":
                    host.loadXMultiTabContainerWidget();
                    break;
                case "PinCardContainer":
                    host.loadPinCardContainerWidget();
                    break;
                // Loads only when the fragment reports canLoadECommerce; otherwise the name still
                // counts as handled and returns Unit.INSTANCE.
                case "ECommerce": {
                    AbsAudienceInteractionFragment fragment = (AbsAudienceInteractionFragment) host;
                    if (fragment.canLoadECommerce()) {
                        fragment.loadECommerceWidget();
                    }
                    break;
                }
                case "LiveEventSticker":
                    host.loadLiveEventStickerWidget();
                    break;
                case "UpSellPinCard":
                    host.loadUpSellPinCardWidget();
                    break;
                case "IconSlot":
                    ((AbsAudienceInteractionFragment) host).loadToolbarIconSlot();
                    break;
                case "CoinIncentive":
                    ((AbsAudienceInteractionFragment) host).loadCoinIncentiveWidget();
                    break;
                case "CommentTray":
                    host.loadCommentTrayWidget();
                    break;
                case "TopicStation":
                    ((AbsAudienceInteractionFragment) host).loadTopicStationWidget();
                    break;
                case "BottomLeftLinkHost":
                    ((AbsAudienceInteractionFragment) host).loadInteractWidget();
                    break;
                // Only initialises the rank service; the rank list widget itself loads under the
                // separate name AudienceRankList.
                case "EntranceContainer":
                    ((AbsAudienceInteractionFragment) host).initRankService();
                    break;
                case "FrameSlotExp":
                    ((AbsAudienceInteractionFragment) host).loadFrameSlotExpWidget();
                    break;
                // Hands the like widget load to the fragment's scheduling method instead of
                // loading it directly.
                case "Digg":
                    ((AbsAudienceInteractionFragment) host).scheduleLikeWidgetLoad();
                    break;
                case "Gift":
                    ((AbsAudienceInteractionFragment) host).loadGiftWidget();
                    break;
                // The poll view model is bound first, then the poll widget and the poll card
                // widget load in that order.
                case "Poll":
                    ((AbsAudienceInteractionFragment) host).bindPollViewModel();
                    host.loadPollWidget();
                    host.loadPollCardWidget();
                    break;
                case "Close":
                    ((AbsAudienceInteractionFragment) host).loadCloseWidget();
                    break;
                // Two host calls: the debug widget, then the debug tool widget.
                case "Debug":
                    host.loadDebugWidget();
                    host.loadDebugToolWidget();
                    break;
                case "Share":
                    host.loadShareWidget();
                    break;
                // Topic and SubExtendGuide are accepted names that do nothing yet still return
                // Unit.INSTANCE, unlike unknown names.
                case "Topic":
                    break;
                case "InteractCutShort":
                    host.loadInteractCutShortWidget();
                    break;
                case "ECommerce_EXP_V2":
                    ((AbsAudienceInteractionFragment) host).loadECommerceExpV2Widget();
                    break;
                case "QuickComment":
                    host.loadQuickCommentWidget();
                    break;
                case "Orientation":
                    host.loadOrientationWidget();
                    break;
                case "PaidEvent":
                    ((AbsAudienceInteractionFragment) host).loadPaidEventWidget();
                    break;
                case "RoomSticker":
                    host.loadRoomStickerWidget();
                    break;
                case "CustomPoll":
                    ((AbsAudienceInteractionFragment) host).loadCustomPollWidget();
                    break;
                case "SubGoalCard":
                    host.loadSubGoalCardWidget();
                    break;
                case "GroupLive":
                    host.loadGroupLiveWidget();
                    break;
                case "MicBackUp":
                    host.loadMicBackUpWidget();
                    break;
                case "Toolbar":
                    ((AbsAudienceInteractionFragment) host).loadToolbarWidget();
                    break;
                case "IconSlotExpV2":
                    ((AbsAudienceInteractionFragment) host).loadIconSlotExpV2Widget();
                    break;
                case "Karaoke":
                    host.loadKaraokeWidget();
                    break;
                // Public screen services are initialised before the message list widget loads.
                case "MessageList":
                    ((AbsAudienceInteractionFragment) host).initPublicScreenServices();
                    ((AbsAudienceInteractionFragment) host).loadMessageListWidget();
                    break;
                case "ECommerceSlot":
                    host.loadECommerceSlotWidget();
                    break;
                // Needs both canLoadECommerce and the commerce service's isECommerceExpEnabled;
                // the service is fetched either way, but && asks its flag only when the fragment
                // check passes.
                case "ECommerce_EXP": {
                    AbsAudienceInteractionFragment fragment = (AbsAudienceInteractionFragment) host;
                    IHostCommerce commerce = ServiceManager.getService(IHostCommerce.class);
                    if (fragment.canLoadECommerce() && commerce.isECommerceExpEnabled()) {
                        fragment.loadECommerceWidget();
                    }
                    break;
                }
                // Takes a cached UserPermissionCheckWidget from the widget manager when one
                // exists, otherwise has one built from the supplied arguments, and then loads it.
                case "UserPermissionCheck": {
                    AbsAudienceInteractionFragment fragment = (AbsAudienceInteractionFragment) host;
                    LiveRecyclableWidget recyclableWidget = fragment.widgetManager.getRecyclableWidgetFromCacheOrNew(UserPermissionCheckWidget.class,
                            null, new AObjectS54S0000000_6(1));
                    fragment.widgetManager.load(recyclableWidget);
                    break;
                }
                case "Marketing":
                    host.loadMarketingWidget();
                    break;
                case "MicUserInfo":
                    ((AbsAudienceInteractionFragment) host).loadMicRoomEntrance();
                    break;
                case "Donation":
                    host.loadDonationWidget();
                    break;
                case "UnityAnimation": {
                    AbsAudienceInteractionFragment fragment = (AbsAudienceInteractionFragment) host;
                    // Loads whichever widget class the Unity animation service returns, with no
                    // container id.
                    Class widgetClass = ServiceManager.getService(IUnityAnimationService.class).getUnityAnimationWidgetClass();
                    fragment.widgetManager.load(widgetClass);
                    break;
                }
                case "InteractiveTopBar":
                    host.loadInteractiveTopBarWidget();
                    break;
                case "FullWindow":
                    ((AbsAudienceInteractionFragment) host).loadFullWindowWidget();
                    break;
                case "Barrage":
                    host.loadBarrageWidget();
                    break;
                case "TopEffect":
                    ((AbsAudienceInteractionFragment) host).loadTopEffectWidget();
                    break;
                case "PadAutoRotateScreenGuide":
                    host.loadPadAutoRotateScreenGuideWidget();
                    break;
                case "BottomRightSlot":
                    ((AbsAudienceInteractionFragment) host).loadBottomRightSlotWidget();
                    break;
                case "LiveGoal":
                    host.loadLiveGoalWidget();
                    break;
                case "SkyLightSwitch":
                    host.loadSkyLightSwitchWidget();
                    break;
                case "GameLinkMic":
                    host.loadGameLinkMicWidget();
                    break;
                case "SubExtendGuide":
                    break;
                // The factory may return null, in which case nothing loads but Unit.INSTANCE is
                // still returned; otherwise the widget goes into container R.id.sr3.
                case "RevenueStrategy": {
                    AbsAudienceInteractionFragment fragment = (AbsAudienceInteractionFragment) host;
                    RevenueStrategyWidget widget = RevenueStrategyFactory.getInstance().createWidget(fragment.widgetManager);
                    if (widget != null) {
                        fragment.widgetManager.load(R.id.sr3, widget);
                    }
                    break;
                }
                // Loads the link-mic widget first, then its panel widget.
                case "LinkMic":
                    host.loadLinkMicWidget();
                    host.loadLinkMicPanelWidget();
                    break;
                case "QuizCumulative":
                    ((AbsAudienceInteractionFragment) host).loadCumulativeWatchWidget();
                    break;
                // The name is spelled ParterShip and maps to loadPartnershipWidget, so callers
                // must send that exact spelling.
                case "ParterShip":
                    host.loadPartnershipWidget();
                    break;
                case "RoomProfile":
                    host.loadRoomProfileWidget();
                    break;
                case "AudienceRankList":
                    ((AbsAudienceInteractionFragment) host).loadRankWidget();
                    break;
                case "Banner":
                    ((AbsAudienceInteractionFragment) host).loadBannerWidget();
                    break;
                case "Drawer":
                    host.loadDrawerWidget();
                    break;
                case "MiddleTouch":
                    host.loadMiddleTouchWidget();
                    break;
                case "DrawGuess":
                    host.loadDrawGuessWidget();
                    break;
                // Nothing loads here: a runnable bound to the fragment is handed to TaskScheduler
                // along with the fragment's taskHost, so the work runs whenever that scheduler
                // runs it.
                case "GamePartnerShipInfo": {
                    AbsAudienceInteractionFragment fragment = (AbsAudienceInteractionFragment) host;
                    ARunnableS102S0100000_17 runnable = new ARunnableS102S0100000_17(fragment, 87);
                    TaskScheduler.schedule(fragment.taskHost, runnable);
                    break;
                }
                // Unknown names return Boolean.FALSE without touching the host.
                default:
                    return Boolean.FALSE;
            }
            // Every matched case, including the empty and conditional ones, ends here with
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }
        // Reached only when cardName is null.
        return Boolean.FALSE;
    }

}
