/*
 * Zero-argument function that builds a new CustomTopicExceptionHandler on each invoke. Each
 * handler is constructed with CoroutineExceptionHandler.Key, the standard key for exception
 * handlers in a coroutine context.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExploreCoroutineScopeFactory extends Lambda implements Function0<CustomTopicExceptionHandler> {
    public ExploreCoroutineScopeFactory() {
        super(0);
    }

    @Override
    public CustomTopicExceptionHandler invoke() {
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        return new CustomTopicExceptionHandler(key);
    }
}
