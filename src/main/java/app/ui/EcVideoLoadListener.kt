/*
 * Turns the render and load callbacks of a card shown in a MixMallCardHolder into metrics, reports
 * and view changes. Most callbacks first resolve the application dependency service and use its
 * debug flag to decide whether to log. When EcomSaasSwitchGate is enabled, that service comes from
 * the plugin factory and its creation is reported; otherwise it comes from ServiceLocator.
 * Successes record results on the presenter's current card. Failures notify the stats listeners,
 * report exposure, record the failure, detach and release the render container, and clear
 * presenter.currentCard, so later callbacks that need a card return early.
 */
package app.ui

import android.os.SystemClock
import app.lambda.ReverseRunnable
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

/**
 * Holds no state of its own; every callback reads and changes the presenter's currentCard,
 * contentLayout and reporters.
 */
class EcVideoLoadListener(private val presenter: MixMallCardHolder) : RenderListener3 {
    override fun onRenderStart() {
        // This resolution block appears in each logging callback. Both branches call
        // ServiceLocator.get() first.
        val hostService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.get()
            // elapsedRealtime counts from boot and does not move when the wall clock is changed.
            val startWallTs = SystemClock.elapsedRealtime()
            val service =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            // Reports the interface name, the created class name (null when creation failed) and
            // whether a service was created.
            EcomSaasReporter.reportLoad(
                startWallTs,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator.get()
            ServiceLocator.instance.resolve(IApplicationDependencyService::class.java)
        }
        // The debug flag only gates the logging below; the metrics work after it runs either way.
        val isDebug = (hostService as IApplicationDependencyService).isDebug()
        if (isDebug) PerfLogger.instance.debug()

        // Nothing is recorded when there is no current card, for example after a failure callback
        // has already cleared it.
        val card = presenter.currentCard ?: return
        val metrics = card.cardItem.metrics
        val nodeInfo = card.renderContainer?.nodeHolder?.nodeInfo
        metrics.run {
            loadStatus = 2
            prefetched = true
            // This end time is wall-clock milliseconds, unlike the boot-clock start timestamp
            // taken above.
            loadEndTime = System.currentTimeMillis()
            templateId = nodeInfo?.templateId ?: ""
            val loadFrom = nodeInfo?.templateFromOrEmpty ?: ""
            // Only these three source tags count as cache. A missing nodeInfo gives an empty
            // string, so fromCache is false.
            fromCache = loadFrom == "GECKO" || loadFrom == "MEMORY" || loadFrom == "BUILTIN"
            hitCache = nodeInfo?.hitPreload ?: false
            rendered = nodeInfo?.hitPreDecode ?: false
        }
        // Sent after all fields are set, so the report sees the complete metrics.
        MallPerfReport.report(metrics)
    }

    override fun onRenderEnd() {
        // The runnable runs on hostLayout's next animation frame, not during this callback.
        ViewUtils.postOnAnimation(presenter.hostLayout, ReverseRunnable(presenter, 0, true, 9))
    }

    override fun onLoadSuccess(timingInfo: Map<String, Any>?) {
        val hostService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.get()
            val startWallTs = SystemClock.elapsedRealtime()
            val service =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportLoad(
                startWallTs,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator.get()
            ServiceLocator.instance.resolve(IApplicationDependencyService::class.java)
        }
        val isDebug = (hostService as IApplicationDependencyService).isDebug()
        // The also block writes the message, then debug() is called on the logger; both run only
        // when isDebug is true.
        if (isDebug) PerfLogger.instance.also {
            StringBuilderUtils.debugLog(StringBuilderUtils.obtain().append("onLoadSuccess, timingInfo=").append(timingInfo))
        }.debug()

        val card = presenter.currentCard ?: return
        // Set before dispatching, so anything reading the card during dispatchEvent sees it as
        // succeeded.
        card.succeeded = true
        presenter.dispatchEvent(card.cardItem.metrics)
        val metrics = card.cardItem.metrics
        val nodeInfo = card.renderContainer?.nodeHolder?.nodeInfo
        // The load path passes lazy = true; the update-success path below passes isError = false
        // and lazy = false.
        presenter.fillSuccessRecord(isError = true, metrics, timingInfo, nodeInfo, lazy = true)
    }

    override fun onLoadFailed(errorCode: Int, errorMsg: String?) {
        val hostService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.get()
            val startWallTs = SystemClock.elapsedRealtime()
            val service =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportLoad(
                startWallTs,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator.get()
            ServiceLocator.instance.resolve(IApplicationDependencyService::class.java)
        }
        val isDebug = (hostService as IApplicationDependencyService).isDebug()
        if (isDebug) PerfLogger.instance.also {
            StringBuilderUtils.debugLog(StringBuilderUtils.obtain().append("onLoadFailed, ").append(errorCode).append(", ").append(errorMsg))
        }.debug()

        // Listeners are told about the error even when there is no current card, because this runs
        // before the card check.
        presenter.currentItem?.let { item ->
            presenter.statsReporter.listeners.forEach { listener ->
                listener.onItemError(item, errorMsg)
            }
        }
        // Exposure is reported on every load failure, with or without a card.
        presenter.reportExposure()

        val card = presenter.currentCard ?: return
        card.succeeded = false
        val metrics = card.cardItem.metrics
        val nodeInfo = card.renderContainer?.nodeHolder?.nodeInfo
        // Records the failure on the card's metrics before the view is torn down, while nodeInfo
        // is still reachable.
        presenter.fillFailureRecord(
            isLoad = true,
            metrics,
            nodeInfo,
            errorCode,
            errorMsg,
            lazy = true
        )
        // The root view is removed from the layout, then the container is released, then the
        // reference is cleared. Clearing first would leave the container unreachable for release.
        ViewUtils.removeView(presenter.contentLayout, card.renderContainer?.rootView)
        presenter.currentCard?.renderContainer?.release()
        // Once this is null, onRenderStart, onLoadSuccess and the update callbacks return at their
        // card check.
        presenter.currentCard = null
    }

    /**
     * Unlike onLoadSuccess, this does not change card.succeeded.
     */
    override fun onUpdateDataSuccess(timingInfo: Map<String, Any>?) {
        val hostService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.get()
            val startWallTs = SystemClock.elapsedRealtime()
            val service =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportLoad(
                startWallTs,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator.get()
            ServiceLocator.instance.resolve(IApplicationDependencyService::class.java)
        }
        val isDebug = (hostService as IApplicationDependencyService).isDebug()
        if (isDebug) PerfLogger.instance.also {
            StringBuilderUtils.debugLog(StringBuilderUtils.obtain().append("onUpdateDataSuccess, timingInfo=").append(timingInfo))
        }.debug()

        val card = presenter.currentCard ?: return
        presenter.dispatchEvent(card.cardItem.metrics)
        val metrics = card.cardItem.metrics
        val nodeInfo = card.renderContainer?.nodeHolder?.nodeInfo
        presenter.fillSuccessRecord(isError = false, metrics, timingInfo, nodeInfo, lazy = false)
    }

    /**
     * Unlike onLoadFailed, this does not set card.succeeded to false, but it tears down the view
     * the same way.
     */
    override fun onUpdateDataFailed(errorCode: Int, errorMsg: String?) {
        val hostService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.get()
            val startWallTs = SystemClock.elapsedRealtime()
            val service =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportLoad(
                startWallTs,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator.get()
            ServiceLocator.instance.resolve(IApplicationDependencyService::class.java)
        }
        val isDebug = (hostService as IApplicationDependencyService).isDebug()
        if (isDebug) PerfLogger.instance.also {
            StringBuilderUtils.debugLog(StringBuilderUtils.obtain().append("onUpdateDataFailed, ").append(errorCode).append(", ").append(errorMsg))
        }.debug()

        presenter.currentItem?.let { item ->
            presenter.statsReporter.listeners.forEach { listener ->
                listener.onItemError(item, errorMsg)
            }
        }
        presenter.reportExposure()

        val card = presenter.currentCard ?: return
        val metrics = card.cardItem.metrics
        val nodeInfo = card.renderContainer?.nodeHolder?.nodeInfo
        presenter.fillFailureRecord(
            isLoad = false,
            metrics,
            nodeInfo,
            errorCode,
            errorMsg,
            lazy = false
        )
        // Removal, release and clearing follow the same order as in onLoadFailed.
        ViewUtils.removeView(presenter.contentLayout, card.renderContainer?.rootView)
        presenter.currentCard?.renderContainer?.release()
        presenter.currentCard = null
    }

    /**
     * Log messages from the renderer are ignored.
     */
    override fun onLog(msg: String?) {}

    override fun onRender(view: CardHost2, data: CreateInfo?, bizType: String?) {
        val hostService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.get()
            val startWallTs = SystemClock.elapsedRealtime()
            val service =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportLoad(
                startWallTs,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator.get()
            ServiceLocator.instance.resolve(IApplicationDependencyService::class.java)
        }
        val isDebug = (hostService as IApplicationDependencyService).isDebug()
        if (isDebug) PerfLogger.instance.also {
            StringBuilderUtils.debugLog(StringBuilderUtils.obtain().append("notifyCreateView, ").append(bizType).append(", rootView=").append(view.rootView))
        }.debug()

        // The new container is attached to the card before any layout check, so later callbacks
        // reach it even when the method returns early.
        presenter.currentCard?.also { it.renderContainer = view }
        val contentLayout = presenter.contentLayout
        // With an empty content layout nothing is replaced, and the new root view is not added
        // here.
        if (contentLayout.childCount == 0) {
            return
        }
        val currentView = contentLayout.getChildAt(0)
        // This returns when the shown child is already this container's root, so the same view is
        // never removed and re-added.
        if (currentView == null || currentView == view.rootView) {
            return
        }
        // The old first child is removed before the new root is attached, so the layout holds one
        // content view.
        ViewUtils.removeView(presenter.contentLayout, currentView)
        val rootView = view.rootView
        // Only attach the new root view when it is not already attached elsewhere
        if (rootView.parent == null) {
            presenter.addPreScreen(rootView)
        }
        // This warning is logged even when isDebug is false, because a view swap is unexpected.
        PerfLogger.instance.also {
            // The position comes from the layout's data and is appended as null when there is no
            // data.
            StringBuilderUtils.debugLog(StringBuilderUtils.obtain().append("notifyCreateView, content view not match, replace, ").append(presenter.contentLayout.data?.position))
        }.warn()
    }
}
