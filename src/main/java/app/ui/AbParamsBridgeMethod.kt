package app.ui

import kotlin.jvm.internal.AFwS193S0000000_17
import org.json.JSONArray
import org.json.JSONObject

class AbParamsBridgeMethod : JsonArgFunction() {
    override val name: String = "ab_params"
    val abParamsMap: LazyValue = LazyFactory.lazy(AFwS193S0000000_17.`get$arr$`(142))

    override fun handle(args: JSONArray): Any {
        return try {
            val key = args.get(0) as String
            val source = ((abParamsMap.getValue() as Map<*, *>)[key] as SingleTriggerParams?)?.params
            val params = if (source != null) LinkedHashMap(source) else LinkedHashMap<String, Any?>()
            JSONObject(params)
        } catch (e: Throwable) {
            JSONObject()
        }
    }
}
