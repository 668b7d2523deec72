/*
 * Turns one lifecycle timing into an "assem_lifecycle_performance" event. The callback given to
 * AssemHooks.reportEvent builds a metric map with a single cost entry whose key depends on the
 * stage. It then pairs that map with dimensions for the app version and the host's simple class
 * name.
 */
package app.ui

class AssemLifecyclePerformanceReporter : Function1<AssemLifecyclePerformanceParams, Unit> {
    override fun invoke(params: AssemLifecyclePerformanceParams) {
        AssemHooks.reportEvent(params, "assem_lifecycle_performance") {
            val metric = mutableMapOf<String, Any>()

            // Each stage writes its own key, so stages stay apart in the report; for example
            // ON_RESUME with costMs 12 yields {resumeCost=12}.
            when (params.lifecycleStage) {
                LifecycleEvent3.ON_CREATE -> {
                    metric["createCost"] = params.costMs
                }

                LifecycleEvent3.ON_BIND -> {
                    metric["bindCost"] = params.costMs
                }

                LifecycleEvent3.ON_UNBIND -> {
                    metric["unbindCost"] = params.costMs
                }

                LifecycleEvent3.ON_CREATE_VIEW -> {
                    metric["createViewCost"] = params.costMs
                }

                LifecycleEvent3.ON_VIEW_CREATED -> {
                    metric["viewCreatedCost"] = params.costMs
                }

                // The parent-set stage is reported under attachCost rather than a name matching
                // the stage.
                LifecycleEvent3.ON_PARENT_SET -> {
                    metric["attachCost"] = params.costMs
                }

                LifecycleEvent3.ON_START -> {
                    metric["startCost"] = params.costMs
                }

                LifecycleEvent3.ON_RESUME -> {
                    metric["resumeCost"] = params.costMs
                }

                LifecycleEvent3.ON_PAUSE -> {
                    metric["pauseCost"] = params.costMs
                }

                LifecycleEvent3.ON_STOP -> {
                    metric["stopCost"] = params.costMs
                }

                LifecycleEvent3.ON_DESTROY -> {
                    metric["destroyCost"] = params.costMs
                }
            }

            // The lambda's value is a Pair: the first map holds the dimensions, the second the
            // metric map built above.
            mapOf(
                "app_version" to AppInfoUtil.appVersionName,
                "host" to params.host::class.java.simpleName
            ) to metric
        }
    }
}
