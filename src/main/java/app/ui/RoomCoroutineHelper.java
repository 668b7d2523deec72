/*
 * Runs database work from coroutines. execute and executeCancellable call the callable inline when
 * the database is open and already inside a transaction. Otherwise they move the work to a
 * dispatcher taken from a TransactionElement in the caller's context, or else to one cached per
 * database by RoomDispatchers. createFlow packages a table list and a callable into an EventFlow.
 * Any throwable, including a checked exception from the callable, is rethrown unchanged through
 * sneakyThrow.
 */
package app.ui;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

public final class RoomCoroutineHelper {
    public static final Object execute(AppDatabase appDatabase, Callable callable, Continuation continuation) {
        try {
            // Inside an open transaction the callable runs directly on the caller's thread, with
            // no dispatch.
            if (appDatabase.isOpen() && appDatabase.inTransaction()) {
                return callable.call();
            }
            TransactionElement transactionElement = continuation.getContext().get(TransactionElement.Key);
            ContinuationInterceptor continuationInterceptor;
            // A TransactionElement whose dispatcher is set takes priority; otherwise the
            // database's cached transaction dispatcher is used.
            if (transactionElement == null || (continuationInterceptor = transactionElement.dispatcher) == null) {
                continuationInterceptor = RoomDispatchers.getTransactionDispatcher(appDatabase);
            }
            return CoroutineBuilders.withContext(continuation, continuationInterceptor, new RoomCallableCoroutine(callable, null));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final Object executeCancellable(AppDatabase appDatabase, CancellationSignal cancellationSignal, Callable callable, Continuation continuation) {
        try {
            Object result;
            if (appDatabase.isOpen() && appDatabase.inTransaction()) {
                result = callable.call();
            } else {
                TransactionElement transactionElement = continuation.getContext().get(TransactionElement.Key);
                ContinuationInterceptor continuationInterceptor;
                // Unlike execute, this path falls back to the query dispatcher, not the
                // transaction dispatcher.
                if (transactionElement == null || (continuationInterceptor = transactionElement.dispatcher) == null) {
                    continuationInterceptor = RoomDispatchers.getQueryDispatcher(appDatabase);
                }
                CancellableContinuationImpl<Object> cancellableContinuation = new CancellableContinuationImpl<>(1, CoroutineIntrinsics.intercepted(continuation));
                cancellableContinuation.initCancellability();
                // The block runs in the global scope on the chosen dispatcher, so it is not a
                // child of the caller's job; cancellation reaches it only through the handler
                // registered next.
                LaunchedCoroutine job = CoroutineBuilders.launch$default(GlobalCoroutineScope.INSTANCE, continuationInterceptor, null, new CancellableQueryBlock(callable, cancellableContinuation, null), 2);
                cancellableContinuation.invokeOnCancellation(new CancellationOnDisposeAction(cancellationSignal, job));
                result = cancellableContinuation.getResult();
                // If the block has not finished yet, the suspension marker is returned so the
                // caller suspends until the continuation is resumed.
                if (result == IntrinsicsJvm.getCOROUTINE_SUSPENDED()) {
                    SuspensionProbes.probeCoroutineSuspended(continuation);
                    return result;
                }
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final EventFlow createFlow(AppDatabase appDatabase, String[] strArr, Callable callable) {
        CreateFlowBlock block = new CreateFlowBlock(false, appDatabase, strArr, callable, null);
        return new EventFlow<>(block);
    }

    // Rethrows checked exceptions from Callable.call() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
