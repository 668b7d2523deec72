/*
 * Supplies a paged list of media items from MaterialPageLoader, with a month header placed before
 * each run of items from the same month. loadInitial and loadAfter each launch an IO coroutine
 * that passes the fetched items through mapper, adds headers, hands the page to the callback and
 * reports state to stateListener. A failed load stores a closure in retryAction that repeats the
 * same call with the same params and callback. lastHeaderLabel persists across pages, so a month
 * that spans a page boundary keeps a single header.
 */
package app.ui

import android.text.format.DateFormat
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OnThisDayMaterialDataSource(
    private val loader: MaterialPageLoader,
    private val scope: CoroutineScope2,
    private val stateListener: (LoadState40) -> kotlin.Unit,
    private val mapper: (List<OnThisDayTiktokMediaModel>) -> List<OnThisDayTiktokMediaModel>
) : PageKeyedDataSource<Int, Any>() {

    /**
     * Written from IO coroutines. It is cleared only when an initial load succeeds.
     */
    @Volatile
    private var retryAction: (() -> kotlin.Unit)? = null
    private val jobs = mutableListOf<Job>()

    init {
        addInvalidateCallback(DataSourceInvalidateCallback(this))
    }

    /**
     * Title of the last header emitted on any page. A new header is added only when an item's
     * month title differs from it.
     */
    private var lastHeaderLabel: String? = null

    override fun loadInitial(params: LoadInitialParams<Int>, callback: PageResultCallback<Int, Any>) {
        stateListener(LoadState40.INITIAL_LOADING)
        val job = CoroutineLauncher6.launch(scope, CoroutineDispatchers.ioDispatcher) {
            TraceLogger.begin("MaterialPageKeyedDataSource@e4d1.loadInitial\$job\$1")
            try {
                // 预取直至拿到非空页
                val collected = mutableListOf<OnThisDayTiktokMediaModel>()
                var pageCursor = 0
                // Every request passes params.loadSize as the count and 2 as the source ID.
                var page = loader.loadMaterialPage(pageCursor, params.loadSize, 2)
                while (true) {
                    val items = page.data
                    val mapped = mapper(items)
                    collected.addAll(mapped)
                    val nextCursor = page.cursor.toInt()
                    pageCursor = nextCursor
                    // Keeps fetching while more pages exist and mapper has left nothing. For
                    // example, if the first page maps to zero items with hasMore true and cursor
                    // 20, the next request starts at 20. Once any item survives, or hasMore is
                    // false, the collected items are delivered.
                    if (page.hasMore && collected.isEmpty()) {
                        page = loader.loadMaterialPage(pageCursor, params.loadSize, 2)
                        continue
                    } else {
                        val headed = collected.toItemsWithHeaders()
                        retryAction = null
                        // The next key is the last fetched page's cursor, or null when no pages
                        // remain, which ends paging.
                        callback.onResult(if (page.hasMore) nextCursor else null, headed)
                        break
                    }
                }
                stateListener(LoadState40.SUCCESS)
            } catch (t: Throwable) {
                stateListener(LoadState40.FAILED)
                retryAction = { loadInitial(params, callback) }
            }
            TraceLogger.end("MaterialPageKeyedDataSource@e4d1.loadInitial\$job\$1")
        }
        jobs.add(job)
    }

    override fun loadBefore(callback: PageResultCallback2<Any>) {
        // 不加载前一页，直接返回空列表
        callback.onResult(null, emptyList())
    }

    override fun loadAfter(params: LoadParams<Int>, callback: InitialResultCallback<Int, Any>) {
        stateListener(LoadState40.RUNNING)
        val job = CoroutineLauncher6.launch(scope, CoroutineDispatchers.ioDispatcher) {
            TraceLogger.begin("MaterialPageKeyedDataSource@e4d1.loadAfter\$job\$1")
            try {
                // The key is the cursor returned by the previous page.
                val page = loader.loadMaterialPage(params.key, params.loadSize, 2)
                val items = mapper(page.data).toItemsWithHeaders()
                callback.onResult(if (page.hasMore) page.cursor.toInt() else null, items)
                stateListener(LoadState40.SUCCESS)
            } catch (t: Throwable) {
                stateListener(LoadState40.FAILED)
                retryAction = { loadAfter(params, callback) }
            }
            TraceLogger.end("MaterialPageKeyedDataSource@e4d1.loadAfter\$job\$1")
        }
        jobs.add(job)
    }

    /**
     * 构建带月份的分类头：[头] [该月素材...]
     */
    private fun List<OnThisDayTiktokMediaModel>.toItemsWithHeaders(): List<Any> {
        val result = mutableListOf<Any>()
        forEach { m ->
            val createTimeSec = m.forwardMedia?.createTime ?: 0L
            // Uses the default locale's best month-and-year pattern, so both the titles and the
            // header comparison depend on the locale.
            val title = SimpleDateFormat(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMM yyyy"),
                Locale.getDefault()
            ).format(Date(createTimeSec * 1000))
            if (title != lastHeaderLabel) {
                // Truncates to midnight on the first of the item's month in the default time zone.
                // The result is the header's timestamp, and the title fills both text fields.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = createTimeSec * 1000
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                result.add(TimeCategory(calendar.timeInMillis, title, title))
                lastHeaderLabel = title
            }
            result.add(m)
        }
        return result
    }
}
