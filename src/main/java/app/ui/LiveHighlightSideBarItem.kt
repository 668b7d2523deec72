/*
 * Describes one side bar entry for a diffing list. An entry's identity is its type, and the
 * content check and change payload both compare the same five fields.
 */
package app.ui

data class LiveHighlightSideBarItem(
    val type: HighlightType,
    val enable: Boolean = false,
    val icon: Int,
    val showRedDot: Boolean = false,
    val showBubble: Boolean = false,
    val bubbleText: String = "",
    val method: (Int) -> Unit,
    val disableMethod: ((Int) -> Unit)? = null,
    val status: HighlightLoadState = HighlightLoadState.NORMAL,
    val fragmentId: Long = 0L,
    val loadingClickToast: Int? = null,
    val clickMethod: ((String) -> Unit)? = null
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is LiveHighlightSideBarItem && type == other.type
    }

    /**
     * Icon, bubble text and the callbacks are left out, so a change to only those is not treated
     * as a content change.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return when (other) {
            is LiveHighlightSideBarItem -> enable == other.enable &&
                    showRedDot == other.showRedDot &&
                    showBubble == other.showBubble &&
                    status == other.status &&
                    fragmentId == other.fragmentId
            else -> false
        }
    }


    /**
     * The payload maps keys 1 to 5 to whether enable, showRedDot, showBubble, status and
     * fragmentId differ. It is null when the other item is not a side bar entry.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        if (other is LiveHighlightSideBarItem) {
            return mutableMapOf<Int, Boolean>().apply {
                put(1, enable != other.enable)
                put(2, showRedDot != other.showRedDot)
                put(3, showBubble != other.showBubble)
                put(4, status != other.status)
                put(5, fragmentId != other.fragmentId)
            }
        }
        return null
    }
}
