/*
 * Runs the auto-fill JavaScript for an ad landing page and tracks each attempt in a shared
 * SessionRegistry. injectAutoFill first moves the session from requesting to injecting, then
 * evaluates the script directly or hands it to JsInjectRegistry. Results arrive via
 * EvaluateCallback or AutoFillInjectCallback. On a thrown error, it clears the session, logs the
 * failure and completes it. interruptByAd ends every live session of an ad and reports which stage
 * it was cut off in.
 */
package app.ui

import android.webkit.WebView
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * JS注入管理器
 */
object JsInjector : CoroutineContextHolder {
    /**
     * Coroutine work launched from this object runs on the app dispatcher under its own job.
     */
    override val coroutineContext: CoroutineContext = AppDispatchers.dispatcher + JobFactory.create()

    // 会话注册表
    val sessionRegistry = SessionRegistry()

    // JS注入缓存
    private val injectCache = ConcurrentHashMap<String, String>()

    /**
     * 执行注入流程
     */
    fun injectAutoFill(sessionId: Long, webView: WebView, ad: AwemeRawAd?, fillValue: String) {
        // Called before any evaluation, so an interrupt arriving now reports the js_inject stage
        // rather than data_load.
        sessionRegistry.markInjecting(sessionId)

        try {
            if (!JsBridgeSwitch.isEnabled()) {
                // fillValue is spliced in as a raw JavaScript expression, so it must already be
                // valid script text (for example JSON) or evaluation will break.
                webView.evaluateJavascript(
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("window.__autoFillCallback__(")
                        .append(fillValue)
                        .append(",true)")),
                    EvaluateCallback<Any?>(sessionId, ad)
                )
                return
            }
            // With the bridge switch on, evaluation is delegated; the session is closed by that
            // callback rather than by EvaluateCallback.
            JsInjectRegistry.evaluateOrQueue(webView, AutoFillInjectCallback(fillValue, sessionId, ad))
        } catch (e: Throwable) {
            // Clearing injecting before the log means the failure is recorded after the session
            // has left the injecting stage.
            sessionRegistry.clearInjecting(sessionId)
            // 触发落地页 JS 注入失败事件
            val errorMessage = e.message ?: "unknown_error"
            LandingPageJsLogger().logAd(LandingPageJsInjectEvent, ad) {
                JsInjectLogScope(this).logInjectFailed(errorMessage, sessionId)
            }
            // Completion comes last, mirroring the order used in EvaluateCallback.
            sessionRegistry.markCompleted(sessionId)
        }
    }

    /**
     * 中断指定广告的会话
     */
    fun interruptByAd(ad: AwemeRawAd?, reason: String) {
        val registry = sessionRegistry
        // Locking on the registry uses the same monitor as SessionRegistry's own methods, so flags
        // cannot change between filtering and marking.
        synchronized(registry) {
            // A null ad matches nothing, so the method returns without touching any session.
            if (ad == null) return

            // 直接遍历找到匹配的会话
            val matchingSessions = registry.sessions.values.filter { session ->
                !session.isCompleted &&
                        session.adRef.get() == ad &&
                        (session.isRequesting || session.isInjecting)
            }

            // 标记为中断并完成
            matchingSessions.forEach { session ->
                session.interruptReason = reason // 设置中断原因
                // isRequesting and isInjecting are left as they were, so reportSession can still
                // tell which stage was interrupted; a later markCompleted then clears them.
                session.isCompleted = true       // 标记完成（同时也是中断状态）

                // 上报中断事件
                registry.reportSession(session)
            }
        }
    }
}
