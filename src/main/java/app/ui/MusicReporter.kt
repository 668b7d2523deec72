/*
 * Builds and sends one show_music_title event describing the music chosen for a publish model. All
 * parameters go into a single EventParams7, drawn from the model's music, album and mix-editing
 * data and from helper lookups. EventTracker43 receives them in one call at the end. Some keys are
 * always present with a 0, 1 or empty default, while others are added only when their source value
 * exists.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Music event reporter.
 */
object MusicReporter {

    /**
     * Reports a music show event (show_music_title).
     */
    @JvmStatic
    fun reportMusicShow(model: VideoPublishEditModel) {
        val eventParams = EventParams7().apply {
            this.putString(
                "music_selected_from",
                MusicOriginResolver.resolveSelectedFrom(model),
            )
            this.putInt(
                if (model.creativeModel.musicBuzModel.isMusicFromAutoEdit) 1 else 0,
                "is_music_from_auto_edit",
            )
            this.putString("music_id", model.musicId)
            this.putString(
                "enter_from",
                if (model.mShootWay == "on_this_day") "on_this_day_page" else "video_edit_page",
            )
            // This key is always sent as an empty string.
            this.putString("music_rec_type", "")
            this.putString("creation_id", model.creationId)
            this.putString("recommend_source_from", DraftMusicUtils.getRecommendSourceFrom(model))
            this.putAll(
                ExtraParams7().commercialParams(
                    "is_commercial",
                    "commercial_music_suggestion_id",
                    "is_promote_pa",
                ),
            )
            this.putString("tab_name", model.creativeModel.musicBuzModel.musicSelectTab)
            this.putString("music_recent_type", model.creativeModel.musicBuzModel.musicRecTypeRecent)
            this.putInt(
                if (model.creativeModel.musicBuzModel.music?.isPgc == true) 1 else 0,
                "is_pgc",
            )
            val musicBuzModel = model.creativeModel.musicBuzModel
            this.putString("meta_song_id", musicBuzModel?.matchedSongInfo?.id)
            // promo_id and music_rec_reason are left out when their helper returns an empty value.
            if (StringParser.isNotEmpty(DraftMusicUtils.getPromoId(model))) {
                this.putString("promo_id", DraftMusicUtils.getPromoId(model))
            }
            if (StringParser.isNotEmpty(DraftMusicUtils.getRecommendReason(model))) {
                this.putString("music_rec_reason", DraftMusicUtils.getRecommendReason(model))
            }
            // Both meme keys are always present: a meme song gives 1 plus its style or "", and no
            // meme song gives 0 and "".
            if (model.creativeModel.musicBuzModel.music?.memeSong != null) {
                this.putInt(1, "is_meme_song")
                val style = model.creativeModel.musicBuzModel.music?.memeSong?.style
                this.putString("meme_song_style", style ?: "")
            } else {
                this.putInt(0, "is_meme_song")
                this.putString("meme_song_style", "")
            }
            this.putString("music_log_id", MusicOriginResolver.getMusicLogId(model))
            this.putInt(if (model.creativeModel.mdpInfoModel.fromOfflineMusicMdp) 1 else 0, "is_offline_unmuted_mdp")
            // Any positive similarTag counts as similar, so a tag of 0 or below gives 0.
            this.putInt(if (model.creativeModel.musicBuzModel.similarTag > 0) 1 else 0, "is_similar_music")
            this.putInt(ShootVolumeReporter.getMediaCount(model.creativeModel), "pic_cnt")
            this.putInt(model.creativeModel.albumModel.videoCount, "video_cnt")
            // Stitched clip ids are comma-joined, so ids 3 and 7 give "3,7"; is_smart_extend is
            // only ever written as 1 and is absent otherwise.
            if (model.hasExtendMusic()) {
                this.putString(
                    "stitched_clip_id",
                    MusicIdUtils2.getStitchedClipIds(model.creativeModel.musicBuzModel)
                        .joinToString(separator = ",") { it.toString() },
                )
                this.putInt(1, "is_smart_extend")
            }
            if (model.mShootWay == "on_this_day") {
                this.putString("shoot_way", model.mShootWay)
            }
            if (model.creativeModel.musicBuzModel.isMusicFromAutoEdit) {
                this.putString("mix_request_id", model.creativeModel.mixEditingModel.requestId)
            }
            // The filler runs after the fields above and before the setting check, so the
            // shoot_way put below comes after anything the filler writes.
            EventParamsFiller.fillParams(model, this)
            // When this setting is on (true by default), shoot_way is written for every shoot way,
            // not only for on_this_day.
            if (SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "fix_show_music_title_ab", true, true)) {
                this.putString("shoot_way", model.mShootWay)
            }

            val music = model.creativeModel.musicBuzModel.music
            // Each group id is added only when the music exists and the id is non-zero; a
            // simGroupIdV3 of 0, for example, leaves sim_group_id_v3 out.
            listOf(
                music?.simGroupIdV3?.takeIf { it != 0L }?.let { "sim_group_id_v3" to it },
                music?.sameGroupIdV3?.takeIf { it != 0L }?.let { "same_group_id_v3" to it },
            ).filterNotNull().forEach { (key, value) ->
                this.putLong(value, key)
            }

            this.putBoolean("from_recommend", model.creativeModel.musicBuzModel.fromRecommend)
            val selectedMusicFavoriteTabName =
                model.creativeModel.initialModel.collectMusicModel.selectedMusicFavoriteTabName
            if (selectedMusicFavoriteTabName != null) {
                this.putString("panel_favorite_music_selected_from", selectedMusicFavoriteTabName)
            }
            // Lyric status is reported only when lyric editing is usable, as the string "1" or
            // "0".
            if (EditModelUtils.canUseLyricEdit(model)) {
                this.putString(
                    "music_lyrics_status",
                    if (MusicBuzModelUtils.hasLyrics(model.creativeModel.musicBuzModel)) "1" else "0",
                )
            }
        }
        EventTracker43.trackEventAll("show_music_title", eventParams.params)
    }
}
