/*
 * Zero-argument function that wraps ExecutorHolder's executor in a new CoroutineDispatcher3, used
 * lazily by FeedProcessorSelector.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChainExecutorProvider extends Lambda implements Function0 {

    public ChainExecutorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CoroutineDispatcher3(ExecutorHolder.getExecutor());
    }
}
