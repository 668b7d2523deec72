/*
 * Closes a QuickSharePopup on the first configuration change it sees. It unregisters itself before
 * dismissing, so it acts at most once per registration, and then dismisses and releases the
 * dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

public final class PanelConfigurationListener implements ConfigChangeListener3 {
    public final QuickSharePopup panel;

    public PanelConfigurationListener(QuickSharePopup quickSharePopup) {
        this.panel = quickSharePopup;
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        ConfigurationObserverRegistry.removeObserver(this);
        BasePopupDialog dialog = panel;
        dialog.dismiss();
        DialogUtils4.release(dialog);
    }
}
