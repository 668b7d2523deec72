/*
 * Reads the commerce survey info on a feed item's raw ad and turns it into request parameters and
 * yes/no checks. Lookups go through getSurveyInfo, so a null item, raw ad or survey info makes
 * buildSurveyParams return null and the checks return false.
 */
package app.ui

import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.commercialize.adexperience.CommerceAceSurveyInfo
import com.ss.android.ugc.aweme.feed.model.isAdTraffic

/**
 * [广告体验调研工具]
 * 读取广告体验调研信息、构建调研参数、判断扩展层组件与样式类型。
 */
object AceSurveyUtils {

    /**
     * 构建调研参数（[AceSurveyParams]）；无调研信息时返回 null。
     */
    fun buildSurveyParams(
        entryPosition: Int,
        aweme: Aweme?,
        adId: String
    ): AceSurveyParams? {
        if (aweme == null) return null
        val info = getSurveyInfo(aweme) ?: return null

        // Calling toString on a nullable result yields the text "null" when the raw ad or its ID
        // is missing, so these strings are never null.
        val adIdStr = aweme.getAwemeRawAd()?.getAdId().toString()
        val creativeIdStr = aweme.getAwemeRawAd()?.getCreativeId().toString()
        val gcLabel = aweme.getAwemeRawAd()?.getLogExtra() ?: ""
        val inputOptionRate = try {
            Gson().toJson(info.userConvert)
        } catch (e: Throwable) {
            ""
        }
        val brandName = info.brandName ?: ""
        val position = entryPosition.toString()
        // Only styleType 0 maps to "5"; any other value, such as 2, maps to "6".
        val styleCode = if (info.styleType == 0) "5" else "6"
        val sendNoticeTime = info.sendNoticeTime.toString()

        return AceSurveyParams(adIdStr, creativeIdStr, gcLabel, inputOptionRate, brandName, position, styleCode, adId, sendNoticeTime)
    }

    /**
     * 获取广告体验调研信息实体。
     */
    fun getSurveyInfo(aweme: Aweme?): CommerceAceSurveyInfo? {
        return aweme?.getAwemeRawAd()?.getCommerceAceSurveyInfo()
    }

    /**
     * 从调研信息中获取 userConvert 的 cid。
     */
    fun getUserConvertCid(aweme: Aweme?): String? {
        return getSurveyInfo(aweme)?.let { info ->
            val userConvert = info.userConvert
            if (userConvert != null) userConvert.cid else null
        }
    }

    /**
     * 判断广告是否含有 EXTEND_LAYER 组件：同时检查 componentRelations 和 components。
     */
    fun hasExtendLayer(aweme: Aweme?): Boolean {
        // True only when the EXTEND_LAYER type key is present in both componentRelations and
        // components. A relation without a matching component gives false, and so does a null raw
        // ad or anole model.
        return true == AdUtils2.getRawAd(aweme)?.let {
            val relations = it.anoleModel?.componentRelations
            val relation = relations?.get(ComponentType.EXTEND_LAYER.getType())
            if (relation != null) {
                val comps = it.anoleModel?.components
                if (comps?.get(ComponentType.EXTEND_LAYER.getType()) != null) true else false
            } else {
                false
            }
        }.let { it == true }
    }

    /**
     * 判断广告流量且调研样式 styleType == 0。
     *
     * @param aweme Aweme 视频对象
     */
    fun isStyleTypeZeroAd(aweme: Aweme?): Boolean {
        // Non-ad traffic is rejected before the survey info is read, so it yields false even with
        // styleType 0.
        if (aweme == null || !aweme.isAdTraffic) return false
        return getSurveyInfo(aweme)?.styleType == 0
    }
}
