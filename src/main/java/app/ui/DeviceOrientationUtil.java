/*
 * Works out a device orientation code, where -1 means unknown. A pad host service is consulted
 * first. Otherwise the lookup uses a static map of DeviceOrientationAdapter keyed by the
 * normalized manufacturer name.
 */
package app.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.bytedance.android.livesdkapi.host.user.IHostPad;

public final class DeviceOrientationUtil {
    public static final OrientationAdapterMap adapters = new OrientationAdapterMap();

    public static int getOrientation() {
        if (ServiceLocator26.getService(IHostPad.class).isPad()) {
            // The pad reports 0 and 1 the other way round; anything else is unknown
            int padOrientation = ServiceLocator26.getService(IHostPad.class).getPadOrientation(null);
            if (padOrientation == 0) {
                return 1;
            }
            return padOrientation != 1 ? -1 : 0;
        }
        // Resources may be unavailable. The adapter then receives a null Configuration and must
        // cope with it.
        Resources resourcesOrNull = DisplayUtils3.getResourcesOrNull();
        Configuration configuration = resourcesOrNull != null ? resourcesOrNull.getConfiguration() : null;
        // The key is upper-cased and trimmed, so " abc " and "ABC" match the same map entry.
        String pNAME = Build.MANUFACTURER.toUpperCase().trim();
        DeviceOrientationAdapter adapter = adapters.get(pNAME);
        // With no adapter for this manufacturer, the orientation is unknown (-1).
        return adapter != null ? adapter.computeOrientation(configuration) : -1;
    }

    public static boolean supportsOrientation() {
        // Pads count as supported without consulting any adapter.
        if (ServiceLocator26.getService(IHostPad.class).isPad()) {
            return true;
        }
        String pNAME = Build.MANUFACTURER.toUpperCase().trim();
        DeviceOrientationAdapter adapter = adapters.get(pNAME);
        if (adapter != null) {
            return adapter.isLandscapeSupported();
        }
        // Manufacturers with no registered adapter are treated as not supporting landscape.
        return false;
    }
}
