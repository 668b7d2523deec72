/*
 * Carries out guest actions for a LiveShowGuestWidget. finishShowingGuest builds a request from
 * the view model's room, channel and show ids plus the target user, sends it through the show API,
 * and keeps the subscription in the view model's disposables. sendGiftToGuest resolves a gift
 * entry state from the anchor flag, the wallet balance and the room's gift permission. When that
 * state is usable, it posts a gift panel state for the linked user onto the data channel.
 * Otherwise it may toast the room's gift-off reason and log that event.
 */
package app.ui;

import Y.LiveCallbackConsumer2;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.LogGiftCloseToastShowEvent;
import com.bytedance.android.live.gift.SendGiftEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.BaseLiveShowViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.guest.LiveShowGuestViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.guest.LiveShowGuestWidget;
import com.bytedance.android.live.liveinteract.multilive.model.FinishShowingGuestParams;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GuestShowActionHandler implements GuestActionCallback {

    public final LiveShowGuestWidget widget;

    public GuestShowActionHandler(LiveShowGuestWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void finishShowingGuest(long targetUserId) {
        // Without a view model, or when the API or the call object is missing, nothing is sent and
        // nothing is reported.
        BaseLiveShowViewModel viewModel = (LiveShowGuestViewModel) this.widget.viewModel;
        if (viewModel != null) {
            FinishShowingGuestParams finishShowingGuestParams = new FinishShowingGuestParams();
            finishShowingGuestParams.roomId = viewModel.roomId;
            finishShowingGuestParams.channelId = viewModel.getChannelId();
            finishShowingGuestParams.showId = BaseLiveShowViewModel.getShowId();
            finishShowingGuestParams.targetUserId = targetUserId;
            ShowApi showApi = AccountProvider.getShowApi();
            if (showApi != null) {
                ApiCall2 finishGuest = showApi.finishGuest(finishShowingGuestParams);
                if (finishGuest != null) {
                    SubscriptionHandle subscription = finishGuest.compose(new ApiCallTransform<>())
                            .subscribe(new LiveCallbackConsumer2(viewModel, 98), DefaultErrorConsumer.INSTANCE);
                    // The subscription is kept in the view model's disposable collection instead
                    // of being dropped.
                    viewModel.getDisposables().add(subscription);
                }
            }
        }
    }

    @Override
    public final void sendGiftToGuest(long userId) {
        DataChannel dataChannel = this.widget.dataChannel;
        if (dataChannel != null) {
            Room room = (Room) dataChannel.get(RoomChannel.class);
            if (room != null) {
                // Gift counts as disabled when the room has no auth status.
                boolean giftEnabled = room.getRoomAuthStatus() != null && room.getRoomAuthStatus().isEnableGift();
                Boolean isAnchor = (Boolean) this.widget.dataChannel.get(UserIsAnchorChannel.class);
                // A missing anchor flag counts as false, and only a balance above zero counts as
                // having funds. For a balance of 0 the second argument is false.
                GiftEntryState giftEntryState = GiftStatusFactory.resolveGiftStatus(isAnchor != null ? isAnchor.booleanValue() : false,
                        ServiceLocator26.get(IWalletService.class).walletCenter().getBalance() > 0L, giftEnabled);
                // Any state other than GREY or HIDE takes the panel path. That path always
                // returns, even if the user lookup fails, so no toast is shown.
                if (giftEntryState != GiftEntryState.GREY && giftEntryState != GiftEntryState.HIDE) {
                    StateHolder9 stateHolder = (StateHolder9) ScopedInjector.instance.getInstance("MULTI_GUEST_V3_GUEST_USER_MANAGER");
                    if (stateHolder != null) {
                        LinkPlayerMap primaryState = stateHolder.getPrimaryState();
                        if (primaryState != null) {
                            // The linked user is looked up by id in the primary link map, and any
                            // missing step skips the panel without notice.
                            LinkListUser linkListUser = (LinkListUser) primaryState.getLinkUser(userId);
                            if (linkListUser != null) {
                                User linkUser = linkListUser.user;
                                if (linkUser != null) {
                                    GiftPanelState2 giftPanelState = new GiftPanelState2(linkUser);
                                    giftPanelState.source = "multiguest_liveshow_panel";
                                    giftPanelState.isLoading = ResponseChecker.isResponseValid();
                                    giftPanelState.isEmpty = SessionIdProvider.getSessionId();
                                    this.widget.dataChannel.put(SendGiftEvent.class, giftPanelState);
                                }
                            }
                        }
                    }
                    return;
                }
                // The toast and its log event happen only when a gift-off reason exists. Otherwise
                // GREY or HIDE ends with no feedback.
                if (room.getRoomAuthStatus() != null && room.getRoomAuthStatus().getRoomAuthOffReasons() != null
                        && room.getRoomAuthStatus().getRoomAuthOffReasons().getGift() != null) {
                    ToastUtils.showToast(room.getRoomAuthStatus().getRoomAuthOffReasons().getGift());
                    this.widget.dataChannel.put(LogGiftCloseToastShowEvent.class, Boolean.TRUE);
                }
            }
        }
    }
}
