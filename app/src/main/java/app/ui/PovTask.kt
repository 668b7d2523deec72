/*
 * Task for one video file; its mutable requesting and canceled flags start false.
 */
package app.ui

data class PovTask(
        val videoFileIdentifier: String,
        var isRequesting: Boolean = false,
        var isCanceled: Boolean = false,
    )
