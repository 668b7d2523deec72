/*
 * Turns an anchor's template information into parameters for request builders, plain maps and
 * event logs. fillTemplateMap does the core work: it resolves the template type through
 * AnchorTemplateMapper, derives anchor-type and component-key fields from it, and adds the type
 * string, dispatch type, AI function list and tags. addTemplateMapParams copies that result into a
 * ParamsBuilder, while addTemplateInfo writes a smaller overlapping set directly.
 * applyPropTemplateFilter covers prop anchors only, and reportTemplateFilter logs a filter code
 * and message as the template_anchor_filter event. addTemplateInfo, addTemplateMapParams and
 * applyPropTemplateFilter write nothing when the anchor is null or TemplateAnchorTypeSelector is
 * off.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct

object AnchorTemplateParams {
    /**
     * 给 ParamsBuilder 增加模版相关参数
     */
    @JvmStatic
    fun addTemplateInfo(builder: ParamsBuilder, anchor: AnchorCommonStruct?): ParamsBuilder {
        if (anchor == null) return builder
        if (!TemplateAnchorTypeSelector.isEnabled()) return builder

        // An anchor whose template type can't be resolved gets none of the four keys below, and
        // the builder is returned as it came in.
        val templateType = AnchorTemplateMapper.resolveTemplateType(anchor) ?: return builder

        builder.putString(
            "tt_template_type",
            TemplateTypeMapper.toTemplateTypeString(templateType)
        )
        builder.putString(
            "followed_template_dispatch_type",
            AnchorTypeUtils.getDispatchType(anchor)?.value.orEmpty()
        )
        builder.putString(
            "shoot_way",
            "tt_template_anchor",
        )
        builder.putSanitized(
            "ai_template_func_list",
            AnchorTemplateHelper.getAiTemplateFuncList(anchor).orEmpty()
        )

        return builder
    }

    /**
     * 给 ParamsBuilder 增加模版映射的相关参数
     */
    @JvmStatic
    fun addTemplateMapParams(builder: ParamsBuilder, anchor: AnchorCommonStruct?) {
        if (anchor == null) return
        if (!TemplateAnchorTypeSelector.isEnabled()) return
        // Because the map starts empty, only keys that fillTemplateMap writes are copied; the cast
        // below assumes each of its values is a String or null.
        val map = fillTemplateMap(mutableMapOf(), anchor)

        for ((k, v) in map) {
            builder.putString(k, v as String?)
        }
    }

    /**
     * 给道具类型的锚点补充模板相关参数
     */
    @JvmStatic
    fun applyPropTemplateFilter(params: MutableMap<String, String>, anchor: AnchorCommonStruct?) {
        if (anchor == null) return
        if (!TemplateAnchorTypeSelector.isEnabled()) return
        // With PropTemplateSelector on, every prop anchor takes both values from the anchor
        // through TemplateDispatchReader; otherwise only prop anchors whose dispatch type is
        // autocutMixEditing get the fixed effect/autocut_mix_editing pair, and all other anchors
        // leave params untouched.
        if (PropTemplateSelector.isAnchorEnabled()) {
            if (anchor.type == AnchorType.PROP.TYPE) {
                val (tt, dispatch_arithm) = TemplateDispatchReader.read(
                    anchor,
                    "tt_template_type",
                    "dispatch_type"
                )
                params["tt_template_type"] = tt
                params["template_dispatch_type"] = dispatch_arithm
            }
        } else {
            if (anchor.type == AnchorType.PROP.TYPE && AnchorTypeUtils.getDispatchType(anchor) == TemplateDispatchType.autocutMixEditing) {
                params["tt_template_type"] = "effect"
                params["template_dispatch_type"] = "autocut_mix_editing"
            }
        }
    }

    @JvmStatic
    fun fillTemplateMap(
        params: MutableMap<String, Any?>,
        anchor: AnchorCommonStruct?
    ): MutableMap<String, Any?> {
        // When the switch is off the map is returned exactly as passed in; anchor is not
        // null-checked here, so resolveTemplateType and the other helpers may receive null.
        if (TemplateAnchorTypeSelector.isEnabled()) {
            val templateType = AnchorTemplateMapper.resolveTemplateType(anchor)

            templateType?.let {
                // 模版类型对应的锚点类型
                val anchorType: AnchorType? = when (it) {
                    TemplateType.UGC_TEMPLATE -> AnchorType.ANCHOR_UGC_TEMPLATE
                    TemplateType.PUGC_TEMPLATE -> AnchorType.ANCHOR_PUGC_TEMPLATE
                    TemplateType.CUT_SAME -> AnchorType.ANCHOR_TT_CC_TEMPLATE
                    TemplateType.AIGT -> AnchorType.ANCHOR_AIGT_TEMPLATE
                    else -> null
                }
                // The main_ fields mirror the plain ones: the same TYPENAME twice, and TYPE
                // rendered as a decimal string twice.
                anchorType?.let {
                    params["anchor_type"] = it.TYPENAME
                    params["anchor_type_int"] = it.TYPE.toString()
                    params["main_anchor_type"] = it.TYPENAME
                    params["main_component_type_int"] = it.TYPE.toString()
                }

                when (templateType) {
                    TemplateType.UGC_TEMPLATE -> {
                        params["component_key"] = "anchor_ucg_template"
                        params["main_component_key"] = "anchor_ucg_template"
                    }

                    TemplateType.PUGC_TEMPLATE -> {
                        params["component_key"] = "anchor_pugc_template"
                        params["main_component_key"] = "anchor_pugc_template"
                    }

                    TemplateType.CUT_SAME -> {
                        params["component_key"] = "anchor_tt_capcut_template"
                        params["main_component_key"] = "anchor_tt_capcut_template"
                    }

                    TemplateType.AIGT -> {
                        params["component_key"] = "anchor_aigt_template"
                        params["main_component_key"] = "anchor_aigt_template"
                    }

                    else -> {}
                }
            }

            // Written even for a null template type, so toTemplateTypeString must accept null; a
            // missing dispatch type is stored as an empty string.
            params["tt_template_type"] =
                TemplateTypeMapper.toTemplateTypeString(templateType)
            params["template_dispatch_type"] = AnchorTypeUtils.getDispatchType(anchor)?.value ?: ""
            params["ai_template_func_list"] = AnchorTemplateHelper.getAiTemplateFuncList(anchor).orEmpty()

            // 从锚点的 extra 数据中取出模板标签
            anchor?.getDataFromExtra("tags", "")?.let { tagsInfo ->
                params["template_tags"] = tagsInfo
            }
        }

        return params
    }

    /**
     * 上报模版的过滤参数
     */
    @JvmStatic
    fun reportTemplateFilter(filterCode: Int, anchor: AnchorCommonStruct?, filterMessage: String?) {
        // Each report builds a fresh ParamsBuilder, so no fields carry over between reports;
        // AnchorTemplateHelper adds its own fields to it before the code and message are added.
        val logMap = ParamsBuilder()
        logMap.putObject(anchor?.type, "anchor_type")
        AnchorTemplateHelper.applyTemplateFilter(logMap, anchor)
        logMap.putInt(filterCode, "filter_code")
        logMap.putSanitized("filter_msg", filterMessage)
        logMap.params.map { "${it.key} = ${it.value}" }

        EventLogger13.trackEventAll("template_anchor_filter", logMap.params)
    }
}
