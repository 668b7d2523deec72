/*
 * Holds the view state of the poll detail screen: the entry source string and three nullable
 * one-shot event wrappers, all null by default. The hand-written equals and hashCode cover all
 * four fields.
 */
package app.ui

data class EmotePollDetailState constructor(
    val enterFrom: String = "",
    val eventFetchPollDetailSuc: OneShot<Boolean>? = null,
    val eventDetailStyleConfigUpdate: OneShot<Boolean>? = null,
    val countDown: OneShot<Boolean>? =null
) :
    ViewState {
    override fun toString(): String {
        // Logs under the label EmotePollDetailVMState and prints countDown as evenCountDown, so
        // log searches must use these labels rather than the Kotlin names.
        return "EmotePollDetailVMState(enterFrom=$enterFrom, eventFetchPollDetailSuc=$eventFetchPollDetailSuc, eventDetailStyleConfigUpdate=$eventDetailStyleConfigUpdate, evenCountDown=$countDown)"
    }

    override fun hashCode(): Int {
        // Null events add 0 to the 31-multiplier fold, which matches equals treating two null
        // events as equal.
        var result = enterFrom.hashCode()
        result = 31 * result + (eventFetchPollDetailSuc?.hashCode() ?: 0)
        result = 31 * result + (eventDetailStyleConfigUpdate?.hashCode() ?: 0)
        result = 31 * result + (countDown?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmotePollDetailState) return false
        if (enterFrom != other.enterFrom) return false
        if (eventFetchPollDetailSuc != other.eventFetchPollDetailSuc) return false
        if (eventDetailStyleConfigUpdate != other.eventDetailStyleConfigUpdate) return false
        if (countDown != other.countDown) return false
        return true
    }
}
