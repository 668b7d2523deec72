/*
 * A single Flow type whose collect behaviour is chosen by kind. Most kinds collect an upstream
 * Flow through a CollectorDispatcher that is given a fixed mode number. Kinds 3 and 9 pass an
 * array of flows, a combiner and the downstream collector to _03Kk.LIZ. Kind 10 emits each element
 * of an Iterable, and kind 11 emits upstream itself as one value. Each branch casts upstream, so
 * its runtime type must match kind.
 */
package app.ui

import X._03Kk
import Y.CollectorDispatcher
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.AwS528S0100000_1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds outside 0 to 11 complete without emitting anything.
 */
class FlowOperators(var upstream: Any?, val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val source = upstream as Flow<Any?>
                source.collect(CollectorDispatcher(collector, 0))
            }
            1 -> {
                val source = upstream as Flow<Any?>
                source.collect(CollectorDispatcher(collector, 1))
            }
            2 -> {
                val source = upstream as Flow<Any?>
                source.collect(CollectorDispatcher(collector, 2))
            }
            3 -> {
                val flowArray = upstream as Array<Flow<Any?>>
                // The combine helper takes the continuation as its first argument
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val result = _03Kk.LIZ(continuation, AwS528S0100000_1(flowArray, 232), EffectBarCombiner(null), collector, flowArray)
                    // COROUTINE_SUSPENDED is passed back so that collect suspends until the helper
                    // resumes the continuation. Any other result means the helper finished
                    // synchronously, so Unit is returned.
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
            4 -> {
                val source = upstream as Flow<Any?>
                source.collect(CollectorDispatcher(collector, 22))
            }
            5 -> {
                val source = upstream as Flow<Any?>
                source.collect(CollectorDispatcher(collector, 23))
            }
            6 -> {
                val source = upstream as Flow<Any?>
                source.collect(CollectorDispatcher(collector, 28))
            }
            7 -> {
                val source = upstream as Flow<Any?>
                source.collect(CollectorDispatcher(collector, 30))
            }
            8 -> {
                val source = upstream as Flow<Any?>
                source.collect(CollectorDispatcher(collector, 53))
            }
            9 -> {
                val flowArray = upstream as Array<Flow<Any?>>
                // Works like kind 3, but uses AllTrueCombiner and passes a different number to
                // AwS528S0100000_1.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val result = _03Kk.LIZ(continuation, AwS528S0100000_1(flowArray, 358), AllTrueCombiner(null), collector, flowArray)
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
            10 -> {
                val items = upstream as Iterable<Any?>
                // Items are emitted in order, suspending on each emit. An empty Iterable completes
                // without emitting.
                for (item in items) {
                    collector.emit(item)
                }
            }
            11 -> {
                // A null upstream is emitted as a single null value.
                collector.emit(upstream)
            }
        }
    }
}
