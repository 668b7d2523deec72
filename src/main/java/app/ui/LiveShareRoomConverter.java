/*
 * Maps a live SDK Room into a NewLiveRoomStruct for sharing a room preview with friends. It copies
 * scalar fields and converts nested models through a JSON round trip. Unlike LiveRoomMapper, a
 * null room returns null, the link mic info is stored as its Gson JSON text, withLinkmic is
 * copied, no highlight is copied, and the NewLiveRoomStruct itself is returned.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.live.LiveStreamUrl;
import com.ss.android.ugc.aweme.feed.model.live.LiveUser;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;

/**
 * 直播间分享 -- 预览发给朋友
 */

public final class LiveShareRoomConverter {
    /**
     * Serializes source with JsonParser2 and parses the JSON into clazz with the shared Gson. On
     * any exception it reports the error through ErrorReporter18 and returns null, so the matching
     * struct field stays null.
     */
    public static Object convertByGson(Class clazz, Object source) {
        try {
            String jsonStr = JsonParser2.getInstance().toJson(source);
            Object model = OutreachGsonHolder.gson.fromJson(jsonStr, clazz);
            return model;
        } catch (Exception e) {
            ErrorReporter18.report("LiveShareToStoryUtils.convertToLiveRoomStruct Error", e);
            return null;
        }
    }


    public static NewLiveRoomStruct toLiveRoomStruct(Room room) {
        if (room == null) {
            return null;
        }

        NewLiveRoomStruct ext = new NewLiveRoomStruct();
        ext.allowPreviewTime = (room.allowPreviewTime);
        ext.hasCommerceGoods = (room.hasCommerceGoods);
        ext.id = (room.getId());
        ext.idStr = (room.getIdStr());
        ext.isScreenshot = (room.isScreenshot);
        ext.isThirdParty = (room.isThirdParty);
        // linkMic receives the JSON string that GsonProtectorUtils produces from the link info,
        // not a converted object.
        ext.linkMic = (GsonProtectorUtils.toJson(OutreachGsonHolder.gson, room.getLinkMicInfo()));
        ext.liveRoomMode = (room.liveRoomMode);
        ext.liveSubOnly = (room.liveSubOnly);
        ext.liveTypeAudio = (room.isLiveTypeAudio());
        ext.maxPreviewTime = (room.maxPreviewTime);
        ext.multiStreamId = (room.multiStreamId);
        ext.multiStreamIdStr = (room.multiStreamIdStr);
        ext.multiStreamScene = (room.multiStreamScene);
        ext.multiStreamSource = (room.multiStreamSource);
        Object multiStreamUrl = convertByGson(LiveStreamUrl.class, room.multiStreamUrl);
        ext.multiStreamUrl = ((LiveStreamUrl) multiStreamUrl);
        Object owner = convertByGson(LiveUser.class, room.getOwner());
        ext.owner = ((LiveUser) owner);
        ext.ownerUserId = (room.getOwnerUserId());
        ext.setRequestId(room.getRequestId());
        Object cover = convertByGson(UrlModel.class, room.getCover());
        ext.roomCover = ((UrlModel) cover);
        ext.roomLayout = (room.roomLayout);
        ext.status = (room.getStatus());
        Object streamUrl = convertByGson(LiveStreamUrl.class, room.getStreamUrl());
        ext.stream_url = ((LiveStreamUrl) streamUrl);
        ext.title = (room.getTitle());
        ext.user_count = (room.getUserCount());
        ext.webcastSdkVersion = (room.getHostWebcastSdkVersion());
        ext.withLinkmic = (room.isWithLinkMic());
        // There is no roomStructConstructor step here; callers receive the extended struct
        // directly.
        return ext;
    }
}
