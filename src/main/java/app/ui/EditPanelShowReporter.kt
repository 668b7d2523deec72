/*
 * Reports an edit_panel_show event built from the edit model, the optional editor session and the
 * values fixed at construction. The class is itself a no-argument function, so it can be passed
 * wherever a () -> Unit callback is expected. Each call reads the model's current state again and
 * sends exactly one event.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class EditPanelShowReporter(
    private val editModel: VideoPublishEditModel,
    private val editorSession: EditorSession?,
    private val sceneId: Long,
    private val resolution: Pair<Int?, Int?>,
    private val tabName: String,
    private val enterMethod: String,
    private val videoCount: Int,
    private val picCount: Int,
) : () -> Unit {
    override fun invoke() {
        // The feature gate decides where the music origin comes from: the resolver when it is
        // enabled, otherwise the model's own checked value.
        val musicSelectedFrom = if (ToastFeatureGate.isEnabled()) {
            MusicOriginResolver.resolveMusicSelectedFrom(editModel)
        } else {
            editModel.musicOriginWithCheck
        }
        val builder = EditModelReporter.buildEditPanelParams(
            sceneId = sceneId,
            editModel = editModel,
            editorSession = editorSession,
            resolution = resolution,
        ).apply {
            putString("tab_name", tabName)
            putString("enter_method", enterMethod)
            putString("enter_from", editModel.enterFrom)
            putString("shoot_way", editModel.mShootWay)
            putString("content_source", ContentInfoUtils.getContentSourceType(editModel))
            putString("content_type", ContentInfoUtils.getContentTypeStr(editModel))
            // With no session or no player, the duration is reported as 0.
            putLong("creation_duration", editorSession?.player?.duration ?: 0L)
            putString("creation_id", editModel.creationId)
            putString("music_selected_from", musicSelectedFrom)
            // Set to 1 only when there is more than one item in total: 1 video plus 1 picture
            // gives 1, while a single video gives 0.
            putInt("is_multi_content", if (videoCount + picCount > 1) 1 else 0)
            putInt("video_cnt", videoCount)
            putInt("pic_cnt", picCount)
            putInt("is_editor_pro", 1)
            putInt(
                "is_from_create_template",
                if (ContentInfoUtils.isFromCreateTemplate(editModel)) 1 else 0
            )
            putString("editorpro_click_from", editModel.getEditorProModel().clickFrom)
            // draft_way is added only when mDraftToEditFrom is 0; for any other value the key is
            // left out.
            if (editModel.mDraftToEditFrom == 0) {
                putString("draft_way", "general_draft_list")
            }
            // The lyric fields are added only on the lyrics tab, and only when the model allows
            // lyric editing.
            if (tabName == "lyrics" && DraftInfo2.canUseLyricEdit(editModel)) {
                val lyricsEnabled =
                    MusicBuzModelUtils.isLyricsEnabled(editModel.creativeModel.musicBuzModel)
                putString("music_lyrics_status", if (lyricsEnabled) "1" else "0")
                putString("track_type", EditModelReporter.getTrackType(editorSession))
            }
        }
        EventLogger13.trackEventAll("edit_panel_show", builder.params)
    }
}
