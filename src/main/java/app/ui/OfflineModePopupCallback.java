/*
 * Listener that, once a list is loaded, wraps it with the offline-mode switch component into a
 * runnable and posts it through MainHandlerHolder.
 */
package app.ui;

import Y.ARunnableS13S1200000_10;

import com.ss.android.ugc.aweme.offlinemode.ui.popup.OfflineModeSwitchComponent;

import java.util.List;

public final class OfflineModePopupCallback implements OnListLoadedListener {
    public final OfflineModeSwitchComponent component;

    public OfflineModePopupCallback(final OfflineModeSwitchComponent component) {
        super();
        this.component = component;
    }

    @Override
    public void onLoaded(List list) {
        // The list is passed on unchanged, and the component is not called directly on the calling
        // thread.
        ARunnableS13S1200000_10 runnable = new ARunnableS13S1200000_10(this.component, list, 2);
        MainHandlerHolder.post(runnable);
    }
}
