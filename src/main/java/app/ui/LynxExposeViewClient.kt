/*
 * Registers a view's root for exposure reporting when LJIIJ runs, at most once per root hash code
 * in the shared exposedViews map. A switch picks the reporter, which may be bound to a lifecycle
 * owner and is then either exposed directly or tied to visibility changes.
 */
package app.ui

import android.app.Application
import com.zenlafen.tasm.LynxViewClient
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.lynx.core.communicate.LynxExposeHelper
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import java.lang.ref.WeakReference

class LynxExposeViewClient(
    val viewProvider: () -> KitView?,
    val directExpose: Boolean,
    val reportOnChange: Boolean
) : LynxViewClient() {
    override fun LJIIJ() {
        val lynxView = viewProvider()
        // A switch value of 1 keeps the view only through a WeakReference; any other value holds
        // it directly.
        val reporter: ExposeCallback = if ((ExposeSwitch.value as Number).toInt() == 1) {
            WeakVisibilityReporter(WeakReference(lynxView))
        } else {
            VisibilityReporter(lynxView)
        }

        val rootView = lynxView?.rootView ?: return
        val exposedMap = LynxExposeHelper.exposedViews
        if (!exposedMap.containsKey(rootView.hashCode())) {
            var callback = reporter
            if (((LazySetting3571.value as Number).toInt()) == 0 && rootView.context !is Application) {
                val hostActivity = TuxDialogHelper.findHostActivity(rootView.context)
                val lifecycleOwner = if (hostActivity != null) {
                    pluggableSpi(ICreativeSAAService::class.java)
                        ?.getCreativeLifecycleOwner(hostActivity)
                } else null
                // Without a service-provided owner, the owner is derived from the root view and
                // its host activity.
                callback = LifecycleBinderHolder.binder.bindWithCallback(
                    lifecycleOwner ?: SAFHelper.lifecycleOwnerFor(rootView, TuxDialogHelper.findHostActivity(rootView.context)),
                    callback
                ) as ExposeCallback
            }
            // Marked before exposing, so a later LJIIJ call for the same root does nothing.
            exposedMap[rootView.hashCode()] = true
            if (directExpose) {
                LynxExposeHelper.ExposeView(WeakReference(rootView), callback)
            } else {
                ViewClickUtils.bindVisibility(rootView, ConditionalVisibilityConfig(reportOnChange, callback))
            }
        }
    }
}
