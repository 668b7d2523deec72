/*
 * Decides which model the AI live photo prompt uses for the current request id, records the
 * fallback outcome in the page cache, then applies the prompt.
 */
package app.ui

internal suspend fun AILivePhotoInnerRootComponent.applyAILive(fromHander: Boolean) {
    when (val state = updatedModelApi2.evaluate((newState<AILivePhotoStates>().requestId))) {
        is NewModel -> {
            applyEditedPrompt(state.model)
            editModel.aiLivePhotoModel.pageDataCache.fallbackToOldModel = false
        }
        is OldModelState -> {
            if (!state.isPeopleDisclaimer) {
                editModel.aiLivePhotoModel.pageDataCache.fallbackToOldModel = null
            } else {
                // An empty default key skips the edit, but the fallback flag is still set to true.
                val oldModel = DefaultModelKeyProvider.get()
                if (oldModel.isNotEmpty()) {
                    applyEditedPrompt(oldModel)
                }
                editModel.aiLivePhotoModel.pageDataCache.fallbackToOldModel = true
            }
        }
    }

    applyPrompt(fromHander)
}
