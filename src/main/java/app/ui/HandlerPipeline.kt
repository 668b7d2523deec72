/*
 * Runs a list of timed steps against one state in order and reports the outcome to an optional
 * listener. Steps are added with addStep, and init calls registerSteps. run records the start time
 * and calls onStart, then stops at the first step that fails or throws. It then records the total
 * cost and calls either onSuccess or onFailure once.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArrayList

abstract class HandlerPipeline<T : StateBase2> : Pipeline<T> {
    /**
     * A copy-on-write list, so steps added while run loops over it do not disturb that loop.
     */
    val steps: CopyOnWriteArrayList<TimedStep<T>> by lazy { CopyOnWriteArrayList<TimedStep<T>>() }

    init {
        registerSteps()
    }

    fun addStep(step: TimedStep<T>) {
        steps.add(step)
    }

    suspend fun run(state: T, listener: StepListener<T>?): Boolean {
        // An empty pipeline returns false without calling the listener or touching the timing.
        if (steps.isEmpty()) {
            return false
        }
        var success = true
        val startTime = System.currentTimeMillis()
        val timing = state.timing
        timing.pipelineStartTime = startTime
        val progress = state.progress
        progress.fileCount = 2
        progress.label = timing.name
        listener?.onStart(progress, state)
        // Steps run in order; a failing or throwing step stops the pipeline.
        for (step in steps) {
            success = try {
                step.run(state, listener)
                // A step that returns normally can still fail through isSuccess.
                step.isSuccess
            } catch (e: Throwable) {
                false
            }
            if (!success) {
                break
            }
        }
        if (success) {
            val endTime = System.currentTimeMillis()
            val endTiming = state.timing
            // The cost is measured from the pipelineStartTime set at the start of run.
            endTiming.pipelineCost = endTime - endTiming.pipelineStartTime
            val endProgress = state.progress
            endProgress.fileCount = 2
            endProgress.label = endTiming.name
            listener?.onSuccess(endProgress, state)
        } else {
            val endTime = System.currentTimeMillis()
            val endTiming = state.timing
            endTiming.pipelineCost = endTime - endTiming.pipelineStartTime
            val endProgress = state.progress
            endProgress.fileCount = 2
            endProgress.label = endTiming.name
            listener?.onFailure(endProgress, state)
        }
        return success
    }
}
