/*
 * Watches inbox list updates within a timed window and hands matching old and new item slices to
 * InboxListChangeHandler. startMonitor opens the window, calls load on a toolbar controller and
 * schedules its refresh after monitorDuration, whose listener clears pending changes and the
 * vertical baseline. Each updateVerticalList call stores the request, passes the canCalculate
 * throttle, then triggerMonitor compares the baseline with the new list over the given position
 * range.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.inbox.widget.change.InboxListChangeConfigModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InboxListChangeMonitorService(private val name: String, fragment: Fragment) {
    companion object {
        @JvmStatic
        fun <T: ItemDiffable> List<T>.sliceByPair(pair: Pair<Int, Int>?): List<T> {
            if (pair == null) {
                return emptyList()
            }
            if (!(pair.first >= 0 && pair.second >= 0 && pair.second > pair.first)) {
                return emptyList()
            }

            return if (lastIndex > pair.second) {
                subList(pair.first, pair.second + 1)
            } else {
                this
            }
        }

    }

    /**
     * Lazy, so lifecycleOwner, declared further down, is already set on first use.
     */
    private val scope by lazy { lifecycleOwner.lifecycleScope }

    /**
     * Remote setting, falling back to a 3000 ms window and a 300 ms minimum gap.
     */
    private val configModel by lazy { ABManager.getInstance().getValueNullable(SettingsKeysOthers.CHAT_INBOX_CHANGE_MONITOR_MODEL, InboxListChangeConfigModel::class.java, InboxListChangeConfigModel(monitorDuration=3000L, singleChangePeriodThreshold = 300L)) }
    private var verticalItems = emptyList<ItemDiffable>()
    private var horizontalItems = emptyList<ItemDiffable>()

    /**
     * Holds the latest request per direction key, and a new update replaces the earlier one.
     */
    private val pendingChanges = hashMapOf<String, PendingRefreshRequest>()
    private var monitorStartTime = 0L
    /**
     * Time of the last accepted calculation, and -1 until the first.
     */
    private var lastChangeTime = -1L

    private val lifecycleOwner: LifecycleOwner = fragment
    private val monitorService by lazy {
        ToolbarLoadRefreshController.Builder()
                .setToolbarLoadListener(object : ILoadListener {
                    override fun onLoad(loadReason: LoadReason) {
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("【").append(name).append("】enter start monitor, total change is: ").append(pendingChanges.size))
                    }
                })
                .setToolbarRefreshListener { isTimerRefresh ->
                    if (monitorStartTime > 0) {
                        // Reached only while a window is open; dropping the baseline makes the
                        // next window's first list a fresh baseline.
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("【").append(name).append("】enter end monitor, total change is ").append(pendingChanges.size))
                        pendingChanges.clear()
                        monitorStartTime = 0
                        verticalItems = emptyList()
                    }
                }
                .build()
    }

    private fun canCalculate(): Boolean {
        // With a 3000 ms duration, an update 3200 ms after start returns false; the check is
        // skipped when no window is open.
        if (monitorStartTime > 0 && System.currentTimeMillis() - monitorStartTime > configModel.monitorDuration) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("over ").append(configModel.monitorDuration).append("ms, no need to calculate!"))
            return false
        }

        // With threshold 300 and the last accepted change at 1000, a call at 1200 returns false
        // and leaves lastChangeTime as it is.
        if (lastChangeTime > 0 && System.currentTimeMillis() - lastChangeTime < configModel.singleChangePeriodThreshold) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("less ").append(configModel.singleChangePeriodThreshold).append("ms, no need to calculate!"))
            return false
        }

        // Only accepted calls advance this timestamp.
        lastChangeTime = System.currentTimeMillis()
        return true
    }

    private fun triggerMonitor() {
        val verticalChanged = pendingChanges["vertical_change"]
        val horizontalChanged = pendingChanges["horizontal_change"]
        if (verticalChanged == null && horizontalChanged == null) {
            return
        }

        var oldVerticalList: List<ItemDiffable> = emptyList()
        var curVerticalList: List<ItemDiffable> = emptyList()
        val newVerticalList = verticalChanged?.data?.filterIsInstance<ItemDiffable>().orEmpty()
        if (newVerticalList.isNotEmpty()) {
            // The first non-empty list becomes the baseline with no diff for that call; later
            // calls slice baseline and new list with the same pair so positions line up.
            if (verticalItems.isEmpty()) {
                verticalItems = newVerticalList
            } else {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("vertical list, positionPair is ").append(verticalChanged?.positionPair))
                oldVerticalList = verticalItems.sliceByPair(verticalChanged?.positionPair)
                curVerticalList = newVerticalList.sliceByPair(verticalChanged?.positionPair)
            }
        }

        var oldHorizontalList: List<ItemDiffable> = emptyList()
        var curHorizontalList: List<ItemDiffable> = emptyList()
        val newHorizontalList = horizontalChanged?.data?.filterIsInstance<ItemDiffable>()
        if (newHorizontalList != null && newHorizontalList.isNotEmpty()) {
            if (horizontalItems.isEmpty()) {
                horizontalItems = newHorizontalList
            } else {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("horizontal list, positionPair is ").append(horizontalChanged?.positionPair))
                oldHorizontalList = horizontalItems.sliceByPair(horizontalChanged?.positionPair)
                curHorizontalList =  newHorizontalList.sliceByPair(horizontalChanged?.positionPair)
            }
        }

        // Runs on the fragment's lifecycle scope, which is cancelled on destroy; the vertical
        // handler is invoked before the horizontal one.
        scope.launch {
            if (curVerticalList.isNotEmpty() || oldVerticalList.isNotEmpty()) {
                InboxListChangeHandler(curVerticalList, oldVerticalList).calculateAndUpload()
            }
            // A side is skipped when both slices are empty, as on a baseline-setting call or an
            // invalid pair.
            if (curHorizontalList.isEmpty() && oldHorizontalList.isEmpty()) {
                return@launch
            }

            InboxListChangeHandler(curHorizontalList, oldHorizontalList).calculateAndUpload()
        }
    }

    fun startMonitor(reason: LoadReason) {
        // Ignored while a window is open, so only one timer runs at a time.
        if (monitorStartTime > 0) {
            return
        }

        monitorStartTime = System.currentTimeMillis()
        monitorService.load(reason)
        // After monitorDuration, refresh ends the window through the refresh listener, and the
        // start time and vertical baseline are reset here too.
        scope.launch(Dispatchers.IO) {
            delay(configModel.monitorDuration)
            monitorService.refresh()
            monitorStartTime = 0L
            verticalItems = emptyList()
        }
    }

    fun updateVerticalList(data: List<DiffItem2>, pair: Pair<Int, Int>?) {
        // Stored before throttling, so a rejected update is still what the next accepted call
        // compares.
        pendingChanges["vertical_change"] = PendingRefreshRequest(data, pair)

        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("update vertical list at ").append(System.currentTimeMillis() - monitorStartTime).append("ms"))
        // id snapshots of the old and new lists, only rendered for debugging
        val oldIds = verticalItems.map { it.itemUniqueId() }
        val newIds = data.map { (it as? ItemDiffable)?.itemUniqueId() }

        oldIds.toString()
        newIds.toString()
        // Expired or throttled updates stop here without diffing.
        if (!canCalculate()) {
            return
        }

        triggerMonitor()
    }
}
