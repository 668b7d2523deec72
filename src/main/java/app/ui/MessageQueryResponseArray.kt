package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.tiktok.ttm.ttmparam.ITTMParamData

/**
 * Array-typed view of the results; getArraySize and getArrayItem index the same list.
 */
class MessageQueryResponseArray(private val messageQueryResponseList: List<MessageQueryResponse?>) :
    ITTMParamData() {
    /**
     * Returns the type of ttm param data
     */
    override fun getType(): Int {
        return 3
    }

    /**
     * Return the array item related to index
     *
     * @param index target index
     * @return ITTMParamData
     */
    override fun getArrayItem(index: Int): ITTMParamData {
        // Each call builds a new item wrapper, and list elements may be null.
        return MessageQueryResponseItem(ListProtector.get(messageQueryResponseList, index))
    }

    /**
     * Return the size of the array
     *
     * @return Int number of items
     */
    override fun getArraySize(): Int {
        // Null entries are counted, so the size always matches the list.
        return messageQueryResponseList.size
    }

    /**
     * Returns this array as the input data
     *
     * @return Object
     */
    override fun getInputData(): Any {
        return this
    }

    /**
     * Hash and equality use only the wrapped list.
     */
    override fun hashCode(): Int {
        return messageQueryResponseList.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageQueryResponseArray) return false
        if (messageQueryResponseList != other.messageQueryResponseList) return false
        return true
    }

    override fun toString(): String {
        return "MessageQueryResponseArray(messageQueryResponseList=$messageQueryResponseList)"
    }
}
