/*
 * Static entry point that forwards to AIReplyWatcherServiceLocator to get the watcher manager
 * service.
 */
package app.ui;

import com.bytedance.android.live.aireply.IAIReplyWatcherManagerService;

public final class AIReplyWatcherServiceProvider {
    public static IAIReplyWatcherManagerService getService() {
        return AIReplyWatcherServiceLocator.getWatcherManagerService();
    }
}
