/*
 * Writes comma-joined effect ids and re-upload metadata fields of a publish model into a
 * reporter's core parameters. Each method keeps one mutable list per requested field kind. The
 * model and the metadata of imported material fill those lists in a fixed order, and each list is
 * then written under its kind's paramName. putReuploadParams also forwards one prop request id and
 * an AIGC-prop flag. The reporter's paramHolder must be a CoreParamHolder, or the cast throws.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object EditPublishParamsHelper {
    private val logger: ModuleLogger by lazy { ToolsLog.getLogger(LogTag.coreCommonTag) }

    @JvmOverloads
    fun putEffectParams(
        reporter: StringSetReporter,
        model: VideoPublishEditModel,
        types: Array<out EffectListKind> = EffectListKind.values(),
        forExportVideo: Boolean = false
    ) {
        // The pairs keep the order of types, so parameters are written in that order; passing a
        // subset of kinds reports only those kinds.
        val effectsMap = types.map { it to arrayListOf<String?>() }

        // 收集模型中的 effect id / resource id
        for ((type, effects) in effectsMap) {
            when (type) {
                EffectListKind.EFFECT_LIST -> {
                    // Both kinds read the same model under different NLE and sticker keys, which
                    // gives effect ids here and resource ids in the next branch.
                    ExtraEffectCollector.collectEffects(
                        model = model,
                        out = effects,
                        type = type,
                        nleKey = "nleExtraEffectKey",
                        stickerKey = "ep_magic_effect_id",
                    )
                }

                EffectListKind.EFFECT_RESOURCE_ID_LIST -> {
                    ExtraEffectCollector.collectEffects(
                        model = model,
                        out = effects,
                        type = type,
                        nleKey = "nle_extra_resource_id",
                        stickerKey = "ep_magic_resource_id",
                    )
                }
            }
        }

        for ((type, effects) in effectsMap) {
            when (type) {
                EffectListKind.EFFECT_LIST, EffectListKind.EFFECT_RESOURCE_ID_LIST -> {}
            }
        }

        // 追加重新上传素材中的 effect 列表
        val metaDataList = UploadInfoHelper.collectMetaDataFromImports(model, forExportVideo)
        for ((type, effects) in effectsMap) {
            for (metaData in metaDataList) {
                when (type) {
                    EffectListKind.EFFECT_LIST -> {
                        val effectList = metaData.effect_list
                        // Only the effect-id list takes an imported effect_list, and only when it
                        // is non-empty.
                        if (StringParser.isNotEmpty(effectList)) {
                            effects.add(effectList)
                        }
                    }

                    EffectListKind.EFFECT_RESOURCE_ID_LIST -> {}
                }
            }
        }

        // 上报
        for ((type, effects) in effectsMap) {
            (reporter.paramHolder as CoreParamHolder).putCoreParam(type.paramName, effects.joinToString(","))
        }
    }

    @JvmOverloads
    fun putReuploadParams(
        reporter: StringSetReporter,
        model: VideoPublishEditModel,
        types: Array<ReuploadMetaField> = ReuploadMetaField.entries.toTypedArray(),
        forExportVideo: Boolean = false
    ) {
        val kindsMap = types.map { it to arrayListOf<String?>() }

        // The three fill steps share the same lists, so the model prefill, the upload metadata and
        // the final model fill are appended in that order.
        ReuploadFieldFiller.prefillFields(kindsMap, model)
        UploadInfoHelper.fillMetaFields(model, kindsMap, forExportVideo)
        ReuploadFieldFiller.fillFields(kindsMap, model)

        // 上报
        for ((type, kinds) in kindsMap) {
            (reporter.paramHolder as CoreParamHolder).putCoreParam(type.paramName, kinds.joinToString(","))
        }

        // 上报道具基础字段
        model.stickerInfo?.basicEventParam?.let {
            ToolsLogger.info(
                LogChannels.prop,
                "PropETReporter",
                "addReportBasicParamToEditPublishPage, basicParamMap = $it",
            )
            // The whole basic param map is logged, but only the prop_panel_model_request_id entry
            // is reported, with its value turned into a string.
            reporter.putParams(
                it.filterKeys { key ->
                    key in setOf("prop_panel_model_request_id")
                }.mapValues { entry ->
                    entry.value.toString()
                },
            )
        }

        // 上报潜在 AIGC 道具
        var isAigcPropApplied = "0"
        ReuploadFieldFiller.fillFieldsWith(model) {
            val applied = it.metaData.isImport && it.metaData.getAigcPropApplied()
            if (applied) {
                isAigcPropApplied = "1"
            }
            applied
        }
        model.stickerInfo?.let {
            if (it.isAigcPropApplied == true) {
                isAigcPropApplied = "1"
            }
        }
        reporter.putParam("is_aigc_prop_applied", isAigcPropApplied)
    }
}
