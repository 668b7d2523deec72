/*
 * Reports multi-image generation as enabled when the lazily read experiment boolean equals the
 * default true, or when image posting optimization is enabled.
 */
package app.ui

@ExperimentKey("tako_support_generate_multi_image")
object MultiImageGenerationFlag {
    @ExperimentDefault
    @JvmField
    val EXPECTED_VALUE = true
    private val flagLazy = lazy { ExperimentReader.getBoolean(MultiImageGenerationFlag::class.java) }

    fun isSettingEnabled(): Boolean {
        return flagLazy.value == EXPECTED_VALUE
    }


    fun isMultiImageEnabled(): Boolean {
        if (isSettingEnabled()) {
            return true
        }

        if (ImagePostingOptimize.isEnabled()) {
            return true
        }

        return false
    }
}
