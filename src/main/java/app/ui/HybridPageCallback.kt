/*
 * Routes kit page lifecycle callbacks to one of several owners, picked by the integer type given
 * at construction. For each callback, a type with its own branch casts target to the class that
 * type expects, so a wrong target for that type throws ClassCastException. Type 0 reports named
 * stages to EcLynxPerfTracker under the reporter's container id. Types 3 and 4 track wishlist and
 * bundle panel loading. Types 5 to 8 start a runtime or keep weak references to views. Any
 * callback a type has no branch for falls through to the KitLifecycle default.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelContentAssem
import com.ss.android.ugc.aweme.ecommerce.base.wishlist.WishListFragment
import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabStoreFragment
import com.ss.android.ugc.aweme.hybridkit.spark.TranslucentActivity
import java.lang.ref.WeakReference

/**
 * target is a var, so the owner can be replaced after construction; type stays fixed for the life
 * of the callback.
 */
class HybridPageCallback(
    var target: Any,
    val type: Int,
) : KitLifecycle() {

    override fun onPageStart(kitView: KitView?, uri: String?) {
        when (type) {
            0 -> {
                val reporter = target as LynxPagePerfReporter
                val id = reporter.containerId
                EcLynxPerfTracker.reportStage(id, "spark_fragment_view_created_start", false, null, false)
            }
            3 -> {
                val fragment = target as WishListFragment
                // Clearing tabLoaded arms the one-shot report in onRender for this load; the start
                // time is wall-clock milliseconds.
                fragment.tabLoaded = false
                fragment.loadStartTime = System.currentTimeMillis()
            }
            4 -> {
                // The start time is read but not kept.
                target as BundlePanelContentAssem
                SystemClock.elapsedRealtime()
            }

            else -> super.onPageStart(kitView, uri)
        }
    }

    override fun onPageData(uri: String?, byteArray: ByteArray?) {
        when (type) {
            0 -> {
                val reporter = target as LynxPagePerfReporter
                val id = reporter.containerId
                EcLynxPerfTracker.reportStage(id, "load_template_start", false, null, false)
            }

            else -> super.onPageData(uri, byteArray)
        }
    }

    override fun onPageVisible(kitView: KitView?) {
        when (type) {
            0 -> {
                val reporter = target as LynxPagePerfReporter
                val id = reporter.containerId
                EcLynxPerfTracker.reportStage(id, "container_create_end", false, null, false)
                // The stage is reported before the reporter receives the kit view, which may be
                // null.
                reporter.onLynxViewLoaded(kitView)
            }
            8 -> {
                val fragment = target as ListLayoutHolder
                // The holder keeps only a weak reference, so it does not hold on to the kit view;
                // a null kitView gives a reference whose get returns null.
                fragment.kitViewRef = WeakReference(kitView)
            }
            else -> super.onPageVisible(kitView)
        }
    }

    override fun onPageHidden() {
        when (type) {
            0 -> {
                val reporter = target as LynxPagePerfReporter
                val id = reporter.containerId
                EcLynxPerfTracker.reportStage(id, "container_create_start", false, null, false)
            }
            else -> super.onPageHidden()
        }
    }

    override fun onRender(kitView: KitView) {
        when (type) {
            0 -> {
                val reporter = target as LynxPagePerfReporter
                val id = reporter.containerId
                EcLynxPerfTracker.reportStage(id, "load_template_end", false, null, false)
            }
            1 -> {
                val fragment = target as TabStoreFragment
                // getRefreshDotsView is called twice; when it returns null both steps are skipped,
                // otherwise the dots are refreshed and the view is then hidden with GONE.
                fragment.getRefreshDotsView()?.refreshDots()
                fragment.getRefreshDotsView()?.let { setViewVisibility(View.GONE, it) }
            }
            3 -> {
                val fragment = target as WishListFragment
                // The tabLoaded guard means favoritePageShow and the load report fire once per
                // page start, even if onRender repeats; onLoadErrorDetail sets the same flag, so a
                // render after an error reports nothing.
                if (!fragment.tabLoaded) {
                    fragment.tabLoaded = true
                    kitView.sendListEvent("favoritePageShow", emptyList<Any>())
                    // Connectivity is false when the kit view has no view or context, or when the
                    // network check throws, so the report always gets a definite Boolean.
                    val isConnected = if (kitView.getView()?.getContext() != null) {
                        try {
                            NetworkMonitor.isConnected()
                        } catch (e: Exception) {
                            false
                        }
                    } else {
                        false
                    }
                    // The fragment builds the event parameters from the connection state, inside
                    // the lambda passed to the reporter.
                    EventReporter.report("ads_wishlist_tab_load") {
                        fragment.tabLoadParams(isConnected)
                    }
                }
            }
            else -> super.onRender(kitView)
        }
    }

    override fun onKitViewStatusChanged(sparkContext: SparkContext, entryHolder: EntryHolder) {
        when (type) {
            5 -> {
                // This acts only on status 2, and only while the target's battleStarted equals
                // SPARK_PRELOAD_PENDING_RUNTIME; otherwise nothing happens.
                if (entryHolder.status == 2 &&
                    (target as LynxViewCallback).battleStarted == LynxSessionConfig.SPARK_PRELOAD_PENDING_RUNTIME
                ) {
                    val entry = entryHolder.entry
                    val kitView = entry?.getKitView()
                    // The runtime starts only if the entry's kit view is both a LynxKitView and a
                    // LynxView; any other view is left alone.
                    if (kitView is LynxKitView) {
                        val lynxView2 = kitView as? LynxView
                        lynxView2?.startLynxRuntime()
                    }
                }
            }
            6 -> {
                val entry = entryHolder.entry
                val kitView = entry?.getKitView()
                val target1 = target as PreloadBackInterceptorActivity
                // The safe cast stores a reference to null when the entry or its kit view is
                // missing or is not a WebKitView, replacing any earlier reference; type 7 does the
                // same for a different target class.
                target1.webViewRef = WeakReference(kitView as? WebKitView)
            }
            7 -> {
                val entry = entryHolder.entry
                val kitView = entry?.getKitView()
                val target1 = target as PreloadBackInterceptor
                target1.webViewRef = WeakReference(kitView as? WebKitView)
            }
            else -> super.onKitViewStatusChanged(sparkContext, entryHolder)
        }
    }

    override fun onLoadErrorDetail(kitView: KitView?, uri: String?, errorDetail: String?) {
        when (type) {
            3 -> {
                val fragment = target as WishListFragment
                // Setting tabLoaded on error stops a later onRender from reporting success, and
                // the load event is sent with connectivity false.
                fragment.tabLoaded = true
                EventReporter.report("ads_wishlist_tab_load") {
                    fragment.tabLoadParams(false)
                }
            }
            else -> super.onLoadErrorDetail(kitView, uri, errorDetail)
        }
    }

    override fun onLoadErrorInfo(kitView: KitView?, uri: String?, errorInfo: LoadError?) {
        when (type) {
            4 -> {
                val fragment = target as BundlePanelContentAssem
                // The log line is the container tag followed by ":container load error", and it is
                // written before the view model switches to LoadErrorState.
                val stringBuilder = StringBuilder()
                stringBuilder.append(fragment.getContainerTag())
                stringBuilder.append(":container load error")

                DebugLogger4.logDebug(stringBuilder.toString())
                fragment.getViewModel19().setState { LoadErrorState }
            }
            else -> super.onLoadErrorInfo(kitView, uri, errorInfo)
        }
    }

    override fun onSparkFinish(sparkContext: SparkContext) {
        when (type) {
            2 -> {
                val activity = target as TranslucentActivity
                // When the container finishes, the translucent activity that hosts it is closed as
                // well.
                activity.finish()
            }
            else -> super.onSparkFinish(sparkContext)
        }
    }
}
