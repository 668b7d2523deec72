/*
 * Reads an experiment integer through a deferred value; isEnabled is true only when it equals 1.
 */
package app.ui

@ExperimentFlag("enable_image_posting_optimize")
object ImagePostingOptimize {
    private val enabledFlag = DeferredValueFactory.create { getInt("enable_image_posting_optimize") }

    val isEnabled: Boolean
        get() = (enabledFlag.value as Number).toInt() == 1
}
