/*
 * Coroutine body that puts one task onto a message queue. invoke builds a fresh copy bound to the
 * given completion through create and runs it at once with Unit; invokeSuspend rethrows a failed
 * prior result, then enqueues the task between trace begin and end markers and returns Unit.
 */
package app.ui;

import coroutines.SuspendBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.ies.im.core.send.MessageTaskQueue$enqueue$1$2", f = "MessageTaskQueue.kt", l = {}, m = "invokeSuspend")
public final class MessageEnqueueCoroutine extends SuspendLambda implements Function2 {
	public final Message2 queue;
	public final MessageTaskMarker task;

	public MessageEnqueueCoroutine(MessageTaskMarker task, Message2 queue, Continuation continuation) {
		super(2, continuation);
		this.queue = queue;
		this.task = task;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Message2 queue = this.queue;
		return (Continuation<Unit>) (Continuation) new MessageEnqueueCoroutine(this.task, queue, completion);
	}

	@Override
	public final Object invoke(Object invoke, Object continuation) {
		return ((SuspendBody) (Object) this.create(invoke, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("MessageTaskQueue@6ce8.enqueue$1$2");
		CoroutineMarkers.getCoroutineSuspended();
		// A failed result is rethrown before enqueueing, so the task is not queued and the trace
		// end marker is skipped.
		ResultUtils.throwOnFailure(value);
		// The task is held as a marker type; anything that is not a MessageTask throws
		// ClassCastException here.
		this.queue.enqueue((MessageTask) this.task);
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("MessageTaskQueue@6ce8.enqueue$1$2");
		return unit;
	}
}
