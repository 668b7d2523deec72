/*
 * A suspend function object that collects the assem's translation flow into a
 * SelectionStateCollector built from its five constructor values; the scope argument goes unused.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateAssem

class ObserveTranslationContinuation(
    val assem: TextTranslateAssem,
    val textMessageViewModel: TextMessageViewModel,
    val sessionKey: String,
    val holder: BooleanHolder,
    val index: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        val flow = assem.getTranslationVm2().translationFlow()
        val selectionStateCollector = SelectionStateCollector(assem, textMessageViewModel, sessionKey, holder, index)
        // Suspends here until the flow completes or the coroutine is cancelled.
        flow.collect(selectionStateCollector)
    }
}
