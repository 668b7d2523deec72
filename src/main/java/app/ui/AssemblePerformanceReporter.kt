/*
 * Reports each assemble event at once as "assemble_performance", with its cost under rcv_cost and
 * tagged with the app version and the host's simple class name.
 */
package app.ui

class AssemblePerformanceReporter : Function1<ActivityCacheEvent, Unit> {
    override fun invoke(params: ActivityCacheEvent) {
        AssemHooks.reportEvent(
            params,
            category = "assemble_performance",
            metricCallback = {
                val metric = mutableMapOf<String, Any>()

                metric["rcv_cost"] = params.costMs

                mapOf(
                    "app_version" to AppInfoUtil.appVersionName,
                    "host" to params.host::class.java.simpleName,
                ) to metric
            })
    }
}
