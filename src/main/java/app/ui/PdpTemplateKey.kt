/*
 * Identifies a product-page template by platform and region strings, deriving the platform config,
 * a numeric code and the template ID from exact string matches.
 */
package app.ui

class PdpTemplateKey(
    val platform: String,
    val region: String,
) {
    /**
     * 平台号
     */
    val platformType: BizConfig
        get() =
            if (platform == "ttf") {
                BizConfig.TTF
            } else {
                BizConfig.TTS
            }

    val platformCode: Int
        get() =
            if (platform == "ttf") {
                // Exact, case-sensitive match: "ttf" gives 2, any other platform, including "TTF",
                // gives 0.
                2
            } else {
                0
            }

    val templateId: Int
        get() =
            when (region == "us") {
                // Only region "us" selects the US template; every other region gets the default.
                true -> TemplateType.TTS_US_PRODUCT_DETAIL.template
                else -> TemplateType.DEFAULT.template
            }

    override fun toString(): String = "$platform - $region"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdpTemplateKey) return false

        if (platform != other.platform) return false
        if (region != other.region) return false

        return true
    }

    /**
     * Uses both fields, matching equals.
     */
    override fun hashCode(): Int = 31 * platform.hashCode() + region.hashCode()
}
