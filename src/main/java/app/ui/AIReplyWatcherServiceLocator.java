/*
 * Fetches the AI reply watcher manager service from the shared ServiceLocator on every call. The
 * INSTANCE singleton holds no state.
 */
package app.ui;

import com.bytedance.android.live.aireply.IAIReplyWatcherManagerService;

public final class AIReplyWatcherServiceLocator {
    public static final AIReplyWatcherServiceLocator INSTANCE = new AIReplyWatcherServiceLocator();

    public static IAIReplyWatcherManagerService getWatcherManagerService() {
        return ServiceLocator.get(IAIReplyWatcherManagerService.class);
    }
}
