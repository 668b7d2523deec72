/*
 * Holds the view state of the poll edit screen: two nullable one-shot event wrappers and the entry
 * source, with equals and hashCode written by hand over all three fields.
 */
package app.ui

data class EmotePollEditState constructor(
    val eventFetchEmoteSuc: OneShot<Boolean>? = null,
    val eventEmoteSelectChange: OneShot<Boolean>? = null,
    val enterFrom: String = ""
) :
    ViewState {
    override fun toString(): String {
        return "EmotePollEditVMState(enterFrom=$enterFrom, eventFetchEmoteSuc=$eventFetchEmoteSuc, eventEmoteSelectChange=$eventEmoteSelectChange)"
    }

    override fun hashCode(): Int {
        var result = enterFrom.hashCode()
        // Fold order is enterFrom, then the fetch event, then the selection event; each null event
        // contributes 0, consistent with equals.
        result = result * 31 + (eventFetchEmoteSuc?.hashCode() ?: 0)
        result = result * 31 + (eventEmoteSelectChange?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmotePollEditState) return false
        if (enterFrom != other.enterFrom) return false
        if (eventFetchEmoteSuc != other.eventFetchEmoteSuc) return false
        if (eventEmoteSelectChange != other.eventEmoteSelectChange) return false
        return true
    }
}
