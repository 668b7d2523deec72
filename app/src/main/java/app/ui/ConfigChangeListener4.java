/*
 * Listener that receives the new Configuration through onConfigurationChanged.
 */
package app.ui;

import android.content.res.Configuration;

public interface ConfigChangeListener4
{
    void onConfigurationChanged(final Configuration p0);
}
