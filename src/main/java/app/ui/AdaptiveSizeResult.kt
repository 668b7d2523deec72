/*
 * Carries the resolved unit, pixel value, per-format template results and screen-width stage
 * index; the secondary constructor fills the last two from an AdaptTemplateSource.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageXConfigAdaptTemplateResult

data class AdaptiveSizeResult(
    val type: AdaptSizeUnit,
    val px: Int?,
    val template: Map<String, EcomImageXConfigAdaptTemplateResult>?,
    val screenWidthIndex: Int?,
) {
    constructor(type: AdaptSizeUnit, px: Int?, source: AdaptTemplateSource) : this(
        type,
        px,
        source.getTemplates(),
        source.defaultScreenWidthIndex()
    )

    override fun toString(): String {
        return "EcomImageXConfigAdaptiveSize(type=$type, px=$px, template=$template, screenWidthIndex=$screenWidthIndex)"
    }
}
