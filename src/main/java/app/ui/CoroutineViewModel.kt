/*
 * Base for view models that own a lazily created task scope, which close cancels through its
 * coroutine context. Both update methods run the caller's function on the current value at once
 * and turn its result into a transform with createTransform. That transform is applied to the
 * ObservableValue directly on the main thread, or by launching on the scope from any other thread.
 * updateWithSource also posts 0 to mutableLiveData after each update it applies.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import java.io.Closeable

abstract class CoroutineViewModel : Closeable {
    val mutableLiveData = MutableLiveData<Any>()
    val liveData: MutableLiveData<Any> = mutableLiveData
    val scope = LazyFactory.create { ScopeLauncher.newScope() }

    abstract fun <T> createTransform(value: T): (T) -> T

    override fun close() {
        ScopeCancellation.cancel((scope.getValue() as TaskScope).coroutineContext, null)
    }

    fun <T> update(
        observableValue: ObservableValue<T>,
        function: (T) -> T
    ) {
        // The function sees the value at call time, not the value present when a launched block
        // later runs.
        val transform = createTransform(function(observableValue.value))
        if (MainThreadChecker.isOnMainThread()) {
            observableValue.update(transform)
            return
        }
        ScopeLauncher.launch(
            scope.getValue() as TaskScope,
            null,
            null,
            { observableValue.update(transform) },
            3
        )
    }

    fun <T> updateWithSource(
        observableValue: ObservableValue<T>,
        function: (T) -> T
    ) {
        val transform = createTransform(function(observableValue.value))
        if (MainThreadChecker.isOnMainThread()) {
            observableValue.update(transform)
            mutableLiveData.setValue(0)
            return
        }
        ScopeLauncher.launch(
            scope.getValue() as TaskScope,
            null,
            null,
            {
                observableValue.update(transform)
                mutableLiveData.setValue(0)
            },
            3
        )
    }
}
