/*
 * Builds an offline draft Effect from a creator draft by parsing the effect package on an IO
 * dispatcher and copying draft and package fields onto a DraftEffect. Every exit path closes the
 * trace section opened at the start. Null is returned when the creator service is missing or
 * parsing fails.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.MyEffectsViewModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.DraftEffect
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

private suspend fun MyEffectsViewModel.createDraftEffect(
    info: CKEDraftInfo,
    effectId: String,
    isOnline: Boolean
): Effect? {
    // Each later return must be preceded by the matching TraceLog.end with the same label, so
    // begin and end stay paired.
    TraceLog.begin("MyEffectsViewModel@4e1b.createDraftEffect\$2")
    val creatorService = getEffectCreatorService() ?: run {
        TraceLog.end("MyEffectsViewModel@4e1b.createDraftEffect\$2")
        return null
    }

    // This joined path is parsed and later stored as unzipPath, so the package is read as an
    // already extracted directory.
    val zipPath = "${info.draftPath}/${info.effectPath}"
    val gson = GsonProviderHolder.get().gson
    // Parsing yields (error, result); exactly one side is expected to be set
    val (error, zipResult) = withContext(Dispatchers2.io) {
        // runCatching turns a thrown parse failure into the error half of the pair instead of
        // propagating it out of withContext.
        runCatching {
            EffectZipDataUtils.parseEffectZip(zipPath, gson)
        }.let { it.exceptionOrNull() to it.getOrNull() }
    }
    // A thrown error is logged with its stack trace. A null result without an error gets a
    // separate message. Both return null.
    if (error != null || zipResult == null) {
        if (error != null) {
            EffectLog.errorWithThrowable(LogTag.MY_EFFECTS, "parse effect error, zipPath=${info.effectPath}", error)
            TraceLog.end("MyEffectsViewModel@4e1b.createDraftEffect\$2")
            return null
        }
        EffectLog.error(LogTag.MY_EFFECTS, "parse effect error, zipPath=${info.effectPath} zipResult is null")

        TraceLog.end("MyEffectsViewModel@4e1b.createDraftEffect\$2")
        return null
    }
    EffectLog.info(LogTag.MY_EFFECTS, "parse effect success, zipResult=${zipResult}")

    val draftService = creatorService.draftService()
    // The draft is saved before the effect is built. A null draft service silently skips saving,
    // and the effect is still returned.
    draftService?.saveDraftInfo(info)

    val effect = DraftEffect(info, isOnline)
    effect.effectId = effectId
    effect.name = info.name
    // With zipPath empty, downloaded set below and unzipPath pointing at the draft, the effect
    // reads as local content.
    effect.zipPath = ""
    effect.unzipPath = zipPath

    val iconUrl = UrlModel(ArrayList<String>(), null, null, null, null)
    val iconPath = "${info.draftPath}${File.separator}${info.iconPath.ifEmpty { info.defaultIconPath }}"
    iconUrl.urlList = listOf(
        Uri.fromFile(LocalFile(iconPath)).toString()
    )
    effect.iconUrl = iconUrl
    effect.downloaded = true
    effect.effectType = -1
    // Null types and sdkExtra become an empty list and an empty string. requirements and
    // modelNames are copied as they are.
    effect.types = zipResult.types ?: emptyList()
    effect.requirements = zipResult.requirements
    effect.sdkExtra = zipResult.sdkExtra ?: ""
    effect.modelNames = zipResult.modelNames

    // Hint fields are set only when the draft has a hint. Each hint URL model holds that single
    // string unchanged.
    info.effectHint?.let { effectHint ->
        effect.hint = effectHint.hint
        effect.hint_icon = UrlModel(ArrayList<String>(), null, null, null, null).also {
            it.urlList = listOf(effectHint.hintIcon)
        }
        effect.hint_file = UrlModel(ArrayList<String>(), null, null, null, null).also {
            it.urlList = listOf(effectHint.hintFile)
        }
        effect.hintFileFormat = effectHint.hintFileFormat
    }

    TraceLog.end("MyEffectsViewModel@4e1b.createDraftEffect\$2")
    return effect
}
