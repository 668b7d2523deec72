/*
 * Contract for setting a per-module installed flag and for running a split-compat install against
 * a Context.
 */
package app.ui;

import android.content.Context;

public interface PipoSplitInstaller {
    void setPluginFlag(String moduleId, boolean installed);

    void splitCompatInstall(Context context);
}
