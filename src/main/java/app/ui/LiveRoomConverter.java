/*
 * Converts a live SDK Room into the feed's RoomStruct, copying identity, stream, multi-stream,
 * enlarge view, custom tab and mode fields. toRoomStruct relies on toStreamUrlStruct for the main
 * stream and for the optional multi stream. The main stream must yield a non-empty pull url, or
 * the whole conversion returns null. toStreamUrlStruct takes the rtmp pull url directly or, if it
 * is empty, reads the flv url from the SDK stream JSON, and returns null when neither is present.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdkapi.depend.model.live.CustomTabInfo;
import com.bytedance.android.livesdkapi.depend.model.live.EnlargeViewInfo;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrl;
import com.google.gson.p;
import com.ss.android.ugc.aweme.feed.model.live.PreviewEnlargeViewInfo;
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct;
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct;

public final class LiveRoomConverter {
    /**
     * Returns null for a null room or when the main stream has no usable pull url; otherwise it
     * returns a new RoomStruct.
     */
    public static RoomStruct toRoomStruct(Room room) {
        if (room == null) {
            return null;
        }
        RoomStruct roomStruct = new RoomStruct();
        roomStruct.id = room.getId();
        roomStruct.ownerUserId = room.getOwnerUserId();
        StreamUrl streamUrl = room.getStreamUrl();
        String multiStreamDefaultQualitySdkKey = room.getMultiStreamDefaultQualitySdkKey();
        // The room's multi-stream default quality sdk key becomes the main stream's default
        // resolution.
        StreamUrlStruct streamUrlStruct = toStreamUrlStruct(streamUrl, multiStreamDefaultQualitySdkKey);
        // Aborting here means any RoomStruct returned by this method has stream_url set.
        if (streamUrlStruct == null) {
            return null;
        }
        // Multi-stream fields are copied only for scene 1 with a multi stream present. Their sdk
        // key comes from the multi stream's own default quality, or is null when that is absent. A
        // null result from converting the multi stream is stored as is.
        if (room.multiStreamScene == 1) {
            StreamUrl streamUrl2 = room.multiStreamUrl;
            if (streamUrl2 != null) {
                String sdkKey = (streamUrl2.liveCoreSDKData == null || room.multiStreamUrl.liveCoreSDKData.getDefaultQuality() == null) ? null : room.multiStreamUrl.liveCoreSDKData.getDefaultQuality().sdkKey;
                roomStruct.multiStreamUrl = toStreamUrlStruct(room.multiStreamUrl, sdkKey);
                roomStruct.multiStreamId = room.multiStreamId;
                roomStruct.multiStreamIdStr = room.multiStreamIdStr;
                roomStruct.multiStreamScene = room.multiStreamScene;
                roomStruct.multiStreamSource = room.multiStreamSource;
            }
        }
        EnlargeViewInfo enlargeViewInfo = room.enlargeViewInfo;
        if (enlargeViewInfo != null) {
            PreviewEnlargeViewInfo previewEnlargeViewInfo = new PreviewEnlargeViewInfo();
            previewEnlargeViewInfo.enablerEnlargeView = enlargeViewInfo.enablerEnlargeView;
            previewEnlargeViewInfo.portraitView = enlargeViewInfo.portraitView;
            previewEnlargeViewInfo.landscapeView = enlargeViewInfo.landscapeView;
            roomStruct.previewEnlargeViewInfo = previewEnlargeViewInfo;
        }
        // A null ab param leaves whatever value the RoomStruct already holds.
        String roomCreateAbParam = room.roomCreateAbParam;
        if (roomCreateAbParam != null) {
            roomStruct.roomCreateAbParam = roomCreateAbParam;
        }
        CustomTabInfo customTabInfo = room.customTabInfo;
        if (customTabInfo != null) {
            roomStruct.previewCustomTabInfo = AwemeLiveHelper.toPreviewCustomTabInfo(customTabInfo);
        }
        roomStruct.stream_url = streamUrlStruct;
        roomStruct.isThirdParty = room.isThirdParty;
        roomStruct.isScreenshot = room.isScreenshot;
        // Audio mode sets the audio flag, and voice mode sets liveRoomMode to 7; any other mode
        // leaves liveRoomMode as it was.
        roomStruct.liveTypeAudio = room.getStreamType() == LiveMode.AUDIO;
        if (room.getStreamType() == LiveMode.LIVE_VOICE) {
            roomStruct.liveRoomMode = 7;
        }
        return roomStruct;
    }

    /**
     * Returns null when the stream is null or no pull url can be found. Otherwise it copies id,
     * provider, push and pull urls, the given sdk key, alive timestamp and DRM type.
     */
    public static StreamUrlStruct toStreamUrlStruct(StreamUrl streamUrl, String sdkKey) {
        if (streamUrl == null) {
            return null;
        }
        StreamUrlStruct streamUrlStruct2 = new StreamUrlStruct();
        streamUrlStruct2.sid = streamUrl.id;
        streamUrlStruct2.provider = streamUrl.provider;
        streamUrlStruct2.rtmp_push_url = streamUrl.getRtmpPushUrl();
        streamUrlStruct2.rtmp_pull_url = streamUrl.rtmpPullUrl;
        // Without a pull url, fall back to the main flv url in the SDK pull data
        if (TextUtils.isEmpty(streamUrlStruct2.rtmp_pull_url) && streamUrl.liveCoreSDKData != null && streamUrl.liveCoreSDKData.getPullData() != null) {
            // The keys data, origin, main and flv are looked up in turn. Any failure along that
            // chain is passed to ViewUtils2.handleException and leaves the url null.
            String streamData = streamUrl.liveCoreSDKData.getPullData().getStreamData();
            String string = null;
            if (streamData != null) {
                try {
                    new p();
                    string = p.LIZIZ(streamData).LJIILIIL().LJJIIZ("data").LJJIIZ("origin").LJJIIZ("main").LJJIIJ("flv").LJIJ();
                } catch (Exception e) {
                    ViewUtils2.handleException(e);
                    string = null;
                }
            }
            // When nothing is found this replaces the empty url with null, which the check below
            // then rejects.
            streamUrlStruct2.rtmp_pull_url = string;
        }
        if (TextUtils.isEmpty(streamUrlStruct2.rtmp_pull_url)) {
            return null;
        }
        // The sdk key is stored as the default resolution even when it is null.
        streamUrlStruct2.mDefaultResolution = sdkKey;
        streamUrlStruct2.aliveTimestamp = streamUrl.aliveTimestamp;
        streamUrlStruct2.drmType = streamUrl.drmType;
        return streamUrlStruct2;
    }
}
