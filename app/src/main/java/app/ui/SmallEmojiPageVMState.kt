/*
 * View state carrying two nullable one-shot events, one with a String and one with a Boolean,
 * compared, hashed and printed field by field.
 */
package app.ui

internal class SmallEmojiPageVMState(
    /**
     * 输入事件
     */
    val inputEvent: OneShot<String>? = null,

    /**
     * 表情面板打开事件
     */
    val emojiPanelOpenEvent: OneShot<Boolean>? = null
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallEmojiPageVMState) return false

        if (inputEvent != other.inputEvent) return false
        if (emojiPanelOpenEvent != other.emojiPanelOpenEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = inputEvent?.hashCode() ?: 0
        // Each null event contributes 0, so with both null the result is 31 * 0 + 0 = 0.
        result = 31 * result + (emojiPanelOpenEvent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SmallEmojiPageVMState(inputEvent=$inputEvent, emojiPanelOpenEvent=$emojiPanelOpenEvent)"
    }


}
