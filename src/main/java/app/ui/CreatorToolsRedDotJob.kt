/*
 * Reads the red-dot flag from the model's service, then publishes it through a job run on the IO
 * dispatcher, all within one trace section.
 */
package app.ui

import com.ss.android.ugc.profile.business.creator.monetization.mine.CreatorToolsNavBarSettingViewModel
import coroutines.withContext

class CreatorToolsRedDotJob(
    private val model: CreatorToolsNavBarSettingViewModel,
) {
    suspend fun execute() {
        TraceSection.begin("CreatorToolsNavBarSettingViewModel@2295.getShowRedDot$1")
        // A thrown exception or a null result both yield false, and false is then published.
        val result = runCatching { model.service.showRedDot() }
        val shouldShow: Boolean = result.getOrNull() ?: false
        val mainDispatcher = Dispatchers2.mainDispatcher
        val dispatcher = IoDispatcher.dispatcher
        withContext(dispatcher) {
            PublishRedDotStateJob(model, shouldShow).execute()
        }
        TraceSection.end("CreatorToolsNavBarSettingViewModel@2295.getShowRedDot$1")
    }
}
