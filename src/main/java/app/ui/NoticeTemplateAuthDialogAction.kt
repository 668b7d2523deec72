package app.ui

import kotlinx.coroutines.CoroutineScope

// Shows the auth dialog for the notice view's context and waits for its first result.
suspend fun noticeTemplateAuthDialogAction(view: RightNoticeView, scope: CoroutineScope) {
    TraceLogger.begin("NoticeTemplateRightView@96c2.newAuthDialogCenter\$1")
    // The session is tied to the view's context, not a fragment.
    val authSession = AuthRequestFactory.create(view.context,
        ExistingRequestHandler { authKey -> emptyMap() })
    // A null session or flow skips the wait; the trace still ends.
    val resultFlow = authSession?.resultFlow()
    if (resultFlow != null) {
        FlowUtils.awaitFirst(resultFlow)
    }
    TraceLogger.end("NoticeTemplateRightView@96c2.newAuthDialogCenter\$1")
}
