/*
 * Process-wide cache that maps string keys to RefCountImpl handles. A handle is built on the first
 * request from the config's handle type and reused for later requests with the same key.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class RefCountRegistry {
    public static final ConcurrentHashMap<String, RefCountHandle> handles = new ConcurrentHashMap<>();

    public static RefCountHandle getOrCreate(String key, AutoLifecycleConfig config) {
        // A cached handle is returned whatever config is passed with it.
        var existing = handles.get(key);
        if (existing != null)
            return existing;
        KeyedResource handle;
        switch (config.handleType) {
            case ASYNC_TASK_HANDLER:
                handle = new AsyncTaskHandle(key);
                break;
            case GLOBAL_ASYNC_HANDLER:
                handle = new GlobalAsyncTaskHandlerWrapperHandle(key);
                break;
            // Only the two listed handle types are built; any other value throws
            // NoWhenBranchException.
            default:
                throw new NoWhenBranchException();
        }
        // Both lambdas wrap the same KeyedResource instance.
        var impl = new RefCountImpl(new RefCountLambda(handle),
                new RefCountCountLambda(handle));
        handles.put(key, impl);
        return impl;
    }
}
