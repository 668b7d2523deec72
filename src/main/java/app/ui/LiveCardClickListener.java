/*
 * Handles a tap on a live room card. It marks the live card for resume and builds an
 * EnterRoomConfig whose source depends on whether the card sits on the home tab. It adds drops
 * parameters to the host's base data and asks the holder's player to open the room together with
 * the ids of every room in the card. It then logs a card click event with the room, stream type,
 * tab, drops and host base data. The room is still logged when the holder has no player, but
 * nothing is opened.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;
import com.bytedance.android.livesdk.game.model.DropsRoomInfo;
import com.bytedance.android.livesdk.game.model.GameDetailLiveTabInfo;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.PartnershipInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LiveCardClickListener implements View.OnClickListener {
    public final GameLiveCardAdapter card;
    public final RoomCardViewHolder viewHolder;
    public final Room room;

    public LiveCardClickListener(GameLiveCardAdapter card, RoomCardViewHolder viewHolder, int position, Room room) {
        this.card = card;
        this.viewHolder = viewHolder;
        this.room = room;
    }

    @Override
    public final void onClick(View view) {
        this.card.liveCard.getClass();
        // Set before navigation starts, so the card can tell on its return that it left for a
        // room.
        this.card.liveCard.pendingResume = true;

        EnterRoomConfig config = new EnterRoomConfig();
        EnterRoomConfig.RoomsData roomsData = config.mRoomsData;
        // Home tab gives "gamecp_page_home_tab" and any other tab gives "gamecp_page_live_tab";
        // the same rule fills enter_from_merge in the event below.
        String enterFrom = ErrorMessages.isHomeTab(this.card.liveCard) ? "gamecp_page_home_tab" : "gamecp_page_live_tab";
        roomsData.enterFromMerge = enterFrom;
        config.mRoomsData.enterMethod = "live_cell";

        GameDetailMixPageHostView hostView = this.card.liveCard.hostView;
        MixDataField baseData = MixDataHelper.getBaseData(MixDataHelper.getHostParams(hostView));
        // The host's base data becomes the extra string params passed to the player, and the drops
        // keys are added on top.
        Map<String, String> stringMap = ViewJsonUtils.toStringMap(baseData);
        boolean showDropsTag = false;
        DropsRoomInfo dropsRoomInfo = this.room.dropsInfo;
        if (dropsRoomInfo != null) {
            showDropsTag = dropsRoomInfo.showDropsTag;
        }
        PartnershipInfo partnershipInfo = this.room.partnershipInfo;
        String promotingDropsId = partnershipInfo != null ? partnershipInfo.promotingDropsId : null;
        if (promotingDropsId == null) {
            promotingDropsId = "";
        }
        // Always present: "1" only when the room has drops info with showDropsTag set; otherwise,
        // including when dropsInfo is null, "0".
        stringMap.put("is_gamecp_drops_tag", showDropsTag ? "1" : "0");
        // drops_id is added only when a non-empty promoting drops id exists; a null id was already
        // turned into "".
        if (CharSequenceUtils.isNotEmpty(promotingDropsId)) {
            stringMap.put("drops_id", promotingDropsId);
        }

        // Without a player no room is opened, yet the click event is still logged below.
        LiveCardPlayer player = this.viewHolder.getPlayer();
        if (player != null) {
            GameLiveCard liveCard = this.card.liveCard;
            Context context = liveCard.context;
            List<Room> roomList = this.card.liveCard.roomList;
            // Collects the id of every room in the card, in list order. Example: rooms 5, 7 and 9
            // give [5, 7, 9], which is passed through distinctList to the player.
            ArrayList roomIds = new java.util.ArrayList(CollectionUtils2.collectionSizeOrDefault(roomList, 10));
            for (Room it : roomList) {
                roomIds.add(Long.valueOf(it.getId()));
            }

            player.playRoom(context, this.room, config, ListUtils17.distinctList(roomIds), stringMap);
        }

        String homeTabName = TreeNodeUtilKt.getTabName(this.card.liveCard);
        GameDetailLiveTabInfo tabInfo = this.card.liveCard.tabInfo;
        // A missing tabInfo passes tab type 0.
        String currentTabName = this.card.liveCard.getTabName(tabInfo != null ? tabInfo.tabType : 0);

        GameDetailMixPageHostView hostViewEvent = this.card.liveCard.hostView;
        boolean isHomeTab = ErrorMessages.isHomeTab(this.card.liveCard);
        boolean dropsEventHasDropsTag = false;
        DropsRoomInfo dropsRoomInfoEvent = this.room.dropsInfo;
        if (dropsRoomInfoEvent != null) {
            dropsEventHasDropsTag = dropsRoomInfoEvent.showDropsTag;
        }
        PartnershipInfo partnershipInfoEvent = this.room.partnershipInfo;
        // Unlike the params above, this id is not replaced with "", so a null id just means no
        // drops_id key.
        String eventDropsId = partnershipInfoEvent != null ? partnershipInfoEvent.promotingDropsId : null;

        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_gamepad_live_card_click");

        String idStr = this.room.getIdStr();
        eventLogBuilder.putValue(idStr == null ? "" : idStr, "room_id");

        LiveMode streamType = this.room.getStreamType();
        String logStreamingType = streamType != null ? streamType.logStreamingType : null;
        // A room with no stream type, or with no log value for it, logs live_type as "".
        String streamingTypeValue = logStreamingType == null ? "" : logStreamingType;
        eventLogBuilder.putValue(streamingTypeValue, "live_type");

        String eventTabName = homeTabName;
        eventLogBuilder.putValue(eventTabName, "tab_name");

        // The home tab logs an empty sub-tab name; other tabs log the current tab's name.
        String eventSubTabName = isHomeTab ? "" : currentTabName;
        eventLogBuilder.putValue(eventSubTabName, "sub_tab_name");

        String eventEnterMethod = "live_cell";
        eventLogBuilder.putValue(eventEnterMethod, "enter_method");

        String eventActionType = "click";
        eventLogBuilder.putValue(eventActionType, "action_type");

        String eventEnterFrom = isHomeTab ? "gamecp_page_home_tab" : "gamecp_page_live_tab";
        eventLogBuilder.putValue(eventEnterFrom, "enter_from_merge");

        String hasDropsTagString = dropsEventHasDropsTag ? "1" : "0";
        eventLogBuilder.putValue(hasDropsTagString, "is_gamecp_drops_tag");

        if (CharSequenceUtils.isNotEmpty(eventDropsId)) {
            eventLogBuilder.putValue(eventDropsId, "drops_id");
        }

        // Host base data is merged into the event after the fixed keys; a null host view passes
        // null through getBaseData.
        MixDataField hostBaseData = MixDataHelper.getBaseData(hostViewEvent != null ? MixDataHelper.getHostParams(hostViewEvent) : null);
        Map<String, String> hostBaseDataMap = ViewJsonUtils.toStringMap(hostBaseData);
        eventLogBuilder.putAllParams(hostBaseDataMap);
        eventLogBuilder.eventLogger();
    }
}
