/*
 * A suspend lambda that reads the scene's current panel view model and collects its eventFlow into
 * an EditorFlowCollector bound to the scene. Each path that returns closes the trace section it
 * opened first.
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

class AsyncTasksInitObserver4(val scene : AsyncTasksScene2,completion : Continuation<Any?>?): SuspendLambda(2, completion) , Function2<Any?,Any?,Any?> {

	override fun create(value : Any?, completion : Continuation<*>): Continuation<Unit>  {
		// The new instance shares the same scene reference, so all runs observe that scene's
		// panelViewModelState.
		val instance = AsyncTasksInitObserver4(scene, completion as Continuation<Any?>)
		return instance;
	}

	override fun invoke(value: Any?, completion: Any?): Any? {
		return (create(value, completion as Continuation<*>) as AsyncTasksInitObserver4).invokeSuspend(Result.success(Unit));
	}

	override fun invokeSuspend(value: Result<Any?>): Any? {
		TraceLogger.begin("AsyncTasksScene@a69.initObserver\$4");
		value.throwOnFailure();
		val panelViewModel = scene.panelViewModelState.value as AsyncTasksPanelViewModel?;
		val eventFlow = panelViewModel?.eventFlow;
		// With no view model or no eventFlow there is nothing to observe, so the lambda ends at
		// once with Unit.
		if (eventFlow == null) {
			TraceLogger.end("AsyncTasksScene@a69.initObserver\$4");
			return Unit;
		}
		val collector = EditorFlowCollector(scene, 11);
		// Passing this as the continuation ties the completion of collect to this lambda.
		if (eventFlow.collect(collector, this as Continuation<Any?>) == COROUTINE_SUSPENDED) {
			TraceLogger.end("AsyncTasksScene@a69.initObserver\$4");
			return COROUTINE_SUSPENDED;
		}
		// Reached only if collect returns without suspending
		throw AsyncTaskException();
	}
}
