/*
 * Checks an effect's zip size against a limit, then uploads its icon and zip at the same time, and
 * sends a create-effect request only if both return keys. The request is built from those keys,
 * the zip's MD5 and the effect's fields. The outcome is a MobileEffectResult that carries the
 * response plus the icon, zip and request timings. Local files are deleted when an upload fails
 * and after a successful create. For advanced_mobile_effect, the icon file is kept and the effect
 * id is saved to the draft instead.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.AigcEffectExtra
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.CreateMobileEffectRequestV2
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectResponse
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.service.createMobileEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.createEffectWithError(
    uploader: MobileEffectUploader,
    effect: UploadableMobileEffect,
    effectType: String,
    sourceType: Int?,
    scene: String?,
    scope: String?,
    draftId: String,
    iconImageConfig: UploadImageConfig,
    zipImageConfig: UploadImageConfig
): MobileEffectResult {
    // An empty zip path counts as size 0, so it always passes the size check below and goes on to
    // upload.
    val zipSize = if (effect.zipFilePath.isEmpty()) {
        0L
    } else {
        LocalFile(effect.zipFilePath).length()
    }
    // If the config class cannot be loaded, a fixed byte limit is used instead of failing the
    // whole call.
    val maxBytes = try {
        CreativeConfig.get().maxPackSizeBytes.toLong()
    } catch (e: NoClassDefFoundError) {
        8_388_608L
    }
    // An oversized pack returns early with error code 1408, before any upload starts and without
    // deleting local files.
    if (zipSize > maxBytes) {
        return MobileEffectResult(
            MobileEffectResponse(-1, "invalid zip file size", 1408, "", -1)
        )
    }
    ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(
        "DiyProp",
        "[MobileEffectUploadTask] start effect upload, effect=${effect.effectId}, effectName=${effect.effectName}"
    )
    // Both uploads run as children of the receiver scope, so they proceed in parallel; awaiting
    // them one after the other still waits for both.
    val iconJob = async {
        app.ui.MobileEffectIconUploadCoroutine(iconImageConfig, effect)
    }
    val zipJob = async {
        app.ui.MobileEffectZipUploadCoroutine(zipImageConfig, effect)
    }
    val iconResult = iconJob.await()
    val zipResult = zipJob.await()
    val iconUrl = iconResult.key
    val zipUrl = zipResult.key
    // A missing key from either upload fails the whole create, and both local files are removed
    // before the error result is built.
    return if (iconUrl.isNullOrEmpty() || zipUrl.isNullOrEmpty()) {
        FileCopier.deleteFile(effect.zipFilePath)
        FileCopier.deleteFile(effect.iconFilePath)
        val code: Int
        val msg: String
        // When both uploads failed, the icon's error code is reported. If both report success yet
        // a key is empty, the final branch gives code -1 with an empty message.
        if (!iconResult.success && !zipResult.success) {
            code = iconResult.errorCode
            msg = "invalid iconKey and zipKey"
        } else if (!iconResult.success) {
            code = iconResult.errorCode
            msg = "invalid iconKey"
        } else if (!zipResult.success) {
            code = zipResult.errorCode
            msg = "invalid zipKey"
        } else {
            code = -1
            msg = ""
        }
        val err = MobileEffectResult(
            MobileEffectResponse(-1, msg, code, "", -1)
        )
        err.iconCost = iconResult.duration
        err.zipCost = zipResult.duration
        err
    } else {
        // A null MD5 becomes an empty string in the request rather than stopping it.
        val hash = FileHashUtils.fileMd5(MobileEffectUploader.zipFileOf(effect.zipFilePath)) ?: ""
        val prompt = effect.prompt
        val extra = if (prompt != null) {
            AigcEffectExtra(promptMaterial = prompt)
        } else {
            null
        }
        // Non-numeric effect ids parse to null, and the name is passed through truncate with limit
        // 25. A null sourceType becomes the string "null", because Int?.toString() returns that
        // for null.
        val body = CreateMobileEffectRequestV2(
            customAppEffectId = LongParser.parseLongOrNull(effect.effectId),
            effectName = TextLengthUtils.truncate(25, effect.effectName),
            iconUrlKey = iconUrl,
            zipPatchKey = zipUrl,
            templateResourceId = effect.templateResourceId,
            templateEffectId = LongParser.parseLongOrNull(effect.templateEffectId),
            zipPatchMd5 = hash,
            effectType = effectType,
            sourceType = sourceType.toString(),
            platform = "android",
            scene = scene,
            scope = scope,
            effectBizInfo = null,
            aigcEffectExtra = extra,
        )
        // This timer covers only the create request, and the elapsed time is stored as totalCost.
        val t = System.currentTimeMillis()
        // Any exception becomes a response with error code 8001. Its HTTP status comes from a
        // NetworkException when that is the type thrown, otherwise it is -1.
        val response = try {
            val req = createMobileEffect(body, "android").execute()
            val resp = req.body
            // The raw HTTP status is copied onto the parsed body so callers can see it next to the
            // server's own codes.
            resp.httpStatusCode = req.raw.statusCode
            resp
        } catch (e: Exception) {
            if (e is NetworkException) {
                MobileEffectResponse(-1, e.toString(), 8001, "", e.statusCode)
            } else {
                MobileEffectResponse(-1, e.toString(), 8001, "", -1)
            }
        }
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(
            "DiyProp",
            "create effect api finished, effectId=${body.customAppEffectId}, response=$response"
        )
        val ok = MobileEffectResult(response)
        ok.iconCost = iconResult.duration
        ok.zipCost = zipResult.duration
        ok.totalCost = System.currentTimeMillis() - t
        // Cleanup happens only on statusCode 0, so a failed create keeps both local files.
        if (response.statusCode == 0) {
            if (effectType != "advanced_mobile_effect") {
                FileCopier.deleteFile(effect.zipFilePath)
                FileCopier.deleteFile(effect.iconFilePath)
            } else {
                FileCopier.deleteFile(effect.zipFilePath)
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
                    "DiyProp",
                    "save effectId to draft, draftId=$draftId, effectId=${effect.effectId}"
                )
                val app = AppContextHolder.application
                // If the plugin service or its draft service is absent, the draft save is skipped
                // without error.
                pluggableSpi(IEffectCreatorService::class.java)?.draftService()
                    ?.saveEffectToDraft(app, draftId, effect.effectId)
            }
        }
        ok
    }
}
