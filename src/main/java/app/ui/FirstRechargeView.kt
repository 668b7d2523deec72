/*
 * A FrameLayout entry with a title and an icon, filled either from a server Text through bindText
 * or from revenue task state through bindEntry. Only bindEntry also installs the click listener
 * chain. reportAction records a timestamp and sends show or click events to ConsumeResultReporter
 * with the user level and the isFirstCharge flag. As a Toggleable3 it never reports itself
 * expanded.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.click3.TrackingClickListener
import app.ui.lambda.RechargeClickListener
import app.ui.wrapper.ClickListenerWrapper
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R

class FirstRechargeView : FrameLayout, Toggleable3 {

    private val titleView: TextView
    private val iconView: ImageView

    /**
     * Holds the time last given to reportAction and stays 0 until then.
     */
    var timestamp: Long = 0

    override fun isExpanded(): Boolean {
        return false
    }

    /**
     * The child lookups need the inflated layout to contain these ids.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.hxj, this)
        titleView = findViewById(R.id.ijd)
        iconView = findViewById(R.id.ijc)
        findViewById<View>(R.id.ijb)
    }

    /**
     * Any other action still updates timestamp and queries both services, but reports nothing.
     */
    fun reportAction(time: Long, action: String) {
        timestamp = time
        // With no level info the level falls back to 0.
        val userLevel = ServiceLocator.get(IUserLevelService::class.java).getUserLevelInfo()?.level ?: 0
        val isPayUser = AnalyticsConfig.service().isFirstCharge
        if (action == "show") {
            ConsumeResultReporter.reportShow(userLevel, time, "first_recharge", isPayUser)
        } else if (action == "click") {
            ConsumeResultReporter.reportClick(userLevel, time, "first_recharge", isPayUser)
        }
    }

    fun bindText(text: Text?) {
        // A null text, or no pattern from either the key lookup or defaultPattern, leaves the
        // title empty.
        val textValue = if (text != null) {
            var pattern = text.key?.let { CardNameResolver.getName(it) }
            // An empty resolved name counts as missing, so defaultPattern is used instead.
            if (pattern == null || pattern.isEmpty()) {
                pattern = text.defaultPattern
            }
            if (pattern == null) {
                ""
            } else {
                // The unreplaced pattern is formatted first as a check. If it gives EMPTY_RESULT
                // the title is blank; otherwise the copy with "s_num" replaced is formatted and
                // shown.
                pattern.replace("s_num", "0:string").let {
                    if (!pattern.isEmpty()) {
                        val result = MessageTextFormatter.formatText(pattern, text, null)
                        if (result == MessageTextFormatter.EMPTY_RESULT) {
                            ""
                        } else {
                            MessageTextFormatter.formatText(it, text, null)
                        }
                    } else {
                        ""
                    }
                }
            }
        } else {
            ""
        }
        titleView.text = textValue
        val tuxIconDrawable = TuxIconDrawable(context, R.drawable.eth)
        iconView.background = tuxIconDrawable

    }

    fun bindEntry() {
        val taskInfo = ServiceLocator.get(IRevenueStrategyService::class.java).getTaskInfo()
        val tasks = taskInfo.getTaskIds()
        // && binds tighter than ||, so task 106 is checked when the id list contains 6890 or when
        // the task info is inactive.
        val task = if (!tasks.isEmpty() && tasks.contains(6890L) || !taskInfo.isActive()) {
            val strategy = Monitors.revenueService.getTaskInfo()
            val task106 = strategy.getTaskById(106)
            val subTask = task106?.subTasks
            // Each subtask's data is cast to TaskInfo. This is true only if some subtask has
            // taskType 101 and is in progress.
            val result1 = task106 != null && subTask != null && subTask.any a@{
                val taskInfo = it.data as TaskInfo
                if (taskInfo.taskType == 101 && it.getStatus() == TaskStatus.TASK_IN_PROGRESS) {
                    return@a true
                }
                false
            }
            val result = result1.isTrue()
            if (result) {
                R.string.xl5
            } else {
                R.string.ubq
            }
        } else {
            R.string.vn9
        }

        titleView.text = ResUtils.getString(task)


        val tuxIconDrawable = TuxIconDrawable(context, R.drawable.eii)
        iconView.background = tuxIconDrawable

        val listener: View.OnClickListener = RechargeClickListener(this)
        // The wrapper is added only when the flag is on, and TrackingClickListener always wraps
        // the result.
        val optimizedListener = if (FeatureFlags134.enabled) ClickListenerWrapper(listener) else listener
        val click = TrackingClickListener(optimizedListener)
        if (OfflineChecker.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }
        setOnClickListener(click)
    }

}
