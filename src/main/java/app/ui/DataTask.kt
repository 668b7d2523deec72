/*
 * Runs a preload's work away from the calling thread, choosing the path by the preload's type: a
 * Cancelable goes to a lazily started worker thread, a Closable to the registry's executor, and a
 * ResultSource to an IO coroutine that posts its value to a LiveData. performTask returns null on
 * every branch, so Task.executeTask never routes a result itself. onDetach stops the worker and
 * drops the result holder.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import app.lambda.TaskRunnable

class DataTask(
    preload: FragmentStateHandler,
    relationData: RelationData,
    bundle: Bundle?
) : Task<FragmentStateHandler>(preload, relationData, bundle) {

    private var workerThread: HandlerThread? = null

    /**
     * The worker thread is created and started on first access only, which happens when a
     * Cancelable preload runs. onDetach quits it.
     */
    val handler = LazyFactory.createLazy { Handler(HandlerThread("Task-Worker").also { workerThread = it }.apply { start() }.looper) }
    /**
     * onDetach sets this to null, and a coroutine that starts after that finds it null and posts
     * nothing.
     */
    var resultHolder: ResultHolder<Any>? = ResultHolder(LiveDataHolder())

    override fun performTask(): Any? {
        val currentPreload = this.preload
        return when {
            // Branches are checked in order, so a preload that is both Cancelable and Closable
            // goes to the worker thread.
            currentPreload is Cancelable -> {
                val h = this.handler.value
                val task = TaskRunnable(currentPreload, this, 50)
                CommonUtils.post(h, task)
                null
            }
            currentPreload is Closable -> {
                val executor = TaskRegistry.executorProvider
                val runner = TaskRunnable(currentPreload, this, 51)
                executor.invoke().execute(runner)
                null
            }
            currentPreload is ResultSource -> {
                // This try covers only the launch. An exception thrown inside the coroutine body
                // is not caught here.
                try {
                    val scope = EmptyCoroutineScope.INSTANCE
                    val dispatcher = CoroutineDispatchers.ioDispatcher
                    CoroutineLauncher.launch(scope, dispatcher) {
                        TraceSection.begin("DataTask@a9fc.internalRun\$3")
                        val holder = this@DataTask.resultHolder ?: run {
                            TraceSection.end("DataTask@a9fc.internalRun\$3")
                            return@launch
                        }

                        val data = bundle ?: Bundle()
                        val result = currentPreload.getValue() as Any
                        val live = holder.holder
                        val liveData = live.liveData
                        // Uses postValue rather than setValue because this runs on an IO
                        // dispatcher thread, not the main thread.
                        liveData.postValue(result)

                        TraceSection.end("DataTask@a9fc.internalRun\$3")
                    }
                    null
                } catch (ignored: Exception) {
                    null
                }
            }
            else -> null
        }
    }

    override fun onDetach() {
        super.onDetach()
        val currentPreload = this.preload
        currentPreload.onDetach()
        this.resultHolder = null
        workerThread?.quitSafely()
        workerThread = null
    }

    override fun restoreState(bundle: Bundle?) {
        this.preload.restoreState(bundle)
    }
}
