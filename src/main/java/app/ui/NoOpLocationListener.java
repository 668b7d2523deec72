/*
 * LocationListener2 that ignores both error callbacks and location results, so nothing reaches it.
 */
package app.ui;

import com.bytedance.i18n.location.api.LocationData;

public final class NoOpLocationListener implements LocationListener2 {
    @Override
    public final void onError(int errorCode, String message) {
    }

    @Override
    public final void onLocationResult(LocationData locationData) {
    }
}
