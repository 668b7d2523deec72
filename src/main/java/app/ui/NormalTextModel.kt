/*
 * Diffable item with an optional background and text. Both diff checks use full equality, and no
 * change payload is produced.
 */
package app.ui

import webcast.data.TPClickableText
import webcast.data.TouchPointBackground

data class NormalTextModel(
    val background: TouchPointBackground?,
    val text: TPClickableText?,
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean = other == this
    override fun areContentsTheSame(other: DiffItem): Boolean = other == this
    override fun getChangePayload(other: DiffItem) = null
}
