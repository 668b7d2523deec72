/*
 * Handles two kinds of click in a live room, chosen by an int tag: opening a travel-gift
 * collection page and opening the portal popup. Each path casts the objects held in three untyped
 * capture fields. It then builds a URI whose query parameters describe the gift, room or portal,
 * and passes it to the action handler service for navigation. After that it reports a tracking
 * event. The portal path also derives a scene string from the mic-room and interaction services,
 * once for the URI and once for the event.
 */
package Y;

import X.Clock;
import X.CurrentUser;
import X.EventLogBuilder;
import X.GiftCollectionMessageCell;
import X.GiftTravelWidgetWrapper;
import X.IService;
import X.ListUtils;
import X.LiveEventFactory;
import X.PendingTask;
import X.PortalIconView;
import X.PortalWidget;
import X.RoomSetting;
import X.ServiceLocator;
import X.StringBuilderUtils;
import X.TravelGiftViewHolder;
import X.UrlBuilder;
import X.UserSession;
import X.ViewUtils;

import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.impl.revenue.portal.model.EnvelopPortal4FEModelReceiver;
import com.bytedance.android.livesdk.livesetting.portal.PortalShortTouchSetting;
import com.bytedance.android.livesdk.model.EnvelopePortalMessage;
import com.bytedance.android.livesdk.model.message.GiftCollectionUpdateMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The capture fields are cast according to type: for 0 they are the widget wrapper, the message
 * cell and the view holder; for 1 they are the portal model receiver, the portal widget and the
 * icon view. A type that does not match the captures fails with ClassCastException only when
 * clicked.
 */
public class PortalClickListener implements View.OnClickListener {
    // Selects the click action: 0 = travel gift message, 1 = portal icon.
    public final int type;
    public Object capture0;
    public Object capture1;
    public Object capture2;

    /**
     * Stores the captures unchecked; all casting is deferred to the click handlers.
     */
    public PortalClickListener(Object capture0, Object capture1, Object capture2, int type) {
        this.type = type;
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    /**
     * Appends gift_id, anchor_id and room_id to the collection's schemaUrl, so that URL is
     * expected to already carry a query part, since every appended piece starts with an ampersand.
     * With schemaUrl "s?a=1", gift 42, anchor 7 and room 9, the result is
     * "s?a=1&gift_id=42&anchor_id=7&room_id=9".
     */
    public static final void onTravelGiftClick(PortalClickListener listener, View view) {
        DataChannel dataChannel = ((GiftTravelWidgetWrapper) listener.capture0).dataChannel;
        Long roomId = null;
        Room room;
        Long anchorId;
        // The room is read from the wrapper's own data channel; with no channel or no Room, both
        // ids stay null and are appended as the text "null".
        if (dataChannel != null && (room = (Room) dataChannel.getData(RoomChannel.class)) != null) {
            anchorId = room.getOwnerUserId();
            roomId = room.getId();
        } else {
            anchorId = null;
        }
        long id = ((GiftCollectionUpdateMessage) ((GiftCollectionMessageCell) listener.capture1).message).giftCollection.gift.id;
        String schema = StringBuilderUtils.release(StringBuilderUtils.acquire()
                .append(((GiftCollectionUpdateMessage) ((GiftCollectionMessageCell) listener.capture1).message).giftCollection.schemaUrl)
                .append("&gift_id=").append(id).append("&anchor_id=").append(anchorId).append("&room_id=").append(roomId));
        Uri parse = UriProtector.parse(new UrlBuilder(schema).build());
        // Navigation is dispatched before the click event is logged.
        ServiceLocator.getService(IActionHandlerService.class)
                .handle(ViewUtils.resolveContext(((GiftTravelWidgetWrapper) listener.capture0).context), parse);
        TravelGiftViewHolder travelGiftViewHolder = (TravelGiftViewHolder) listener.capture2;
        long round = ((GiftCollectionUpdateMessage) ((GiftCollectionMessageCell) listener.capture1).message).giftCollection.round;
        // getClass() throws NullPointerException here if capture2 is null; isAnchor below is
        // static and does not use the instance.
        travelGiftViewHolder.getClass();
        // The event carries the collection round, whether the viewer is the anchor, and the gift
        // id.
        EventLogBuilder event = LiveEventFactory.createEvent("travel_gift_massage_click");
        event.setChannelGlobals();
        event.addParam(round, "round");
        event.addParam(TravelGiftViewHolder.isAnchor(), "is_anchor");
        event.addParam(id, "gift_id");
        event.report();
    }

    /**
     * Every portal value comes from the first entry of the receiver's portalInfos list, fetched
     * anew for each parameter. With portalDiamonds 100, envelopeDiamonds 50, ddlSecond 1000 and
     * sendAtSecond 700, the URI gets price 150, portal_time 300, envelope_diamonds 50 and
     * redpacket_money 100.
     */
    public static final void onPortalClick(PortalClickListener listener, View view) {
        Iterator<Map<String, String>> it = PortalShortTouchSetting.INSTANCE.getValue().iterator();
        String target;
        // Use the first click target configured for view type 1, then the default setting, then the built-in one.
        while (true) {
            if (it.hasNext()) {
                Map<String, String> next = it.next();
                String viewType = next.get("view_type");
                // Entries whose view_type is absent or parses to anything but 1 are skipped. A
                // type-1 entry without click_target also does not end the loop, so scanning moves
                // on to the next entry.
                if (viewType == null || CastIntegerProtector.parseInt(viewType) != 1) {
                    continue;
                }
                target = next.get("click_target");
                if (target != null) {
                    break;
                }
            } else {
                // Reached once the iterator is exhausted; a null click_target in the first default
                // entry falls through to the built-in target below.
                target = ListProtector.get(PortalShortTouchSetting.INSTANCE.getDEFAULT(), 0).get("click_target");
                if (target != null) {
                    break;
                }
            }
            // Last-resort target, used only when neither the configured list nor the default list
            // yields a click target.
            target = "sslocal://webcast_lynxview_popup?url=https%3A%2F%2Fstatic.example%2Flive%2Fportal_go%2Ftemplate.js&gravity=bottom&height=684rpx&landscape_screen_size_as_portrait=1&bd_hybrid_monitor_bid=tiktok_live_revenue%2Ftreasure_box";
            break;
        }
        // time_diff is the first parameter appended; all others are added to this same builder.
        Uri.Builder appendQueryParameter = UriProtector.parse(target).buildUpon()
                .appendQueryParameter("time_diff", String.valueOf(Clock.timeDiff));
        ImageModel imageModel = ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos,
                0).anchorAvatar;
        String followStatus = "";
        List urls;
        String avatarUrl;
        // anchor_avatar becomes an empty string when the first portal has no image model, no URL
        // list, or no first URL.
        if (imageModel == null || (urls = imageModel.getUrls()) == null
                || (avatarUrl = (String) ListUtils.getOrNull(0, urls)) == null) {
            avatarUrl = "";
        }
        // portal_id and id carry the same portal id; icon_type comes from the widget's
        // entranceKey, not from portal data.
        Uri.Builder appendQueryParameter2 = appendQueryParameter.appendQueryParameter("anchor_avatar", avatarUrl)
                .appendQueryParameter("anchor_display_id",
                ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).anchorDisplayId)
                .appendQueryParameter("envelope_diamonds",
                String.valueOf(ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).portalInfo.envelopeDiamonds))
                .appendQueryParameter("ddl_second",
                String.valueOf(ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).portalInfo.ddlSecond))
                .appendQueryParameter("portal_room_id",
                ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).roomId)
                .appendQueryParameter("portal_id",
                ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).portalInfo.id)
                .appendQueryParameter("id",
                ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).portalInfo.id)
                .appendQueryParameter("portal_diamonds",
                String.valueOf(ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).portalInfo.portalDiamonds))
                .appendQueryParameter("icon_type", ((PortalWidget) listener.capture1).entranceKey)
                .appendQueryParameter("price",
                String.valueOf(ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).portalInfo.portalDiamonds
                + ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).portalInfo.envelopeDiamonds))
                .appendQueryParameter("portal_time",
                String.valueOf(ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).portalInfo.ddlSecond
                - ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).portalInfo.sendAtSecond))
                .appendQueryParameter("redpacket_money",
                String.valueOf(ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos, 0).portalInfo.portalDiamonds));
        ((PortalWidget) listener.capture1).getClass();
        // Scene priority for the URI: an enabled mic room gives video_anchor_order; otherwise PK
        // beats anchor connect, which beats guest connect. With no interact service, or none of
        // those states, the scene is normal_video_live.
        IService micRoomService = ServiceLocator.getService(IMicRoomService.class);
        String eventScene = "video_anchor_order";
        String uriScene;
        if (micRoomService != null && ServiceLocator.getService(IMicRoomService.class).isMicRoomEnabled()) {
            uriScene = "video_anchor_order";
        } else if (ServiceLocator.getService(IInteractService.class) != null) {
            IInteractService interactService = ServiceLocator.getService(IInteractService.class);
            if (interactService.isInPk()) {
                uriScene = "video_anchor_pk";
            } else if (interactService.isInAnchorConnect()) {
                uriScene = "video_anchor_connect";
            } else if (interactService.isInGuestConnect()) {
                uriScene = "video_anchor_guest_connect";
            } else {
                uriScene = "normal_video_live";
            }
        } else {
            uriScene = "normal_video_live";
        }
        Uri build = appendQueryParameter2.appendQueryParameter("scene", uriScene).build();
        // The icon view's context is used for navigation here, unlike the travel path, which
        // resolves a context from the wrapper.
        ServiceLocator.getService(IActionHandlerService.class).handle(((PortalIconView) listener.capture2).getContext(), build);
        // Captures the first portal's info once for the event map below.
        EnvelopePortalMessage.PortalInfo portalInfo = ListProtector.get(((EnvelopPortal4FEModelReceiver) (PendingTask) listener.capture0).portalInfos,
                0).portalInfo;
        boolean isAnchor = ((PortalWidget) listener.capture1).isAnchor();
        HashMap hashMap = new HashMap<>(11);
        // The room comes from the global channel, not from a widget-scoped one; with no room,
        // room_id, anchor_id and follow_status are all left out.
        Room room = (Room) DataChannelGlobal.globalChannel.getData(RoomSetting.class);
        if (room != null) {
            String idStr = room.getIdStr();
            // Falls back to the numeric room id when the string id is null.
            hashMap.put("room_id", idStr == null ? String.valueOf(room.getId()) : idStr);
            hashMap.put("anchor_id", String.valueOf(room.getOwnerUserId()));
            User owner = room.getOwner();
            if (owner != null) {
                FollowInfo followInfo = owner.getFollowInfo();
                if (followInfo != null) {
                    String status = Long.valueOf(followInfo.getFollowStatus()).toString();
                    if (status != null) {
                        followStatus = status;
                    }
                }
            }
            // follow_status stays empty when the owner or the owner's follow info is missing.
            hashMap.put("follow_status", followStatus);
        }
        // user_id is added only when the whole chain from service to current user is non-null.
        UserService instance = UserService.getInstance();
        if (instance != null) {
            UserSession user = instance.user();
            if (user != null) {
                CurrentUser currentUser = user.getCurrentUser();
                if (currentUser != null) {
                    hashMap.put("user_id", String.valueOf(currentUser.getId()));
                }
            }
        }
        hashMap.put("is_anchor", isAnchor ? "1" : "0");
        // Recomputes the scene with the same priority as the URI; eventScene keeps its initial
        // video_anchor_order when the mic room is enabled.
        if (ServiceLocator.getService(IMicRoomService.class) == null || !ServiceLocator.getService(IMicRoomService.class).isMicRoomEnabled()) {
            if (ServiceLocator.getService(IInteractService.class) != null) {
                IInteractService interactService = ServiceLocator.getService(IInteractService.class);
                if (interactService.isInPk()) {
                    eventScene = "video_anchor_pk";
                } else if (interactService.isInAnchorConnect()) {
                    eventScene = "video_anchor_connect";
                } else if (interactService.isInGuestConnect()) {
                    eventScene = "video_anchor_guest_connect";
                } else {
                    eventScene = "normal_video_live";
                }
            } else {
                eventScene = "normal_video_live";
            }
        }
        hashMap.put("scene", eventScene);
        hashMap.put("portal_id", portalInfo.id);
        // price is the portal and envelope diamonds summed, and portal_time is the deadline minus
        // the send time, as in the URI; here redpacket_money is the envelope diamonds.
        hashMap.put("price", String.valueOf(portalInfo.portalDiamonds + portalInfo.envelopeDiamonds));
        hashMap.put("redpacket_money", String.valueOf(portalInfo.envelopeDiamonds));
        hashMap.put("portal_time", String.valueOf(portalInfo.ddlSecond - portalInfo.sendAtSecond));
        // The event uses the fixed icon_type portal_door regardless of the widget's entranceKey.
        hashMap.put("icon_type", "portal_door");
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_portal_icon_click");
        event.putAllParams(hashMap);
        event.setChannelGlobals();
        event.report();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any type other than 0 or 1 makes the click a no-op.
        switch (this.type) {
            case 0:
                onTravelGiftClick(this, view);
                return;
            case 1:
                onPortalClick(this, view);
                return;
            default:
                return;
        }
    }
}
