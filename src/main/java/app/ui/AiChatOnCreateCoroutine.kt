/*
 * Suspends while forwarding each onCreateFlow value, in emission order, to handleOnCreateIntent.
 */
package app.ui

suspend fun aiChatOnCreateCoroutine(component: AiChatActionBarComponent) {
    TraceLogger.begin("AiChatActionBarComponent@6a99.onCreate$1")
    component.onCreateFlow.collect {
        component.handleOnCreateIntent(it)
    }
}
