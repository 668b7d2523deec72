/*
 * Runs the shared lifecycle of one popup task. show rejects repeat calls, records its id as the
 * executing task and hands the actual display to onShow. dismiss tears the task down once and
 * tolerates later calls. The volatile flags isLoading, isDismissed and dismissReported are shared
 * between these paths, so reportEvent and dismiss agree on whether a load outcome was already
 * logged. Subclasses supply onShow, onRelease and onDetach, and on the first dismiss onRelease
 * runs before any onDetach.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommerce.ug.nativeprefetch.INativePrefetchPopupService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.UUID
import java.util.concurrent.CancellationException

internal abstract class AbstractPopupTask(
    val context: MallSession,
    val dispatcher: PopupTaskDispatcher,
    override val state: PopupTaskState
) : PopupTask {
    /**
     * Set once show passes its guard and never cleared here, so a second show call on the same
     * task is rejected.
     */
    @Volatile
    var isLoading: Boolean = false
    @Volatile
    var isDismissed: Boolean = false
    /**
     * Becomes true on any reportEvent call, including load_success, load_fail and the
     * repeat-invoke failure; dismiss then skips its dismiss_unfinish record.
     */
    @Volatile
    var dismissReported: Boolean = false

    /**
     * Random per instance; written to the shared store while the task runs and matched by
     * findByTaskId.
     */
    override val taskId: String = UUID.randomUUID().toString()

    override fun show(container: FrameLayout, parent: FrameLayout, isPending: Boolean) {
        // load_start is logged before the guard, so a rejected repeat call still records it,
        // followed by load_fail.
        state.tracker.logEvent(
            "load_start", params = mutableMapOf(
                "page_visible" to context.pageState.isPageVisible(),
                "is_pending" to isPending,
                "is_template_prefetch" to ((pluggableSpi(INativePrefetchPopupService::class.java)?.hasTemplatePrefetch() ?: false))
            )
        )
        if (isLoading || isDismissed) {
            reportEvent(null, "load_fail", "repeat invoke", null, preRelease = false)
            return
        }
        isLoading = true
        // dismiss writes an empty string under this same key.
        val key = "popup_task_executing_id"
        // Debug builds let failures surface instead of reporting them.
        if (AppContextHolder.isDebug()) {
            context.sharedStore.put(key, taskId, StorageScope.NATIVE, emptyMap())
            context.eventCenter.publishEvent("ec_mix_mall_popup_task_executed", mutableMapOf("task_id" to taskId), false)
            Result.success(Unit)
        } else {
            try {
                context.sharedStore.put(key, taskId, StorageScope.NATIVE, emptyMap())
                context.eventCenter.publishEvent("ec_mix_mall_popup_task_executed", mutableMapOf("task_id" to taskId), false)
                Result.success(Unit)
            } catch (e: Throwable) {
                // Coroutine cancellation is rethrown so it is not swallowed as an ordinary
                // failure; other errors are reported and show still continues to onShow.
                if (e is CancellationException) {
                    throw e
                }
                ErrorReporter.report(e)
                Result.failure<Unit>(e)
            }
        }
        onShow(
            container,
            parent,
            { success, reason, extra ->
                val params = extra ?: mutableMapOf()
                params["is_pending"] = isPending
                if (success) {
                    reportEvent(null, "load_success", null, params, preRelease = false)
                } else {
                    // reason is a code and message pair; a null reason logs load_fail with a null
                    // code and null detail.
                    reportEvent(reason?.first, "load_fail", reason?.second, params, preRelease = false)
                }
            },
            { state.tracker.logEvent("show_start") },
            { state.tracker.logEvent("show_success") },
            { state.tracker.logEvent("show_finish", params = mutableMapOf("is_pending" to isPending)) }
        )
    }

    override fun dismiss(
        schedule: Boolean,
        container: FrameLayout,
        preRelease: Boolean,
        reason: Pair<Int, String>?,
        e: PopupDismissTracker?
    ) {
        // The tracker is told on every call, even a repeat one; not_release is 1 when preRelease
        // is true and 0 when false, from Boolean.compareTo.
        val cache = e?.startDismiss(taskId, state, mutableMapOf("not_release" to preRelease.compareTo(false)))
        // A task already dismissed only detaches, which lets a later non-preRelease call finish a
        // task first dismissed with preRelease; a repeated scheduled call returns without
        // finishing the tracker entry.
        if(isDismissed) {
            if (!preRelease) {
                onDetach()
            }
            if(!schedule && cache != null) {
                e?.finishDismiss(cache, false, "has dismissed")
            }
            return
        } else {
            isDismissed = true
        }
        // Logged only when reportEvent has never run for this task, meaning no load outcome was
        // recorded before the dismiss.
        if (!dismissReported) {
            reportEvent(reason?.first, "dismiss_unfinish", reason?.second, null, preRelease = false)
        }
        onRelease(container)
        if (!preRelease) {
            onDetach()
        }
        // Clears the executing id and, only when a reason is given, publishes the dismissed event
        // with its code and message.
        val key = "popup_task_executing_id"
        if (AppContextHolder.isDebug()) {
            context.sharedStore.put(key, "", StorageScope.NATIVE, emptyMap())
            if (reason != null) {
                context.eventCenter.publishEvent(
                    "ec_mix_mall_popup_task_dismissed",
                    mutableMapOf("task_id" to taskId, "reason_code" to reason.first, "reason_msg" to reason.second),
                    false
                )
            }
            Result.success(Unit)
        } else {
            try {
                context.sharedStore.put(key, "", StorageScope.NATIVE, emptyMap())
                if (reason != null) {
                    context.eventCenter.publishEvent(
                        "ec_mix_mall_popup_task_dismissed",
                        mutableMapOf("task_id" to taskId, "reason_code" to reason.first, "reason_msg" to reason.second),
                        false
                    )
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                if (t is CancellationException) {
                    throw t
                }
                ErrorReporter.report(t)
                Result.failure<Unit>(t)
            }
        }
        // Reached only on the first dismiss; repeat calls return earlier with their own tracker
        // result.
        if(cache != null) {
            e?.finishDismiss(cache, true, null)
        }
    }

    fun reportEvent(
        code: Int?,
        status: String,
        statusDetail: String?,
        logExtra: MutableMap<String, Any?>?,
        preRelease: Boolean
    ) {
        // Marking here, rather than in dismiss, is what suppresses the later dismiss_unfinish
        // record.
        dismissReported = true
        state.tracker.logResult(
            status, preRelease, code,
            statusDetail, if(preRelease) {
                null
            }else {
                state.extraJson
            }, (logExtra ?: mutableMapOf()).apply {
                put("page_visible", context.pageState.isPageVisible())
            }
        )
    }

    abstract fun onShow(
        container: FrameLayout,
        parent: FrameLayout,
        finished: (Boolean, Pair<Int?, String>?, MutableMap<String, Any?>?) -> Unit,
        success: () -> Unit,
        failure: () -> Unit,
        dismiss: () -> Unit
    )

    abstract fun onRelease(container: FrameLayout)

    abstract fun onDetach()
}
