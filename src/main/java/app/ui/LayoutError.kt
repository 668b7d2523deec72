/*
 * Event used for both layout errors and aborted updates, carrying code, message and source.
 */
package app.ui

data class LayoutError(
    val errorCode: Int,
    val msg: String,
    val source: LinkMicPipelineSource
) :
    LayoutEvent()
