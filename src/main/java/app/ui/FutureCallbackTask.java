/*
 * A Runnable that turns a finished future's outcome into a call on a TimeoutTask2. Failures go to
 * handleFailure, whether a FailableFuture reports them, get throws them or the future is not yet
 * done. A successful Integer either reports a license-tester billing override or runs the task's
 * fallback.
 */
package app.ui;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCallbackTask implements Runnable {
	public final Future future;
	public final TaskCallback callback;

	public FutureCallbackTask(ReconnectResult future, TimeoutTask2 callback) {
		this.future = future;
		this.callback = callback;
	}

	@Override
	public final void run() {
		TraceLogger.begin("");
		try {
			execute();
		} catch (Throwable failure) {
			// Only throwables that shouldIgnore rejects are rethrown; ignored ones are swallowed,
			// so TraceLogger.end still runs.
			if (!ExceptionFilter.shouldIgnore(failure)) {
				throw failure;
			}
		}
		TraceLogger.end("");
	}

	public final void execute() {
		Future future = this.future;
		if (future instanceof FailableFuture) {
			Throwable failure2 = ((FailableFuture) future).getFailure();
			if (failure2 != null) {
				((TimeoutTask2) callback).handleFailure(failure2);
				return;
			}
		}
		Object value;
		try {
			// An unfinished future raises IllegalStateException, which the outer catch passes to
			// handleFailure.
			if (!future.isDone()) {
				throw new IllegalStateException(Messages.format("Future was expected to be done: %s", future));
			}
			boolean interruptWasSet = false;
			while (true) {
				try {
					value = future.get();
					break;
				} catch (InterruptedException ignored) {
					interruptWasSet = true;
				} catch (Throwable thrown) {
					if (interruptWasSet) {
						ViewUtils5.currentThread().interrupt();
					}
					throw thrown;
				}
			}
			if (interruptWasSet) {
				ViewUtils5.currentThread().interrupt();
			}
		} catch (ExecutionException e) {
			((TimeoutTask2) callback).handleFailure(e.getCause());
			return;
		} catch (Throwable failure3) {
			((TimeoutTask2) callback).handleFailure(failure3);
			return;
		}
		TimeoutTask2 task = (TimeoutTask2) callback;
		task.getClass();
		Integer index = (Integer) value;
		int delay = index;
		BillingOverrideClient context = task.client;
		// A positive value is used as the response code: 3 yields a BillingResult2 with code 3,
		// which is reported and then accepted. A value of 0 or below runs the fallback instead.
		if (delay > 0) {
			int requestId = task.requestId;
			int responseCode2 = index;
			context.getClass();
			BillingResult2 result2 = BillingResults.of(responseCode2, "Billing override value was set by a license tester.");
			context.reportFailure(requestId, result2, ResponseCode.LICENSE_TESTER_BILLING_OVERRIDE);
			task.resultAcceptor.accept(result2);
			return;
		}
		task.fallback.run();
	}

	@Override
	public final String toString() {
		ToStringHelper toStringHelper = new ToStringHelper(FutureCallbackTask.class.getSimpleName());
		TaskCallback callback = this.callback;
		ListNode node = new ListNode();
		// Links a node holding the callback after the helper's tail and moves the tail to it.
		toStringHelper.tail.next = node;
		toStringHelper.tail = node;
		node.value = callback;
		return toStringHelper.toString();
	}
}
