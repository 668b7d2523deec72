/*
 * Reads the host bridge's single-activity setting once, during class initialization, and keeps it
 * in a constant.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostBridge;

public final class HostSingleActivityFlag {
    public static final boolean hostSingleActivityEnabled = ServiceLocator26.getService(IHostBridge.class).requireHostSingleActivityEnable();
}
