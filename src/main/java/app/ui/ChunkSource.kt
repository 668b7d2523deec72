/*
 * Turns a publisher's byte chunks into parsed values sent to one observer in index order, with
 * prefer and defer rules letting some chunks jump ahead or hold later ones back. Each parse result
 * is applied on the dispatch executor by ChunkDeliveryLambda, which updates tasks, preferMatched
 * and the counters, then calls scheduleTimeout, drainOrdered and finishIfDone. shutdownWith is the
 * single exit: the first failure or completion wins, its callback runs, and all three executors
 * are stopped.
 */
package app.ui

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.app.api.INetworkChunk
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ChunkSource(
    val config: ChunkTypeAdapterFactory<*>,
    val publisher: ApiResponse3<ByteArray>,
    parser: FunctionMapper2,
) : Source2<Any> {

    val parser: Transformer2<in ByteArray, Any> = parser

    val dispatchExecutor: ExecutorService = ExecutorHolder.createExecutor(
        ExecutorWrapper(ExecutorConfig(ExecutorType.SERIAL).apply {
            threadName = "ecom-chunk-dispatch"
        })
    )
    
    val parseExecutor: ExecutorService = ExecutorHolder.createExecutor(
        ExecutorWrapper(ExecutorConfig(ExecutorType.FIXED).apply {
            poolSize = config.flags
            threadName = "ecom-chunk-parse"
        })
    )
    
    val timeoutExecutor: ScheduledExecutorService = ExecutorHolder.createExecutor(
        ExecutorWrapper(ExecutorConfig(ExecutorType.SCHEDULED).apply {
            poolSize = 1
            threadName = "ecom-chunk-timeout"
        })
    ) as ScheduledExecutorService
    
    val networkChunk: INetworkChunk? = pluggableSpi(INetworkChunk::class.java)
    val shutdownFlag = AtomicBoolean(false)
    val tasks = HashMap<Int, ChunkSequence<Any>>()
    val preferMatched = HashMap<String, Boolean>()
    val requestCount = AtomicInteger(0)
    val pendingResults = AtomicInteger(0)
    /**
     * Path a..b splits to [a, b]; a null or blank path gives no segments, and such rules never
     * match. The key joins path, serialized defer and prefer values and timeout, so identical
     * rules share prefer state.
     */
    val rules = config.preferModels.map { model ->
        val segments = model.path.takeIf { !it.isNullOrBlank() }?.split('.')?.filter { it.isNotBlank() }?.toTypedArray() ?: emptyArray()
        PreferRule(model, segments, "${model.path}|${ChunkTypeAdapterFactory.serialize(model.defer)}|${ChunkTypeAdapterFactory.serialize(model.prefer)}|${model.timeout}")
    }

    /**
     * Index of the next chunk to emit in order; the shown code only increases it.
     */
    var drainIndex = 0
    var releasedCount = 0
    var pendingCount = 0
    var preferHitCount = 0
    var timeoutGeneration = 0L
    var nextDeadline: Long? = null
    var finished = false

    override fun subscribe(hvr: FlowObserver<Any>) {
        publisher.subscribe(ChunkPayloadObserver(this, hvr, publisher))
    }

    /**
     * Drops the block without notice once shut down or when the executor rejects it.
     */
    fun dispatchSafely(block: () -> Unit) {
        if (shutdownFlag.get()) {
            return
        }
        try {
            dispatchExecutor.submit(Runnable { block() })
        } catch (_: RejectedExecutionException) {
        }
    }

    fun shutdownWith(delivery: () -> Unit) {
        // compareAndSet lets only the first caller deliver a terminal event; later failures or
        // completions are ignored.
        if (!shutdownFlag.compareAndSet(false, true)) {
            return
        }
        try {
            dispatchExecutor.submit(Runnable {
                try {
                    delivery()
                } finally {
                    timeoutExecutor.shutdown()
                    parseExecutor.shutdown()
                    dispatchExecutor.shutdown()
                }
            })
        } catch (_: RejectedExecutionException) {
            // If the dispatch executor already refuses work, the terminal callback runs on the
            // caller's thread so it is not lost.
            try {
                delivery()
            } finally {
                timeoutExecutor.shutdown()
                parseExecutor.shutdown()
                dispatchExecutor.shutdown()
            }
        }
    }

    fun parseAndDeliver(index: Int, payload: ByteArray, hvr: FlowObserver<Any>) {
        // Parsing runs on the calling thread and any Throwable becomes OperationFailure; the time
        // taken after parsing becomes the chunk's startTime for deadlines.
        val result: ChunkResult<Any> = try { ValueResult4(parser.apply(payload)) } catch (error: Throwable) { OperationFailure(error) }
        val finishedAt = System.currentTimeMillis()
        dispatchSafely(ChunkDeliveryLambda(this, index, result, finishedAt, hvr))
    }

    fun drainOrdered(hvr: FlowObserver<Any>) {
        if (shutdownFlag.get()) {
            return
        }
        networkChunk?.beginDispatch()
        try {
            while (true) {
                // With 0 done, 1 plain and 2 waiting for a prefer, this emits 1 and stops at 2; an
                // index with no stored chunk also stops it.
                val sequence = tasks[drainIndex] ?: return
                if (sequence.done) {
                    drainIndex += 1
                    continue
                }

                val rule = sequence.rule
                when (rule?.ruleType) {
                    null,
                    RuleType2.PREFER,
                        -> {
                    }

                    RuleType2.DEFER -> {
                        // A deferred chunk holds back the ordered delivery while it waits for its prefer chunk.
                        if (sequence.state == TaskState14.WAITING_PREFER) {
                            WaitPreferTraceLog(publisher, sequence, config)
                            TraceLogger.log()
                            return
                        }
                    }
                }
                deliver(drainIndex, hvr, "ordered")
                drainIndex += 1
            }
        } finally {
            // endDispatch runs on every exit, including the early returns.
            networkChunk?.endDispatch()
        }
    }

    fun deliver(index: Int, hvr: FlowObserver<Any>, reason: String) {
        val sequence = tasks[index] ?: return
        if (sequence.done) {
            return
        }

        val result: ChunkResult<Any> = sequence.result
        when (result) {
            is OperationFailure -> {
                shutdownWith { hvr.onFailed(result.error) }
                return
            }

            is ValueResult4 -> {
                try {
                    hvr.onNext(result.value)
                } catch (error: Throwable) {
                    // If the observer throws, the sequence stays undone and the stream fails.
                    shutdownWith { hvr.onFailed(error) }
                    return
                }
            }
        }
        sequence.done = true
        if (sequence.rule?.ruleType == RuleType2.PREFER) {
            preferHitCount += 1
        }
        DeliverTraceLog(publisher, index, reason, config, sequence)
        TraceLogger.log()
    }

    fun scheduleTimeout(hvr: FlowObserver<Any>) {
        // Only undone chunks still waiting for a prefer supply a deadline; the earliest one is
        // used.
        val deadline = tasks.values
            .asSequence()
            .filter { !it.done && it.state == TaskState14.WAITING_PREFER }
            .map { it.ddlMillis }
            .minOrNull()
        if (deadline == null) {
            nextDeadline = null
            // With nothing waiting, the generation still advances and no new task is scheduled.
            timeoutGeneration += 1
            return
        }

        val current = nextDeadline
        // A timer that fires no later is kept: a nextDeadline of 1200 against a new 1500 stays,
        // against 900 it is rescheduled.
        if (current != null && current <= deadline) {
            return
        }

        nextDeadline = deadline
        val generation = timeoutGeneration + 1
        timeoutGeneration = generation
        TimeoutScheduledTraceLog(publisher, deadline, generation)
        TraceLogger.log()
        val delay = deadline - System.currentTimeMillis()
        // Overdue deadlines are clamped to a zero delay.
        timeoutExecutor.schedule(TimeoutCheckTask2(this, generation, deadline, hvr), if (delay < 0) 0L else delay, TimeUnit.MILLISECONDS)
    }

    fun finishIfDone(hvr: FlowObserver<Any>) {
        // Completion needs the finished flag, no parse still pending and every stored chunk done;
        // an empty tasks map counts as all done.
        if (shutdownFlag.get() || !finished || pendingResults.get() != 0 || (tasks.values.isNotEmpty() && tasks.values.any { !it.done })) {
            return
        }

        CompleteTraceLog(publisher, this)
        TraceLogger.log()
        shutdownWith { hvr.onComplete() }
    }

    companion object {
        // Primitives are compared by value: booleans directly, numbers numerically, anything with a string as text.
        @JvmStatic
        fun isSameJsonValue(left: JsonElement, right: JsonElement?): Boolean {
            if (right == null) return false
            if (left === right) return true
            if (left is JsonPrimitive && right is JsonPrimitive) {
                val first = left.asJsonPrimitive
                val second = right.asJsonPrimitive
                return when {
                    first.isBoolean && second.isBoolean -> first.asBoolean == second.asBoolean
                    // Numbers compare by BigDecimal value, so 1 and 1.0 are equal.
                    first.isNumber && second.isNumber -> first.asBigDecimal.compareTo(second.asBigDecimal) == 0
                    // If either side is a string, both are compared as text, so "true" equals
                    // boolean true.
                    first.isString || second.isString -> first.asString == second.asString
                    else -> first == second
                }
            }
            // Objects and arrays must be the same Gson type and equal in content.
            return left.javaClass == right.javaClass && left == right
        }
    }
}
