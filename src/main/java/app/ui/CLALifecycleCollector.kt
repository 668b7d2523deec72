/*
 * Collects the caption strategy state flow and feeds its values to a BlockingUiUpdateEmitter built
 * around the controller.
 */
package app.ui

class CLALifecycleCollector (
    private val controller: CLALifecycleController
) {

    suspend fun collectState() {
        MethodTrace.beginSection("CLALifecycleController@298d.<init>\$1")
        return CaptionStrategyServiceProxy.INSTANCE.getStrategyState().collect(
            BlockingUiUpdateEmitter(
                controller
            )
        )
    }
}
