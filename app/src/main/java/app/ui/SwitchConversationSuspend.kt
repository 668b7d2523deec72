/*
 * Same load as entering a sub-conversation, except isFirstLoadWithGuide is true; trace markers
 * bracket it.
 */
package app.ui

suspend fun switchConversationSuspend(
    newTakoContext: TakoConversationManager
) {
    TraceLogger.begin("MessageAbilityImpl@2b26.switchConversation\$2\$1")
    newTakoContext.loadConversationInfoWithDefaults(isPreload = false, isFirstLoadWithGuide = true, enterType = 2)
    TraceLogger.end("MessageAbilityImpl@2b26.switchConversation\$2\$1")
}
