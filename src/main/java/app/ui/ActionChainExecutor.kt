/*
 * Runs either a named chain or a literal list of actions by handing each action to the event
 * dispatcher, aiming for the main thread. executeActionChain resolves the chain first, reporting
 * code -10000 when a name has no entry, then dispatches the actions in list order. reportSdkError
 * builds the JSON monitor event and is also called by the item callback on its failures.
 * withActionContext merges an action's response into state under a shared context map, keyed by
 * that action's return key.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.ecommerce.action.EcommerceActionDto
import org.json.JSONObject

/**
 * 链传导的意思 传递回调
 */
internal class ActionChainExecutor(
    val bizInfo: ActionChainConfig,
    private val eventDispatcher: EventDispatcher12,
    val lifecycle: Lifecycle,
) {

    private val expressionEngine = ExpressionEngine(TemplateCacheHolder(null))

    /**
     * Created lazily, so a handler exists only once some action is dispatched from a background
     * thread.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun executeActionChain(
        chain: Any?,
        state: Map<String, Any?>,
        actionParams: Map<String, Any?>,
        actionChainsMap: Map<String, List<EcommerceActionDto>>,
        event: Any?,
        monitorData: ActionChainMonitorData,
    ) {
        // chain 可以是链名，也可以直接是 action 列表
        val actions = when (chain) {
            is String -> {
                // A name missing from the map is reported and the chain is dropped; a chain that
                // is neither a String nor a List returns without any report.
                val result = actionChainsMap[chain]
                if (result == null) {
                    // monitor
                    reportSdkError(chain, null, -10000, "action chain not found for $chain", monitorData)
                    return
                } else {
                    result
                }
            }
            is List<*> -> {
                (chain as? List<EcommerceActionDto>) ?: return
            }
            else -> return
        }

        // On the main thread each action is dispatched synchronously before the next one. Off it,
        // each action is handed to ViewUtils5.post with the main-looper handler instead of running
        // on the calling thread.
        actions.forEachIndexed { _, action ->

            val actionJob = {
                eventDispatcher.dispatch(action, event, state, actionParams, actionChainsMap, monitorData)
            }

            // 主线程

            if (Looper.myLooper() == Looper.getMainLooper()) {
                actionJob.invoke()
            } else {
                ViewUtils5.post(mainHandler, Runnable { actionJob.invoke() })
            }
        }
    }

    /**
     * monitor: sdk internal error
     */
    fun reportSdkError(
        actionChainName: String,
        actionName: String?,
        errorCode: Int,
        errorMsg: String,
        monitorData: ActionChainMonitorData,
    ) {
        // action_name is left out when null, as in the chain-not-found report, where only the
        // chain name is known.
        val ev = JSONObject().apply {
            put("name", actionChainName)
            if (actionName != null) {
                put("action_name", actionName)
            }
            put("error_code", errorCode)
            put("error_msg", errorMsg)
            put("source", monitorData.source)
            put("biz", bizInfo.biz)
        }
        EventLogger.logEvent("tiktokec_rd_action_chain_sdk_error", ev)
    }



    companion object {

        private const val ACTION_CONTEXT_KEY = "__actionContext"

        // 只要这个注入dto.returnkey __actionContext
        fun withActionContext(dto: EcommerceActionDto, response: Map<String, Any?>?, state: Map<String, Any?>): Map<String, Any?> {
            if (response == null || response.isEmpty()) {
                // return state if data is empty
                return state
            }
            // Example: state {__actionContext: {a: r1}}, returnKey b and response r2 give a copy
            // of state whose context is {a: r1, b: r2}; the input map is not modified. A later
            // action with returnKey a would overwrite r1. A null returnKey leaves state as it is.
            return if (dto.returnKey != null) {
                val currentActionCtx = mutableMapOf<String, Any?>()
                (state[ACTION_CONTEXT_KEY] as? Map<String, Any?>)?.let { lastActionCtx ->
                    currentActionCtx.putAll(lastActionCtx)
                }
                currentActionCtx[dto.returnKey] = response
                state.toMutableMap().apply {
                    put(ACTION_CONTEXT_KEY, currentActionCtx)
                }
            } else {
                state
            }
        }
    }
}
