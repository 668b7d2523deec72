/*
 * Holds one day's records under its display label and compares two days for list diffing. The
 * comparison returns 0 when they are equal, or one of two codes telling whether the day label or
 * only the records differ.
 */
package app.ui

import java.io.Serializable

data class HistoryRecordDailyModel(
    val dayDescription: String,
    val historyRecords: ArrayList<HistoryRecordModel>
) : Serializable {

    /**
     * Copies each record through its own deepCopy into a new list, while the label string is
     * shared.
     */
    fun deepCopy(): HistoryRecordDailyModel {
        val modelList = ArrayList(historyRecords.map { it.deepCopy() })
        return HistoryRecordDailyModel(dayDescription, modelList)
    }

    companion object {
        const val RES_DIFF_END_LIST = 1
        const val RES_DIFF_END_TOPIC = 2
    }

    /**
     * Checks the label first, then the record count, then imageUrl pairwise in order; a null other
     * gives RES_DIFF_END_TOPIC. E.g. same label and two records each, but a different second URL,
     * gives RES_DIFF_END_LIST.
     */
    fun isSameAs(other: HistoryRecordDailyModel?): Int {
        val thisVal = dayDescription
        if (thisVal != other?.dayDescription) return RES_DIFF_END_TOPIC
        // other is non-null here because its label matched a non-null String.
        if (historyRecords.size != other.historyRecords.size) return RES_DIFF_END_LIST
        var result = true
        var index = 0
        // Records are compared by imageUrl only; timestamps and keys are ignored.
        historyRecords.forEach {
            val another = other.historyRecords.getOrNull(index) ?: return RES_DIFF_END_LIST
            if (another.imageUrl != it.imageUrl) {
                result = false
            }
            index++
        }
        return if (result) 0 else RES_DIFF_END_LIST
    }
}
