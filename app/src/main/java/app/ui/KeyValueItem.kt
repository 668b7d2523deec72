/*
 * Pairs key and value text with subtask event params, compared by value over all three fields;
 * eventParams is compared with the field-by-field equals of SubtaskEventParams.
 */
package app.ui

class KeyValueItem(val key: String, val value: String, val eventParams: SubtaskEventParams) : AbstractPayResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValueItem) return false
        // Only these three fields count; any state held by AbstractPayResult does not affect
        // equality or the hash.
        if (key != other.key) return false
        if (value != other.value) return false
        if (eventParams != other.eventParams) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + eventParams.hashCode()
        return result
    }

    override fun toString(): String {
        return "KeyValue(key=$key, value=$value, eventParams=$eventParams)"
    }

}
