/*
 * Comma-separated promotion section order and a template display count threshold.
 */
package app.ui

data class PromotionOrderConfig(
    val amePromotionPageOrder: String = "FeaturedTemplates,Banner,LatestHits",
    val templateDisplayCountThreshold: Int = 100,
) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
