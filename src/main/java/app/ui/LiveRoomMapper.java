/*
 * Builds a feed LiveRoomStruct from a live SDK Room. Scalar fields are copied directly into a
 * NewLiveRoomStruct. Nested model objects are serialized to JSON with JsonParser2 and parsed back
 * into the feed-side class with OutreachGsonHolder's Gson. The AI preview highlight is copied
 * field by field. The filled NewLiveRoomStruct is then turned into the returned struct through
 * roomStructConstructor, and the client version is set on that result.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.live.AILivePreviewHighlight;
import com.ss.android.ugc.aweme.feed.model.live.AILivePreviewHighlightVideoInfo;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.LiveStreamUrl;
import com.ss.android.ugc.aweme.feed.model.live.LiveUser;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;

public final class LiveRoomMapper {
    /**
     * Round-trips source through JSON, so two unrelated classes with matching JSON field names can
     * be mapped. Any exception during serialization or parsing is swallowed and yields null, so
     * the caller's field is left null instead of the mapping aborting.
     */
    public static final Object convertByJson(Class type, Object source) {
        try {
            String json = JsonParser2.getInstance().toJson(source);
            return OutreachGsonHolder.gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * room must be non-null, because it is dereferenced immediately without a check.
     */
    public static final LiveRoomStruct toLiveRoomStruct(Room room) {
        NewLiveRoomStruct ext = new NewLiveRoomStruct();
        ext.allowPreviewTime = room.allowPreviewTime;
        ext.hasCommerceGoods = room.hasCommerceGoods;
        ext.id = room.getId();
        ext.idStr = room.getIdStr();
        ext.isScreenshot = room.isScreenshot;
        ext.isThirdParty = room.isThirdParty;
        RoomLinkInfo linkMicInfo = room.getLinkMicInfo();

        // Link mic info is converted only when present; a null keeps linkMic null instead of
        // passing null to the converter.
        ext.linkMic = linkMicInfo != null ? RoomLinkInfoUtils.toLinkMic(linkMicInfo) : null;
        ext.liveRoomMode = room.liveRoomMode;
        ext.liveSubOnly = room.liveSubOnly;
        ext.liveTypeAudio = room.isLiveTypeAudio();
        ext.maxPreviewTime = room.maxPreviewTime;
        ext.multiStreamId = room.multiStreamId;
        ext.multiStreamIdStr = room.multiStreamIdStr;
        ext.multiStreamScene = room.multiStreamScene;
        ext.multiStreamSource = room.multiStreamSource;

        // 把 multiStreamUrl 转为 com.ss.android.ugc.aweme.feed.model.live.LiveStreamUrl（通过 JSON 中转）
        Class clazz = LiveStreamUrl.class;
        // A failed or null conversion leaves multiStreamUrl null, and mapping continues with the
        // remaining fields.
        Object mst = LiveRoomMapper.convertByJson(clazz, room.multiStreamUrl);
        ext.multiStreamUrl = (LiveStreamUrl) mst;
        Class clazz2 = LiveUser.class;
        Object owner = LiveRoomMapper.convertByJson(clazz2, room.getOwner());
        ext.owner = (LiveUser) owner;

        ext.ownerUserId = room.getOwnerUserId();
        ext.setRequestId(room.getRequestId());
        Class clazz3 = UrlModel.class;
        Object cover = LiveRoomMapper.convertByJson(clazz3, room.getCover());
        ext.roomCover = (UrlModel) cover;

        ext.roomLayout = room.roomLayout;
        ext.status = room.getStatus();
        Class clazz4 = LiveStreamUrl.class;
        Object stream_url = LiveRoomMapper.convertByJson(clazz4, room.getStreamUrl());
        ext.stream_url = (LiveStreamUrl) stream_url;
        ext.title = room.getTitle();
        ext.user_count = room.getUserCount();
        ext.webcastSdkVersion = room.getHostWebcastSdkVersion();

        // 复制 AILivePreviewHighlight
        AILivePreviewHighlight aiHighlight = null;
        // The webcast.data highlight is a different class from the feed model highlight, so it is
        // copied by hand. A null source leaves aiHighlight null on the struct.
        webcast.data.AILivePreviewHighlight src = room.aiLivePreviewHighlight;
        if (src != null) {
            com.ss.android.ugc.aweme.feed.model.live.AILivePreviewHighlight dest = new com.ss.android.ugc.aweme.feed.model.live.AILivePreviewHighlight();
            dest.fragmentId = src.fragmentId;
            dest.highlightUrl = src.highlightUrl;
            dest.sourceType = src.sourceType;
            dest.createTimestamp = src.createTimestamp;
            dest.expireTimestamp = src.expireTimestamp;
            dest.resultKey = src.resultKey;

            AILivePreviewHighlightVideoInfo videoInfoDest = null;
            webcast.data.AILivePreviewHighlightVideoInfo videoInfoSrc = src.videoInfo;
            // Video info is copied only when present, so a highlight without video info keeps its
            // videoInfo null.
            if (videoInfoSrc != null) {
                videoInfoDest = new AILivePreviewHighlightVideoInfo();
                videoInfoDest.url = videoInfoSrc.url;
                videoInfoDest.duration = videoInfoSrc.duration;
                videoInfoDest.urlKey = videoInfoSrc.urlKey;
                videoInfoDest.bitRate = videoInfoSrc.bitRate;
                videoInfoDest.size = videoInfoSrc.size;
                videoInfoDest.codecType = videoInfoSrc.codecType;
                videoInfoDest.format = videoInfoSrc.format;
                videoInfoDest.height = videoInfoSrc.height;
                videoInfoDest.width = videoInfoSrc.width;
                videoInfoDest.coverUri = videoInfoSrc.coverUri;
            }
            dest.videoInfo = videoInfoDest;
            dest.isShowHighlight = src.isShowHighlight;
            aiHighlight = dest;
        }
        ext.aiLivePreviewHighlight = aiHighlight;
        // roomStructConstructor produces the object returned to callers. clientVersion is set on
        // that result rather than on ext, so this assignment has to come after the call.
        LiveRoomStruct struct = ext.roomStructConstructor();
        struct.clientVersion = room.getClientVersion();

        return struct;
    }
}
