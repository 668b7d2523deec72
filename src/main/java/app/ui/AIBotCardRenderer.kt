/*
 * Shows toasts and bot hints for an AI bot card, and starts a portal status sync coroutine. Every
 * show method checks that its host (activity, fragment or view) is still usable before it builds a
 * ToastBuilder. The margin setters all go through applyMargins. showBotToast passes its action
 * through runAntiRepeat. runAntiRepeat keeps one timestamp in the shared cache, so every bot
 * toast, whatever its lifecycle owner, shares a single 3-second throttle. Debug and release builds
 * pick their anchor differently: a view in debug, the activity in release.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tako.common.utils.TakoToastObserver
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

object AIBotCardRenderer {

    /**
     * Created lazily on first use and held by the singleton for the life of the process. Only the
     * "bot_typing_toast" key is used here, and it holds the time of the last run as a Long.
     */
    val cache = lazy {
        mutableMapOf<String, Any>()
    }

    /**
     * 防抖拦截器：距上次执行不足 3 秒时不再执行 block。
     */
    fun LifecycleOwner.runAntiRepeat(block: () -> Unit) {
        // A missing or non-Long entry counts as 0, so the first call always runs. Example: last
        // run at 10000 and now 12500 gives 2500 < 3000, so the block is skipped; at 13000 it runs.
        try {
            val mks = cache.value
            val millis = System.currentTimeMillis()
            // 拦截高频弹窗刷屏 (anti-spam)
            if (millis - (mks["bot_typing_toast"] as? Long ?: 0L) >= 3000L) {
                block()
                // The stored value is still 0 only before the first successful run in the process.
                // So only the first lifecycle owner gets the observer; later owners do not.
                if ((mks["bot_typing_toast"] as? Long ?: 0L) == 0L) {
                    // 首次展示时挂载生命周期监听器
                    lifecycle.addObserver(TakoToastObserver())
                }
                // The time is read again after block() returns, so the window starts when the
                // block ends. If block() throws, this line is skipped, no time is stored, and the
                // next call runs again.
                mks["bot_typing_toast"] = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            logError("anti repeat exception!", e)
        }
    }

    fun resolveBotName(data: AIBotInfo): String {
        // A botId of 1 or a botSource of 1 takes the configured name instead of the bot's own
        // name; a null name becomes an empty string.
        return if (data.botId == 1L || data.botSource == 1) {
            BotConfig.botName ?: ""
        } else {
            data.botName ?: ""
        }
    }

    fun ToastBuilder.applyMargins(marginTop: Int?, marginBottom: Int?) {
        // A null margin leaves the builder's own value unchanged, not zero.
        marginTop?.let { setMarginTop(it) }
        marginBottom?.let { setMarginBottom(it) }
    }

    @ToastApi
    fun showActivityResToast(
        resId: Int,
        activity: Activity?
    ) {
        // Showing on a finishing or destroyed activity is avoided by returning early without any
        // toast.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        ToastBuilder(activity)
            .apply {
                setTextRes(resId)
            }.show()
    }

    fun showViewToast(
        view: View,
        text: String,
        marginTop: Int? = null,
        marginBottom: Int? = null,
        autoDismiss: Boolean = false
    ) {
        // A detached view gets no toast. autoDismiss defaults to false here, while the other
        // fragment and view helpers always pass false.
        if (!view.isAttachedToWindow) return
        ToastBuilder(view).apply {
            setText(text)
            applyMargins(marginTop, marginBottom)
            setAutoDismiss(autoDismiss)
        }.show()
    }

    fun showFragmentToast(
        fragment: Fragment?,
        resId: Int,
        marginTop: Int? = null,
        marginBottom: Int? = null
    ) {
        // The fragment's activity is read at call time; isActivityAlive decides whether to go on.
        if (fragment == null || !fragment.activity.isActivityAlive()) return
        ToastBuilder(fragment).apply {
            setTextRes(resId)
            applyMargins(marginTop, marginBottom)
            setAutoDismiss(false)
        }.show()
    }

    fun showFragmentText(
        fragment: Fragment?,
        text: String,
        marginTop: Int?,
        marginBottom: Int?
    ) {
        if (fragment == null || !fragment.activity.isActivityAlive()) return
        ToastBuilder(fragment).apply {
            setText(text)
            applyMargins(marginTop, marginBottom)
            setAutoDismiss(false)
        }.show()
    }

    fun showViewResToast(
        view: View,
        resId: Int,
        marginTop: Int? = null,
        marginBottom: Int? = null
    ) {
        if (!view.isAttachedToWindow) return
        ToastBuilder(view).apply {
            setTextRes(resId)
            applyMargins(marginTop, marginBottom)
            setAutoDismiss(false)
        }.show()
    }

    fun Activity?.showActivityToast(botView: View) {
        // A null receiver also fails this check, so a null activity returns here.
        if (this !is LifecycleOwner) return
        if (!this.isFinishing && !this.isDestroyed) {
            ToastBuilder(botView).apply {
                setTextRes(R.string.tk1)
            }.show()
        }
    }

    /**
     * Launches [PortalStatusSyncCoroutine] on the IO scope.
     */
    fun launchBotCoroutine(
        activity: HostActivity,
        botView: Fragment?,
        headers: Map<String, String>,
        botInfo: AIBotInfo,
        sessionId: Long
    ) {
        // The launch returns a Job that is not kept, so the caller cannot cancel or await the
        // sync.
        CoroutineScopeFactory.IO.launch(
            block = PortalStatusSyncCoroutine(
                sessionId = sessionId,
                activity = activity,
                botView = botView,
                headers = headers,
                botInfo = botInfo,
            )
        )
    }

    fun Activity?.showTypingHint(botView: View?) {
        // In debug builds the hint needs a non-null view and is anchored to it. In release builds
        // it uses the activity, and the activity checks happen inside showActivityResToast.
        if (BuildConfig.DEBUG) {
            val v = botView ?: return
            showViewResToast(v, R.string.lg1)
        } else {
            showActivityResToast(R.string.lg1, this)
        }
    }

    fun Activity.showBotToast(
        botView: View?,
        headers: Map<String, String>,
        mateBotInfo: AIBotInfo
    ) {
        // In debug, the lifecycle owner comes from the current ActivityStack holder or else from
        // the view's activity. A failed LifecycleOwner cast returns silently without a toast.
        if (BuildConfig.DEBUG) {
            val v = botView ?: return
            val lifecycleOwner =
                (ActivityStack.currentHolder()?.lifecycleOwner ?: v.context.getActivity()) as? LifecycleOwner
                    ?: return
            if (!v.context.isActivityAlive()) return
            lifecycleOwner.runAntiRepeat(
                BotToastAction(headers, v, mateBotInfo)
            )
        } else {
            // In release, the receiver activity replaces the view's activity as the fallback
            // owner. The BotToastAction is anchored to the activity instead of the view.
            val lifecycleOwner =
                (ActivityStack.currentHolder()?.lifecycleOwner ?: this) as? LifecycleOwner
                    ?: return
            if (!isFinishing && !isDestroyed) {
                lifecycleOwner.runAntiRepeat(
                    BotToastAction(headers, this, mateBotInfo)
                )
            }
        }
    }

}
