/*
 * Holds one DelayedPluginInitTask, created once when the class is first initialized.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImpl.task.dynamic_feature_plugin.DelayedPluginInitTask;

public final class PluginInitHolder {
    // Static data
    public static final DelayedPluginInitTask task;

    static {
        task = new DelayedPluginInitTask();
    }
}
