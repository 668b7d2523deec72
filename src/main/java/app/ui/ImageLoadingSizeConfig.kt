/*
 * Exposes the value of getImageLoadingSize() through lazyValueOf, tagged with this config key.
 */
package app.ui

@ExpConfigKey("tako_image_loading_size")
internal object ImageLoadingSizeConfig {
    val config = lazyValueOf {
        getImageLoadingSize()
    }
}
