package Y

import X.DownloadCallbacks
import X.ScenarioRegistry
import X.ScenarioType

import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AFwS280S0000000_3

open class ScenarioFunction(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                if ((p0 as Int) == 0) {
                    ScenarioRegistry.unregister(ScenarioType.LOCAL_SERVICE_GOODS)
                } else {
                    ScenarioRegistry.register(ScenarioType.LOCAL_SERVICE_GOODS)
                }
                Unit
            }
            1 -> (p0 as IndexedValue<*>).value
            2 -> {
                val callbacks = p0 as DownloadCallbacks
                callbacks.setCallback(AFwS221S0000000_3.`get$arr$`(146))
                callbacks.setListener(AFwS280S0000000_3.`get$arr$`(29))
                Unit
            }
            else -> null
        }
    }
}
