/*
 * Stores a fetched setting value on a FollowPromptController, swaps its text resolver to match,
 * and asks it to refresh.
 */
package app.ui

class DirectMessageRadioItemUpdater(
    private val controller: FollowPromptController,
    private val result: Boolean?
) {
    fun invokeSuspend() {
        TraceLogger.begin("DirectMessageRadioItemComponent@3d0d.<init>\$1\$1")
        
        controller.run {
            settingEnabled = result
            // Only an explicit true selects DMEnabledTextResolver; false and null both get
            // DMPotentialTextResolver.
            textResolver = if (result == true) {
                DMEnabledTextResolver(config.options)
            } else {
                DMPotentialTextResolver(config.options)
            }
            refresh()
        }
        
        TraceLogger.end("DirectMessageRadioItemComponent@3d0d.<init>\$1\$1")
    }
}
