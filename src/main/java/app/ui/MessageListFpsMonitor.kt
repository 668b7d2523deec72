/*
 * Samples how smoothly a message list scrolls and passes the numbers to a reporting callback. Any
 * non-idle scroll state change while not collecting starts a sample with probability sampleRate.
 * Starting a sample starts the chat load observer and queues a fresh FpsScrollCollectInfo with the
 * cells visible at that moment. Each scroll step then appends the visible cells, onDouble records
 * the FPS value and going idle stamps the stop time. writeJson writes the gathered cells into the
 * JSON and launches the report on IO.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import java.util.LinkedList
import java.util.Queue
import java.util.UUID
import kotlin.random.Random

/*
 * Message list fluency Monitor.
 */
internal class MessageListFpsMonitor(
    private val sessionInfo: SessionInfo,
    private val recyclerView: RecyclerView
) : RecyclerViewOfflineFpsListener(), JsonWritable, DoubleCallback {

    /**
     * Unique per monitor, so each instance registers its own scene with MonitorHelper.
     */
    private val sessionId = "message-list${UUID.randomUUID()}"
    private val scopeHolder = CoroutineScopeFactory.scope(Dispatchers.Main + JobFactory())
    private val callback: (Map<String, String>) -> Unit = { info ->
        RealTimeEventHelper.report("message_list_monitor", info)
    }
    /**
     * Lazy, so the observer is created only when the first sampled scroll starts; onStop runs only
     * after that, because collecting must already be true.
     */
    private val chatLoadState = lazy {
        ChatLoadStateObserver.observeChatLoadState(
            "message_list_monitor",
            sessionInfo.sessionId
        )
    }
    /**
     * Entries are only ever read through peek, so every update and report targets the head entry,
     * which is the entry of the latest sampled period.
     */
    private val fpsQueue: Queue<FpsScrollCollectInfo> = LinkedList()

    val extraParams = mutableMapOf<String, String>()

    /**
     * True from a sampled scroll start until the next idle state; it gates both onScrolled and the
     * stop path.
     */
    private var collecting = false

    /**
     * Each call overwrites scrollFps, so only the last value is reported; the counter counts the
     * calls.
     */
    override fun onDouble(double: Double) {
        withLatestInfo {
            it.infoCollectCounter++
            it.scrollFps = double
        }
    }

    override fun writeJson(json: JSONObject) {
        withLatestInfo {
            it.cellCollectInfoList.forEach { info ->
                info.writeJson(json)
            }
            // Reporting is started here rather than at idle, so each writeJson call sends one
            // report for the head entry.
            it.doReport()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (collecting) {
                collecting = false
                withLatestInfo {
                    it.stopTimestamp = System.currentTimeMillis()
                }
                chatLoadState.value.onStop()
            }
            return
        }
        // scroll continue.
        if (Random.nextDouble(0.0, 1.0) < ImPageFpsConfigHolder.sampleRate) {
            if (!collecting) {
                collecting = true
                MonitorHelper.addScene(sessionId)
                chatLoadState.value.onStart()
                // Clearing first keeps the queue at a single entry, so peek always sees this
                // scroll's info and the previous entry is dropped.
                fpsQueue.clear()
                fpsQueue.offer(
                    FpsScrollCollectInfo(
                        startTimestamp = System.currentTimeMillis(),
                        startCollectInfoList = collectChildInfos(recyclerView)
                    )
                )
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 将一次滑动 collecting 周期内的 CellInfo 全都上报 ...
        if (collecting) {
            // Cells are appended on every scroll step, so one view can appear in the list many
            // times.
            val adding = collectChildInfos(recyclerView)
            withLatestInfo { info ->
                info.cellCollectInfoList.addAll(adding)
            }
        }
    }

    private fun withLatestInfo(
        action: (FpsScrollCollectInfo) -> Unit
    ) {
        runCatching {
            fpsQueue.peek()?.apply(action)
        }
    }

    private fun FpsScrollCollectInfo.doReport() {
        RealTimeMonitorCoroutine.monitorIO(scopeHolder) {
            // Snapshots both lists first; union returns a set, so entries equal to one another are
            // counted once.
            val collectInfos = startCollectInfoList.toList()
            val totalCellInfoList = cellCollectInfoList.toList().union(collectInfos)
            val countOf = { type: Int -> totalCellInfoList.count { it.cellType == type }.toString() }
            val countOfAny = { types: List<Int> -> totalCellInfoList.count { it.cellType in types }.toString() }
            callback(
                buildMap {
                    put("scroll_scene", "im_message_list")
                    put("scroll_fps", scrollFps.toString())
                    // If writeJson runs before idle, stopTimestamp is still 0, and the duration
                    // comes out as minus the start time.
                    put("scroll_duration", (stopTimestamp - startTimestamp).toString())
                    put("scroll_hitch_count", scrollHitchCount.toString())
                    put("scroll_drop3_count", scrollDrop3Count.toString())
                    put("scroll_drop7_count", scrollDrop7Count.toString())
                    put("timestamp", stopTimestamp.toString())
                    put("conversation_type", if (sessionInfo.isSingleChat) "0" else "1")
                    put("cell_count", totalCellInfoList.size.toString())
                    // Commas wrap every value: scenes a and b give ",a,b,", and an empty set gives
                    // ",,".
                    put("scene", totalCellInfoList.joinToString(separator = ",", prefix = ",", postfix = ",") { it.cellScene })
                    put("message_type", totalCellInfoList.joinToString(separator = ",", prefix = ",", postfix = ",") { it.messageType })
                    put("lynx_count", totalCellInfoList.count { it.isLynx }.toString())
                    put("lynx_un_reuse_count", totalCellInfoList.count { it.isLynx && !it.isReused }.toString())
                    put("text_count", countOf(7))
                    put("aweme_count", countOf(1809))
                    put("sticker_count", countOf(1805))
                    put("dm_camera_count", countOfAny(listOf(1803, 1802)))
                    put("fortune_cookie_count", countOf(1814))
                    put("dm_voice_message_record", if (ConversationPolicy.voiceRecorder().isRecording) "1" else "0")
                    put("dm_voice_message_play", if (ConversationPolicy.voicePlayer().isPlaying()) "1" else "0")
                    put("voice_message_count", countOf(1813))
                    put("quick_live_react_message_count", countOf(1818))
                    // Only the cells seen at scroll start decide whether a live player counts as
                    // playing.
                    put("live_player_playing", if (collectInfos.any { it.isLivePlaying }) "1" else "0")
                    // extraParams are put in last, so they override any key set above.
                    putAll(extraParams)
                }
            )
        }
    }

    companion object {

        /**
         * Reads tags from each visible child; a missing or wrongly typed tag falls back to 0, an
         * empty string or false.
         */
        fun collectChildInfos(recyclerView: RecyclerView): List<CellCollectInfo> {
            return buildList {
                for (index in 0 until recyclerView.childCount) {
                    val childView = recyclerView.getChildAt(index) ?: continue
                    if (childView.visibility != View.VISIBLE) {
                        continue
                    }
                    add(
                        CellCollectInfo(
                            cellType = childView.getTag(R.id.jwi) as? Int ?: 0,
                            cellScene = childView.getTag(R.id.jwj) as? String ?: "",
                            messageType = childView.getTag(R.id.jwk) as? String ?: "",
                            isLynx = childView.getTag(R.id.jwh) as? Boolean ?: false,
                            isReused = childView.getTag(R.id.jwf) as? Boolean ?: false,
                            isLivePlaying = childView.getTag(R.id.jwg) as? Boolean ?: false
                        )
                    )
                }
            }
        }
    }
}
