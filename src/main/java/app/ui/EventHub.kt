/*
 * Event source built on a lazily created behavior subject: emit wraps each event in EventWrapper
 * and pushes it, and asFlow exposes the same subject as a flow.
 */
package app.ui

import kotlinx.coroutines.flow.b

abstract class EventHub<T> {
    private val stateHolder = LazyFactory2.lazy { EventHub::class.java.simpleName + '@' + hashCode() }
    private val subject: DeferredValue2<Any?> = LazyFactory2.lazy { BehaviorSubject2.create<EventWrapper<T>>() }

    fun emit(event: T) {
        val subjectObj = subject.value as BehaviorSubject2<EventWrapper<T>>
        subjectObj.onNext(EventWrapper(event))
    }

    fun asFlow(): b {
        val stream = subject.value as EventStream<EventWrapper<T>>
        return StreamFlowAdapter(stream).toSafeFlow()
    }

}
