/*
 * Loads conversation info on the given manager with guide first load off and enter type 2, between
 * trace markers.
 */
package app.ui

suspend fun enterSubConversationSuspend(
    newTakoContext2: TakoConversationManager
) {
    TraceLogger.begin("MessageAbilityImpl@2b26.enterSubConversationMiddlePage\$2\$1")
    newTakoContext2.loadConversationInfoWithDefaults(isPreload = false, isFirstLoadWithGuide = false, enterType = 2)
    TraceLogger.end("MessageAbilityImpl@2b26.enterSubConversationMiddlePage\$2\$1")
}
