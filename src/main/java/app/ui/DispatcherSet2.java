/*
 * Groups four coroutine dispatchers, named primary, IO, direct and unconfined, all fixed at
 * construction.
 */
package app.ui;

public final class DispatcherSet2 {
    public final CoroutineDispatcher2 dispatcher;
    public final CoroutineDispatcher2 directDispatcher;
    public final CoroutineDispatcher2 ioDispatcher;
    public final CoroutineDispatcher2 unconfinedDispatcher;

    /**
     * The argument order differs from the field order: the second argument becomes ioDispatcher
     * and the third becomes directDispatcher.
     */
    public DispatcherSet2(PrimaryDispatcher dispatcher, ExecutorDispatcher4 ioDispatcher, ExecutorDispatcher4 directDispatcher, CoroutineContext2 unconfinedDispatcher) {
        this.dispatcher = dispatcher;
        this.ioDispatcher = ioDispatcher;
        this.directDispatcher = directDispatcher;
        this.unconfinedDispatcher = unconfinedDispatcher;
    }
}
