/*
 * Times how long a carousel stays on one position and drives the registered tasks for it.
 * registerTask keeps one task per title. start cancels each task's job and launches a new one for
 * every task whose filter accepts the position. pause saves the elapsed time and cancels all jobs.
 * resume carries that time over only when the position is unchanged and the resume came from user
 * interaction; otherwise it starts from zero. reset cancels and drops every task and clears the
 * pause state.
 */
package app.ui

import kotlin.jvm.internal.AwS360S0200000_1

class CarouselStayTimerManager(val maxPosition: Int, val shouldRun: (Int) -> Boolean) {
    var startTime: Long = 0
    var currentPosition = 0
    var isPaused = false
    var elapsedTime: Long = 0
    val tasks: MutableMap<String, CarouselStayTask> = mutableMapOf()

    fun pause() {
        CommentLogger.logDebug("CarouselStayTimerManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("pause: isPaused = ").append(this.isPaused)))
        if (!this.isPaused) {
            // Keeps the time spent so far so resume can continue it; for example, a start at 1000
            // and a pause at 4000 store 3000.
            this.elapsedTime = System.currentTimeMillis() - this.startTime
            this.isPaused = true
            for (carouselStayTask in this.tasks.values) {
                carouselStayTask.job?.cancel(null)
                carouselStayTask.job = null
            }
        }
    }

    fun registerTask(task: RemindBoxAction) {
        CommentLogger.logDebug("CarouselStayTimerManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("registerTask: size = ").append(this.tasks.size)))
        // Titles are the map keys, so a later task with an existing title is ignored and does not
        // replace the first one.
        if (this.tasks.containsKey(task.title)) {
            return
        }
        this.tasks[task.title] = CarouselStayTask(task.delayMillis, AwS360S0200000_1(task, this, 45), AwS360S0200000_1(task, this, 46))
    }

    fun reset() {
        for (carouselStayTask in this.tasks.values) {
            carouselStayTask.job?.cancel(null)
            carouselStayTask.job = null
        }
        this.tasks.clear()
        this.isPaused = false
        this.elapsedTime = 0L
    }

    fun resume(position: Int, fromUserInteraction: Boolean) {
        CommentLogger.logDebug("CarouselStayTimerManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("resume: position = ").append(position).append(", isPaused = ").append(this.isPaused).append(", fromUserInteraction = ").append(fromUserInteraction)))
        if (this.isPaused) {
            this.isPaused = false
            if (this.currentPosition == position && fromUserInteraction) {
                start(position, this.elapsedTime)
            } else {
                start(position, 0L)
            }
            // The saved time is used up by this start, so it is cleared whichever branch ran.
            this.elapsedTime = 0L
        }
    }

    fun start(position: Int, elapsed: Long) {
        CommentLogger.logDebug("CarouselStayTimerManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("start: position = ").append(position).append(", elapsedTime = ").append(elapsed)))
        this.currentPosition = position
        // Any saved pause time is consumed here; start receives it through elapsed instead.
        this.elapsedTime = 0L
        // Moving startTime back by elapsed lets a later pause measure the whole stay; for example,
        // elapsed 3000 at now 10000 gives startTime 7000.
        this.startTime = System.currentTimeMillis() - elapsed
        for (carouselStayTask in this.tasks.values) {
            carouselStayTask.job?.cancel(null)
            // A task rejected for this position keeps its cancelled job reference instead of null.
            if (carouselStayTask.shouldRun(position)) {
                carouselStayTask.job = CoroutineLauncher6.launch(carouselStayTask.scope, null, null, CarouselStayTimerStart(carouselStayTask, elapsed, position, null), 3)
            }
        }
    }
}
