package app.ui

import Y.EditorFlowCollector
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel

/** Body of the view model's initObserver coroutine; collects until the scope is cancelled. */
class InitObserverCoroutine(val model: AsyncTasksPanelViewModel) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // collect suspends until the flow completes or the scope is cancelled, so code placed
        // after it would not run before then.
        model.initObserverFlow.collect(EditorFlowCollector(model, 7))
    }
}
