/*
 * Measures how long the first screen of a search result list takes to finish loading and sends one
 * summary event per cycle. Per-position state (view-holder type, bind start, load finish, failure,
 * retry count, per-item timeout) is kept in concurrent maps and lists keyed by adapter position.
 * Calls that arrive before the first screen is determined go into the pending lists instead. After
 * that, onItemLoaded and setViewHolderType drive the completion checks, while a 5 s per-item
 * timeout and a 20 s overall timeout on the main looper force progress. finish sets the reported
 * flag so the event is sent once, and reset clears the state for the next cycle.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.search.lcp.SearchLcpExperiment
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

public class LcpTracker {
  private var globalStartTime = 0L

  /**
   * Passed to reportLcpEvent as firstScreenType and zeroed by reset; while it stays 0, the e2e
   * fields are left out of the report.
   */
  private var loadCount = 0

  // 首屏信息
  private var firstScreenDetermined = false
  /**
   * The base list for getTrackedPositions; the item methods ignore any position not in it once the
   * first screen is determined.
   */
  private val firstScreenPositions = CopyOnWriteArrayList<Int>()

  // 记录开始打点的时间
  private val bindStartTimes = ConcurrentHashMap<Int, Long>()

  // 加载完成时间
  private val loadFinishTimes = ConcurrentHashMap<Int, Long>()

  // 追踪失败的 item
  private val failedPositions = CopyOnWriteArrayList<Int>()

  // 记录 viewHolderType
  private val viewHolderTypes = ConcurrentHashMap<Int, String>()

  // 重试次数
  private val retryCounters = ConcurrentHashMap<Int, AtomicInteger>()

  // 超时任务映射
  private val pendingTimeouts = ConcurrentHashMap<Int, Runnable>()

  // 排除列表
  private val excludedPositions = CopyOnWriteArrayList<Int>()

  // 黑名单
  private val blockedViewTypes = CopyOnWriteArrayList<String>()

  // 跟踪的卡片 viewHolderTypes
  private val trackedViewTypes = CopyOnWriteArrayList<String>()

  // 上报标志符
  private var reported = false

  // 是否跟踪所有的 item
  private var trackAllTypes = true

  /**
   * Every timeout in this class is posted here, so the timeout runnables run on the main thread.
   */
  private val mainHandler = BPEAHandler(Looper.getMainLooper())

  // 定时器 20S
  private val finishTimeoutTask = Runnable { finish(LcpStatus.TIMEOUT) }

  /**
   * 首屏确定前暂存的事件
   */
  private val pendingLoadPositions = CopyOnWriteArrayList<Int>()

  /**
   * Duplicates are filtered with addIfAbsent, so the record type's equality decides what counts as
   * a repeat.
   */
  private val pendingBindEvents = CopyOnWriteArrayList<BindStartRecord>()

  private val pendingFinishEvents = CopyOnWriteArrayList<LoadFinishRecord>()

  private val pendingItemEvents = CopyOnWriteArrayList<ItemEventRecord>()

  public companion object {
    @Volatile private var instance: LcpTracker? = null
  }

  init {
    // The comma-separated type list from the experiment config becomes the whitelist; for example
    // "1,3" gives ["1","3"] and turns trackAllTypes off, while an empty string keeps every type
    // tracked. Split does not trim, so " 3" stays a separate string.
    val str = (SearchLcpExperiment.config.value as SearchLcpExperiment.Config).types
    if (str.isNotEmpty()) {
      str.split(",")
        .forEach {
          if (!trackedViewTypes.contains(it)) {
            trackedViewTypes.add(it)
          }
          trackAllTypes = false
          trackedViewTypes.toString()

          if (firstScreenDetermined) {
            if (getTrackedPositions().isEmpty()) {
              finish(LcpStatus.NO_TRACKED_ITEMS)
            }
            updateFinishState()

            scheduleFinishTimeout()
          }
        }
    }

    val strBlackList = (SearchLcpExperiment.config.value as SearchLcpExperiment.Config).blackList

    // When the config blacklist is empty, the default list holds the single type "5".
    val blockedTypes = if (strBlackList.isNotEmpty()) {
        strBlackList.split(",")
      } else setOf("5")

    if (!reported) {
      blockedViewTypes.clear()
      blockedViewTypes.addAll(blockedTypes)
    }
  }

  /**
   * 检查卡片加载情况
   */
  fun updateFinishState() {
    // Completion is checked only after at least one tracked item has finished or failed. The order
    // matters: if every item succeeded, SUCCESS is sent first, and the PARTIAL_FAIL call then does
    // nothing because finish returns once reported is set.
    if (getTrackedPositions().any {
        loadFinishTimes.containsKey(it) || failedPositions.contains(it)
      }
    ) {
      finishIfAllLoaded()
      finishIfPartiallyLoaded()
    }
  }

  /**
   * 获取所有追踪的卡片的 position
   */
  fun getTrackedPositions(): List<Int> {
    // Recomputed on every call, so changes to types, exclusions or the blacklist show up at once.
    // Example: first screen [0,1,2], excluded [1], types {0:"2", 2:"5"}, blacklist ["5"], all
    // types tracked gives [0]. A position with no recorded type is dropped.
    return firstScreenPositions
      .filter { !excludedPositions.contains(it) }
      .filter { position ->
        val type = viewHolderTypes[position] ?: return@filter false
        !blockedViewTypes.contains(type) && (trackAllTypes || trackedViewTypes.contains(type))
      }
  }

  /**
   * 上报 Lcp 数据
   */
  fun reportLcpEvent(
    totalTime: Long,
    status: LcpStatus,
    trackedPositions: List<Int>,
    firstScreenType: Int,
  ) {
    val json =
      JSONObject().apply {
        put("status", status.name)
        put("total_load_time_ms", totalTime) // 最终结果（无论成功或超时）的耗时
        put("global_start_time", globalStartTime)
        put("finish_time", System.currentTimeMillis())

        put("is_first_screen_determined", firstScreenDetermined)

        put("total_first_screen_items", firstScreenPositions.size)

        put("tracked_types", if (trackAllTypes) "all" else JSONArray(trackedViewTypes))
        put("tracked_items_count", trackedPositions.size)
        put("success_tracked_items", trackedPositions.count { loadFinishTimes.containsKey(it) })
        put("failed_tracked_items", trackedPositions.count { failedPositions.contains(it) })

        if (status == LcpStatus.SUCCESS || status == LcpStatus.PARTIAL_FAIL) {
          // The e2e fields need a positive firstScreenType smaller than totalTime; for example,
          // totalTime 1800 and firstScreenType 1200 give e2e_gap_ms 600 and e2e_cost 1200.
          if (firstScreenType > 0 && totalTime > firstScreenType) {
            put("e2e_gap_ms", totalTime - firstScreenType)
            put("e2e_cost", firstScreenType)
          }
        }

        // 首屏的全部 item
        put(
          "first_screen_items",
          JSONArray()
            .apply {
              // Lists every first-screen position, including excluded or blacklisted ones. Here
              // isTracked checks only the whitelist, and untracked entries get zero times.
              firstScreenPositions.forEach { position ->
                val type: String = viewHolderTypes[position] ?: "unknown"
                val isTracked = trackAllTypes || trackedViewTypes.contains(type)
                put(
                  JSONObject().apply {
                    put("position", position)
                    put("view_holder_type", type)
                    put("is_tracked", isTracked)
                    put("bind_start_time", if (isTracked) bindStartTimes[position] ?: 0L else 0L)
                    put("load_finish_time", if (isTracked) loadFinishTimes[position] ?: 0L else 0L)
                    put("is_failed", if (isTracked) failedPositions.contains(position) else false)

                    if (isTracked) {
                      val startTime = bindStartTimes[position] ?: 0L
                      val endTime = loadFinishTimes[position] ?: 0L

                      // 即使没完成，endTime也是0
                      put("item_load_duration_ms", if (startTime > 0L && endTime > 0L) endTime - startTime else 0L)
                    } else {
                      put("item_load_duration_ms", 0L)
                      put("exclude_reason", "not in tracked types")
                    }
                  },
                )
              }
            },
        )
      }

    AppLogNewUtils.onEventV3("search_lcp_monitor", json)
  }

  fun finishIfAllLoaded() {
    val trackedPositions = getTrackedPositions()
    if (!firstScreenDetermined || trackedPositions.isEmpty()) return

    // Failed items block SUCCESS; success needs a finish time for every tracked position.
    val allSuccessfullyLoaded = trackedPositions.all { loadFinishTimes.containsKey(it) }

    if (allSuccessfullyLoaded) {
      finish(LcpStatus.SUCCESS)
    }
  }

  fun finishIfPartiallyLoaded() {
    val trackedPositions = getTrackedPositions()
    if (!firstScreenDetermined || trackedPositions.isEmpty()) return

    val allFinished = trackedPositions.all { finishedPosition ->
      loadFinishTimes.containsKey(finishedPosition) || failedPositions.contains(finishedPosition)
    }
    // 如果全部执行过，其中一些成功，必定有一些失败,任务为 PARTIAL_FAIL
    if (allFinished) {
      finish(LcpStatus.PARTIAL_FAIL)
    }
  }

  fun reset() {
    // Each per-item timeout and the overall timeout are cancelled before the maps are cleared, so
    // no old runnable fires into the next cycle. The whitelist, blacklist and trackAllTypes come
    // from the config and are kept.
    mainHandler.removeCallbacks(finishTimeoutTask)
    firstScreenDetermined = false
    reported = false
    globalStartTime = 0L
    loadCount = 0
    firstScreenPositions.clear()
    bindStartTimes.clear()
    loadFinishTimes.clear()
    failedPositions.clear()
    viewHolderTypes.clear()
    excludedPositions.clear()
    retryCounters.clear()
    // 清除每一条记录
    pendingTimeouts.forEach { (_, runnable) -> mainHandler.removeCallbacks(runnable) }
    pendingTimeouts.clear()

    pendingLoadPositions.clear()
    pendingBindEvents.clear()
    pendingFinishEvents.clear()
    pendingItemEvents.clear()
  }

  fun scheduleFinishTimeout() {
    // Removing first means repeated calls restart the 20 s window instead of stacking timers.
    mainHandler.removeCallbacks(finishTimeoutTask)
    val trackedPositions = getTrackedPositions()
    if (firstScreenDetermined && trackedPositions.isNotEmpty() && globalStartTime > 0L) {
      mainHandler.postDelayed(finishTimeoutTask, 20000)
    }
  }

  /**
   * Cancels the item's pending 5 s timeout and its retry counter, then passes it to onItemLoaded,
   * so a cancelled item is recorded with a finish time like a loaded one.
   */
  fun cancelItemLoad(position: Int) {
    if (reported || excludedPositions.contains(position) || position < 0) return
    val type = viewHolderTypes[position] ?: return
    if (!trackAllTypes && !trackedViewTypes.contains(type)) return

    if (!firstScreenPositions.contains(position)) {
      return
    }

    // 找到对应超时任务并移除
    pendingTimeouts.remove(position)?.let { hander ->
      mainHandler.removeCallbacks(hander)
    }

    retryCounters[position]?.let { counter ->
      counter.set(0)
      retryCounters.remove(position, counter)
    }

    onItemLoaded(position)
  }

  fun startItemLoad(position: Int) {
    if (reported || excludedPositions.contains(position) || position < 0) {
      return
    }
    val type = viewHolderTypes[position] ?: return

    // Before the first screen is known, only the position is buffered; no timer or retry count is
    // started.
    if (!firstScreenDetermined) {
      if (!trackAllTypes && !trackedViewTypes.contains(type)) return
      pendingLoadPositions.addIfAbsent(position)
      return
    }

    if (!trackAllTypes && !trackedViewTypes.contains(type)) return

    if (!firstScreenPositions.contains(position)) {
      return
    }

    // Counts one start for each call that reaches here, so repeated starts of the same position
    // add up until cancelItemLoad, finish or reset clears the count.
    retryCounters.getOrPut(position) { AtomicInteger(0) }.incrementAndGet()

    val timeoutRunnable = Runnable { onItemLoaded(position) }
    // Any earlier timer for this position is removed before the new one is posted, so only the
    // latest start has a live 5 s timeout. When that timeout fires, onItemLoaded records the item
    // as loaded.
    pendingTimeouts.remove(position)?.let {
      mainHandler.removeCallbacks(it)
    }
    // 5秒超时
    mainHandler.postDelayed(timeoutRunnable, 5000)
    pendingTimeouts[position] = timeoutRunnable
  }

  fun finish(status: LcpStatus) {
    // The reported flag makes finish run once per cycle; later calls, including the ones from the
    // completion checks and timeouts, return here.
    if (reported) return

    mainHandler.removeCallbacks(finishTimeoutTask)

    reported = true
    // These values are copied on the calling thread before the IO coroutine starts, while
    // reportLcpEvent still reads the maps and lists directly when it runs.
    val startTime = globalStartTime
    val determined = firstScreenDetermined
    val trackedPositions = getTrackedPositions()
    val timeoutMs = 20000L
    CoroutineScope(Dispatchers.IO).launch {
      val totalTime =
        if (determined && startTime > 0L) System.currentTimeMillis() - startTime else timeoutMs
      reportLcpEvent(totalTime, status, trackedPositions, loadCount)
    }
    retryCounters.clear()
    pendingTimeouts.forEach { (_, runnable) -> mainHandler.removeCallbacks(runnable) }
    pendingTimeouts.clear()
  }

  fun onItemLoaded(position: Int) {
    if (reported || excludedPositions.contains(position) || position < 0) {
      return
    }
    val type = viewHolderTypes[position] ?: return

    if (!firstScreenDetermined) {
      if (!trackAllTypes && !trackedViewTypes.contains(type)) return
      pendingFinishEvents.addIfAbsent(LoadFinishRecord(position))
      return
    }

    if (!trackAllTypes && !trackedViewTypes.contains(type)) return

    if (!firstScreenPositions.contains(position)) {
      return
    }

    // putIfAbsent keeps the first finish time. A later call for the same position, such as its 5 s
    // timeout firing after a real load, changes nothing and triggers no check. Only the
    // all-success check runs here.
    if (loadFinishTimes.putIfAbsent(position, System.currentTimeMillis()) == null) {
      // 成功了，从失败列表中移除（如果之前失败过）
      failedPositions.remove(position)
      finishIfAllLoaded()
    }
  }

  fun recordBindTime(position: Int, startTime: Long) {
    if (reported || excludedPositions.contains(position) || position < 0) return
    val type = viewHolderTypes[position] ?: return

    if (!firstScreenDetermined) {
      if (!trackAllTypes && !trackedViewTypes.contains(type)) return
      pendingBindEvents.addIfAbsent(
        BindStartRecord(
          position,
          startTime,
        ),
      )
      return
    } else {
      if (!trackAllTypes && !trackedViewTypes.contains(type)) return
    }

    // 将 position 和对应的开始时间记录下来
    bindStartTimes[position] = startTime
  }

  fun setViewHolderType(position: Int, type: String) {
    if (reported) return

    // Removing the type drops the position from getTrackedPositions and makes the item methods
    // return early for it.
    if (blockedViewTypes.contains(type)) {
      // 黑名单内
      viewHolderTypes.remove(position)
      return
    }

    // 检查类型是否发生了变化
    if (viewHolderTypes[position] != type) {
      viewHolderTypes[position] = type

      // A type change on a first-screen position can add or remove it from the tracked set, so
      // completion is re-checked and the 20 s window restarts; setting the same type again does
      // nothing.
      if (firstScreenDetermined && firstScreenPositions.contains(position)) {
        updateFinishState()
        scheduleFinishTimeout()
      }
    }
  }
}
