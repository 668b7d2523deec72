/*
 * Turns a room's AI preview highlight into a video source for the highlight player. It checks the
 * URL and resolves a cache key. A request builder carrying the room id and URL then produces a
 * request whose player config has autoplay off, the highlight user agent, the mp4 source key and
 * the bottom-tab entry fields. The wrapped builder builds the result from that request.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import webcast.data.AILivePreviewHighlight;
import webcast.data.AILivePreviewHighlightVideoInfo;

/**
 * 精彩瞬间视频播放信息创建工厂
 */
public final class HighlightPlayInfoFactory {
    
    
    public static final int DEFAULT_VALUE = 0;
    
    /**
     * 创建视频源模型
     * @param room 直播间信息
     * @return LivePhotoSource2 信息，如果没有精彩瞬间或视频地址为空则返回 null
     */
    public static LivePhotoSource2 createPreviewVideoModel(Room room) {
        AILivePreviewHighlight aiLivePreviewHighlight = room.aiLivePreviewHighlight;
        if (aiLivePreviewHighlight != null) {
            AILivePreviewHighlightVideoInfo videoInfo = aiLivePreviewHighlight.videoInfo;
            String videoUrl = videoInfo != null ? videoInfo.url : null;
            if (StringUtils13.isNotEmpty(videoUrl)) {
                AILivePreviewHighlightVideoInfo hashInfo = aiLivePreviewHighlight.videoInfo;
                String videoKey = hashInfo != null ? hashInfo.urlKey : null;
                // The provided urlKey is preferred, and the key is derived by hashing the URL only
                // when urlKey is absent.
                if (videoKey == null) {
                    videoKey = FileNameHasher.hash(hashInfo != null ? hashInfo.url : null);
                }

                VideoRequestBuilder requestBuilder = new VideoRequestBuilder();
                requestBuilder.roomId = String.valueOf(room.getId());
                
                AwemeCardParams awemeCardParams = new AwemeCardParams(requestBuilder);
                AILivePreviewHighlightVideoInfo infoForUrl = aiLivePreviewHighlight.videoInfo;
                awemeCardParams.setVideoUrl(infoForUrl != null ? infoForUrl.url : null);
                awemeCardParams.videoKey = videoKey;
                
                VideoRequestParams requestParams = awemeCardParams.build();
                VideoRequest2 videoRequest = requestParams.build();
                
                PlayerConfig4 playerConfig = videoRequest.playerConfig;
                playerConfig.autoPlay = false;
                playerConfig.userAgent = "live_preview_highlight_tabbar";
                playerConfig.sourceKey = "mp4";
                
                // The request is linked back onto its owning builder, and the entry fields are
                // then written through that builder's getRequest accessor.
                VideoRequestBuilder ownerBuilder = videoRequest.builder;
                ownerBuilder.request = videoRequest;
                ownerBuilder.getRequest().playerConfig.enterFrom = "homepage_bottom_live";
                ownerBuilder.getRequest().playerConfig.enterMethod = "homepage_bottom_live";
                
                return new AwemeCardWrapper(ownerBuilder).build();
            }
        }
        return null;
    }
}
