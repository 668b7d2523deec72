/*
 * A future that reports its failure directly; FutureCallbackTask treats a non-null getFailure as
 * failed without calling get.
 */
package app.ui;

public abstract class FailableFuture {
	public abstract Throwable getFailure();
}
