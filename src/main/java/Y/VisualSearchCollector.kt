/*
 * Adapts flow values for a visual search feature, with the branch chosen by kind. The branches
 * forward conversation responses or false Booleans to a downstream collector, dismiss a cutout
 * dialog, or turn stored history rows into a date-grouped list for a history view model. Kind 3
 * walks the rows in their given order and inserts a title before each run of equal parsed
 * timestamps. It then replaces the view model's list in a single state update.
 */
package Y

import app.ui.ConversationResponse2
import app.ui.CutoutSessionHost
import app.ui.DateFormatCache
import app.ui.GsonHelper2
import app.ui.HistoryItemEntity
import app.ui.LogTag2
import app.ui.TimestampParser
import app.ui.ToolsLog
import app.ui.VisualSearchDateTitleItem

import com.ss.android.ugc.aweme.search.model.VisualSearchTagModel
import com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.viewmodel.VisualSearchHistoryViewModel
import com.ss.android.ugc.aweme.search.visualsearch.history.model.VisualSearchHistoryDataItem
import com.ss.android.ugc.aweme.search.visualsearch.history.model.VisualSearchHistoryExtraInfo

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

class VisualSearchCollector(
    val kind: Int,
    var target: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val flowCollector = target as FlowCollector<Any?>
                // Values that are not ConversationResponse2, including null, are dropped.
                if (value is ConversationResponse2) {
                    flowCollector.emit(value)
                }
            }
            1 -> {
                // The Boolean's content is not used. Dismiss is skipped when dialogDismisser is
                // null, but the log line is written either way.
                value as Boolean
                (target as CutoutSessionHost).dialogDismisser?.dismiss(null)
                ToolsLog.info(LogTag2.TAG, "jdoe", "showStopCutoutDialog finished dismiss")
            }
            2 -> {
                val flowCollector = target as FlowCollector<Any?>
                // Only false is forwarded, and true is dropped.
                if (!(value as Boolean)) {
                    flowCollector.emit(value)
                }
            }
            3 -> {
                // An empty list still triggers a state update, which replaces the history with an
                // empty list.
                val items = value as List<HistoryItemEntity>
                val result = ArrayList<Any>()
                // lastDate starts as null, so the first row always gets a title.
                var lastDate: Long? = null

                for (item in items) {
                    val createTime = item.createTime
                    val parsedTimestamp = TimestampParser.parse(createTime)
                    val timestamp = parsedTimestamp.value

                    // A date title is inserted whenever the date changes between consecutive items.
                    val currentDate = lastDate
                    // The test compares parsed timestamp values. For example, rows with timestamps
                    // 100, 100 and 200 produce: title, item, item, title, item.
                    if (currentDate == null || timestamp != currentDate) {
                        // The formatter comes from a cache, and the default locale is read again
                        // for each title.
                        val sdf = DateFormatCache.cachedDateFormat352.value
                        val locale = Locale.getDefault()
                        val formattedDate = sdf.format(timestamp, locale)
                        result.add(VisualSearchDateTitleItem(formattedDate))
                        lastDate = timestamp
                    }

                    val id = item.id
                    val createTimestamp = item.createTime
                    val query = item.query
                    val ratioA = item.ratioA
                    val ratioB = item.ratioB
                    val ratioC = item.ratioC
                    val ratioD = item.ratioD
                    val label = item.label
                    val imageUrl = item.imageUrl
                    val isPinned = item.isPinned
                    val updatedAt = item.updatedAt
                    val extra = item.extra

                    // Each row's tag and extra JSON strings are parsed into model objects and
                    // passed with the copied fields to the data item.
                    val tagModel = GsonHelper2.fromJson(item.tagJson, VisualSearchTagModel::class.java)
                    val extraInfo = GsonHelper2.fromJson(item.extraJson, VisualSearchHistoryExtraInfo::class.java)

                    val dataItem = VisualSearchHistoryDataItem(
                        id,
                        createTimestamp,
                        query,
                        ratioA,
                        ratioB,
                        ratioC,
                        ratioD,
                        label,
                        imageUrl,
                        isPinned,
                        updatedAt,
                        extra,
                        tagModel,
                        extraInfo,
                    )
                    // Titles and data items share one ArrayList<Any>, so consumers of
                    // visualHistoryList must tell them apart by type.
                    result.add(dataItem)
                }

                (target as VisualSearchHistoryViewModel).setState { copy(visualHistoryList = result) }
            }
        }
    }
}
