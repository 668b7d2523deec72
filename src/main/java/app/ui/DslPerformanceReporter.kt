/*
 * Reports one DSL stage as "assem_dsl_performance". The metric map is whatever extra holds, or
 * empty when extra is null, tagged with the app version, the RecyclerView class name and the stage
 * name.
 */
package app.ui

class DslPerformanceReporter : Function1<AssemDslPerformanceParams, Unit> {

    override fun invoke(params: AssemDslPerformanceParams) {
        AssemHooks.reportEvent(params, "assem_dsl_performance") {
            val metric = mutableMapOf<String, Any>()

            params.extra?.let {
                metric.putAll(it)
            }

            mapOf(
                "app_version" to AppInfoUtil.appVersionName,
                "host" to params.recyclerView::class.java.simpleName,
                "stage" to params.stage.name
            ) to metric
        }
    }
}
