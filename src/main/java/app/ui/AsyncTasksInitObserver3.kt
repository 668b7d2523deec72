/*
 * A suspend lambda that looks up the scene's current panel view model and collects its
 * removeEventFlow into an EditorFlowCollector bound to the scene. The trace section is closed
 * before it returns either Unit or COROUTINE_SUSPENDED.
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

class AsyncTasksInitObserver3(val scene : AsyncTasksScene2,completion : Continuation<Any?>?) : SuspendLambda(2, completion)  , Function2<Any?,Any?,Any?> {

	override fun create(value : Any?, completion : Continuation<*>): Continuation<Unit>  {
		val instance = AsyncTasksInitObserver3(scene, completion as Continuation<Any?>)
		return instance;
	}

	override fun invoke(value: Any?, completion: Any?): Any? {
		// invoke always starts a new instance with a success Unit result, so the value argument
		// goes only to create, which does not use it.
		return (create(value, completion as Continuation<*>) as AsyncTasksInitObserver3).invokeSuspend(Result.success(Unit));
	}

	override fun invokeSuspend(value: Result<Any?>): Any? {
		TraceLogger.begin("AsyncTasksScene@a69.initObserver\$3");
		value.throwOnFailure();
		// The cast keeps null, so a scene without a panel view model takes the same early exit as
		// a null removeEventFlow.
		val panelViewModel = scene.panelViewModelState.value as AsyncTasksPanelViewModel?;
		val removeEventFlow = panelViewModel?.removeEventFlow;
		if (removeEventFlow == null) {
			TraceLogger.end("AsyncTasksScene@a69.initObserver\$3");
			return Unit;
		}
		val collector = EditorFlowCollector(scene, 10);
		// Returning the marker tells the caller that this coroutine is now parked inside collect.
		if (removeEventFlow.collect(collector, this) == COROUTINE_SUSPENDED) {
			TraceLogger.end("AsyncTasksScene@a69.initObserver\$3");
			return COROUTINE_SUSPENDED;
		}
		// Reached only if collect returns without suspending
		throw AsyncTaskException();
	}
}
