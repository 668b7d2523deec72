/*
 * Chains cache policies. A result with no item triggers a new fetch with the policy's successor.
 * Any other result, or the last policy's empty one, is handed to HandleResultCoroutine on the IO
 * dispatcher, which finishes it and calls the wrapped listener.
 */
package app.ui;

public final class CacheCallbackWrapper implements CacheResultListener {
    public final CacheResultListener delegate;
    public final CachePolicy3 policy;
    public CacheCallbackWrapper(CacheResultListener delegate, CachePolicy3 policy) {
        this.delegate = delegate;
        this.policy = policy;
    }

    @Override
    public final void onResult(CacheLoadResult result) {
        if (result.item == null) {
            CachePolicy3 nextPolicy = this.policy.next;
            if (nextPolicy != null) {
                // Returns without calling the delegate; the new fetch reports through its own
                // wrapper later.
                CacheManager3.fetch(this.delegate, nextPolicy);
                return;
            }
        }
        CacheCoroutineScope cacheCoroutineScope = (CacheCoroutineScope) CacheManager3.scope.getValue();
        DispatcherProvider dispatchers = DispatcherRegistry.INSTANCE;
        CoroutineLauncher6.launch(cacheCoroutineScope, IoDispatcher.INSTANCE.get(), null, new HandleResultCoroutine(result, this, null), 2);
    }
}
