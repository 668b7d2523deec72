/*
 * Makes another record-entry decision with the same exclusion-then-positive-signal shape as
 * RecordEntryChecker, but with its own toggle and a shorter rule set. After the toggle and the
 * deferred AI camera flag, it rejects DM, story, stitch, editor-pro, album, draft, AI, duet,
 * commerce, template, retake and DM-entry sessions. It then needs one positive signal: a listed
 * shootWay, a preset or unpublished effect, a saved draft, shoot history or creator-center entry.
 * Compared with RecordEntryChecker, it has no story-service check, no add-yours,
 * anchor_combine_tts, duet-recording or AI-playground exclusion, and no draft-box landing signal.
 * Its entryPages list also lacks "views_panel".
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.isFromDmOrSocialCamera

object RecordEntryGate {
    @kotlin.jvm.JvmField
    val entryPages = listOf(
        "direct_shoot",
        "single_song",
        "prop_page",
        "draft_again",
        "anchor_combine_prop",
        "collection_music",
        "vc_page",
        "anchor_combine_voice_conversion",
        "anchor_combine_tts",
        "comment_reply",
        "add_yours",
        "sub_only_video_page",
        "aime_hub",
        "camera_shortcut",
        "green_screen_anchor",
        "reuse_layout",
        "filter_anchor",
    )
    @kotlin.jvm.JvmField
    val creatorCenterPages = listOf(
        "creator_center",
    )
    /**
     * This is independent of RecordEntryChecker.deferredFlag: each object evaluates its own lazy
     * once and keeps that result.
     */
    @kotlin.jvm.JvmField
    val deferredFlag = lazy {
        StudioAiCameraChecker.aiCameraOutSideClosed()
    }

    @kotlin.jvm.JvmStatic
    fun canShowRecordEntry(shortVideoContext: ShortVideoContext): Boolean {
        if (!RecordEntryToggle.isEnabled()) {
            return false
        }
        if (deferredFlag.value) {
            return false
        }
        if (shortVideoContext.isFromDmOrSocialCamera) {
            return false
        }
        if (shortVideoContext.isStoryShoot) {
            return false
        }
        if (shortVideoContext.isStitchRecording) {
            return false
        }
        if (shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
            return false
        }
        if (shortVideoContext.isAlbumShoot) {
            return false
        }
        if (shortVideoContext.isDraftShoot) {
            return false
        }
        if (shortVideoContext.cameraComponentModel.editorProRecordUsedForPip) {
            return false
        }
        if (shortVideoContext.isAiShoot) {
            return false
        }
        if (shortVideoContext.isDuetMode) {
            return false
        }
        if (ShootContextHelper.isCommerceRecord(shortVideoContext) && !shortVideoContext.isBusinessFirstSticker) {
            return false
        }
        if (shortVideoContext.isTemplateShoot) {
            return false
        }
        if (shortVideoContext.isRetakeMode) {
            return false
        }
        if (shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM) {
            return false
        }
        // Because fewer exclusions run here, shootWays such as "add_yours" or "anchor_combine_tts"
        // can return true through this list.
        if (shortVideoContext.shootWay in entryPages) {
            return true
        }
        if (ShootContextHelper.hasPresetEffect(shortVideoContext)) {
            return true
        }
        if (StringParser.isNotEmpty(shortVideoContext.mUnpublishedEffectId) || StringParser.isNotEmpty(shortVideoContext.mSavedDraftId)) {
            return true
        }

        if (shortVideoContext.cameraComponentModel.hasShootHistory()) {
            return true
        }

        if (shortVideoContext.enterFrom in creatorCenterPages) {
            return true
        }
        return false
    }
}
