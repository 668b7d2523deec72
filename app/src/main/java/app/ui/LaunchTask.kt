/*
 * Runs the abstract suspending execute() in a coroutine started by runAsync and exposes the
 * outcome through job and two one-shot signals. awaitResult suspends on startSignal when called
 * before runAsync, then waits for the job. result() reads the finished value without suspending.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

abstract class LaunchTask<OUT> {
    abstract suspend fun execute(): OUT

    open fun onEditModelUpdated(param: VideoPublishEditModel) {
    }

    internal var job: Deferred<OUT>? = null

    // Completed once runAsync has launched the job.
    private val startSignal: CompletableDeferred<Unit> = CompletableDeferred()

    // Completed after execute() has returned.
    val doneSignal: CompletableDeferred<Unit> = CompletableDeferred()



    /**
     * job is assigned before startSignal completes, so any caller released by the signal finds job
     * non-null. doneSignal completes only if execute() returns normally.
     */
    fun runAsync(scope: CoroutineScope): Deferred<OUT?>? {
        job = scope.async {
            TraceLogger.begin("EPLaunchTask@bd75.runAsync$1")
            val start = System.currentTimeMillis()
            val className = this@LaunchTask::class.java.simpleName
            val result = execute()


            val end = System.currentTimeMillis()
            with(doneSignal) { complete(Unit) }
            TraceLogger.end("EPLaunchTask@bd75.runAsync$1")
            result
        }

        with(startSignal) { complete(Unit) }
        return job
    }

    suspend fun awaitResult(): OUT? {
        if (job == null) {
            startSignal.await()
        }
        return job!!.await()
    }

    /**
     * Throws if runAsync was never called, and getCompleted throws IllegalStateException while the
     * job is still running.
     */
    fun result(): OUT? = job!!.getCompleted()

}
