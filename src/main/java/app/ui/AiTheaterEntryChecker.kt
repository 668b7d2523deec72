/*
 * Decides whether the AI Theater record entry may be shown. The theater feature service is
 * consulted twice: first for its enabled switch, and last for the list of shoot ways it allows.
 * Between those two lookups, login and story-service gates and a fixed chain of context exclusions
 * each return false on the first match. Unlike the AI Alive check, there is no caller override.
 * Every context must clear every exclusion before the allowed-ways lookup decides the result.
 */
package app.ui

import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.isFromDmOrSocialCamera

object AiTheaterEntryChecker {

    @kotlin.jvm.JvmStatic
    fun canShowAiTheaterEntry(shortVideoContext: ShortVideoContext): Boolean {
        val featureService =
            ServiceProviderUtil.getAITheaterFeatureService()
        // A null service or null config leaves the comparison against null, which counts as
        // disabled.
        if (!(featureService?.creationConfig()?.isAiTheaterEnabled == true)) {
            return false
        }
        if (!ToolsServiceLocator.get().accountService.isLoggedIn()) {
            return false
        }
        if (pluggableSpi(IAVServiceProxy::class.java)
                ?.storyService?.isStoryEnabled() != true
        ) {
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
        // isCommerceRecord already returns true for business-first stickers, so the extra term
        // keeps those sessions eligible.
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
        if (shortVideoContext.isFromDmOrSocialCamera) {
            return false
        }
        if (shortVideoContext.shootWay == "anchor_combine_tts") {
            return false
        }
        // indexOf returns -1 when shootWay is absent, so >= 0 means shootWay is exactly one of
        // these two values.
        if (arrayOf(
                "add_yours",
                "trend_button",
            ).indexOf(shortVideoContext.shootWay) >= 0
        ) {
            return false
        }
        // Rejects sessions started by following an add-yours prompt, or sessions carrying any
        // add-yours sticker extras.
        if (shortVideoContext.creativeModel.stickerModel.run {
                isFromFollowAddYours || addYoursStickerExtras.isNotEmpty()
            }
        ) {
            return false
        }
        if (shortVideoContext.creativeModel.pugcTemplateData.isFromCreateTemplate) {
            return false
        }
        ToolsLog.info(
            AiTheaterLogger.tag,
            "enableAITheaterRecordEntrance",
            "shootWay=${shortVideoContext.shootWay},enterFrom=${shortVideoContext.enterFrom}",
        )
        // A missing service, config or allowedShootWays list yields null, and null == true is
        // false, so the entry stays hidden. For example, if allowedShootWays holds "direct_shoot"
        // and shootWay is "direct_shoot", the result is true.
        return ServiceProviderUtil.getAITheaterFeatureService()?.creationConfig()?.allowedShootWays?.let { shootWays ->
            shortVideoContext.shootWay in shootWays
        } == true
    }
}
