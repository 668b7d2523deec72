/*
 * Builds an updated copy of an effect draft from the values captured at construction, then saves
 * or publishes it through the effect creator service. The constructor holds every input. When run,
 * invoke logs the request, maps the icon mode and applied-effect flag to stored draft values, and
 * picks one of three copy variants depending on whether an effect id and new icons were supplied.
 * A trace section is opened at the start and closed on each return path.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage

/**
 * The function type lets an instance be run as a suspend block that takes one argument, which is
 * ignored.
 */
class DraftUpdateContinuation(
    private val draftInfo: CKEDraftInfo,
    private val effectName: String?,
    private val iconNewPath: List<EditImage>?,
    private val autoIcon: Boolean,
    private val hasAppliedEffect: Boolean?,
    private val effectId: String?,
    private val hint: EffectHint,
    private val iconEditFlag: Int,
    private val draftFieldValue: String?,
    private val status: Int?,
    private val publish: Boolean,
    private val extraInfo: CKEDraftExtraInfo
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // Each return path below ends this same section name, so begin and end stay paired.
        TraceSection.begin("MobileEffectUtilKt@ccb6.updateDraft$2")

        Logger6.info(
            LogTags.TAG, "MILO",
            "updateDraft=$draftInfo, effectName=$effectName, iconNewPath=$iconNewPath"
        )

        val context = ServiceLocator13.application

        // Auto icon generation and manual generation map to different draft field values.
        val draftField = (if (autoIcon) DraftIconGenType.GEN_ICON_AUTO else DraftIconGenType.GEN_ICON_MANUAL).getDraftFiled()
        // A null hasAppliedEffect is treated like false, so it stores the not-applied state.
        val effectState = (if (hasAppliedEffect == true) EffectApplyState.HAS_APPLIED_EFFECT else EffectApplyState.NOT_APPLIED_EFFECT).getState()

        // All three copy calls pass arguments by position, so their order must match the copy
        // parameter order of CKEDraftInfo. Each branch always writes effectName, hint, draftField,
        // draftFieldValue, effectState and status, even when they are null.
        val updatedInfo = when {
            // The new effectId is used only when new icons also arrive. With an effectId but no
            // icons, the else branch keeps the existing effectId.
            effectId != null && iconNewPath != null -> {
                val iconInfo = DeferredFactory.buildDraftIconInfo(draftInfo, iconNewPath)
                draftInfo.copy(
                    draftInfo.draftId, draftInfo.draftPath, draftInfo.effectPath, effectId,
                    draftInfo.defaultIconPath, draftInfo.defaultName, draftInfo.iconPath, effectName,
                    draftInfo.createTime, draftInfo.updateTime, draftInfo.modelId, draftInfo.author,
                    draftInfo.versionCode, draftInfo.platform, hint, draftInfo.templateHash, iconEditFlag,
                    draftInfo.app, draftField, draftFieldValue, effectState, status, draftInfo.originIconPath,
                    iconInfo, draftInfo.aigcInfo
                )
            }
            // This is the same as the branch above, except that the draft's current effectId is
            // kept.
            iconNewPath != null -> {
                val iconInfo = DeferredFactory.buildDraftIconInfo(draftInfo, iconNewPath)
                draftInfo.copy(
                    draftInfo.draftId, draftInfo.draftPath, draftInfo.effectPath, draftInfo.effectId,
                    draftInfo.defaultIconPath, draftInfo.defaultName, draftInfo.iconPath, effectName,
                    draftInfo.createTime, draftInfo.updateTime, draftInfo.modelId, draftInfo.author,
                    draftInfo.versionCode, draftInfo.platform, hint, draftInfo.templateHash, iconEditFlag,
                    draftInfo.app, draftField, draftFieldValue, effectState, status, draftInfo.originIconPath,
                    iconInfo, draftInfo.aigcInfo
                )
            }
            else -> {
                // Without new icons the icon edit flag and icon info are left unchanged
                draftInfo.copy(
                    draftInfo.draftId, draftInfo.draftPath, draftInfo.effectPath, draftInfo.effectId,
                    draftInfo.defaultIconPath, draftInfo.defaultName, draftInfo.iconPath, effectName,
                    draftInfo.createTime, draftInfo.updateTime, draftInfo.modelId, draftInfo.author,
                    draftInfo.versionCode, draftInfo.platform, hint, draftInfo.templateHash, draftInfo.iconEdit,
                    draftInfo.app, draftField, draftFieldValue, effectState, status, draftInfo.originIconPath,
                    draftInfo.iconInfo, draftInfo.aigcInfo
                )
            }
        }

        // Without the service, the trace is closed and the function returns, so nothing is saved.
        val service = pluggableSpi(IEffectCreatorService::class.java) ?: run {
            TraceSection.end("MobileEffectUtilKt@ccb6.updateDraft$2")
            return
        }

        // If draftService() returns null, no save or publish happens, but the trace below still
        // ends.
        service.draftService()?.let { draftService: CKEDraftDependService ->
            if (publish) {
                draftService.publishDraft(context, updatedInfo, extraInfo)
            } else {
                draftService.saveDraft(context, updatedInfo, extraInfo)
            }
        }

        TraceSection.end("MobileEffectUtilKt@ccb6.updateDraft$2")
    }
}
