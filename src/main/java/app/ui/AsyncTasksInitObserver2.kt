/*
 * A suspend lambda that reads the scene's current panel view model and collects its taskFlow into
 * an EditorFlowCollector bound to the scene. The trace section it opens is closed before it
 * returns Unit or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import Y.EditorFlowCollector
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

class AsyncTasksInitObserver2(val scene : AsyncTasksScene2,completion : Continuation<Any?>?) :  SuspendLambda(2, completion ), Function2<Any?,Any?,Any?> {

	override fun create(value : Any?, completion : Continuation<*>): Continuation<Unit>  {
		// Each call builds a fresh instance around the same scene, so every run keeps its own
		// continuation state.
		val instance = AsyncTasksInitObserver2(scene, completion as Continuation<Any?>)
		return instance;
	}

	override fun invoke(value: Any?, completion: Any?): Any? {
		return (create(value, completion as Continuation<*>) as AsyncTasksInitObserver2).invokeSuspend(Result.success(Unit));
	}

	override fun invokeSuspend(value : Result<Any?>): Any? {
		TraceLogger.begin("AsyncTasksScene@a69.initObserver\$2");
		value.throwOnFailure();
		// A missing view model and a null taskFlow both end the lambda with Unit, and nothing is
		// collected.
		val panelViewModel = scene.panelViewModelState.value as AsyncTasksPanelViewModel?;
		val taskFlow = panelViewModel?.taskFlow;
		if (taskFlow == null) {
			TraceLogger.end("AsyncTasksScene@a69.initObserver\$2");
			return Unit;
		}
		val collector = EditorFlowCollector(scene, 9);
		if (taskFlow.collect(collector, this) == COROUTINE_SUSPENDED) {
			TraceLogger.end("AsyncTasksScene@a69.initObserver\$2");
			return COROUTINE_SUSPENDED;
		}
		// Reached only if collect returns without suspending
		throw AsyncTaskException();
	}
}
