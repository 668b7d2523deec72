/*
 * Turns a flat, time-ordered record list into day groups labelled in month/day/year form, forming
 * a first page of history.
 */
package app.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object HistoryRecordGrouper {

    /**
     * @param rawFeedList should be already sorted by timestamp
     */
    fun groupByDay(rawFeedList: List<HistoryRecordModel>): HistoryRecord {
        val dailyModels: ArrayList<HistoryRecordDailyModel> = ArrayList()
        // Uses the default locale and the default time zone of SimpleDateFormat, so the day
        // boundary depends on device settings.
        val simpleDateFormat = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
        rawFeedList.forEach { feedRecord ->
            val description = simpleDateFormat.format(Date(feedRecord.timeStamp))
            // Only the last group is checked, so one day's records must be adjacent; an unsorted
            // list with days A, B, A yields three groups.
            if (dailyModels.lastOrNull()?.dayDescription != description) {
                dailyModels.add(HistoryRecordDailyModel(description, arrayListOf()))
            }
            dailyModels.last().historyRecords.add(feedRecord)
        }
        // totalCount is the input size and hasMore starts false; an empty input gives no groups.
        return HistoryRecord(rawFeedList.size, false, dailyModels)
    }

}
