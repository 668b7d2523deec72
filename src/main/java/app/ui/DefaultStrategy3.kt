/*
 * Fallback that accepts any input and picks params by is-out: "1" forwards mall_out_source
 * unchanged, "2" builds the value from it and the campaign source, and anything else returns
 * DEFAULT_PARAMS.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo

// Fallback diversion strategy that matches every source.
object DefaultStrategy3 : DiversionStrategy {

    /**
     * Always true, so wherever it is consulted before narrower strategies it claims every input
     * first.
     */
    override fun matches(info: MallExtraInfo, urlMallExtra: String?): Boolean = true

    override fun buildParams(
        info: MallExtraInfo,
        urlMallExtra: String?,
        campaignSource: String?
    ): Map<String, String> {
        val mallOutSource = info.mallOutSource
        val isOut = info.getIsOut()
        val campaignId = info.campaignId ?: ""
        val materialId = info.materialId ?: ""
        val ppeId = DiversionUtils.buildPpeId(info, null)
        val vtScores = info.vtScores ?: ""

        return when (isOut) {
            // is_out=1: mall_out_source is used as the value as it is
            "1" -> {
                DiversionUtils.createParams(
                    mallOutSource, materialId, campaignId,
                    ppeId, vtScores
                )
            }
            // is_out=2: the value is built from mall_out_source and the source
            "2" -> {
                // A null or empty source gives DEFAULT_PARAMS rather than a value built from
                // nothing.
                if (mallOutSource.isNullOrEmpty()) {
                    DiversionUtils.DEFAULT_PARAMS
                } else {
                    DiversionUtils.createParams(
                        DiversionUtils.buildOutSourceValue(mallOutSource, campaignSource),
                        materialId, campaignId,
                        ppeId, vtScores
                    )
                }
            }
            else -> DiversionUtils.DEFAULT_PARAMS
        }
    }
}
