/*
 * Holds one process-wide coroutine scope that CoroutineScopeFactory4 creates the first time
 * getScope is called.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainScopeHolder {

    public static final Lazy scopeLazy = LazyKt.lazy(new CoroutineScopeFactory4());

    /**
     * Kotlin's default lazy mode is synchronized, so the factory runs at most once even if threads
     * call this concurrently.
     */
    public static CoroutineContextHolder getScope() {
        return (CoroutineContextHolder) scopeLazy.getValue();
    }
}
