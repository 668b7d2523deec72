/*
 * Receives the new configuration when the host's configuration changes.
 */
package app.ui;

import android.content.res.Configuration;

public interface CompatConfigurationListener {
    void onConfigurationChanged(Configuration configuration);
}
