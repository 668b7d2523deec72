/*
 * Idle handler that boosts the CPU with the host context when CpuBoostSetting is on.
 */
package app.ui;

import android.os.MessageQueue;

public final class LoadIdleHandler implements MessageQueue.IdleHandler {
    public static final LoadIdleHandler INSTANCE = new LoadIdleHandler();

    @Override
    public final boolean queueIdle() {
        if (CpuBoostSetting.getEnable()) {
            CpuBoostManager.boost(ResourceUtils4.getHostContext());
        }
        // Returning false removes the handler from the MessageQueue after this single run.
        return false;
    }
}
