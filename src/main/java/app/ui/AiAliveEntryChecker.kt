/*
 * Decides whether the AI Alive entry may be offered for a shoot session described by a
 * ShortVideoContext. Four global gates come first: the AI camera is alive, the entrance switch is
 * on, the user is logged in, and the story service is enabled. Any failure returns false. A
 * caller-set flag can then short-circuit to true when the shootWay is in ShootSourceList, skipping
 * every per-context exclusion. Otherwise a chain of exclusions rejects story, editor-pro, album,
 * draft, duet, commerce, template, retake, DM and add-yours sessions. A context that survives them
 * is allowed only if its shootWay is in the same source set.
 */
package app.ui

import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.isFromDmOrSocialCamera
import java.util.HashSet

object AiAliveEntryChecker {
    @kotlin.jvm.JvmStatic
    fun canShowAiAliveEntry(shouldTreatAsAiAliveEntry: Boolean, extra: ShortVideoContext): Boolean {
        if (!StudioAiCameraChecker.isAiCameraAlive()) {
            return false
        }
        if (!StudioAiAliveShootEntrance.isEnabled()) {
            return false
        }
        if (!ToolsServiceLocator.get().accountService.isLoggedIn()) {
            return false
        }
        // A missing proxy or story service makes the null-aware call chain yield null, which is
        // not true, so the entry is hidden.
        if (pluggableSpi(IAVServiceProxy::class.java)
                ?.storyService?.isStoryEnabled() != true
        ) {
            return false
        }
        // This runs before the exclusions, so with the flag set, a story or duet session whose
        // shootWay is listed still returns true.
        if (shouldTreatAsAiAliveEntry &&
            (ShootSourceList.shootSources.value as HashSet<*>).contains(extra.shootWay)
        ) {
            return true
        }
        if (extra.isStoryShoot) {
            return false
        }
        if (extra.cameraComponentModel.isEditorProRecordMode) {
            return false
        }
        if (extra.isAlbumShoot) {
            return false
        }
        if (extra.isDraftShoot) {
            return false
        }
        if (extra.cameraComponentModel.editorProRecordUsedForPip) {
            return false
        }
        if (extra.isAiShoot) {
            return false
        }
        if (extra.isDuetMode) {
            return false
        }
        if (extra.isDuetRecording) {
            return false
        }
        // Commerce sessions are rejected unless they came from a business-first sticker.
        // isCommerceRecord itself returns true for those, hence the second term.
        if (ShootContextHelper.isCommerceRecord(extra) && !extra.isBusinessFirstSticker) {
            return false
        }
        if (extra.isTemplateShoot) {
            return false
        }
        if (extra.isRetakeMode) {
            return false
        }
        if (extra.creativeModel.initialModel.dmCameraModel.enterFromDM) {
            return false
        }
        if (extra.isFromDmOrSocialCamera) {
            return false
        }
        if (extra.shootWay == "anchor_combine_tts") {
            return false
        }
        if (arrayOf(
                "add_yours",
                "trend_button",
            ).indexOf(extra.shootWay) >= 0
        ) {
            return false
        }
        if (extra.creativeModel.stickerModel.run {
                isFromFollowAddYours || addYoursStickerExtras.isNotEmpty()
            }
        ) {
            return false
        }
        if (extra.creativeModel.pugcTemplateData.isFromCreateTemplate) {
            return false
        }
        ToolsLog.info(
            AiAliveLogger.tag,
            "AIAliveFeatureGate",
            "shootWay=${extra.shootWay},enterFrom=${extra.enterFrom}",
        )
        // This is the same membership test as the early shortcut. Without the flag, a listed
        // shootWay must still clear every exclusion above before it is accepted here.
        return (ShootSourceList.shootSources.value as HashSet<*>).contains(extra.shootWay)
    }
}
