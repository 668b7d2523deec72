/*
 * Describes a playbook action of a given type; the previous playbook, reason, duration and extras
 * default to null, empty or zero.
 */
package app.ui

import webcast.data.multi_guest_play.ActivePlaybook

data class ActivePlaybookAction(
    val type: PlaybookActionType,
    val lastActivePlaybook: ActivePlaybook? = null,
    val reason: String = "",
    val duration: Long = 0L,
    val extra: Map<String, Any>? = null
)
