/*
 * Publishes a created effect in two stages that share one AmePreUploadData instance. doPublishV2
 * first runs the preparation coroutine and then reads the state left in that shared object. It
 * builds an EffectPublishRequest and walks an ordered chain of checks: auth key, effect id, local
 * zip and icons, size limit, then uploaded keys. Every failed check reports its own reason and
 * returns early. Only when all checks pass is the request handed to AmeEffectPublishLogic, and any
 * outcome other than PublishSuccess2 starts preparation again through preUpload.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectResponse
import java.util.UUID

class AmeEffectPublisher {
    /**
     * Holds the prepared state for the publisher. The same object is given to prepareLogic and to
     * AmeEffectPublishLogic, so every stage reads and writes one copy.
     */
    val preUploadData = AmePreUploadData()

    /**
     * Built once per publisher with a fresh random UUID string, so every prepare run from this
     * instance reuses that id.
     */
    val prepareLogic = EffectPrepareLogic(UUID.randomUUID().toString(), preUploadData)
    /**
     * Passed as it stands, possibly null, into each PrepareCoroutine.
     */
    var session: PublishSession2? = null

    /**
     * submitTime is measured from this value. At its default of 0 it comes out as the raw current
     * epoch time in milliseconds.
     */
    var startTimeMillis: Long = 0L

    suspend fun doPublishV2(
        config: AmeEffectPublishConfig
    ): PublishResult {
        ToolsLog.info(
            PublishLogTag.INFO,
            "AmeEffectPublisher",
            "doPublishV2: $preUploadData"
        )
        val start = System.currentTimeMillis()
        // 准备数据信息
        val attempt = preUploadData.attempt
        // Suspends until preparation finishes. Every preUploadData field read below reflects that
        // run.
        CoroutineScopeFactory.runScoped(PrepareCoroutine(prepareLogic, config, session))
        // An empty directory path gives a size of 0 and skips the file lookup.
        val size = if (preUploadData.effectDir.isEmpty()) {
            0L
        } else {
            LocalFile(preUploadData.effectDir).length()
        }
        val request = EffectPublishRequest(
            config.publishData, start, preUploadData.effectId, size, config.enterFrom
        )
        // Each timing field takes the costMs of one prepare step, or 0 when that step left no
        // result.
        request.startTime = preUploadData.taskState.effectDirResult?.costMs ?: 0L
        request.createEndTime = preUploadData.taskState.zipEffectResult?.costMs ?: 0L
        request.uploadStartTime = preUploadData.taskState.authKeyResult?.costMs ?: 0L
        request.createStartTime = preUploadData.taskState.uploadIconResult?.costMs ?: 0L
        request.uploadEndTime = preUploadData.taskState.uploadEffectResult?.costMs ?: 0L
        config.editImageEffectImgCreatorData?.iconSelectType?.getIconAssetSource()
        request.attempt = attempt
        request.published = true
        request.submitTime = System.currentTimeMillis() - startTimeMillis
        request.draftId = config.campaignId
        // When no bind method is given, the value "automatic" is reported.
        request.statusText = config.campaignBindMethod ?: "automatic"
        // The pair stays null when the icon list is empty or holds neither gendered icon.
        // Otherwise the female data goes first and the male data second, and a missing side stays
        // null.
        var iconPair: Pair<IconReportData?, IconReportData?>? = null
        if (config.iconList.isNotEmpty()) {
            val female = findEditImageByType(EffectIconType.EFFECT_ICON_FEMALE, config.iconList)
            val male = findEditImageByType(EffectIconType.EFFECT_ICON_MALE, config.iconList)
            var first: IconReportData? = null
            var second: IconReportData? = null
            if (male != null || female != null) {
                if (female != null) {
                    val data = female.effectImgCreatorData
                    // Missing creator data falls back to an empty id, false, an empty source and
                    // 0.
                    val iconId = data?.iconId ?: ""
                    val applied = data?.applyEffectChecked ?: false
                    val selectSource = data?.iconSelectType?.getIconAssetSource() ?: ""
                    val edited = data?.iconEdited ?: 0
                    first = IconReportData(iconId, applied, selectSource, edited)
                }
                if (male != null) {
                    val data = male.effectImgCreatorData
                    val iconId = data?.iconId ?: ""
                    val applied = data?.applyEffectChecked ?: false
                    val selectSource = data?.iconSelectType?.getIconAssetSource() ?: ""
                    val edited = data?.iconEdited ?: 0
                    second = IconReportData(iconId, applied, selectSource, edited)
                }
                iconPair = first to second
            }
        }
        request.iconPair = iconPair
        var result: PublishResult
        val authKeyConfig = preUploadData.authKeyConfig
        // Both sticker configs are required. If either one is absent, the call fails here before
        // the effect id is looked at.
        if (authKeyConfig?.customStickerConfig == null ||
            authKeyConfig.customStickerImageConfig == null
        ) {
            val state = preUploadData.taskState
            val customStickerConfig = authKeyConfig?.customStickerConfig
            val customStickerImageConfig = authKeyConfig?.customStickerImageConfig
            val authKeyResult = state.authKeyResult
            // The code is -1 unless the auth step payload is a BaseResponse.
            val errCode = (authKeyResult?.payload as? BaseResponse)?.error_code ?: -1
            val errMsg = authKeyResult?.errorMsg ?: "empty errMsg"
            PublishReporter.report(
                request,
                DraftTriple("UpdateEffectResult.FailToGetAuthKey", errCode, errMsg)
            )
            // The message records which config was missing, for example "false, true" when only
            // the image config is null.
            result = NoAuthKeyResult(
                Throwable(
                    "${customStickerConfig == null}, ${customStickerImageConfig == null}"
                )
            )
        } else if (preUploadData.effectId.isEmpty()) {
            // With no effect-dir step result, a bare unsuccessful StepResult supplies the code and
            // message for the report.
            val errorItem =
                preUploadData.taskState.effectDirResult ?: StepResult(succeeded = false)
            PublishReporter.report(
                request,
                DraftTriple(
                    "UpdateEffectResult.FailToGetEffectIdForPublish",
                    errorItem.errorCode,
                    errorItem.errorMsg
                )
            )
            result = PublishNoEffectId
        } else {
            val iconReady = isIconReady(preUploadData.effectIconKeys, config.oneIconMode)
            if (iconReady && preUploadData.effectDir.isNotEmpty()) {
                val zipLimit = try {
                    // The limit comes from CreativeConfig. If that class cannot be loaded, the
                    // code falls back to 8 × 1024 × 1024 = 8,388,608 bytes.
                    CreativeConfig.get().maxPackSizeBytes
                } catch (e: NoClassDefFoundError) {
                    1024 * 1024 * 8
                }
                if (request.zipSize > zipLimit) {
                    PublishReporter.report(
                        request,
                        DraftTriple("UpdateEffectResult.ZipTooLarge", 10013, null)
                    )
                    result = PublishZipTooLarge
                } else {
                    // The effect already counts as uploaded when the icon upload keys pass
                    // isFemaleIconReady and the effect upload key is non-empty.
                    if (isFemaleIconReady(preUploadData.uploadIconKeys, config.oneIconMode) &&
                        preUploadData.uploadEffectKey.isNotEmpty()
                    ) {
                        result = PublishSuccess
                    } else {
                        // With no upload step payload, a result is built from key presence alone,
                        // so a missing key still reads as a failure.
                        val iconUploadResult =
                            (preUploadData.taskState.uploadIconResult?.payload as? UploadResult7) ?: UploadResult7(
                                succeeded = isFemaleIconReady(
                                    preUploadData.uploadIconKeys,
                                    config.oneIconMode
                                )
                            )
                        val effectUploadResult =
                            (preUploadData.taskState.uploadEffectResult?.payload as? UploadResult7) ?: UploadResult7(
                                succeeded = preUploadData.uploadEffectKey.isNotEmpty()
                            )
                        var errorCode = -1
                        // When both uploads failed, the icon error code wins. The message names
                        // whichever keys are invalid.
                        val errMsg: String = when {
                            !iconUploadResult.succeeded && !effectUploadResult.succeeded -> {
                                errorCode = iconUploadResult.errorCode
                                "invalid iconKey and zipKey"
                            }

                            !iconUploadResult.succeeded -> {
                                errorCode = iconUploadResult.errorCode
                                "invalid iconKey"
                            }

                            !effectUploadResult.succeeded -> {
                                errorCode = effectUploadResult.errorCode
                                "invalid zipKey"
                            }

                            else -> {
                                ""
                            }
                        }
                        val mobileEffectResponse = MobileEffectResponse(-1, errMsg, errorCode, "", -1)
                        MobileEffectResult(mobileEffectResponse)
                        // A nonzero status code makes reportPublishFailure's return value the
                        // result.
                        result = if (mobileEffectResponse.statusCode != 0) {
                            reportPublishFailure(request, mobileEffectResponse)
                        } else {
                            PublishSuccess
                        }
                    }
                }
            } else {
                // With no recorded step result, success is taken from the directory path and icon
                // keys directly.
                val zipResult =
                    preUploadData.taskState.zipEffectResult ?: StepResult(succeeded = preUploadData.effectDir.isNotEmpty())
                val iconKeyResult =
                    preUploadData.taskState.iconKeyResult ?: StepResult(
                        succeeded = isIconReady(
                            preUploadData.effectIconKeys,
                            config.oneIconMode
                        )
                    )
                var errorCode = -1
                // Codes are -9003 when both fail, -9001 for the zip only, and -9002 for icon keys
                // only. A null message joins as the text "null", for example "null,icon missing".
                val errMsg: String = when {
                    !zipResult.succeeded && !iconKeyResult.succeeded -> {
                        errorCode = -9003
                        listOf(zipResult.errorMsg, iconKeyResult.errorMsg).joinToString(",")
                    }

                    !zipResult.succeeded -> {
                        errorCode = -9001
                        zipResult.errorMsg ?: ""
                    }

                    !iconKeyResult.succeeded -> {
                        errorCode = -9002
                        iconKeyResult.errorMsg ?: ""
                    }

                    else -> {
                        "unknown LocalPathFailed error"
                    }
                }
                PublishReporter.report(
                    request,
                    DraftTriple(
                        "UpdateEffectResult.FailPublishWrongData",
                        errorCode,
                        errMsg
                    )
                )
                result = PublishWrongData
            }
        }

        ToolsLog.info(
            PublishLogTag.INFO,
            "AmeEffectPublisher",
            "doPublishV2, check prepare result:$result"
        )
        // Every non-success result returns here, before effectId is cleared. The prepared state
        // stays as it was.
        if (result !is PublishSuccess) {
            ToolsLog.error(PublishLogTag.INFO, "AmeEffectPublisher", "doPublishV2, check prepare failed")
            return result
        }

        // Copied to a local before clearing, so publish still receives this call's id.
        val effectId = preUploadData.effectId
        preUploadData.effectId = "" // 防止下一次使用上一次的effectId
        val effectPublishEntry = AmeEffectPublishLogic(preUploadData)
        result = effectPublishEntry.publish(request, effectId, config)
        val cost = System.currentTimeMillis() - start
        // PublishSuccess2 is the final success type. Any other outcome runs preparation again with
        // the same config. cost is taken before that run, so it does not include it.
        if (result !is PublishSuccess2) {
            preUpload(config)
        }
        ToolsLog.info(
            PublishLogTag.INFO,
            "AmeEffectPublisher",
            "doPublishV2 done, cost:$cost"
        )
        return result
    }

    /**
     * Runs the same preparation coroutine as the first step of doPublishV2 and suspends until it
     * finishes.
     */
    suspend fun preUpload(config: AmeEffectPublishConfig) {
        ToolsLog.info(PublishLogTag.INFO, "AmeEffectPublisher", "preUpload begin")
        val coroutine = PrepareCoroutine(prepareLogic, config, session)
        CoroutineScopeFactory.runScoped(coroutine)
    }
}
