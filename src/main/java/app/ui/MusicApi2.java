/*
 * Declares two remote calls bound through ApiPath and ApiQuery annotations. One looks up a music
 * item's details by its id. The other requests recommended music for an effect, given the shooting
 * and content context. Each returns an Observable4 of the parsed model.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.choosemusic.recommend.model.RecommendMusic;
import com.ss.android.ugc.gamora.recorder.choosemusic.recommend.model.SimpleMusic;

import org.json.JSONObject;

public interface MusicApi2 {

    @ApiPath("/aweme/v1/music/detail/")
    Observable4<SimpleMusic> getMusicDetail(
            @ApiQuery("music_id") String musicId
    );

    /**
     * Each argument is bound to the query name in its ApiQuery annotation. The boxed videoDuration
     * can be null, and recommend_extra is handed over as a JSONObject.
     */
    @ApiPath("/tiktok/v1/music/recommend/effect/")
    Observable4<RecommendMusic> fetchRecommendEffectMusic(
            @ApiQuery("effect_id") String effectId,
            @ApiQuery("resource_id") String resourceId,
            @ApiQuery("shoot_way") String shootWay,
            @ApiQuery("content_type") String contentType,
            @ApiQuery("content_source") String contentSource,
            @ApiQuery("info_sticker_list") String stickers,
            @ApiQuery("mv_id") String mvId,
            @ApiQuery("flash_mob_id") String flashMobId,
            @ApiQuery("source_text") String sourceText,
            @ApiQuery("creation_id") String creationId,
            @ApiQuery("video_duration") Long videoDuration,
            @ApiQuery("recommend_extra") JSONObject recommendExtra
    );
}
