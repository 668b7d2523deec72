/*
 * Shows a compliance toast as a guide popup over the top screen, then reports a show event. All
 * the work runs inside runCatching, so any exception is swallowed and the coroutine completes
 * normally.
 */
package app.ui

import android.net.Uri
import android.os.SystemClock
import androidx.fragment.app.DialogFragment
import com.ss.android.ugc.aweme.ecommerce.compliance.ScenesConfig
import com.ss.android.ugc.aweme.ecommerce.compliance.ToastIcon
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService

class RealShowToastCoroutine(
    private val message: String,
    private val title: String,
    private val config: ScenesConfig,
    private val anchor: Any?,
    private val icon: ToastIcon?,
    private val previousUrl: String?
) : suspend () -> Unit {
    override suspend fun invoke() {
        runCatching {
            TuxMonitor.force(500L)
            // With the gate on, the service comes from the plugin factory and its creation is
            // reported; otherwise the service provider supplies it. The non-null cast throws on
            // null, which ends the toast quietly.
            val activityStackDependencyService = (
                if (EcomSaasSwitchGate.isEnabled()) {
                    EcomServiceCenter.ensureInit()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val service =
                        ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
                    ServiceCreateMonitor.report(
                        elapsedRealtime,
                        1,
                        IActivityStackDependencyService::class.java.name,
                        service?.javaClass?.name,
                        service != null
                    )
                    service
                } else {
                    EcomServiceCenter.ensureInit()
                    EcomServiceCenter.serviceProvider.getService(IActivityStackDependencyService::class.java)
                }) as IActivityStackDependencyService
            val topActivity = activityStackDependencyService.topActivity
            // A null top activity is only logged, and execution continues.
            if (topActivity == null) {
                ErrorReporter22.logError("showToast error, current top activity is null")
            }
            val topFragmentManager = topActivity?.let { ActivityHelper.asFragmentActivity(it) }?.supportFragmentManager
            // The last visible fragment wins. If none is visible, or the manager is null, a
            // visible dialog fragment is looked up instead.
            val uiTree = topFragmentManager?.fragments?.lastOrNull { fragment ->
                return@lastOrNull fragment.isVisible
            } ?: FragmentFinder.findVisibleDialogFragment(topFragmentManager)
            val popup = GuidePopupWindow(message, title, config.duration)
            // Anchor priority is the explicit anchor, then the dialog of a DialogFragment, then
            // the fragment, then the top activity.
            when {
                anchor != null -> {
                    popup.bindAnchor(anchor)
                }

                uiTree != null -> {
                    val dialog = (uiTree as? DialogFragment)?.dialog
                    if (dialog != null) {
                        popup.bindAnchor(dialog)
                    } else {
                        popup.bindAnchor(uiTree)
                    }
                }

                else -> {
                    popup.bindAnchor(topActivity)
                }
            }
            val width = icon?.width
            val height = icon?.height
            if (width != null && height != null) {
                popup.setIconSize(width, height)
            }
            popup.show()
            MapUtilsKt.mapOfPairs(Pair("page_name", config.sceneName ?: ""), Pair("previous_page", if (previousUrl != null) Uri.parse(previousUrl).getQueryParameter("previous_page") ?: "" else "")).let {
                EventReporter2.reportEvent("rd_tiktokec_compliance_toast_show", it)
            }
            return@runCatching
        }
    }
}
