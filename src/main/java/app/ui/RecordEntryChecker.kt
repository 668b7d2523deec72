/*
 * Decides whether the record entrance may be shown for a shoot session. canShowRecordEntrance
 * first applies hard exclusions, each returning false: story service off, AI camera closed
 * outside, and story, album, draft, duet, commerce, template, retake, AI-playground, DM and stitch
 * sessions. It then returns true only if one of several positive signals holds. These are a listed
 * shootWay, a preset or unpublished effect, a saved draft, shoot history, creator-center entry, or
 * an editor-tab landing from the draft box. canShowRecordEntranceFlagged puts a settings switch in
 * front of that check, and isAiAliveEnabled combines two independent flags.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.isFromDmOrSocialCamera

object RecordEntryChecker {
    /**
     * These are the shootWay values that count as a positive signal. They are consulted only after
     * every exclusion has passed.
     */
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
        "views_panel",
    )
    @kotlin.jvm.JvmField
    val creatorCenterPages = listOf(
        "creator_center",
    )
    /**
     * Evaluated once on first read; the cached result is reused on every later call for the life
     * of this object.
     */
    @kotlin.jvm.JvmField
    val deferredFlag = lazy {
        StudioAiCameraChecker.aiCameraOutSideClosed()
    }
    @kotlin.jvm.JvmField
    val draftBoxPages = listOf(
        "draft_box",
    )

    @kotlin.jvm.JvmStatic
    fun canShowRecordEntrance(shortVideoContext: ShortVideoContext): Boolean {
        if (!ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.isStoryEnabled()) {
            return false
        }
        // When the AI camera is reported closed outside, no context can show the entrance.
        if (deferredFlag.value) {
            return false
        }
        if (shortVideoContext.isStoryShoot) {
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
        if (shortVideoContext.isDuetRecording) {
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
        // This flag is set by ShootContextHelper.markAiPlaygroundFrom; once a session is marked,
        // it never shows this entrance.
        if (shortVideoContext.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.fromAiPlayground) {
            return false
        }
        if (shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM) {
            return false
        }
        if (shortVideoContext.isFromDmOrSocialCamera) {
            return false
        }
        if (shortVideoContext.shootWay == "anchor_combine_tts") {
            return false
        }
        if (arrayOf(
                "add_yours",
                "trend_button",
            ).indexOf(shortVideoContext.shootWay) >= 0
        ) {
            return false
        }
        if (shortVideoContext.creativeModel.stickerModel.run {
                isFromFollowAddYours || addYoursStickerExtras.isNotEmpty()
            }
        ) {
            return false
        }
        if (shortVideoContext.creativeModel.pugcTemplateData.isFromCreateTemplate) {
            return false
        }
        if (shortVideoContext.isStitchRecording) {
            return false
        }
        // Positive signals start here. The first one that matches returns true, and if none does,
        // the method falls through to false.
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

        // Both conditions are needed. Landing on the editor tab alone is not enough, and neither
        // is coming from the draft box to another tab.
        if (shortVideoContext.creativeModel.landingModel.landingTab == "editor_tab" && shortVideoContext.creativeModel.landingModel.dataComeFrom in draftBoxPages) {
            return true
        }
        return false
    }

    @kotlin.jvm.JvmStatic
    fun isAiAliveEnabled(isPhotoPageAiAlive: Boolean): Boolean {
        // The photo-page flag can stand in for the entrance flag but not for availability.
        // Entrance false, photo true and availability true gives true, while availability false
        // gives false whatever the others are.
        return (AiAliveEntranceSetting.flag.value || isPhotoPageAiAlive) && AiAliveAvailabilitySetting.flag.value
    }

    @kotlin.jvm.JvmStatic
    fun canShowRecordEntranceFlagged(shortVideoContext: ShortVideoContext): Boolean {
        // This is checked first so that the full context scan, and the first read of the lazy
        // deferredFlag, are skipped while the setting is off.
        if (!RecordEntranceSetting.flag.value) {
            return false
        }
        return canShowRecordEntrance(shortVideoContext)
    }
}
