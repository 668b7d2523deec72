/*
 * Routes every load-more attempt through one shared LoadMoreTrigger, so attempts from different
 * callers are gated by the same state. After a successful attempt, and only when no subscription
 * is pending, it subscribes to LoadMoreStateReference on the model. The triggered flag is cleared
 * when that subscription reports success or error. The volatile flag and the double-checked
 * synchronized block stop a second subscription from being registered while one is pending.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel

/**
 * 加载更多的**进程级互斥**：所有触发源共用 [trigger]，
 * 首次成功触发后在当前 LifecycleOwner 上订阅加载更多状态（仅注册一次）。
 */
internal object LoadMoreCoordinator {

    val trigger: LoadMoreTrigger = LoadMoreTrigger("InboxSkylightLoadMore")

    @Volatile
    private var triggered: Boolean = false

    @Volatile
    private var subscription: Subscription3? = null

    /**
     * 所有触发源（手动 / 滚动 / 刷新后自动加载）统一入口。
     *
     * @return true=本次触发成功；false=[trigger] 触发中或未放行
     */
    fun tryTrigger(
        model: SkylightListViewModel,
        lifecycleOwner: LifecycleOwner,
        label: String,
        action: () -> Unit
    ): Boolean {
        // This early exit skips calling into the trigger while it is already busy.
        if (trigger.state.isTriggering()) return false
        if (!trigger.tryTrigger(model, label, action)) return false

        // 双重检查，保证订阅只注册一次
        if (!triggered) {
            synchronized(this) {
                if (!triggered) {
                    triggered = true
                    subscription = model.asyncSubscribe(
                        LoadMoreStateReference,
                        lifecycleOwner,
                        SubscribeConfigs.defaultConfig(),
                        onError = { triggered = false },
                        onSuccess = { triggered = false }
                    )
                }
            }
        }
        return true
    }
}
