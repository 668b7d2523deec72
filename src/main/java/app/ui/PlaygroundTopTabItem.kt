/*
 * Describes one top tab for a diff-based list. Tabs are matched by text alone, and their contents
 * always count as unchanged, so no change payload is produced.
 */
package app.ui

import kotlinx.coroutines.flow.StateFlow

internal data class PlaygroundTopTabItem(
    val text: String,
    val setPageSelected: ((Int) -> Unit)?,
    val pageSelected: StateFlow<PageSelection>,
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return text == (other as? PlaygroundTopTabItem)?.text
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return true
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
