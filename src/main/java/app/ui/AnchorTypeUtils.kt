/*
 * Classifies template anchors. It finds subtypes from their string value, maps template types and
 * subtypes to anchor type codes, and reads dispatch types from the anchor extra. The dispatch type
 * comes from the bridge service when EffectMobDispatchFlag allows it, and otherwise from parsing
 * the extra JSON. The MV and AutoCut checks compare it either by prefix or against fixed
 * constants, depending on TemplateFeatureFlag.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.api.IAnchorBusinessOutBridgeService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 锚点类型识别工具
 * 职责：统一处理锚点类型的识别、映射和判断
 */
object AnchorTypeUtils {

    // ==================== SubType 识别 ====================

    /**
     * 从 AnchorCommonStruct 提取 SubType
     * @return AnchorSubType 枚举，未知类型返回 null
     */
    fun getSubType(struct: AnchorCommonStruct?): AnchorSubType? {
        val subTypeStr = struct?.subType()
        return subTypeFromValue(subTypeStr)
    }

    /**
     * 按字符串值查找 SubType，未知值返回 null
     */
    fun subTypeFromValue(value: String?): AnchorSubType? {
        // A linear scan in declaration order: the first constant whose value equals the string
        // wins, and no match gives null.
        for (subType in AnchorSubType.values()) {
            if (subType.value == value) {
                return subType
            }
        }
        return null
    }

    /**
     * 模板类型映射到锚点类型
     */
    fun fromTemplateType(type: TemplateType?): AnchorType? {
        // CUT_SAME maps to the TT CapCut anchor type; MV_TEMPLATE and any other value, including
        // null, give null.
        return when (type) {
            TemplateType.UGC_TEMPLATE -> AnchorType.ANCHOR_UGC_TEMPLATE
            TemplateType.PUGC_TEMPLATE -> AnchorType.ANCHOR_PUGC_TEMPLATE
            TemplateType.CUT_SAME -> AnchorType.ANCHOR_TT_CC_TEMPLATE
            TemplateType.AIGT -> AnchorType.ANCHOR_AIGT_TEMPLATE
            else -> null
        }
    }

    /**
     * SubType 映射到 AnchorType
     */
    fun toTemplateAnchorType(subType: AnchorSubType?): AnchorType? {
        // All three UGC variants collapse to the UGC template anchor; null or unlisted subtypes
        // give null.
        return when (subType) {
            AnchorSubType.UGC, AnchorSubType.UGC_ALGO, AnchorSubType.UGC_LABEL ->
                AnchorType.ANCHOR_UGC_TEMPLATE
            AnchorSubType.PUGC -> AnchorType.ANCHOR_PUGC_TEMPLATE
            AnchorSubType.CAPCUT -> AnchorType.ANCHOR_TT_CC_TEMPLATE
            AnchorSubType.AIGT -> AnchorType.ANCHOR_AIGT_TEMPLATE
            else -> null
        }
    }

    // ==================== 锚点类型判断 ====================

    /**
     * 判断锚点类型是否是模板类锚点类型
     */
    fun isSupportedType(type: Int): Boolean {
        // Besides the four template anchor types, AutoCut and MV_TEMPLATE also count as supported.
        return when (type) {
            AnchorType.ANCHOR_AUTO_CUT.TYPE,
            AnchorType.ANCHOR_PUGC_TEMPLATE.TYPE,
            AnchorType.ANCHOR_UGC_TEMPLATE.TYPE,
            AnchorType.MV_TEMPLATE.TYPE,
            AnchorType.ANCHOR_AIGT_TEMPLATE.TYPE,
            AnchorType.ANCHOR_TT_CC_TEMPLATE.TYPE -> true
            else -> false
        }
    }

    // ==================== 通用工具 ====================

    /**
     * 从 AnchorCommonStruct 提取 dispatch_type（用于入口场景识别）
     * @return TemplateDispatchType，取不到时返回 null
     */
    fun toDispatchType(struct: AnchorCommonStruct?): TemplateDispatchType? {
        // With this flag on, the bridge service is mandatory: requireNotNull throws if it is
        // absent. A null struct is also passed to it without the null check used below.
        if (EffectMobDispatchFlag.isAnchorEnabled()){
            val bridge = requireNotNull(pluggableSpi(IAnchorBusinessOutBridgeService::class.java))
            // Only the first value returned for dispatch_type is used.
            val dispatchType: String? = ListProtector.get(bridge.getAnchorExtraValue(struct, "dispatch_type"), 0)
            return dispatchType?.let {
                TemplateDispatchType(it)
            }
        }

        if (struct == null) return null
        return try {
            // A malformed or non-object extra throws and is turned into null; a missing
            // dispatch_type key also yields null.
            val extraJson = JsonParser.parseString(struct.extra).getAsJsonObject()
            val dispatchTypeStr = extraJson.get("dispatch_type")?.getAsString() ?: return null
            TemplateDispatchType(dispatchTypeStr)

        } catch (e: Exception) {
            null
        }
    }

    /**
     * 判断是否为 AutoCut 类型的 dispatch_type
     */
    fun isAutocutDispatch(dispatchType: TemplateDispatchType?): Boolean {
        // Null gives false in both modes. With the flag on, any value starting with autocut
        // matches, for example autocut_new; with it off, only the six constants match, compared by
        // value.
        return if (TemplateFeatureFlag.isEnabled()) {
            // 新逻辑：string.startWith("autocut")
            dispatchType?.value?.startsWith("autocut") == true
        }else{
            // 旧逻辑：枚举判断
            dispatchType == TemplateDispatchType.autocut ||
                    dispatchType == TemplateDispatchType.autocutAnchor ||
                    dispatchType == TemplateDispatchType.autocutMixEditing ||
                    dispatchType == TemplateDispatchType.autocutEditorTab ||
                    dispatchType == TemplateDispatchType.autocutUploadPage ||
                    dispatchType == TemplateDispatchType.autocutEditPage
        }

    }

    /**
     * 判断是否为 MV 类型的 dispatch_type
     */
    fun isMvDispatch(dispatchType: TemplateDispatchType?): Boolean {
        // Follows the same scheme as the AutoCut check: with the flag, mv_anything passes by
        // prefix; without it, only mv, mv_page and mv_search pass.
        return if (TemplateFeatureFlag.isEnabled()) {
            // 新逻辑：string.startWith("mv")
            dispatchType?.value?.startsWith("mv") == true
        }else{
            // 旧逻辑：枚举判断
            dispatchType == TemplateDispatchType.mv ||
                    dispatchType == TemplateDispatchType.mvPage ||
                    dispatchType == TemplateDispatchType.mvSearch
        }
    }
}
