/*
 * Holds an optional save-success callback, which is null when the caller supplies none.
 */
package app.ui

data class PhotoTemplateSceneAction(
    val saveSuccess: (() -> Unit)? = null,
)
