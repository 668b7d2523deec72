/*
 * Wraps a nullable message list as an indexed array whose items are MessageParam wrappers.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.tiktok.ttm.ttmparam.ITTMParamData

data class PSPMessageArray(private val messageList: List<ChatMessage4>?) : ITTMParamData() {

    override fun getInputData(): Any = this

    override fun getType(): Int = 3

    /**
     * A null list counts as empty, so the size is 0.
     */
    override fun getArraySize(): Int = messageList?.size ?: 0

    override fun getArrayItem(index: Int): ITTMParamData? {
        // Null is returned when there is no list or when ListProtector.get gives no message for
        // the index.
        val list = messageList ?: return null
        val message = ListProtector.get(list, index) ?: return null
        return MessageParam(message = message)
    }
}
