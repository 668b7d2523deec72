/*
 * Carries one playbook load outcome, which is the decoded playbook, its text data, the effect id
 * and an extra map, or the throwable when loading failed.
 */
package app.ui

import webcast.data.multi_guest_play.Playbook

data class PlaybookResult(
    val playbook: Playbook?,
    val textData: PlaybookTextData?,
    val effectId: String,
    val extra: MutableMap<String,String>?,
    val throwable: Throwable?
) {
    /**
     * The label is spelled PlayBookResult, which differs from the class name, and every field
     * appears even when null.
     */
    override fun toString(): String {
        return "PlayBookResult(playbook=$playbook, textData=$textData, effectId=$effectId, extra=$extra, throwable=$throwable)"
    }
}
