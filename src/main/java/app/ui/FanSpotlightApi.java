/*
 * Declares the HTTP endpoints for picked videos: reading a user's picked videos, setting the pick
 * list, and paging pick options. Three calls are suspending, so each takes a Continuation and
 * returns Object. getPickVideoListObservable calls the same options path but returns an
 * Observable4 instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.FanSpotlightPickVideoResponse;
import com.ss.android.ugc.aweme.music.model.FanSpotlightPickedVideosResponse;
import com.ss.android.ugc.aweme.music.model.MusicBaseResponse;

import java.util.List;

public interface FanSpotlightApi {

    @HttpGet("/tiktok/v1/user/pick/videos/")
    Object getPickedVideos(@QueryParam("sec_user_id") String str, Continuation<? super FanSpotlightPickedVideosResponse> continuation);

    @EmptyMarkerAnnotation8
    @HttpPost("/tiktok/v1/user/pick/set/video/")
    Object setPickVideoList(@FormField("op_type") int i, @FormField("aweme_ids") List<String> list, Continuation<? super MusicBaseResponse> continuation);

    /**
     * Shares its path and query parameters with getPickVideoListObservable, so a change to one
     * should be made to both.
     */
    @HttpGet("/tiktok/v1/user/pick/video/options/")
    Object getPickVideoList(@QueryParam("video_type") int i, @QueryParam("cursor") long j, @QueryParam("count") int i2, Continuation<? super FanSpotlightPickVideoResponse> continuation);

    @HttpGet("/tiktok/v1/user/pick/video/options/")
    Observable4<FanSpotlightPickVideoResponse> getPickVideoListObservable(@QueryParam("video_type") int i, @QueryParam("cursor") long j, @QueryParam("count") int i2);
}
