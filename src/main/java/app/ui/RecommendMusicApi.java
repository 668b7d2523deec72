/*
 * Declares the effect music recommendation call with the same path and query names as MusicApi2.
 * It returns the RecommendMusic model from the editor music effect package, not the recorder one.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.music.effect.RecommendMusic;

import org.json.JSONObject;

public interface RecommendMusicApi {

    /**
     * The twelve parameters are bound in order to the query names in their ApiQuery annotations.
     */
    @ApiPath("/tiktok/v1/music/recommend/effect/")
    Observable4<RecommendMusic> fetchRecommendEffectMusic(
            @ApiQuery("effect_id")String effectId,
            @ApiQuery("resource_id")String resourceId,
            @ApiQuery("shoot_way")String shootWay,
            @ApiQuery("content_type")String contentType,
            @ApiQuery("content_source")String contentSource,
            @ApiQuery("info_sticker_list")String stickers,
            @ApiQuery("mv_id")String mvId,
            @ApiQuery("flash_mob_id")String flashMobId,
            @ApiQuery("source_text")String sourceText,
            @ApiQuery("creation_id")String creationId,
            @ApiQuery("video_duration")Long videoDuration,
            @ApiQuery("recommend_extra") JSONObject recommendExtra
    );

}
