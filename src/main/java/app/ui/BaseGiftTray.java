/*
 * Abstract base for gift tray views, holding the data channel, the container provider, the frame
 * layout, the style and the record of the gift shown. canSendAnchorGift combines anchor status,
 * the linked-room state and the record's room into a yes/no answer. sendGift either opens a gift
 * scheme or posts a prefilled GiftPanelState to the channel as a SendGiftEvent, then tracks the
 * click. Both methods read the channel and record fresh on each call, so they must be assigned
 * before use.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.SendGiftEvent;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftTrayInfo;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.model.message.GiftMonitorInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class BaseGiftTray implements GiftTrayView {
    /**
     * May be null. Reads here guard against null, so a tray without a channel acts as a non-anchor
     * and posts no panel event.
     */
    public DataChannel channel;
    public TrayContainerProvider listener;
    public final FrameLayout container;
    public GiftTrayStyle style;
    /**
     * Gift record currently shown. When it is null, sender, receiver, room id and message fall
     * back to 0, null or -1 at each use.
     */
    public GiftSendRecord sendRecord;

    @Override
    public final void setContainer(GiftTrayContainer giftTrayContainer) {
        // The container is stored only as a provider; this class never calls it.
        this.listener = giftTrayContainer;
    }

    public final boolean canSendAnchorGift() {
        // An active catch-bean state vetoes sending before any other check runs.
        if (ServiceLocator.getService(ILiveCompetitionExternalService.class).isCatchBean()) {
            return false;
        }
        DataChannel dataChannel = this.channel;
        Boolean isAnchorValue;
        boolean isAnchor;
        // A missing channel or missing anchor value counts as not being the anchor.
        if (dataChannel != null && (isAnchorValue = (Boolean) dataChannel.get(UserIsAnchorChannel.class)) != null) {
            isAnchor = isAnchorValue;
        } else {
            isAnchor = false;
        }
        GiftSendRecord giftSendRecord = this.sendRecord;
        User sender;
        // Unknown sender or owner ids become 0. The self-gift check below requires a non-zero
        // sender, so two unknown ids never match each other.
        long senderId = (giftSendRecord == null || (sender = giftSendRecord.sender) == null) ? 0L : sender.getId();
        Room room = LiveUtilsKt.getRoom(this.channel);
        User owner;
        long ownerId = (room == null || (owner = room.getOwner()) == null) ? 0L : owner.getId();
        // The anchor cannot send a gift to itself.
        if (isAnchor && senderId != 0L && senderId == ownerId) {
            return false;
        }
        IInteractService interactService = LinkMicUtils.interactService;
        // The link must both exist in this room and be active.
        boolean linked = interactService.isLinkingInRoom(LinkMicUtils.getRoomId()) && interactService.isLinkActive();
        long linkedRoomId = ServiceLocator.getService(IInteractService.class).getLinkedRoomId();
        boolean roomMatches;
        // With no linked room (id 0 or below), the room check passes. Otherwise the record must
        // exist and carry that room id: linked room 42 with record room 42 passes, while a null
        // record fails.
        if (linkedRoomId > 0L) {
            GiftSendRecord giftSendRecord2 = this.sendRecord;
            roomMatches = giftSendRecord2 != null && linkedRoomId == giftSendRecord2.roomId;
        } else {
            roomMatches = true;
        }
        // Only a linked anchor whose record belongs to the linked room, or to any room when none
        // is linked, may send.
        return isAnchor && linked && roomMatches;
    }

    public final void sendGift(Context context, String from) {
        DataChannel dataChannel = this.channel;
        // In the masked state the preview click is reported and the method returns early, which
        // also skips the tray tracking at the end.
        if (PaidEventUtils.isMaskStateActive(dataChannel)) {
            PaidEventUtils.reportPreviewToastClick(dataChannel, "msg");
            return;
        }
        DataChannel dataChannel2 = this.channel;
        Boolean isAnchorValue;
        boolean isAnchor;
        if (dataChannel2 != null && (isAnchorValue = (Boolean) dataChannel2.get(UserIsAnchorChannel.class)) != null) {
            isAnchor = isAnchorValue;
        } else {
            isAnchor = false;
        }
        // Two paths: an external gift scheme, or the in-app panel opened through the channel.
        if (GiftSchemeHelper.useGiftScheme(this.sendRecord, isAnchor)) {
            DataChannel dataChannel3 = this.channel;
            GiftSendRecord giftSendRecord = this.sendRecord;
            Gift gift = null;
            GiftTrayInfo giftTrayInfo = null;
            if (giftSendRecord != null && giftSendRecord.message != null) {
                gift = giftSendRecord.message.mGift;
            }
            if (giftSendRecord != null && giftSendRecord.message != null) {
                giftTrayInfo = giftSendRecord.message.mTrayInfo;
            }
            // Gift and tray info stay null when the record or its message is missing. The tray
            // source and -1 values are passed as fixed arguments.
            GiftSchemeHelper.openGiftScheme(context, dataChannel3, gift, giftTrayInfo, "gift_tray", -1, -1, -1, "");
        } else {
            GiftSendRecord giftSendRecord = this.sendRecord;
            Long roomId;
            if (giftSendRecord != null) {
                roomId = giftSendRecord.roomId;
            } else {
                roomId = null;
            }
            // Panel path: builds the state that prefills the gift panel, starting with no
            // receiver.
            GiftPanelState giftPanelState = new GiftPanelState((User) null);
            giftPanelState.source = "gift_panel";
            // Uptime clock in milliseconds, which stops during deep sleep, used as the click
            // timestamp.
            giftPanelState.clickTime = SystemClock.uptimeMillis();
            giftPanelState.roomId = roomId != null ? roomId.longValue() : 0L;
            GiftSendRecord giftSendRecord2 = this.sendRecord;
            GiftMessage giftMessage;
            Long colorId;
            if (giftSendRecord2 != null && (giftMessage = giftSendRecord2.message) != null && (colorId = giftMessage.colorId) != null) {
                giftPanelState.colorId = colorId;
            } else {
                // -1 is stored when the record, message or color id is missing.
                giftPanelState.colorId = -1L;
            }
            giftPanelState.fromTray = true;
            DataChannel dataChannel3 = this.channel;
            Room room = dataChannel3 != null ? (Room) dataChannel3.get(RoomChannel.class) : null;
            IInteractService interactService = LinkMicUtils.interactService;
            // Single host: the receiver is the room owner, or null when the room or owner is
            // unknown.
            if (!interactService.isMultiHost()) {
                giftPanelState.setReceiver(room != null ? room.getOwner() : null);
            } else {
                // Multi-host receiver order: the record's receiver, then the link user for the
                // monitor's to_user_id, then the room owner.
                GiftSendRecord giftSendRecord3 = this.sendRecord;
                User linkedReceiver;
                if (giftSendRecord3 != null) {
                    linkedReceiver = giftSendRecord3.receiver;
                    if (linkedReceiver == null) {
                        GiftMonitorInfo monitorInfo = giftSendRecord3.monitorInfo;
                        Long toUserId;
                        if (monitorInfo != null) {
                            toUserId = monitorInfo.to_user_id;
                        } else {
                            toUserId = null;
                        }
                        linkedReceiver = interactService.getLinkUser(toUserId);
                    }
                } else {
                    // Without a record, the link user is looked up with a null id.
                    linkedReceiver = interactService.getLinkUser((Long) null);
                }
                long currentUserId = UserService.getInstance().user().getCurrentUserId();
                // Fall back to the room owner when no other receiver is known or it is the current user.
                if (linkedReceiver == null || linkedReceiver.getId() == currentUserId) {
                    linkedReceiver = room != null ? room.getOwner() : null;
                }
                giftPanelState.setReceiver(linkedReceiver);
                // Set on every multi-host path, whichever fallback supplied the receiver.
                giftPanelState.isLinkMicReceiver = true;
            }
            // Prefills the gift message only for an anchor whose target is the room owner, and
            // only when the gift is neither exclusive nor locked.
            if (isAnchor && room != null) {
                User owner = room.getOwner();
                if (owner != null) {
                    long receiverId = -1L;
                    GiftSendRecord giftSendRecord4 = this.sendRecord;
                    User receiver;
                    long id;
                    // Target id comes from the record's receiver if above 0, else from the
                    // monitor's to_user_id, else stays -1. For example, receiver id 0 with
                    // to_user_id 77 gives 77.
                    if (giftSendRecord4 != null && (receiver = giftSendRecord4.receiver) != null && (id = receiver.getId()) > 0L) {
                        receiverId = id;
                    } else {
                        GiftSendRecord giftSendRecord5 = this.sendRecord;
                        if (giftSendRecord5 != null) {
                            GiftMonitorInfo monitorInfo = giftSendRecord5.monitorInfo;
                            if (monitorInfo != null) {
                                receiverId = monitorInfo.to_user_id;
                            }
                        }
                    }
                    // A target of -1 never equals a real owner id, so an unknown target leaves
                    // giftMessage unset.
                    if (receiverId == owner.getId()) {
                        GiftSendRecord giftSendRecord6 = this.sendRecord;
                        GiftMessage giftMessage2;
                        Gift gift;
                        Boolean exclusive;
                        if (giftSendRecord6 != null && (giftMessage2 = giftSendRecord6.message) != null && (gift = giftMessage2.mGift) != null) {
                            exclusive = gift.isExclusive();
                        } else {
                            exclusive = null;
                        }
                        // An exclusive gift stops the prefill here.
                        if (!LiveUtilsKt.isTrue(exclusive)) {
                            GiftSendRecord giftSendRecord7 = this.sendRecord;
                            GiftMessage giftMessage3;
                            Gift gift2;
                            Boolean locked;
                            if (giftSendRecord7 != null && (giftMessage3 = giftSendRecord7.message) != null && (gift2 = giftMessage3.mGift) != null) {
                                locked = gift2.isLocked();
                            } else {
                                locked = null;
                            }
                            // A locked gift also stops the prefill, so only gifts that pass both
                            // checks get the tray's message.
                            if (!LiveUtilsKt.isTrue(locked)) {
                                GiftSendRecord giftSendRecord8 = this.sendRecord;
                                giftPanelState.giftMessage = giftSendRecord8 != null ? giftSendRecord8.message : null;
                            }
                        }
                    }
                }
            }
            GiftSendRecord giftSendRecord9 = this.sendRecord;
            // Page index defaults to 0 when there is no record.
            giftPanelState.pageIndex = giftSendRecord9 != null ? giftSendRecord9.getPageIndex() : 0;
            DataChannel dataChannel4 = this.channel;
            if (dataChannel4 != null) {
                // Without a channel no event is posted, but the tracking below still runs.
                dataChannel4.put(SendGiftEvent.class, giftPanelState);
            }
        }
        // Runs after both the scheme path and the panel path, but not after the masked early
        // return.
        GiftEventTracker.trackGiftTray(this.channel, from);
    }

    public BaseGiftTray(FrameLayout frameLayout) {
        this.container = frameLayout;
        // Every tray starts in this style until a subclass or caller replaces it.
        this.style = GiftTrayStyle.ONE_HOST_MEDIUM_V3;
    }
}
