/*
 * Holds a url's copy target path and atomic copied and replaced flags.
 */
package app.ui

data class CopyStatus(
    val url: String,
    var destPath: String? = null,
    val isCopied: AtomicFlag = AtomicFlag(false),
    val isReplaced: AtomicFlag = AtomicFlag(false)
)
