/*
 * An event-bus event saying whether to remove or insert a card, and why.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class MiniDramaSpecialCardEvent(
    val needRemoveCard: Boolean,
    val needInsertCard: Boolean,
    val removeCardReason: String
) : IEvent
