/*
 * Routes kit lifecycle events to one of several behaviours, chosen by the constructor's `kind`.
 * Each override switches on `kind` and calls a private extension in the companion object; any kind
 * it does not list falls through to the `AbsKitHandler` default. Kinds 0 and 4 pass each event on
 * to every entry of the owner's `loadCallbacks`. Kinds 1, 2 and 3 set load flags on the owner and
 * report them, and kinds 5 and 6 act on a single event. `owner` is untyped and is cast again on
 * each call, so a handler built with a kind whose owner type does not match throws
 * `ClassCastException` on the first event it handles. For kinds 1 to 3, the failure flags set by
 * `onLoadErrorInfo` (and cleared by kind 2's `onPageStart`) decide what a later `onRender` does,
 * so the order in which the kit fires these callbacks changes the outcome.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.AdHybridAsyncSparkLoader
import com.ss.android.ugc.aweme.spark.AdSparkContext
import com.ss.android.ugc.aweme.spark.SparkWebViewTouchDelegate
import kotlin.jvm.internal.AwS158S1100000_16
import kotlin.jvm.internal.AwS410S0200000_16
import kotlin.jvm.internal.AwS543S0100000_16

/**
 * `kind` is fixed at construction and picks one behaviour per instance, so one host can register
 * several instances over different owners. The table is: 0 forwards to an `AdSparkHybridContext`,
 * 1 tracks an `AdHybridAsyncSparkLoader`, 2 and 3 track a `PreRenderContext`, 4 forwards to an
 * `AdSparkContext`, 5 fills a `SparkParams`, and 6 releases a `RecordingFragmentController`.
 */
class AdSparkLoadCallbacks(
    var owner: Any?,
    val kind: Int,
) : AbsKitHandler() {
    /**
     * Kind 6 reacts only to this plain error hook, and kinds 1 to 3 ignore it. Those kinds take
     * their failures from `onLoadErrorInfo` instead.
     */
    override fun onLoadError(kitView: KitView, url: String?) {
        when (kind) {
            0 -> forwardCommitVisibleHybrid(kitView, url)
            4 -> forwardCommitVisibleSpark(kitView, url)
            6 -> releasePreRenderLoader(kitView, url)
            else -> super.onLoadError(kitView, url)
        }
    }

    /**
     * Only the forwarding kinds, 0 and 4, handle the detail string. Every other kind keeps the
     * base behaviour.
     */
    override fun onLoadErrorDetail(kitView: KitView, url: String?, detail: String?) {
        when (kind) {
            0 -> forwardErrorHybrid(kitView, url, detail)
            4 -> forwardErrorSpark(kitView, url, detail)
            else -> super.onLoadErrorDetail(kitView, url, detail)
        }
    }

    /**
     * This is the one error hook that kinds 1, 2 and 3 react to. The failure flags it sets on the
     * owner are the ones `onRender` checks before it treats a load as successful.
     */
    override fun onLoadErrorInfo(kitView: KitView, url: String?, errorInfo: LoadError) {
        when (kind) {
            0 -> forwardFailureHybrid(kitView, url, errorInfo)
            1 -> markAsyncLoadFailed(kitView, url, errorInfo)
            2 -> markPreRenderFailed(kitView, url, errorInfo)
            3 -> markRenderFailed(kitView, url, errorInfo)
            4 -> forwardFailureSpark(kitView, url, errorInfo)
            else -> super.onLoadErrorInfo(kitView, url, errorInfo)
        }
    }

    /**
     * This is the success path for kinds 1 to 3, and each of them first checks the failure flag
     * that `onLoadErrorInfo` may have set. Kind 5 does its setup only here, once a kit view has
     * rendered.
     */
    override fun onRender(kitView: KitView) {
        when (kind) {
            0 -> forwardPageFinishedHybrid(kitView)
            1 -> markAsyncLoadSuccess(kitView)
            2 -> markPreRenderSuccess(kitView)
            3 -> markRenderSuccess(kitView)
            4 -> forwardPageFinishedSpark(kitView)
            5 -> bindWebViewTouch(kitView)
            else -> super.onRender(kitView)
        }
    }

    /**
     * For kind 2, each new page start clears the earlier pre-render failure, so a retry that
     * renders can be recorded as a success.
     */
    override fun onPageStart(kitView: KitView, url: String?) {
        when (kind) {
            0 -> forwardUrlHybrid(kitView, url)
            1 -> reportLoaderTag(kitView, url)
            2 -> clearPreRenderFailure(kitView, url)
            3 -> reportRenderStart(kitView, url)
            4 -> forwardUrlSpark(kitView, url)
            else -> super.onPageStart(kitView, url)
        }
    }

    /**
     * Only kinds 0 and 4 pass this on. Neither hook takes an argument, so listeners get no kit
     * view.
     */
    override fun onPageReady() {
        when (kind) {
            0 -> forwardStartHybrid()
            4 -> forwardStartSpark()
            else -> super.onPageReady()
        }
    }

    /**
     * Only kind 0 forwards visibility. Kind 4 falls through to the base handler, so
     * `AdSparkContext` listeners never get `onPageVisible` from here.
     */
    override fun onPageVisible(kitView: KitView) {
        when (kind) {
            0 -> forwardLoadedHybrid(kitView)
            else -> super.onPageVisible(kitView)
        }
    }

    override fun onPageHidden() {
        when (kind) {
            0 -> forwardDoneHybrid()
            4 -> forwardDoneSpark()
            else -> super.onPageHidden()
        }
    }

    override fun onPageEvent(event: PageEvent) {
        when (kind) {
            0 -> forwardEventHybrid(event)
            4 -> forwardEventSpark(event)
            else -> super.onPageEvent(event)
        }
    }

    /**
     * Creation and destruction of the context are forwarded in matching pairs for kinds 0 and 4,
     * and the context may be null.
     */
    override fun onContextCreate(context: SparkContext?) {
        when (kind) {
            0 -> forwardContextCreatedHybrid(context)
            4 -> forwardContextCreatedSpark(context)
            else -> super.onContextCreate(context)
        }
    }

    override fun onContextDestroy(context: SparkContext?) {
        when (kind) {
            0 -> forwardContextDestroyedHybrid(context)
            4 -> forwardContextDestroyedSpark(context)
            else -> super.onContextDestroy(context)
        }
    }

    /**
     * For kind 0, destroy also disposes the owning context after notifying its listeners. Kind 4
     * only notifies.
     */
    override fun onDestroy() {
        when (kind) {
            0 -> forwardDestroyHybrid()
            4 -> forwardDestroySpark()
            else -> super.onDestroy()
        }
    }

    /**
     * Each helper is an extension on `AdSparkLoadCallbacks`, so it reads the instance's `owner`
     * directly. The casts live here, next to the kind that needs them.
     */
    companion object {
        private fun AdSparkLoadCallbacks.forwardCommitVisibleHybrid(kitView: KitView, url: String?) {
            // Listeners are called in list order. An empty list makes this a no-op, and if one
            // listener throws, the rest of the list is skipped and the exception reaches the kit.
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onLoadError(kitView, url)
            }
        }

        private fun AdSparkLoadCallbacks.forwardCommitVisibleSpark(kitView: KitView, url: String?) {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onLoadError(kitView, url)
            }
        }

        /**
         * The owner is released on any load error, whatever the URL or view.
         */
        private fun AdSparkLoadCallbacks.releasePreRenderLoader(kitView: KitView, url: String?) {
            (owner as RecordingFragmentController).release()
        }

        private fun AdSparkLoadCallbacks.forwardErrorHybrid(kitView: KitView, url: String?, detail: String?) {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onLoadErrorDetail(kitView, url, detail)
            }
        }

        private fun AdSparkLoadCallbacks.forwardErrorSpark(kitView: KitView, url: String?, detail: String?) {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onLoadErrorDetail(kitView, url, detail)
            }
        }

        /**
         * The full `LoadError` object is forwarded, so listeners see its code and message
         * unchanged.
         */
        private fun AdSparkLoadCallbacks.forwardFailureHybrid(kitView: KitView, url: String?, errorInfo: LoadError) {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onLoadErrorInfo(kitView, url, errorInfo)
            }
        }

        /**
         * The flag is set right away on the calling thread, while the reaction is only posted to
         * the UI thread. A later `onRender` therefore sees the failure even if the posted work has
         * not run yet.
         */
        private fun AdSparkLoadCallbacks.markAsyncLoadFailed(kitView: KitView, url: String?, errorInfo: LoadError) {
            val loader = (owner as AdHybridAsyncSparkLoader)
            loader.isLoadFailed = true
            // The posted runnable is built from the error info and the loader, so it has the
            // failure details when it runs.
            loader.runOnUiThread(AwS410S0200000_16(errorInfo, loader, 5))
        }

        /**
         * Records the failure reason on the context and clears `isPreloadSuccess`, so an earlier
         * success does not survive a later failure. The code and message are turned into strings
         * with `toString()`, so a null message is reported as the text "null". For example, code
         * 500 with no message becomes `reportFailure("500", "null")`.
         */
        private fun AdSparkLoadCallbacks.markPreRenderFailed(kitView: KitView, url: String?, preRenderLoadFailedReason: LoadError) {
            val preRender = (owner as PreRenderContext)
            preRender.isPreRenderLoadFailed = true
            preRender.preRenderLoadFailedReason = preRenderLoadFailedReason
            preRender.isPreloadSuccess = false
            val preRenderStatus = preRender.iAdHybridPreRenderStatus
            // The status reporter is optional. When it is null, the failure is still recorded in
            // the flags.
            if (preRenderStatus != null) {
                preRenderStatus.reportFailure(
                    preRenderLoadFailedReason.code.toString(),
                    preRenderLoadFailedReason.message.toString()
                )
            }
            DebugLogger.log((owner as PreRenderContext).tag)
        }

        /**
         * A task built from the context and the URL is posted before any flag changes.
         * `isLoadFailed` is then set so that `markRenderSuccess` skips its success reporting. A
         * null message falls back to "Unknown_reason", so code 404 with no message reaches both
         * reporters as ("404", "Unknown_reason").
         */
        private fun AdSparkLoadCallbacks.markRenderFailed(kitView: KitView, url: String?, errorInfo: LoadError) {
            TaskDispatcher.post(AwS158S1100000_16(owner as PreRenderContext, url, 7))
            val preRender = (owner as PreRenderContext)
            preRender.isLoadFailed = true
            val loadStatusReporter = preRender.iAdHybridLoadStatus
            if (loadStatusReporter != null) {
                loadStatusReporter.onLoadFail(
                    errorInfo.code.toString(),
                    errorInfo.message ?: "Unknown_reason"
                )
            }
            // The lifecycle also gets `isFromPre`, so it can tell a pre-rendered container apart
            // from a fresh one.
            val renderLifecycle = preRender.adRenderLifecycle
            if (renderLifecycle != null) {
                renderLifecycle.fail(
                    errorInfo.code.toString(),
                    errorInfo.message ?: "Unknown_reason",
                    preRender.isFromPre
                )
            }
            DebugLogger.log((owner as PreRenderContext).tag)
        }

        private fun AdSparkLoadCallbacks.forwardFailureSpark(kitView: KitView, url: String?, errorInfo: LoadError) {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onLoadErrorInfo(kitView, url, errorInfo)
            }
        }

        private fun AdSparkLoadCallbacks.forwardPageFinishedHybrid(kitView: KitView) {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onRender(kitView)
            }
        }

        /**
         * A success that arrives after a recorded failure is dropped, and nothing is posted for
         * it.
         */
        private fun AdSparkLoadCallbacks.markAsyncLoadSuccess(kitView: KitView) {
            val loader = (owner as AdHybridAsyncSparkLoader)
            if (!loader.isLoadFailed) {
                loader.runOnUiThread(AwS543S0100000_16(loader, 111))
            }
        }

        /**
         * Acts only when no pre-render failure is recorded since the last page start.
         * `isPreloadSuccess` is set even when the kit view has no Android view. A success report
         * is sent only when both the view and the status reporter are present, and it carries the
         * context's container id.
         */
        private fun AdSparkLoadCallbacks.markPreRenderSuccess(kitView: KitView) {
            val preRender = (owner as PreRenderContext)
            if (!preRender.isPreRenderLoadFailed) {
                preRender.isPreloadSuccess = true
                val view = kitView.asView()
                if (view != null) {
                    val preRenderStatus = preRender.iAdHybridPreRenderStatus
                    if (preRenderStatus != null) {
                        preRenderStatus.reportSuccess(
                            ContainerModel(
                                view,
                                ContainerLoadStatus.STATUS_LOAD_SUCCESS,
                                kitView.hybridContext.containerId,
                                true
                            )
                        )
                    }
                }
                DebugLogger.log((owner as PreRenderContext).tag)
            }
            DebugLogger.log((owner as PreRenderContext).tag)
        }

        /**
         * The task is posted whether or not the load failed, and only the reporting after it
         * depends on `isLoadFailed`. The attached view comes from `sparkMixture`, not from the kit
         * view passed in.
         */
        private fun AdSparkLoadCallbacks.markRenderSuccess(kitView: KitView) {
            TaskDispatcher.post(AwS543S0100000_16(owner as PreRenderContext, 113))
            val preRender = (owner as PreRenderContext)
            if (!preRender.isLoadFailed) {
                DebugLogger.log((preRender.tag))
                val sparkMixture = preRender.sparkMixture
                if (sparkMixture != null) {
                    val view = sparkMixture.view
                    if (view != null) {
                        val preRender1 = (owner as PreRenderContext)
                        val loadStatusReporter = preRender1.iAdHybridLoadStatus
                        if (loadStatusReporter != null) {
                            // `sparkMixture` is read again here, and if it has become null the
                            // report carries a null container id.
                            val sparkMixture2 = preRender1.sparkMixture
                            loadStatusReporter.onPageAttached(
                                ContainerModel(
                                    view,
                                    ContainerLoadStatus.STATUS_LOAD_SUCCESS,
                                    sparkMixture2?.containerId,
                                    false
                                )
                            )
                        }
                    }
                }
                // The lifecycle success call does not need `sparkMixture` or its view. It runs
                // whenever no failure was recorded.
                val renderLifecycle = (owner as PreRenderContext).adRenderLifecycle
                if (renderLifecycle != null) {
                    renderLifecycle.succeed((owner as PreRenderContext).isFromPre)
                }
            }
            DebugLogger.log((owner as PreRenderContext).tag)
        }

        private fun AdSparkLoadCallbacks.forwardPageFinishedSpark(kitView: KitView) {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onRender(kitView)
            }
        }

        /**
         * Does nothing unless the rendered kit view is a `WebKitView`. The view is stored on the
         * holder before anything else, so the sandbox call and the listeners below all use that
         * same instance.
         */
        private fun AdSparkLoadCallbacks.bindWebViewTouch(kitView: KitView) {
            if (kitView is WebKitView) {
                val holder = (owner as SparkParams)
                holder.webView = kitView
                SandboxHelper.getSandboxService()
                    .appendDataFlowId(holder.webView, "402657281")
                val webView = holder.webView
                // The stored web view is read back and null-checked before the scroll listener and
                // the event delegate are attached.
                if (webView != null) {
                    webView.setWebScrollListener(WebScrollListener(holder))
                    // The delegate is kept on the holder as well as installed on the web view, so
                    // the holder keeps a reference to the delegate it installed.
                    val touchDelegate = SparkWebViewTouchDelegate(webView, false, 30)
                    holder.touchDelegate = touchDelegate
                    webView.setWebViewEventDelegate(touchDelegate)
                    // The session reporter is bound only while a session state exists. Without
                    // one, the touch and scroll wiring above still applies.
                    if (AdPreloadServiceAccessor.getSessionState() != null) {
                        AdSessionReporter.bind(holder.getRootContainer(), webView)
                    }
                }
            }
        }

        private fun AdSparkLoadCallbacks.forwardUrlHybrid(kitView: KitView, url: String?) {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onPageStart(kitView, url)
            }
        }

        /**
         * Only the loader's static tag is logged. The view and URL are not used.
         */
        private fun AdSparkLoadCallbacks.reportLoaderTag(kitView: KitView, url: String?) {
            DebugLogger.log(AdHybridAsyncSparkLoader.tag)
        }

        /**
         * Resetting both fields together keeps the failed flag and the stored reason in step for
         * the next load.
         */
        private fun AdSparkLoadCallbacks.clearPreRenderFailure(kitView: KitView, url: String?) {
            val preRender = (owner as PreRenderContext)
            preRender.isPreRenderLoadFailed = false
            preRender.preRenderLoadFailedReason = null
        }

        /**
         * Logging runs before the task is posted, and the URL is handed on to that task.
         */
        private fun AdSparkLoadCallbacks.reportRenderStart(kitView: KitView, url: String?) {
            DebugLogger.log((owner as PreRenderContext).tag)
            TaskDispatcher.post(AwS158S1100000_16(owner as PreRenderContext, url, 8))
        }

        private fun AdSparkLoadCallbacks.forwardUrlSpark(kitView: KitView, url: String?) {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onPageStart(kitView, url)
            }
        }

        private fun AdSparkLoadCallbacks.forwardStartHybrid() {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onPageReady()
            }
        }

        private fun AdSparkLoadCallbacks.forwardStartSpark() {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onPageReady()
            }
        }

        private fun AdSparkLoadCallbacks.forwardLoadedHybrid(kitView: KitView) {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onPageVisible(kitView)
            }
        }

        private fun AdSparkLoadCallbacks.forwardDoneHybrid() {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onPageHidden()
            }
        }

        private fun AdSparkLoadCallbacks.forwardDoneSpark() {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onPageHidden()
            }
        }

        private fun AdSparkLoadCallbacks.forwardEventHybrid(event: PageEvent) {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onPageEvent(event)
            }
        }

        private fun AdSparkLoadCallbacks.forwardEventSpark(event: PageEvent) {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onPageEvent(event)
            }
        }

        private fun AdSparkLoadCallbacks.forwardContextCreatedHybrid(context: SparkContext?) {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onContextCreate(context)
            }
        }

        private fun AdSparkLoadCallbacks.forwardContextCreatedSpark(context: SparkContext?) {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onContextCreate(context)
            }
        }

        private fun AdSparkLoadCallbacks.forwardContextDestroyedHybrid(context: SparkContext?) {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onContextDestroy(context)
            }
        }

        private fun AdSparkLoadCallbacks.forwardContextDestroyedSpark(context: SparkContext?) {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onContextDestroy(context)
            }
        }

        /**
         * Every listener is notified before `dispose()`, so each one still sees a live context
         * while it handles destroy.
         */
        private fun AdSparkLoadCallbacks.forwardDestroyHybrid() {
            for (callback in (owner as AdSparkHybridContext).loadCallbacks) {
                callback.onDestroy()
            }
            (owner as AdSparkHybridContext).dispose()
        }

        /**
         * Unlike the hybrid variant, nothing is disposed after notifying.
         */
        private fun AdSparkLoadCallbacks.forwardDestroySpark() {
            for (callback in (owner as AdSparkContext).loadCallbacks) {
                callback.onDestroy()
            }
        }
    }
}
