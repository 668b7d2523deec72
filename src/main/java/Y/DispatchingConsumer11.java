/*
 * Routes one callback value to one of twenty-nine static handlers, chosen by the kind code given
 * at construction. Each handler reads the captured target object and boolean flag. The handlers
 * cover avatar-list results, suggested-guest refresh, co-host setting toggles (a success and an
 * error handler per setting), co-host history loading, avatar image binding, a reset-point
 * setting, guest moderator selection, match punish failures and goody-bag loading. Every handler
 * brackets its work with TraceLogger.begin and end using a fixed label. The setting handlers write
 * flag to an AppSettings2 entry only on success, and report the negated flag to the presenter's
 * view on both success and failure.
 */
package Y;

import app.ui.CollectionUtils2;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.LiveEventFactory;
import app.ui.Consumer2;
import app.ui.HostSettingStringSelector;
import app.ui.EventLogBuilder;
import app.ui.MatchTracker;
import app.ui.MatchLogger;
import app.ui.CoHostInviteListRepo;
import app.ui.CohostHistoryListener;
import app.ui.AppSettings2;
import app.ui.ApplierCountHolder;
import app.ui.ChannelSettingsProvider;
import app.ui.CoHostSettingPresenter;
import app.ui.EffectSelectionHolder;
import app.ui.MultiLiveAbSettings;
import app.ui.FloatingWidget;
import app.ui.GoodyBagService;
import app.ui.Disposable8;
import app.ui.ImageLoader9;
import app.ui.Logger26;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.setting.MultiLiveSettingDialogContract$AbsView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarPreviewFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.MultiGuestAsGuestModeratorsWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.IAvatarBusinessAbility;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostSettingContract$AbsView;
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarListResp;
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestHasMoreSuggestGuestChannel;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.dataChannel.InitGoodyBagChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestAnchorPanelOptimizedSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import webcast.api.goody_bag.GetRoomGoodyBagResponse;

/**
 * Consumer shared by several callbacks; {@code kind} selects which handler runs,
 * {@code target} and {@code flag} are the values that handler captured.
 */
public class DispatchingConsumer11 implements Consumer2 {
  /**
   * Selects the handler in accept and is fixed at construction. Values 0 through 28 each map to
   * one handler; any other value makes accept do nothing.
   */
  public final int kind;
  /**
   * Boolean captured with the callback, and its meaning depends on kind. For co-host toggles it is
   * the value persisted on success; for suggestion refresh it gates an analytics event; for avatar
   * binding it picks a fixed image over the user's thumb. It is mutable, so a change before accept
   * runs alters what the handler sees.
   */
  public boolean flag;
  /**
   * Object the handler acts on, cast to the type that handler expects: fragment, presenter, repo,
   * widget, DataChannel or Function1. If kind and target type do not match, a ClassCastException
   * is thrown when accept runs.
   */
  public Object target;


  /**
   * General constructor that takes any target, so the caller must pair kind with a target of the
   * type its handler casts to.
   */
  public DispatchingConsumer11(Object target, boolean flag, int kind) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }
  /**
   * Java picks this overload when the static target type is CoHostSettingPresenter. The first
   * switch arm lists the even success kinds 8 to 24, but both arms assign the same two fields, so
   * every kind ends in identical state.
   */
  public DispatchingConsumer11(CoHostSettingPresenter target, boolean flag, int kind) {
    this.kind = kind;
    switch(kind){
      case 12: case 10: case 8: case 14: case 16: case 18: case 20: case 22: case 24:
        this.flag = flag;
        this.target = target;
        break;
      default:
        this.target = target;
        this.flag = flag;
        break;
    }
  }


  /**
   * Handles a successful avatar-list response. It stores the tips and styles on the fragment,
   * pushes the styles to the avatar ability when one is attached, then shows the avatars.
   */
  public static final void onAvatarListFetched(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiGuestAvatarPreviewFragment@53ab.fetchAvatarList$disposable$1");
    BaseResponse<AvatarListResp.ResponseData> baseResp = (BaseResponse<AvatarListResp.ResponseData>) value;

    Logger26.info("MultiGuestAvatarPreviewFragment", "fetchList successfully");
    AvatarListResp.ResponseData data = baseResp.data;
    MultiGuestAvatarPreviewFragment f = (MultiGuestAvatarPreviewFragment)consumer.target;
    boolean isAnchor = consumer.flag;
    // Styles are stored on the fragment first because setAvatarStyles below reads f.styles rather
    // than data.styles.
    f.imageSelectTips = data.imageSelectTips;
    f.styles = data.styles;
    IAvatarBusinessAbility avatarAbility = f.avatarAbility;
    if (avatarAbility != null) avatarAbility.setAvatarStyles(f.styles);
    boolean showChangeAvatar = data.canCustomize;
    // customMax and canCustomize come straight from the response. The last argument is the
    // negation of flag, so flag true passes false.
    f.showAvatars(data.customMax, showChangeAvatar, data.avatars, isAnchor ^ true);

    TraceLogger.end("MultiGuestAvatarPreviewFragment@53ab.fetchAvatarList$disposable$1");
  }

  /**
   * On failure the fragment still gets a showAvatars call, with a zero limit, no customize option
   * and a null list, so the same display path runs with no avatars. The accepted throwable is not
   * read; only a fixed message is logged.
   */
  public static final void onAvatarListFetchFailed(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiGuestAvatarPreviewFragment@53ab.fetchAvatarList$disposable$2");

    Logger26.error("MultiGuestAvatarPreviewFragment", "fetchList failed");
    ((MultiGuestAvatarPreviewFragment)consumer.target).showAvatars(0L,false,  null, consumer.flag ^ true);

    TraceLogger.end("MultiGuestAvatarPreviewFragment@53ab.fetchAvatarList$disposable$2");
  }

  /**
   * Success of the allow-friends-connection update: persists flag, then tells the view with !flag,
   * no error and success true. The view is nullable, so when it is absent the setting is still
   * written and only the notification is skipped.
   */
  public static final void onAllowFriendsConnectionSet(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateAllowFriendsConnectionStatus$1");
    // The setting is written before the view call, so it already holds the new value when the view
    // reacts.
    AppSettings2.ALLOW_FRIENDS_CONNECTION.setValue(consumer.flag);
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      // Arguments are (negated flag, error, success). The paired error handler uses the same
      // order, with the throwable and false.
      absView.onAllowFriendsConnectionUpdated(!consumer.flag, null, true);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateAllowFriendsConnectionStatus$1");
  }

  /**
   * Failure path: no setting is written, so the stored value stays as it was. The view gets the
   * same negated flag together with the throwable and false.
   */
  public static final void onAllowFriendsConnectionError(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateAllowFriendsConnectionStatus$2");
    Throwable throwable = (Throwable)value;
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onAllowFriendsConnectionUpdated(!consumer.flag, throwable, false);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateAllowFriendsConnectionStatus$2");
  }

  /**
   * Same success pattern as the friends-connection handler, applied to the multi-host-infos
   * setting: write flag, then notify the view with !flag, null, true.
   */
  public static final void onAllowMultiHostInfosSet(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateAllowMultiHostInfos$1");
    AppSettings2.ALLOW_MULTI_HOST_INFOS.setValue(consumer.flag);
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onAllowMultiHostInfosUpdated(!consumer.flag, null, true);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateAllowMultiHostInfos$1");
  }

  /**
   * Failure counterpart for multi-host infos: no setting write, and the view gets !flag, the
   * throwable and false.
   */
  public static final void onAllowMultiHostInfosError(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateAllowMultiHostInfos$2");
    Throwable throwable = (Throwable)value;
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onAllowMultiHostInfosUpdated(!consumer.flag, throwable, false);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateAllowMultiHostInfos$2");
  }

  /**
   * Success handler for the off-live friends connection setting, following the write-then-notify
   * pattern.
   */
  public static final void onAllowOffliveFriendsConnectionSet(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateAllowOffliveFriendsConnectionStatus$1");
    AppSettings2.ALLOW_OFFLIVE_FRIENDS_CONNECTION.setValue(consumer.flag);
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onAllowOffliveFriendsConnectionUpdated(!consumer.flag, null, true);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateAllowOffliveFriendsConnectionStatus$1");
  }

  /**
   * Error handler for the off-live friends connection setting; only the view is notified.
   */
  public static final void onAllowOffliveFriendsConnectionError(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateAllowOffliveFriendsConnectionStatus$2");
    Throwable throwable = (Throwable)value;
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onAllowOffliveFriendsConnectionUpdated(!consumer.flag, throwable, false);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateAllowOffliveFriendsConnectionStatus$2");
  }

  /**
   * Success handler for the suggested-connection setting: persist flag, then notify with its
   * negation.
   */
  public static final void onAllowSuggestedConnectionSet(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateAllowSuggestedConnectionStatus$1");
    AppSettings2.ALLOW_SUGGESTED_CONNECTION.setValue(consumer.flag);
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onAllowSuggestedConnectionUpdated(!consumer.flag, null, true);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateAllowSuggestedConnectionStatus$1");
  }

  /**
   * Error handler for the suggested-connection setting, passing the throwable and false.
   */
  public static final void onAllowSuggestedConnectionError(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateAllowSuggestedConnectionStatus$2");
    Throwable throwable = (Throwable)value;
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onAllowSuggestedConnectionUpdated(!consumer.flag, throwable, false);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateAllowSuggestedConnectionStatus$2");
  }

  /**
   * Success handler for receiving friend multi-host applications.
   */
  public static final void onReceiveFriendMultiHostApplicationSet(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveFriendMultiHostApplication$1");
    AppSettings2.RECEIVE_FRIEND_MULTI_HOST_APPLICATION.setValue(consumer.flag);
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onReceiveFriendMultiHostApplicationUpdated(!consumer.flag, null, true);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveFriendMultiHostApplication$1");
  }

  /**
   * Error handler for receiving friend multi-host applications.
   */
  public static final void onReceiveFriendMultiHostApplicationError(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveFriendMultiHostApplication$2");
    Throwable throwable = (Throwable)value;
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onReceiveFriendMultiHostApplicationUpdated(!consumer.flag, throwable, false);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveFriendMultiHostApplication$2");
  }

  /**
   * Handles the suggested-guest refresh result in three steps. First, flag gates a shuffle-click
   * analytics event. Second, a realtime config gates publishing whether more suggestions exist.
   * Third, one of two branches rebuilds the dialog's lists through updateUserInfo. The parameter
   * value is reused as a scratch variable in the null checks, so after them it no longer holds the
   * response.
   */
  public static final void onSuggestRefreshed(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiLiveAsAnchorListDialogV2@77b0.requestRefreshSuggestUser$disposable$1");
    BaseResponse<MultiLiveGuestInfoList> baseResponse = (BaseResponse<MultiLiveGuestInfoList>)value;

    boolean isLocalFilter = consumer.flag;
    Logger26.info("MultiLiveAsAnchorListDialogV2", "onSuggestRefreshClicked --> getListByType suc");
    // The event is sent only when flag is true. Its parameters come from the ApplierCountHolder
    // snapshot, not from the response.
    if (isLocalFilter) {
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_multi_anchor_guest_suggested_shuffle_click");
      event.putAllParams(ApplierCountHolder.snapshot());
      event.eventLogger();
      Logger26.info("MultiGuestSuggestUserReporter", "livesdk_multi_anchor_guest_suggested_shuffle_click");
    }

    // The has-more channel is written only when the realtime suggest-list config is on and the
    // dialog has a data channel.
    if (LiveSdkMultiGuestAnchorPanelOptimizedSetting.INSTANCE.getConfig().suggestListInRealTime) {
      DataChannel dataChannel = ((MultiLiveAsAnchorListDialogV2)consumer.target).dataChannel;
      if (dataChannel != null) {
        // without response data, more suggestions are assumed to exist
        dataChannel.put(MultiGuestHasMoreSuggestGuestChannel.class, baseResponse == null || (value = baseResponse.data) == null || ((MultiLiveGuestInfoList)value).hasMoreSuggestGuest);
      }
    }

    // Empty branch, taken when the response, its data or suggestedUsers is null, or the list is
    // empty. For example, data with an empty suggestedUsers list lands here and leaves suggestList
    // unchanged.
    if ((baseResponse == null || (value = baseResponse.data) == null || (value = ((MultiLiveGuestInfoList)value).suggestedUsers) == null || ((List)value).isEmpty() == true) == true) {

      Logger26.info("MultiLiveAsAnchorListDialogV2", "onSuggestRefreshClicked --> show empty ui");
      MultiLiveAsAnchorListDialogV2 f = (MultiLiveAsAnchorListDialogV2)consumer.target;
      Logger26.info("MultiLiveAsAnchorListDialogV2", "showSuggestUserLoadingView");
      // Both loading flags are set true before updateUserInfo runs, so that call sees them already
      // set.
      f.suggestUserLoading = true;
      f.suggestLoadingShown = true;
      boolean enableOptimize = MultiLiveAbSettings.isRefreshOptimizeEnabled();
      // Each list is copied into a new ArrayList. updateUserInfo therefore receives lists separate
      // from the dialog's own fields.
      ArrayList guestItems = new ArrayList<>(CollectionUtils2.capacityFor(f.guestItems, 10));
      for (Object item : f.guestItems) {
        guestItems.add(item);
      }
      ArrayList anchorGuests = new ArrayList<>(CollectionUtils2.capacityFor(f.anchorGuestList, 10));
      for (Object item : f.anchorGuestList) {
        anchorGuests.add(item);
      }
      ArrayList applies = new ArrayList<>(CollectionUtils2.capacityFor(f.applyList, 10));
      for (Object item : f.applyList) {
        applies.add(item);
      }
      // applyPlayerList and pendingList are passed by reference, unlike the other lists, which are
      // copied.
      List applyPlayers = f.applyPlayerList;
      List pendings = f.pendingList;
      ArrayList waitings = new ArrayList<>(CollectionUtils2.capacityFor(f.waitingList, 10));
      for (Object item : f.waitingList) {
        waitings.add(item);
      }
      ArrayList invites = new ArrayList<>(CollectionUtils2.capacityFor(f.inviteGuests, 10));
      for (Object item : f.inviteGuests) {
        invites.add(item);
      }
      // chatGroups stays null when the dialog has no chat group list, and updateUserInfo then
      // receives null in that position.
      ArrayList chatGroups = null;
      List<ListByTypeResponse.ChatGroupInfo> chatGroupList = f.chatGroupList;
      if (chatGroupList != null) {
        chatGroups = new ArrayList<>(CollectionUtils2.capacityFor(chatGroupList, 10));
        for (Object item : chatGroupList) {
          chatGroups.add(item);
        }
      }
      ArrayList suggests = new ArrayList<>(CollectionUtils2.capacityFor(f.suggestList, 10));
      for (Object item : f.suggestList) {
        suggests.add(item);
      }
      // In this branch the ninth argument is the chat group copy; the non-empty branch passes
      // suggestItems in that position instead.
      f.updateUserInfo(enableOptimize, guestItems, anchorGuests, applies, applyPlayers, pendings, waitings, invites, chatGroups, suggests, f.applierList);
    } else if (baseResponse != null && (value = baseResponse.data) != null && (value = ((MultiLiveGuestInfoList)value).suggestedUsers) != null) {

      List<LinkPlayerInfo> suggestedUsers = (List<LinkPlayerInfo>)value;
      MultiLiveAsAnchorListDialogV2 f = (MultiLiveAsAnchorListDialogV2)consumer.target;
      // suggestList is refilled in place with clear then addAll, so the same list object is kept.
      // With three suggested users, the list ends with those three and the log reads
      // suggestListSize = 3.
      f.suggestList.clear();
      f.suggestList.addAll(suggestedUsers);
      Logger26.info("MultiLiveAsAnchorListDialogV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSuggestRefreshClicked --> updateUserInfo, suggestListSize = ").append(suggestedUsers.size())));
      boolean enableOptimize = MultiLiveAbSettings.isRefreshOptimizeEnabled();
      ArrayList guestItems = new ArrayList<>(CollectionUtils2.capacityFor(f.guestItems, 10));
      for (Object item : f.guestItems) {
        guestItems.add(item);
      }
      ArrayList anchorGuests = new ArrayList<>(CollectionUtils2.capacityFor(f.anchorGuestList, 10));
      for (Object item : f.anchorGuestList) {
        anchorGuests.add(item);
      }
      ArrayList applies = new ArrayList<>(CollectionUtils2.capacityFor(f.applyList, 10));
      for (Object item : f.applyList) {
        applies.add(item);
      }
      List applyPlayers = f.applyPlayerList;
      List pendings = f.pendingList;
      ArrayList waitings = new ArrayList<>(CollectionUtils2.capacityFor(f.waitingList, 10));
      for (Object item : f.waitingList) {
        waitings.add(item);
      }
      ArrayList invites = new ArrayList<>(CollectionUtils2.capacityFor(f.inviteGuests, 10));
      for (Object item : f.inviteGuests) {
        invites.add(item);
      }
      // The suggestItems and suggests copies both read the dialog's state after suggestList was
      // refilled above.
      ArrayList suggestItems = new ArrayList<>(CollectionUtils2.capacityFor(f.suggestItems, 10));
      for (Object item : f.suggestItems) {
        suggestItems.add(item);
      }
      ArrayList suggests = new ArrayList<>(CollectionUtils2.capacityFor(f.suggestList, 10));
      for (Object item : f.suggestList) {
        suggests.add(item);
      }

      // Same call shape as the empty branch, except that suggestItems replaces chat groups and
      // suggests now carries the fresh users.
      f.updateUserInfo(enableOptimize, guestItems, anchorGuests, applies, applyPlayers, pendings,
              waitings, invites, suggestItems, suggests, f.applierList);
    }
    TraceLogger.end("MultiLiveAsAnchorListDialogV2@77b0.requestRefreshSuggestUser$disposable$1");
  }

  /**
   * Success handler for receiving friend multi-host invites.
   */
  public static final void onReceiveFriendMultiHostInvitesSet(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveFriendMultiHostInvites$1");
    AppSettings2.RECEIVE_FRIEND_MULTI_HOST_INVITES.setValue(consumer.flag);
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onReceiveFriendMultiHostInvitesUpdated(!consumer.flag, null, true);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveFriendMultiHostInvites$1");
  }

  /**
   * Error handler for receiving friend multi-host invites.
   */
  public static final void onReceiveFriendMultiHostInvitesError(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveFriendMultiHostInvites$2");
    Throwable throwable = (Throwable)value;
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onReceiveFriendMultiHostInvitesUpdated(!consumer.flag, throwable, false);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveFriendMultiHostInvites$2");
  }

  /**
   * Success handler for receiving applications from non-friends.
   */
  public static final void onReceiveNotFriendMultiHostApplicationSet(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveNotFriendMultiHostApplication$1");
    AppSettings2.RECEIVE_NOT_FRIEND_MULTI_HOST_APPLICATION.setValue(consumer.flag);
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onReceiveNotFriendMultiHostApplicationUpdated(!consumer.flag, null, true);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveNotFriendMultiHostApplication$1");
  }

  /**
   * Error handler for receiving applications from non-friends.
   */
  public static final void onReceiveNotFriendMultiHostApplicationError(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveNotFriendMultiHostApplication$2");
    Throwable throwable = (Throwable)value;
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onReceiveNotFriendMultiHostApplicationUpdated(!consumer.flag, throwable, false);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveNotFriendMultiHostApplication$2");
  }

  /**
   * Success handler for receiving invites from non-friends.
   */
  public static final void onReceiveNotFriendMultiHostInvitesSet(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveNotFriendMultiHostInvites$1");
    AppSettings2.RECEIVE_NOT_FRIEND_MULTI_HOST_INVITES.setValue(consumer.flag);
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onReceiveNotFriendMultiHostInvitesUpdated(!consumer.flag, null, true);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveNotFriendMultiHostInvites$1");
  }

  /**
   * Error handler for receiving invites from non-friends.
   */
  public static final void onReceiveNotFriendMultiHostInvitesError(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveNotFriendMultiHostInvites$2");
    Throwable throwable = (Throwable)value;
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onReceiveNotFriendMultiHostInvitesUpdated(!consumer.flag, throwable, false);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateReceiveNotFriendMultiHostInvites$2");
  }

  /**
   * Completes a co-host history request. It disposes and clears the repo's pending request,
   * records lastFetchTime, then hands the data and flag to the listener held in the repo's cache.
   */
  public static final void onCoHostHistoryLoaded(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("CoHostHistoryRepo@875e.realRequest$1");
    CohostHistoryResponse.ResponseData data;
    BaseResponse<CohostHistoryResponse.ResponseData> baseResponse = (BaseResponse<CohostHistoryResponse.ResponseData>)value;

    CoHostInviteListRepo coHostInviteListRepo = ((CoHostInviteListRepo)consumer.target);
    // The pending request is disposed and set to null before the listener is called, so the repo
    // holds no request reference while the listener runs.
    Disposable8 pendingRequestV2 = coHostInviteListRepo.pendingRequest;
    if (pendingRequestV2 != null) {
      pendingRequestV2.dispose();
    }
    coHostInviteListRepo.pendingRequest = null;
    coHostInviteListRepo = (CoHostInviteListRepo)consumer.target ;
    // lastFetchTime becomes the response's oldestTimestampSec. It becomes -1 when the response or
    // its data is null.
    coHostInviteListRepo.lastFetchTime = baseResponse != null && baseResponse.data != null && (data = baseResponse.data ) != null ? data.oldestTimestampSec : -1L;

    ((CohostHistoryListener)coHostInviteListRepo.cache.getValue()).onDataLoaded(baseResponse != null ? baseResponse.data : null, consumer.flag);

    TraceLogger.end("CoHostHistoryRepo@875e.realRequest$1");
  }

  /**
   * Failure counterpart: it clears the pending request the same way but leaves lastFetchTime
   * untouched, then reports the throwable and flag to the cached listener.
   */
  public static final void onCoHostHistoryFailed(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("CoHostHistoryRepo@875e.realRequest$2");
    Throwable e  = (Throwable)value;
    CoHostInviteListRepo coHostInviteListRepo = ((CoHostInviteListRepo)consumer.target);
    Disposable8 pendingRequestV2 = coHostInviteListRepo.pendingRequest;
    if (pendingRequestV2 != null) {
      pendingRequestV2.dispose();
    }
    coHostInviteListRepo.pendingRequest = null;
    ((CohostHistoryListener)((CoHostInviteListRepo)consumer.target).cache.getValue()).onDataLoadFailed(e, consumer.flag);

    TraceLogger.end("CoHostHistoryRepo@875e.realRequest$2");
  }

  /**
   * Binds the online-player avatar view. When flag is true it loads a fixed image asset from a
   * source chosen by host setting; otherwise it binds the widget user's avatar thumb. The accepted
   * value is not read.
   */
  public static final void onAvatarImageLoaded(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("GameLinkMicMaskGuestItemView@26e.loadAvatarImage$2");

    if(consumer.flag){
      ImageLoader9.loadImage(((FloatingWidget)(consumer.target)).getOnlinePlayerAvatarFromXml()
              , HostSettingStringSelector.pickByHostSetting("tiktok_live_link_mic","tiktok_live_interaction_demand_1"), "ttlive_pause_coffee_icon_land.png");
    }else{
      User user = ((FloatingWidget)(consumer.target)).user;
      // A null user yields a null thumb, which is passed to bindAvatar as is.
      ImageModel avatarThumb = user != null ? user.getAvatarThumb() : null;
      FloatingWidget.bindAvatar(((FloatingWidget)(consumer.target)).getOnlinePlayerAvatarFromXml(), avatarThumb);

    }
    TraceLogger.end("GameLinkMicMaskGuestItemView@26e.loadAvatarImage$2");
  }

  /**
   * Forwards flag to the settings view once the reset-point update completes. The accepted value
   * is ignored, and nothing happens when the view is null.
   */
  public static final void onResetPointSettingUpdated(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiLiveSettingPresenter@3c87.updateResetPointAfterLeaveSetting$2");
    MultiLiveSettingDialogContract$AbsView absView = ((ChannelSettingsProvider)consumer.target).view;
    if (absView != null) {
      absView.onResetPointUpdated(consumer.flag);
    }
    TraceLogger.end("MultiLiveSettingPresenter@3c87.updateResetPointAfterLeaveSetting$2");
  }

  /**
   * Failure path of a punish-finish request: records the failure with flag in MatchTracker, logs a
   * warning and the error, then passes the throwable to the callback stored in target, if any.
   */
  public static final void onTwoMatchPunishFailed(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("TwoMatchMatchingCoordinator@caf2.requestPunishFinishApi$1$2");
    Throwable throwable = (Throwable)value;

    MatchTracker.instance.onPunishFailed(throwable, consumer.flag);
    Logger26.warn("TwoMatchMatchingCoordinator", "punish, failed");
    MatchLogger.logError((Throwable)throwable);
    // target may be null here, and the null check lets a consumer of this kind be built without a
    // callback.
    Function1 callback = ((Function1)consumer.target);
    if (callback != null) {
      callback.invoke(throwable);
    }
    TraceLogger.end("TwoMatchMatchingCoordinator@caf2.requestPunishFinishApi$1$2");
  }

  /**
   * value is a Long score. The handler pushes it to the guest presenter, may mark the guest as
   * selected, and then resets the pending apply.
   */
  public static final void onGuestModeratorSelected(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiGuestAsGuestModeratorsWidget@f512.showListDialog$1$1$1$1");
    MultiGuestAsGuestModeratorsWidget w = (MultiGuestAsGuestModeratorsWidget)consumer.target;
    Long score  = (Long)value;

    // Each step re-reads w.guestWidget rather than reusing one local reference, and null-checks it
    // every time.
    MultiGuestV3GuestWidget guestWidget = w.guestWidget;
    if (guestWidget != null) {
      MultiGuestV3GuestPresenter presenter = guestWidget.presenter;
      if (presenter != null) {
        presenter.updateSelfGift2AnchorScore(score);
      }
    }

    // guestSelected is set only when flag is true and the effect settings mode is exactly 1; a
    // null mode leaves it unchanged.
    if (consumer.flag) {
      Integer modeVal = EffectSelectionHolder.getSettings().mode;
      if (modeVal != null && modeVal.intValue() == 1) {
        guestWidget = w.guestWidget;
        if (guestWidget != null) {
          guestWidget.guestSelected = true;
        }
      }
    }

    // resetPendingApply runs whenever the widget exists, regardless of flag or mode.
    guestWidget = w.guestWidget;
    if (guestWidget != null) {
      guestWidget.resetPendingApply();
    }
    TraceLogger.end("MultiGuestAsGuestModeratorsWidget@f512.showListDialog$1$1$1$1");
  }

  /**
   * Publishes the goody-bag data to the DataChannel held in target, when present. It then forwards
   * the status code, flag and data to GoodyBagService.
   */
  public static final void onGoodyBagLoaded(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("GoodyBagService@cede.getRoomGoodyBag$2");
    BaseResponse baseResponse = (BaseResponse)value;
    DataChannel dataChannel = (DataChannel)consumer.target;
    if (dataChannel != null) {
      // The channel write happens before the service call, so the channel already holds the data
      // when onRoomGoodyBagLoaded runs.
      dataChannel.put(InitGoodyBagChannel.class, baseResponse.data);
    }

    GoodyBagService.onRoomGoodyBagLoaded(baseResponse.statusCode, consumer.flag, (GetRoomGoodyBagResponse.ResponseData)baseResponse.data);
    TraceLogger.end("GoodyBagService@cede.getRoomGoodyBag$2");
  }

  /**
   * Same failure flow as the two-match handler: tracker, warning, error log, then the optional
   * callback. It logs under the MatchMatchingCoordinator tag.
   */
  public static final void onMatchPunishFailed(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MatchMatchingCoordinator@f28c.requestPunishFinishApi$1$2");
    Throwable throwable = (Throwable)value;

    MatchTracker.instance.onPunishFailed(throwable, consumer.flag);
    Logger26.warn("MatchMatchingCoordinator", "punish, failed");
    MatchLogger.logError((Throwable)throwable);
    Function1 callback = ((Function1)consumer.target);
    if (callback != null) {
      callback.invoke(throwable);
    }
    TraceLogger.end("MatchMatchingCoordinator@f28c.requestPunishFinishApi$1$2");
  }

  /**
   * Success handler for the audience co-host suggestions setting, following the same
   * write-then-notify pattern.
   */
  public static final void onCoHostSuggestionsFromAudienceSet(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateAllowCoHostSuggestionsFromAudienceStatus$1");
    AppSettings2.ALLOW_COHOST_SUGGESTIONS_FROM_AUDIENCE.setValue(consumer.flag);
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onAllowCoHostSuggestionsFromAudienceUpdated(!consumer.flag, null, true);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateAllowCoHostSuggestionsFromAudienceStatus$1");
  }

  /**
   * Error handler for the audience co-host suggestions setting; only the view is notified.
   */
  public static final void onCoHostSuggestionsFromAudienceError(DispatchingConsumer11 consumer, Object value) {
    TraceLogger.begin("MultiCoHostSettingDialogPresenter@e7c6.updateAllowCoHostSuggestionsFromAudienceStatus$2");
    Throwable throwable = (Throwable)value;
    MultiCoHostSettingContract$AbsView absView = ((CoHostSettingPresenter)consumer.target).view;
    if (absView != null) {
      absView.onAllowCoHostSuggestionsFromAudienceUpdated(!consumer.flag, throwable, false);
    }
    TraceLogger.end("MultiCoHostSettingDialogPresenter@e7c6.updateAllowCoHostSuggestionsFromAudienceStatus$2");
  }

  /**
   * Entry point from the consumer interface: dispatches on kind, passing this and the value. From
   * 8 to 25 the setting handlers pair up, with even kinds as success and the next odd kind as
   * error. Kinds 26 and 27 are history load and failure. A kind outside 0 to 28 matches no case,
   * and the value is dropped.
   */
  @Override
  public final void accept(Object object) {
    switch (this.kind) {
      case 0:
        DispatchingConsumer11.onAvatarListFetched((DispatchingConsumer11)this,object);
        break;
      case 1:
        DispatchingConsumer11.onAvatarListFetchFailed((DispatchingConsumer11)this,object);
        break;
      case 2:
        DispatchingConsumer11.onSuggestRefreshed((DispatchingConsumer11)this,object);
        break;
      case 3:
        DispatchingConsumer11.onResetPointSettingUpdated((DispatchingConsumer11)this,object);
        break;
      case 4:
        DispatchingConsumer11.onTwoMatchPunishFailed((DispatchingConsumer11)this,object);
        break;
      case 5:
        DispatchingConsumer11.onGuestModeratorSelected((DispatchingConsumer11)this,object);
        break;
      case 6:
        DispatchingConsumer11.onGoodyBagLoaded((DispatchingConsumer11)this,object);
        break;
      case 7:
        DispatchingConsumer11.onMatchPunishFailed((DispatchingConsumer11)this,object);
        break;
      case 8:
        DispatchingConsumer11.onCoHostSuggestionsFromAudienceSet((DispatchingConsumer11)this,object);
        break;
      case 9:
        DispatchingConsumer11.onCoHostSuggestionsFromAudienceError((DispatchingConsumer11)this,object);
        break;
      case 10:
        DispatchingConsumer11.onAllowFriendsConnectionSet((DispatchingConsumer11)this,object);
        break;
      case 11:
        DispatchingConsumer11.onAllowFriendsConnectionError((DispatchingConsumer11)this,object);
        break;
      case 12:
        DispatchingConsumer11.onAllowMultiHostInfosSet((DispatchingConsumer11)this,object);
        break;
      case 13:
        DispatchingConsumer11.onAllowMultiHostInfosError((DispatchingConsumer11)this,object);
        break;
      case 14:
        DispatchingConsumer11.onAllowOffliveFriendsConnectionSet((DispatchingConsumer11)this,object);
        break;
      case 15:
        DispatchingConsumer11.onAllowOffliveFriendsConnectionError((DispatchingConsumer11)this,object);
        break;
      case 16:
        DispatchingConsumer11.onAllowSuggestedConnectionSet((DispatchingConsumer11)this,object);
        break;
      case 17:
        DispatchingConsumer11.onAllowSuggestedConnectionError((DispatchingConsumer11)this,object);
        break;
      case 18:
        DispatchingConsumer11.onReceiveFriendMultiHostApplicationSet((DispatchingConsumer11)this,object);
        break;
      case 19:
        DispatchingConsumer11.onReceiveFriendMultiHostApplicationError((DispatchingConsumer11)this,object);
        break;
      case 20:
        DispatchingConsumer11.onReceiveFriendMultiHostInvitesSet((DispatchingConsumer11)this,object);
        break;
      case 21:
        DispatchingConsumer11.onReceiveFriendMultiHostInvitesError((DispatchingConsumer11)this,object);
        break;
      case 22:
        DispatchingConsumer11.onReceiveNotFriendMultiHostApplicationSet((DispatchingConsumer11)this,object);
        break;
      case 23:
        DispatchingConsumer11.onReceiveNotFriendMultiHostApplicationError((DispatchingConsumer11)this,object);
        break;
      case 24:
        DispatchingConsumer11.onReceiveNotFriendMultiHostInvitesSet((DispatchingConsumer11)this,object);
        break;
      case 25:
        DispatchingConsumer11.onReceiveNotFriendMultiHostInvitesError((DispatchingConsumer11)this,object);
        break;
      case 26:
        DispatchingConsumer11.onCoHostHistoryLoaded((DispatchingConsumer11)this,object);
        break;
      case 27:
        DispatchingConsumer11.onCoHostHistoryFailed((DispatchingConsumer11)this,object);
        break;
      case 28:
        DispatchingConsumer11.onAvatarImageLoaded((DispatchingConsumer11)this,object);
        break;
    }
  }
}
