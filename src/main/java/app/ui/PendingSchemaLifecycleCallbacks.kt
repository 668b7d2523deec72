/*
 * Re-runs a deferred playbook schema request once the captured Spark activity is destroyed; only
 * onActivityDestroyed acts, and the other callbacks are empty.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.hybrid.spark.page.SparkActivity

/**
 * 监听Spark页面销毁，销毁后重新执行原scheme的处理逻辑
 */
class PendingSchemaLifecycleCallbacks(
    val activity: SparkActivity,
    val handler: BasePlaybookSchemaHandler,
    val request: SchemaRequest,
    val params: Map<String, String>,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(activity: Activity) {
        // Destroy events of other activities do not trigger a rerun.
        if (activity == this.activity) {

            val manager = getService(IHostAction::class.java).topFragmentManager
            // The rerun uses the visible fragment's context, falling back to the top activity when
            // no fragment is visible or it has no context; handle repeats all its checks, so the
            // decremented retryCount still bounds repeats.
            val fragment = BasePlaybookSchemaHandler.findVisibleFragment(manager)
            if (fragment != null) {
                handler.handle(
                    fragment.context ?: getService(IHostAction::class.java).topActivity,
                    request,
                    params
                )
            } else {
                handler.handle(getService(IHostAction::class.java).topActivity, request, params)
            }
        }
        this.activity.application.unregisterActivityLifecycleCallbacks(this)
    }


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

}
