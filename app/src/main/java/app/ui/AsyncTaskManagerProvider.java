package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/**
 * Hands out the creation task manager that the app's service registry holds; null where none is
 * bound, and the callers then do nothing.
 */
public final class AsyncTaskManagerProvider {
    private AsyncTaskManagerProvider() {
    }

    public static ICreationAsyncTaskManager get() {
        return ServiceManager.get().getService(ICreationAsyncTaskManager.class);
    }

    public static ICreationAsyncTaskManager getManager() {
        return get();
    }

    public static ICreationAsyncTaskManager getInstance() {
        return get();
    }
}
