package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.withContext

// Coroutine that builds chips data off the main thread and adds it to the existing list
suspend fun inspirationChipsDataJob(helper: AIPlaygroundHelper, categoryKey: String, afterCallback: () -> Unit, jsonArray: List<Effect>, forceEmpty: Boolean) {
    TraceLogger.begin("AIPlaygroundInspirationChipsHelper@4c0a.addTextDataModel\$1")
    // Chip building runs on the IO dispatcher, and the merge below runs after it returns.
    val chipsData = withContext(CoroutineDispatchers.ioDispatcher) {
        chipsDataBlock(categoryKey, jsonArray, forceEmpty)
    }
    // Creates the category list on first use, and new chips are appended to it.
    val existingChips = helper.textDataModels.getOrPut(categoryKey) { ArrayList() }
    existingChips.addAll(chipsData)
    // Called only after the new chips have been added.
    afterCallback()
    TraceLogger.end("AIPlaygroundInspirationChipsHelper@4c0a.addTextDataModel\$1")
}
