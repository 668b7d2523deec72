/*
 * On a LOW_JAVA_MEM event, writes an "on memory low" log line under the service's tag and then
 * lets the service react through onMemoryLow; null events, null levels and other levels are
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.PublishResourceFirstPolicyServiceImpl;

public final class PublishResourcePolicyMemoryListener implements MemoryEventListener {
    public final PublishResourceFirstPolicyServiceImpl service;

    public PublishResourcePolicyMemoryListener(PublishResourceFirstPolicyServiceImpl publishResourceFirstPolicyServiceImpl) {
        this.service = publishResourceFirstPolicyServiceImpl;
    }

    @Override
    public final void onEvent(MemoryEvent memoryEvent) {
        if (memoryEvent != null) {
            LowMemoryType lowMemoryType = memoryEvent.level;
            if (lowMemoryType != null && lowMemoryType == LowMemoryType.LOW_JAVA_MEM) {
                PublishResourceFirstPolicyServiceImpl impl = service;
                int level = LogSettings.level;
                // The log line is written first, so the entry exists even if onMemoryLow throws.
                ResourceLogger.log(impl.tag, "on memory low");
                impl.onMemoryLow();
            }
        }
    }
}
