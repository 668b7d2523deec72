/*
 * Gathers page fields through a pluggable local-service SPI and hands them to a Spark context
 * under a single key. matchInterceptRules parses a Spark URL, asks the service for its rules and
 * stores them in matchedRules; handleSparkContext reads that field afterwards, so it contributes
 * nothing unless an earlier match left a non-empty list. Both paths stop early when the service
 * can't be resolved or its biz-params option is off, and exceptions are swallowed.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.localservice.service.ILocalServicePassThroughService

class LocalServicePassThroughInterceptor : LocalServiceHandler {

    @JvmField
    var matchedRules: List<GlobalProp>? = null

    @JvmField
    val serviceHolder = LazyFactory.createValue {
        try {
            pluggableSpi(ILocalServicePassThroughService::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    override fun handleSparkContext(context: SparkContext, url: String?) {
        try {
            val service = serviceHolder.value ?: return
            if (!service.isBizParamsOptEnabled()) return
            val rules = matchedRules
            if (rules.isNullOrEmpty()) return

            val mergedParams = mutableMapOf<String, Any?>()
            // Only rules that declare at least one field contribute params
            matchedRules?.filter { it.fields?.isNotEmpty() == true }?.forEach { rule ->
                val svc = serviceHolder.value ?: return@forEach
                val fields = rule.fields
                val dataModels = svc.getPageFields(
                    PageFinder.via(getSparkActivity(context)?.getKitView()?.getRootView()),
                    fields,
                    rule.name
                )
                dataModels?.let { mergedParams.putAll(it) }
            }
            val paramsMap: MutableMap<String, Any?> = mutableMapOf()
            paramsMap["local_service_passthrough_params"] = mergedParams
            context.LJJLI(paramsMap)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun matchInterceptRules(url: String?): Boolean {
        val service = serviceHolder.value ?: return false
        if (!service.isBizParamsOptEnabled()) return false
        url ?: return false
        try {
            val sparkUri = SparkUrlParser.parseSparkUrl(url) ?: return false
            // Assigned even when the result is null or empty, which clears rules kept from a
            // previous URL.
            matchedRules = serviceHolder.value?.createHandlers(sparkUri)
            return matchedRules.isNullOrEmpty().not()
        } catch (e: Exception) {
            return false
        }
    }
}
