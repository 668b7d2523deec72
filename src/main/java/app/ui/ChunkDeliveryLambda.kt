/*
 * Applies one parsed chunk's outcome to its ChunkSource and then moves delivery forward. A failure
 * shuts the source down with onFailed. A value is matched against the source's rules and stored in
 * owner.tasks with a state and deadline, and a prefer match may release deferred chunks. The
 * timeout is then rescheduled, chunks are drained in index order and completion is checked, in
 * that order, so each step sees the updated tasks map.
 */
package app.ui

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import kotlin.jvm.functions.Function0

class ChunkDeliveryLambda(
    val owner: ChunkSource,
    val index: Int,
    val result: ChunkResult<Any>,
    val startTime: Long,
    val observer: FlowObserver<Any>
) : Function0<Unit> {
    override fun invoke() {
        when (result) {
            is OperationFailure -> {
                // Each finished parse lowers the in-flight count; a negative value is only logged,
                // not corrected.
                val pending = owner.pendingResults.decrementAndGet()
                if (pending < 0) {
                    PendingUnderflowTraceLog(index, pending)
                    TraceLogger.log()
                }
                ParseFailedTraceLog(owner.publisher, index, startTime)
                TraceLogger.log()
                // A failed parse is never stored in tasks; shutdownWith reports it at most once
                // and stops the executors.
                owner.shutdownWith { observer.onFailed(result.error) }
            }
            is ValueResult4 -> {
                val chunkData = result.value
                var match: MatchRule3? = null
                
                if (chunkData is JsonElement) {
                    // Rules are tried in config order and the first whose path value equals its
                    // defer or prefer value wins; within one rule, defer is checked first.
                    for (rule in owner.rules) {
                        var current: JsonElement? = chunkData
                        if (current == null || rule.pathSegments.isEmpty()) continue
                        // Walk the rule's path through nested JSON objects.
                        for (segment in rule.pathSegments) {
                            val obj = current
                            // A non-object along the path ends the walk with no match, e.g. path
                            // a.b on {"a":1} stops at 1.
                            if (obj !is JsonObject) {
                                current = null
                                break
                            }
                            current = obj.asJsonObject.get(segment)
                            if (current == null) break
                        }
                        if (current != null) {
                            if (ChunkSource.isSameJsonValue(current, rule.rule.defer)) {
                                match = MatchRule3(rule.rule, RuleType2.DEFER, rule.ruleKey)
                                break
                            } else if (ChunkSource.isSameJsonValue(current, rule.rule.prefer)) {
                                match = MatchRule3(rule.rule, RuleType2.PREFER, rule.ruleKey)
                                break
                            }
                        }
                    }
                }

                val state = if (match?.ruleType != RuleType2.DEFER) {
                    TaskState14.NONE
                } else {
                    // A defer chunk only waits if no prefer chunk with the same ruleKey has
                    // arrived yet.
                    if (owner.preferMatched[match.ruleKey] == true) TaskState14.NONE else TaskState14.WAITING_PREFER
                }
                val ddlMillis = if (match?.ruleType == RuleType2.DEFER && state == TaskState14.WAITING_PREFER) {
                    // Negative timeouts count as 0, so with startTime 1000 a timeout of 500 gives
                    // 1500 and -1 gives 1000, already due.
                    startTime + (match.rule.timeout.takeIf { it >= 0 } ?: 0L)
                } else {
                    0L
                }

                owner.tasks[index] = ChunkSequence(
                    index = index,
                    result = result,
                    finishedAt = startTime,
                    rule = match,
                    state = state,
                    ddlMillis = ddlMillis
                )

                val pending = owner.pendingResults.decrementAndGet()
                if (pending < 0) {
                    PendingUnderflowTraceLog(index, pending)
                    TraceLogger.log()
                }
                ParseDoneTraceLog(owner.publisher, index, startTime, owner.config, match, state, ddlMillis)
                TraceLogger.log()

                if (match?.ruleType == RuleType2.PREFER) {
                    val ruleKey = match.ruleKey
                    // Only the first prefer hit for a key releases waiting defers; later hits are
                    // just emitted.
                    val wasFirst = !owner.preferMatched.getOrDefault(ruleKey, false)
                    owner.preferMatched[ruleKey] = true
                    PreferDeliveredTraceLog(owner.publisher, index, match, wasFirst)
                    TraceLogger.log()

                    if (wasFirst) {
                        for (seq in owner.tasks.values) {
                            if (!seq.done && seq.rule?.ruleKey == ruleKey && seq.state == TaskState14.WAITING_PREFER) {
                                // Released chunks stay undone and are emitted later by
                                // drainOrdered, which no longer stops at them.
                                seq.state = TaskState14.RELEASED_BY_PREFER
                                owner.releasedCount++
                                ReleasedByPreferTraceLog(owner.publisher, seq, ruleKey)
                                TraceLogger.log()
                            }
                        }
                    }
                    // The prefer chunk is emitted out of order; deliver marks it done so the
                    // ordered drain skips it.
                    owner.deliver(index, observer, "prefer_immediate")
                }

                // Released chunks no longer count as waiting, so this may clear or move the
                // timeout before draining.
                owner.scheduleTimeout(observer)
                owner.drainOrdered(observer)
                owner.finishIfDone(observer)
            }
        }
    }
}
