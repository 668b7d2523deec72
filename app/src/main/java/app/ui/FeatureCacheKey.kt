/*
 * Cache key: data-class equality compares featureName and paramKeys element by element.
 */
package app.ui

data class FeatureCacheKey(
    val featureName: String,
    val paramKeys: List<Any>,
)
