/*
 * Groups preload settings; by default there is no access key, both flags are false and there is no
 * finish callback.
 */
package app.ui

data class AnolePreloadConfig(
    val loadStrategy: String,
    val accessKey: String? = null,
    val updateMTOnDemand: Boolean? = false,
    val shouldCheckCdnResource: Boolean? = false,
    val geckoLoadFinish: ((Boolean) -> Unit)? = null
) {
    companion object {
        /**
         * Shared instance with the "preload" strategy and every other field at its default.
         */
        val DEFAULT = AnolePreloadConfig("preload")
    }
}
