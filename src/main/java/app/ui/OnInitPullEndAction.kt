/*
 * When the initial inbox pull ends, a logged-in client gets another pull tagged inbox_init_end,
 * wrapped in trace markers.
 */
package app.ui

internal class OnInitPullEndAction(
    private val center: DefaultIMUseCaseCenter
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.onInitPullEnd\$1")
        if(center.client.isLogin( )) {
            center.lifecycleHandler.triggerPull("inbox_init_end")
        }
        TraceLogger.end("DefaultIMUseCaseCenter@568c.onInitPullEnd\$1")
    }

}
