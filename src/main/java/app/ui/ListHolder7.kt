/*
 * Handles the result of a template load for one container. It builds create and node info records,
 * logs them, may add a debug view or forward mock data, and copies load timings into the metrics
 * tracker. It then takes one of three routes: attach an already built target view, build the root
 * element from the returned protocol (in place or through TemplateFactory2.create), or report a
 * load failure. Each successful route attaches the result, marks the container READY, calls
 * onRender with a route label, replays data cached before readiness and flushes the shared helper.
 * Each failure route marks the container ERROR and reports an SDK error.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 模板引擎加载回调监听器
 */
class ListHolder7(
    val engineRef: WeakReference<RenderConfig2>,
    listener: ForwardingRenderListener?,
    val container: RenderContainer,
    val uri: String,
    val fallbackContainer: RenderContainer,
    val tracker: CreateViewMetrics
) : ProductInfoSink {
    val listener: RenderListener3? = listener

    override fun handleResponse(result: RenderRequest3) {
        // The engine is held weakly, so config may be null. In that case the debug view, the mock
        // check and the TemplateFactory2.create path are all skipped.
        val config = this.engineRef.get()
        val renderListener = this.listener
        val absStartTime = result.startTime

        val createInfo = CreateInfo(
            target = result.target,
            hitPreload = result.hitPreload,
            hitPreDecode = result.hitPreDecode,
            startTime = result.startTime,
            loadStatusCode = result.statusCode,
            sessionId = result.errorMsg,
            templateUrl = result.templateUrl,
            loadStart = result.loadStart,
            loadEnd = result.loadEnd
        )

        TemplateFactory2.prepare(container.context, result.protocol)
        val templateName = container.context.templateName
        val targetSDKVersion = result.protocol?.config?.targetSDKVersion ?: ""

        val nodeInfo = NodeInfo(
            url = uri,
            templateName = templateName,
            targetSDKVersion = targetSDKVersion,
            absStartTime = absStartTime,
            templateUrl = result.templateUrl,
            bundleId = result.bundleId,
            bundleName = result.channel,
            networkStart = result.loadStart,
            networkEnd = result.loadEnd,
            hitPreDecode = result.hitPreDecode,
            hitPreload = result.hitPreload
        )

        BridgeLogger.logTemplateLoad {
            it[NODE_INFO] = nodeInfo
            it[CREATE_INFO] = createInfo
        }

        if (config != null) {
            val bundleName = config.bundleName
            if (ImageCacheRegistry.isLogEnabled(bundleName)) {
                val rootView = fallbackContainer.view
                // The tag lookup keeps the debug view from being added twice. The add itself is
                // posted to the main thread.
                if (rootView is MynaRootView && rootView.findViewWithTag<View>("MYNA_DEBUG_TAG_VIEW") == null) {
                    MainThreadRunner6.runOnMainThread {
                        rootView.addDebugView()
                    }
                }
            }
        }

        if (renderListener != null && config != null) {
            val bundleName = config.bundleName
            if (ImageCacheRegistry.isMockEnabled(bundleName)) {
                val gson = Gson()
                // Mock data is serialized with Gson, and the text null is ignored. A non-empty
                // JSON object goes to onLog, and an empty one is reported to the listener as
                // failure 1002.
                val mockDataStr = GsonProtectorUtils.toJson(gson, result.protocol?.customInfo?.get("mock_data"))
                if (mockDataStr != "null") {
                    if (JSONObject(mockDataStr).length() > 0) {
                        renderListener.onLog(mockDataStr)
                    } else {
                        renderListener.onFailure(
                            1002,
                            "Mock data is empty. URI: $uri"
                        )
                    }
                }
            }
        }

        val metrics = tracker
        // On a preload or pre-decode hit no fetch ran, so the fetch end equals its start, giving
        // zero fetch time. Otherwise the fetch ends at loadStart and parsing spans loadStart to
        // loadEnd.
        if (result.hitPreload || result.hitPreDecode) {
            metrics.fetchTemplateEnd = metrics.fetchTemplateStart
            metrics.hitPreload = result.hitPreload
            metrics.hitPreDecode = result.hitPreDecode
        } else {
            metrics.fetchTemplateEnd = result.loadStart
            metrics.parseElementStart = result.loadStart
            metrics.parseElementEnd = result.loadEnd
        }
        metrics.geckoErrorCode = result.statusCode

        val target = result.target
        val protocol = result.protocol
        // Route one: a built target view already exists, so it is attached as is without creating
        // a new element, and reported as view_cache.
        if (target != null) {
            container.attach(target.context, target.view)
            val targetContext = container.context
            if (targetContext.nodeInfo != nodeInfo) {
                targetContext.nodeInfo = nodeInfo
            }
            metrics.markCreateViewEnd()
            container.context.performanceTracker.createMetrics = metrics
            metrics.attachReportContext(ReportContext2.of(fallbackContainer))
            createInfo.target = fallbackContainer
            // READY must be set before rebindPendingData. While the state is neither READY nor
            // LOADED, bindData only caches its arguments.
            container.state = ContainerState4.READY
            renderListener?.onRender(fallbackContainer, createInfo, "view_cache")
            container.rebindPendingData()
            RenderContainer.helper.flush()
        } else if (protocol != null) {
            val uiInfo = protocol.uiInfo
            var failure: Throwable? = null
            // The in-place build is used unless the result was pre-decoded or came from one of the
            // three named sources. For example, a templateUrl of MEMORY skips it and goes straight
            // to the create path below.
            val needAsync = !result.hitPreDecode && result.templateUrl !in setOf("GECKO", "BUILTIN", "MEMORY")

            if (needAsync) {
                try {
                    val targetContext = fallbackContainer.context
                    val v = fallbackContainer.view as? MynaRootView

                    if (targetContext.nodeInfo != nodeInfo) {
                        targetContext.nodeInfo = nodeInfo
                    }
                    targetContext.templateProtocol = protocol
                    // If the fallback view is not a MynaRootView, the method ends here with no
                    // render or failure callback.
                    if (v == null) return

                    metrics.createRootViewStart = System.currentTimeMillis()
                    // The new root element is stored on the context and handed to the root view
                    // before bindElement fills it from uiInfo.
                    targetContext.createElement(
                        uiInfo?.type,
                        resolveFlatten = true,
                        isRoot = false
                    ).also {
                        targetContext.renderNode = it
                        v.setRootViewManager(it)
                    }.bindElement(uiInfo)

                    metrics.createRootViewEnd = System.currentTimeMillis()
                    createInfo.target = fallbackContainer
                    metrics.markCreateViewEnd()
                    targetContext.performanceTracker.createMetrics = metrics
                    metrics.attachReportContext(ReportContext2.of(fallbackContainer))
                    container.state = ContainerState4.READY
                    renderListener?.onRender(fallbackContainer, createInfo, "async_get_template")
                    container.rebindPendingData()

                    RenderContainer.helper.flush()
                    return
                } catch (t: Throwable) {
                    // Keeping the throwable makes the create path below skip and sends control to
                    // the failure branch.
                    failure = t
                }
            }

            if (failure == null) {
                try {
                    if (config != null) {
                        container.apply {
                            metrics.createRootViewStart = System.currentTimeMillis()
                            // create builds a fresh context and view, which attach swaps into the
                            // container. The shared helper is flushed both before attaching and
                            // after rebinding.
                            val created = TemplateFactory2.create(config, protocol, nodeInfo)
                            RenderContainer.helper.flush()
                            attach(created.context, created.view)
                            metrics.createRootViewEnd = System.currentTimeMillis()
                            createInfo.target = fallbackContainer
                            metrics.markCreateViewEnd()
                            context.performanceTracker.createMetrics = metrics
                            metrics.attachReportContext(ReportContext2.of(fallbackContainer))
                            state = ContainerState4.READY
                            renderListener?.onRender(fallbackContainer, createInfo, "sync_get_template")
                            rebindPendingData()
                            RenderContainer.helper.flush()
                        }
                    }
                    return
                } catch (t: Throwable) {
                    failure = t
                }
            }

            // Both successful paths return, so failure holds the throwable caught from whichever
            // path ran.
            val e = failure!!
            val v = fallbackContainer.view
            if (v is MynaRootView) {
                v.removeRootChild()
            }
            val errorMsg = "create container exception after get template: " +
                    "${e.message}, template name:${container.context.templateName}"
            renderListener?.onFailure(1000, errorMsg)
            container.state = ContainerState4.ERROR
            metrics.errorCode = 1000
            metrics.errorMsg = errorMsg
            metrics.success = false
            metrics.markCreateViewEnd()
            container.context.performanceTracker.createMetrics = metrics
            metrics.attachReportContext(ReportContext2.of(fallbackContainer))
            MynaSdkError(
                ErrorType13.RENDER_ERROR,
                1000,
                errorMsg
            ).report(ReportContext2.of(fallbackContainer))
        } else {
            // Route three: there is neither a target nor a protocol, so loading itself failed.
            val view = fallbackContainer.view
            if (view is MynaRootView) {
                (view as MynaRootView).removeRootChild()
            }
            var finalErrorMsg: String
            // A cached result means content arrived but was unusable, reported to the listener as
            // 1000. Otherwise the fetch failed and the listener gets 1002 with the status code.
            // The metrics record 1002 in both cases.
            if (result.isCached) {
                val s = result.errorDetail
                finalErrorMsg =
                    "template loaded, but something's wrong with the content. url=$uri, msg=$s, url=$uri"
                renderListener?.onFailure(
                    1000,
                    finalErrorMsg
                )
            } else {
                finalErrorMsg =
                    "fetch template failed, code=${result.statusCode}, msg=${result.errorMsg}"
                renderListener?.onFailure(
                    1002,
                    finalErrorMsg
                )
            }
            container.state = ContainerState4.ERROR
            metrics.errorCode = 1002
            metrics.errorMsg = finalErrorMsg
            metrics.success = false
            metrics.markCreateViewEnd()
            container.context.performanceTracker.createMetrics = metrics
            MynaSdkError(
                ErrorType13.RENDER_ERROR,
                1002,
                finalErrorMsg
            ).report(ReportContext2.of(fallbackContainer))
            metrics.attachReportContext(ReportContext2.of(fallbackContainer))
        }
    }
}
