package app.ui

import org.json.JSONObject
import kotlin.jvm.internal.AFwS193S0000000_17

object EventReporter30 {

    val eventReporter: LazyValue = LazyFactory.lazy(AFwS193S0000000_17.`get$arr$`(16))

    val hostAppContextLazy: LazyValue = LazyFactory.lazy(AFwS193S0000000_17.`get$arr$`(15))

    fun reportEvent(eventName: String, payload: JSONObject) {
        val reporter = eventReporter.getValue() as ClientAiService2?
        if (reporter != null) {
            System.currentTimeMillis()
            reporter.onEvent(eventName, payload)
        }
    }
}
