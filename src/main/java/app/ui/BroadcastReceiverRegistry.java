/*
 * Contract for registering and unregistering system event receivers with intent filters, enabling
 * the registry, clearing it and restoring saved state.
 */
package app.ui;

import android.content.IntentFilter;
import android.os.Bundle;

public interface BroadcastReceiverRegistry {
    void clear();
    void registerReceiver(SystemEventReceiver receiver, IntentFilter filter);
    void restoreState(Bundle state);
    void setEnabled(boolean enabled);
    void unregisterReceiver(SystemEventReceiver receiver);
}
