/*
 * Event carrying the new and old arch types, both nullable, with their source.
 */
package app.ui

data class LayoutArchChange(
    val new: LayoutArchType?,
    val old: LayoutArchType?,
    val source: LinkMicPipelineSource
) :
    LayoutEvent()
