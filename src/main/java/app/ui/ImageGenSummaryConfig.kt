/*
 * Exposes the value of getImageGenSummary() through lazyValueOf, tagged with this config key.
 */
package app.ui

@ExpConfigKey("tako_image_gen_summary")
internal object ImageGenSummaryConfig {
    val config = lazyValueOf {
        getImageGenSummary()
    }
}
