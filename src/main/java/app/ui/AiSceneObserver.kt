/*
 * Works out which anchor type the editor was opened with and, unless the session is a draft whose
 * anchor is not "ai_video", watches the legacy API's ready live data with a ToolTypeObserver built
 * from that type, this observer and the edit model. openAigcEntry is a separate path that opens an
 * AIGCGeneratePanel in LyricEditorFragment. A non-empty deeplink scene string chooses image or
 * video creation first, and the AI-create entry check, which also reports a click event, runs only
 * when that string is empty or there is no editor context. As a player lifecycle callback it
 * always asks to intercept back.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync

class AiSceneObserver(
    val host: SceneHost6,
    val contract: EditorContract,
    val legacyApi: EpLegacyApi?,
    val sceneSwitcher: BottomBarApi,
    val timelineEditor: TimelineEditor2,
    val editorContext: EditorContext2?,
    val panelView: AigcPanelView
) : PlayerLifecycleCallback {

    override fun observeLifecycle(owner: LifecycleOwner) {
        val editModel = contract.editModel ?: return
        // The AIGC deeplink scene wins with "ep_ai"; next comes the scheme model's anchor type if
        // it has one; last comes the edit model's open tool type.
        val anchorType = when {
            PublishEditUtils2.hasAigcDeeplinkScene(editModel) -> "ep_ai"
            EditorProAnchorUtils.hasAnchorType(editModel.creativeModel.editorProSchemeModel) ->
                EditorProAnchorUtils.getAnchorType(editModel.creativeModel.editorProSchemeModel)
            else -> editModel.editorProModel.openEditToolType
        }

        // A draft is observed only when its anchor is "ai_video", so a draft anchored at "ep_ai"
        // stops here.
        if (editModel.creativeModel.draftInfoModel.isDraft && anchorType != "ai_video") return

        // With a null legacyApi nothing is observed, and LiveData ties the observer to owner's
        // lifecycle.
        legacyApi?.getReadyLiveData()?.observe(owner, ToolTypeObserver(anchorType, this, editModel))
    }

    override fun shouldInterceptBack() = true

    fun openAigcEntry(model: VideoPublishEditModel) {
        // Only "open_ai_video" changes this; "open_ai_image" and any other non-empty scene keep
        // text-to-image.
        var creationType: CreationType = CreationType.TEXT_TO_IMAGE_CREATION
        val sceneType = model.creativeModel.editorProAIGCInfoModel.editorTabAlbumAICreate.deeplinkEpAIScene

        if (sceneType.isNotEmpty()) {
            when (sceneType) {
                "open_ai_image" -> { /* keep default */ }
                "open_ai_video" -> creationType = CreationType.TEXT_TO_VIDEO_CREATION
            }

            // Returning here skips the AI-create branch below, but with no editor context the
            // method falls through to it.
            editorContext?.let { ctx ->
                val panel = AIGCGeneratePanel(
                    librarySession = ctx,
                    publishEditModel = model,
                    creationType = creationType
                )
                PanelLauncher.openPanel(host, ctx, LyricEditorFragment::class.java, panel)
                return
            }
        }

        if (EditorProNleSync.isAiCreateEntry(model)) {
            editorContext?.let { ctx ->
                val scene = EditorModeNewEdit
                val panel = AIGCGeneratePanel(
                    librarySession = ctx,
                    publishEditModel = model,
                    mScene = scene
                )
                PanelLauncher.openPanel(host, ctx, LyricEditorFragment::class.java, panel)

                // The reported content type comes from the stored text-to-video preference,
                // because this panel is built without a creation type.
                val contentType: ContentTypeTag = if (AigcPreferences.isTextToVideoPanel()) {
                    AiVideoType
                } else {
                    AiImageType
                }
                AigcEventReporter2.reportEditorAiCreateClickDefault(model, scene, contentType)
            }
        }
    }
}
