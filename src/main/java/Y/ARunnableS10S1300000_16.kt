/*
 * Runs one of four tasks, chosen by `kind`, from a single Runnable whose four untyped fields
 * change role per task: a Lynx bridge method call, hybrid-info service initialisation, opening a
 * mini app, and evaluating JavaScript in a bridge WebView. `run` sends the task to a static
 * wrapper in the companion. The wrapper opens a TraceLogger section, does the work, and closes the
 * section. Inside the wrapper, a Throwable is rethrown unless ExceptionFilter chooses to swallow
 * it. Each task casts the fields to the types it needs, so the creator must fill them to match the
 * chosen `kind`.
 */
package Y

import X.BridgeRegistry
import X.BridgeWebViewDelegate
import X.EvaluateType
import X.ExceptionFilter
import X.FailureReason
import X.HybridInfoBundle
import X.HybridInfoService
import X.HybridInitParams
import X.InitCallback
import X.InitRunnable
import X.InitStatus
import X.JsInjectProvider2
import X.LynxPlatformMethod
import X.LynxResultCallbackAdapter
import X.MethodRegistryHolder
import X.MiniAppCallback
import X.MiniAppServiceHolder
import X.ReadableMapWrapper
import X.RequestGroup
import X.TaskExecutor
import X.TraceLogger
import X.TriggerSource
import X.ViewUtils5
import X.WebEvaluator
import X.WebEvaluatorHolder

import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView

import com.bytedance.lynx.hybrid.info.model.GlobalConfig
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.ss.android.ugc.aweme.legoImp.HybridInfoColdBootTask

import kotlin.jvm.internal.AwS22S2200000_16

/**
 * Runnable that executes one of several small tasks, chosen by [kind].
 */
open class ARunnableS10S1300000_16(
    @JvmField var owner: Any?,
    @JvmField var subject: Any?,
    @JvmField var text: String?,
    @JvmField var extra: Any?,
    @JvmField val kind: Int,
) : Runnable {

    companion object {
        @JvmStatic
        fun runCallBridgeMethod(runnable: ARunnableS10S1300000_16) {
            TraceLogger.begin("LynxBridgeModule@17f7.call\$1")
            try {
                runnable.callBridgeMethod()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("LynxBridgeModule@17f7.call\$1")
        }

        @JvmStatic
        fun runInitHybridInfoService(runnable: ARunnableS10S1300000_16) {
            TraceLogger.begin("HybridInfoColdBootTask@8c9c.run\$runnable\$1\$1\$task\$1")
            try {
                runnable.initHybridInfoService()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("HybridInfoColdBootTask@8c9c.run\$runnable\$1\$1\$task\$1")
        }

        @JvmStatic
        fun runOpenMiniApp(runnable: ARunnableS10S1300000_16) {
            TraceLogger.begin("MiniAppServiceProxy@cf.openMiniApp\$2")
            try {
                // The mini app is opened only when the holder already has a service, so a missing
                // service makes this a silent no-op. `subject` must be a Context and `extra` a
                // MiniAppCallback, or the casts throw into the filter below.
                if ((runnable.owner as MiniAppServiceHolder).serviceOrNull() != null) {
                    (runnable.owner as MiniAppServiceHolder).requireService().openMiniApp(runnable.subject as Context, runnable.text, runnable.extra as MiniAppCallback)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("MiniAppServiceProxy@cf.openMiniApp\$2")
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runEvaluateJavaScript(runnable: ARunnableS10S1300000_16) {
            TraceLogger.begin("BridgeWebViewDelegate@a136.evaluateJavaScript\$1")
            try {
                val bridgeWebViewDelegate = runnable.subject as BridgeWebViewDelegate
                val script = runnable.text
                // `extra` and `owner` are cast to nullable types, so either may be left null by
                // the creator without failing here.
                val valueCallback = runnable.extra as ValueCallback<String>?
                val jsInjectProvider2 = runnable.owner as JsInjectProvider2?
                val webEvaluator: WebEvaluator? = WebEvaluatorHolder.evaluator
                val webView: WebView? = bridgeWebViewDelegate.webView
                // With no WebView attached to the delegate, the script is dropped and the
                // callback, if any, is never called.
                if (webView != null) {
                    // The plain `WebView.evaluateJavascript` path is used when either the inject
                    // provider or the global evaluator is absent. Only when both exist is the
                    // script routed through the evaluator with the EvaluateJS type.
                    if (jsInjectProvider2 == null || webEvaluator == null) {
                        webView.evaluateJavascript(script, valueCallback)
                    } else {
                        webEvaluator.evaluate(webView, script, valueCallback, EvaluateType.EvaluateJS, jsInjectProvider2)
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("BridgeWebViewDelegate@a136.evaluateJavaScript\$1")
        }
    }

    /**
     * Looks up the LynxPlatformMethod service and passes `text` as the first argument. It wraps
     * `subject` as a ReadableMap and `owner` as a Callback in adapters, and passes `extra` as the
     * MethodRegistryHolder. A missing service does nothing. An Exception is reported through
     * ViewUtils5 and not rethrown, so the outer wrapper only sees Errors from this path.
     */
    fun callBridgeMethod() {
        try {
            val platformMethod = BridgeRegistry.getService(LynxPlatformMethod::class.java)
            if (platformMethod != null) {
                platformMethod.call(text, ReadableMapWrapper(subject as ReadableMap), LynxResultCallbackAdapter(owner as Callback), extra as MethodRegistryHolder)
                return
            }
        } catch (e: Exception) {
            ViewUtils5.reportException(e)
        }
    }

    /**
     * Builds the request lambda from `extra`, `owner` and `text`. It wraps that lambda in an
     * InitCallback stamped with the OID trigger source and the current time.
     */
    fun initHybridInfoService() {
        val key = text
        val initParams = subject as HybridInitParams
        val requestLambda = AwS22S2200000_16(extra as RequestGroup, "ssp_global_optimize", owner as HybridInfoColdBootTask, key, 0)
        val triggerSource = TriggerSource.OID
        val currentTimeMillis = System.currentTimeMillis()
        val initCallback = InitCallback(requestLambda, null, null, initParams, triggerSource, currentTimeMillis)
        // An uninitialised service answers at once through the callback with an INIT_FAIL bundle.
        // An initialised service with the global config disabled falls through both branches, and
        // the callback is never invoked.
        if (!HybridInfoService.initialized.get()) {
            initCallback.invoke(HybridInfoBundle(false, null, null, InitStatus.INIT_FAIL, "service hasn't init.", FailureReason.NONE), null)
        } else if ((HybridInfoService.globalConfig.value as GlobalConfig).enable) {
            val initRunnable = InitRunnable(key, initParams, initCallback)
            // With `runAsync` the init runs on TaskExecutor and this method returns at once;
            // otherwise it runs on the calling thread before returning.
            if (initParams.runAsync) {
                TaskExecutor.execute(initRunnable)
                return
            }
            initRunnable.run()
        }
    }

    final override fun run() {
        // Kinds 0 to 3 map to the four wrappers; any other value leaves the runnable doing
        // nothing.
        when (kind) {
            0 -> runCallBridgeMethod(this)
            1 -> runInitHybridInfoService(this)
            2 -> runOpenMiniApp(this)
            3 -> runEvaluateJavaScript(this)
            else -> return
        }
    }

    /**
     * Prefixes the kind to the default object string, e.g. kind 3 gives "3_" followed by the usual
     * class-and-hash text.
     */
    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }
}
