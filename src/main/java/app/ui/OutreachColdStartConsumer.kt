package app.ui

import android.app.Activity
import android.app.ActivityManager
import kotlin.jvm.internal.AFwS211S0000000_30

class OutreachColdStartConsumer<T> : Consumer2<Any?> {


    companion object {
        val instance = OutreachColdStartConsumer<Any?>()
    }

    override fun accept(event: Any?) {
        TraceLogger.begin("OutreachColdStartLifecycle@ff24.registerLifecycleCallback\$createSubscriber\$1")
        val lifecycleEvent = event as OutreachLifecycleEvent
        val activity = lifecycleEvent.activityHolder.get<Activity>()
        run coldStartCheck@{
            activity ?: return@coldStartCheck
            val savedInstanceState = lifecycleEvent.savedState
            if (FrequencyFlags.firstLaunchFlag == true) {
                FrequencyFlags.firstLaunchFlag = false
            }
            if (FrequencyFlags.firstLaunchFlag == null) {
                FrequencyFlags.firstLaunchFlag = true
                if (savedInstanceState == null) {
                    try {
                        val any = ViewUtils5.getService(
                            activity!!,
                            "activity"
                        )
                        if (any is ActivityManager) {
                            val tasks = any.appTasks
                            if (tasks != null && !tasks.isEmpty() && tasks[0] != null) {
                                val taskInfo = tasks[0]!!.taskInfo
                                // A task that already holds other activities is not a cold start.
                                if (taskInfo != null && taskInfo.numActivities > 1) {
                                    return@coldStartCheck
                                }
                            }
                        }
                    } catch (e: Exception) {
                        if (false) {
                            return@coldStartCheck
                        }
                    }
                    BoolStore2.set(AFwS211S0000000_30.`get$arr$`(656), true)
                }
            }
        }
        TraceLogger.end("OutreachColdStartLifecycle@ff24.registerLifecycleCallback\$createSubscriber\$1")
    }
}
