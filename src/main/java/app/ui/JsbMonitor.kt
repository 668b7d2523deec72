/*
 * Sends bridge-method telemetry through one lazily created monitor: errors log the method name,
 * code and reason, and invocations log only the method name. If the monitor resolves to null, both
 * reports do nothing.
 */
package app.ui

/**
 * Reports invocations and errors of PnS JSB methods.
 */
object JsbMonitor {

    private val monitor by lazy {
        MonitorUtils.monitor("pns_jsb_kit_invoke")
    }

    fun reportError(method: BaseStatefulBridgeMethod<*, *>, code: Int, message: String) {
        monitor?.logEvent(
            "pns_jsb_kit_error",
            null,
            mapOf(
                "method_name" to method.getName(),
                "error_code" to code.toString(),
                "error_reason" to message
            ),
            null
        )
    }

    fun reportInvoke(method: BaseStatefulBridgeMethod<*, *>,) {
        monitor?.logEvent(
            "pns_jsb_kit_invoke",
            null,
            mapOf(
                "method_name" to method.getName(),
            ),
            null
        )
    }

}
