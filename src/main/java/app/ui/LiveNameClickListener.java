/*
 * Handles a tap on the live card's name. Unless the simplify setting is on, a feed item that is
 * not a paid event and has no top-frame summary opens the live room instead and stops there.
 * Otherwise it packs entry metadata into a Bundle and posts a tab event and a PostModeEvent
 * through EventBus2. It then logs enter_personal_detail with room, user, follow and casting
 * parameters, and sends an extra otherclick ad event when the feed item is an ad or pseudo-ad. The
 * target uid starts as the room owner and switches to the first user in the link-mic followed list
 * when there is one.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventPreviewInfoSimplifyEnableSetting;
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.NameWidget;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.RoomFeedCellStruct;

import java.util.List;

public final class LiveNameClickListener implements View.OnClickListener {
    public final LiveRoomStruct roomStruct;
    public final NameWidget nameWidget;

    public LiveNameClickListener(NameWidget nameWidget, LiveRoomStruct liveRoomStruct) {
        this.nameWidget = nameWidget;
        this.roomStruct = liveRoomStruct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RoomFeedCellStruct roomFeedCellStruct;
        LiveRoomStruct newLiveRoomData;
        // With the simplify setting on, the open-room shortcut is skipped and every tap goes the
        // profile route.
        if (!LiveEventPreviewInfoSimplifyEnableSetting.INSTANCE.enable()) {
            PreviewLiveContextData feedItemState = this.nameWidget.getFeedItemState();
            boolean z = false;
            // z ends up true only when the feed item state exists, is not a paid event, and the
            // re-read state is null or has no top-frame summary.
            if (feedItemState != null && LiveRoomUtils.isNotPaidEvent(feedItemState)) {
                PreviewLiveContextData feedItemState2 = this.nameWidget.getFeedItemState();
                if (feedItemState2 == null || !LiveRoomUtils.hasTopFrameSummary(feedItemState2)) {
                    z = true;
                }
            }
            if (z) {
                FeedLiveViewHolderVM feedLiveViewHolderVM = (FeedLiveViewHolderVM) this.nameWidget.viewModelLiveData.getValue();
                if (feedLiveViewHolderVM != null) {
                    // Opens the live room through the view model and returns either way, so no
                    // profile events or logging follow this path; a null view model makes the tap
                    // do nothing.
                    feedLiveViewHolderVM.openLiveRoom(false, this.nameWidget.context, "normal", false, false, false, 5, null, false, 0);
                    return;
                }
                return;
            }
        }
        // Default target is the room owner; a non-empty link-mic followed list whose first entry
        // is non-null overrides it with that user's id.
        String uid = this.roomStruct.owner.getUid();
        SlimRoom.LinkMic linkMic = this.nameWidget.linkMic;
        if (linkMic != null) {
            List<User> list = linkMic.followedList;
            if (list != null && list.size() > 0) {
                User user = ListProtector.get(list, 0);
                if (user != null) {
                    uid = String.valueOf(user.getId());
                }
            }
        }
        // The bundle travels as extras on the PostModeEvent below; keys with null values such as a
        // missing enterFrom are passed to putBundleString as they are.
        Bundle bundle = new Bundle();
        NameWidget widget = this.nameWidget;
        LiveRoomStruct liveRoomStruct = this.roomStruct;
        ViewUtils5.putBundleString("live_feed_enter_from", "live_card", bundle);
        PreviewLiveContextData feedItemState3 = widget.getFeedItemState();
        ViewUtils5.putBundleString("enter_from_merge", feedItemState3 != null ? feedItemState3.enterFrom : null, bundle);
        ViewUtils5.putBundleString("from_anchor_id", String.valueOf(liveRoomStruct.ownerUserId), bundle);
        PreviewLiveContextData feedItemState4 = widget.getFeedItemState();
        Aweme aweme;
        ViewUtils5.putBundleString("room_request_id", (feedItemState4 == null || (aweme = feedItemState4.aweme) == null) ? null : aweme.getRequestId(), bundle);
        ViewUtils5.putBundleString("from_room_id", String.valueOf(liveRoomStruct.id), bundle);
        FeedLiveViewHolderVM feedLiveViewHolderVM2 = (FeedLiveViewHolderVM) this.nameWidget.viewModelLiveData.getValue();
        if (feedLiveViewHolderVM2 != null) {
            Context context = this.nameWidget.context;
            // Auto-slide is cancelled before the events are posted, and the tab event goes out
            // before the mode event. All of this is skipped when viewModelLiveData holds no view
            // model, but the tracking below still runs.
            feedLiveViewHolderVM2.cancelAutoSlide();
            // The event carries the context's hashCode as an identifier alongside 0.
            PostModeEvent postModeEvent = new PostModeEvent(context.hashCode(), 0);
            postModeEvent.extras = bundle;
            PreviewLiveContextData previewData = feedLiveViewHolderVM2.getPreviewData();
            TabEvent2 tabEvent = new TabEvent2(previewData != null ? previewData.eventType : null);
            feedLiveViewHolderVM2.getPreviewData();
            EventBus2.post(tabEvent);
            EventBus2.post(postModeEvent);
        }
        SlimRoom.LinkMic linkMic2 = this.nameWidget.linkMic;
        List<Long> audienceIdList;
        // z2 marks a guest connection: a link-mic exists with at least one audience id. It decides
        // both is_guest_connection and whether distribution_type is logged.
        boolean z2 = linkMic2 != null && (audienceIdList = linkMic2.audienceIdList) != null && audienceIdList.size() > 0;
        SlimRoom.LinkMic linkMic3 = this.nameWidget.linkMic;
        List<Long> audienceIdList2;
        String distributionType;
        // The target is a guest when its uid, parsed to a long, appears in the audience list;
        // otherwise it is treated as the anchor.
        if (linkMic3 != null && (audienceIdList2 = linkMic3.audienceIdList) != null && audienceIdList2.contains(Long.valueOf(CastLongProtector.parseLong(uid)))) {
            distributionType = "guest";
        } else {
            distributionType = "anchor";
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.putObject("to_user_id", uid);
        PreviewLiveContextData feedItemState5 = this.nameWidget.getFeedItemState();
        builder.putObject("enter_from", feedItemState5 != null ? feedItemState5.enterFrom : null);
        builder.putLong(this.roomStruct.id, "room_id");
        builder.putObject("anchor_id", this.roomStruct.owner.getUid());
        builder.putObject("enter_method", "click_name");
        builder.putObject("scene_id", "1045");
        LiveRoomStruct liveRoomStruct2 = this.roomStruct;
        // The same follow status is logged twice, under follow_status and relation_tag.
        builder.putObjectValue(FollowStatusHelper.getFollowStatus(liveRoomStruct2), "follow_status");
        builder.putObject("play_mode", "normal");
        builder.putObjectValue(FollowStatusHelper.getFollowStatus(this.roomStruct), "relation_tag");
        builder.putObject("is_guest_connection", z2 ? "1" : "0");
        CastingServiceProxy castingService = CastingServiceProxy.INSTANCE;
        String connectedKey;
        boolean connected;
        // When the casting service is absent or has no label, the boolean is logged under an empty
        // key. The connected flag is false when there is no service, and isConnected() otherwise.
        if (castingService == null || (connectedKey = castingService.getLabel()) == null) {
            connectedKey = "";
            connected = castingService != null && castingService.isConnected();
        } else {
            connected = castingService.isConnected();
        }
        builder.putBoolean(connected, connectedKey);
        // A missing service or null key or value falls back to "" for the extra key/value pair, so
        // putObject never gets a null key from this block.
        String extraKey = castingService != null ? castingService.getKey() : null;
        if (extraKey == null) {
            extraKey = "";
        }
        String extraValue = "";
        if (castingService != null) {
            String value = castingService.getValue();
            if (value != null) {
                extraValue = value;
            }
        }
        builder.putObject(extraKey, extraValue);
        builder.putObject("live_feed_enter_from", "live_card");
        builder.putLong(this.roomStruct.id, "from_room_id");
        PreviewLiveContextData feedItemState6 = this.nameWidget.getFeedItemState();
        Aweme requestAweme;
        builder.putObject("room_request_id", (feedItemState6 == null || (requestAweme = feedItemState6.aweme) == null) ? null : requestAweme.getRequestId());
        // The current time in milliseconds serves as profile_entrance_id.
        builder.putLong(System.currentTimeMillis(), "profile_entrance_id");
        // distribution_type is added only for guest connections; without link-mic audience it is
        // omitted even though distributionType is "anchor".
        if (z2) {
            builder.putString("distribution_type", distributionType);
        }
        EventTracker43.trackEventAll("enter_personal_detail", builder.params);
        PreviewLiveContextData feedItemState7 = this.nameWidget.getFeedItemState();
        if (feedItemState7 != null) {
            Aweme adAweme = feedItemState7.aweme;
            // The ad event is sent only for feed items that are ads or pseudo-ads; all others end
            // after the profile log.
            if (adAweme != null && (adAweme.isAd() || AwemeExtKt.isPseudoAd(adAweme))) {
                AdEventBuilder2 adEvent = AdEventFactory2.createAdEvent("draw_ad", "otherclick", adAweme.getAwemeRawAd());
                // buildAdEvent's result is preferred; createAdEvent from the raw ad is the
                // fallback when it returns null.
                AdEventBuilder2 buildAdEvent = AdUtils2.buildAdEvent(adAweme, "draw_ad", "otherclick");
                if (buildAdEvent != null) {
                    adEvent = buildAdEvent;
                }
                adEvent.putParam("name", "refer");
                PreviewLiveContextData feedItemState8 = this.nameWidget.getFeedItemState();
                // Duration is the milliseconds since the feed item's startTime, or -1 without feed
                // item state. Example: a startTime 4000 ms ago gives 4000. It is written through
                // both putParam and putValue.
                adEvent.putParam(feedItemState8 != null ? System.currentTimeMillis() - feedItemState8.mTimeStamps.startTime : -1L, "duration");
                RoomFeedCellStruct roomFeedCellStruct2 = adAweme.getRoomFeedCellStruct();
                // anchor_id and room_id come from the room feed cell's new live room data and are
                // null when the cell or that data is missing.
                adEvent.putValue((roomFeedCellStruct2 == null || (newLiveRoomData = roomFeedCellStruct2.getNewLiveRoomData()) == null) ? null : Long.valueOf(newLiveRoomData.getAnchorId()).toString(), "anchor_id");
                PreviewLiveContextData feedItemState9 = this.nameWidget.getFeedItemState();
                adEvent.putValue(feedItemState9 != null ? System.currentTimeMillis() - feedItemState9.mTimeStamps.startTime : -1L, "duration");
                String roomId = null;
                roomFeedCellStruct = adAweme.getRoomFeedCellStruct();
                if (roomFeedCellStruct != null) {
                    LiveRoomStruct newLiveRoomData2 = roomFeedCellStruct.getNewLiveRoomData();
                    if (newLiveRoomData2 != null) {
                        roomId = Long.valueOf(newLiveRoomData2.id).toString();
                    }
                }
                adEvent.putValue(roomId, "room_id");
                // play_order is always 1 for this click.
                adEvent.putValue(1, "play_order");
                adEvent.send();
            }
        }
    }
}
