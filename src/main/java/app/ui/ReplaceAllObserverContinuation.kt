package app.ui

/**
 * Inside a trace section, runs the suspending loader and then passes its whole list to the
 * controller's addItems, which therefore runs only after the loader returns.
 */
suspend fun replaceAllObserverOpt(loader: suspend () -> List<ConversationModel3>, controller: ShareChatController) {
    TraceSection.begin("ActivityStatusClientLazyRef@daa.replaceAllObserverOpt\$1")
    val list = loader()
    controller.addItems(list)
    TraceSection.end("ActivityStatusClientLazyRef@daa.replaceAllObserverOpt\$1")
}
