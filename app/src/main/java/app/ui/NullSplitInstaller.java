/*
 * Split installer whose install and plugin-flag calls do nothing. NullPluginManager returns a new
 * one on each call.
 */
package app.ui;

import android.content.Context;

public final class NullSplitInstaller implements PipoSplitInstaller {

    @Override
    public void splitCompatInstall(Context context) {
    }

    @Override
    public void setPluginFlag(String featureName, boolean enable) {
    }
}
