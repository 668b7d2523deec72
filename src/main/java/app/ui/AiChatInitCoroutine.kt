/*
 * Suspends while forwarding each selectedPrompt value, in emission order, to
 * onPromptSelectionChanged.
 */
package app.ui

suspend fun aiChatInitCoroutine(component: AiChatActionBarComponent) {
    TraceLogger.begin("AiChatActionBarComponent@6a99.init$1")
    component.selectedPrompt.collect {
        component.onPromptSelectionChanged(it)
    }
}
