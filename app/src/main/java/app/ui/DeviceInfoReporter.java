/*
 * Sends one tracking event under a caller-given name, with the device model, brand and Android
 * release from Build as its parameters.
 */
package app.ui;

import android.os.Build;

public final class DeviceInfoReporter {
    public static void reportDeviceInfo(String eventName) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        // Each value goes through putSanitized under a fixed key before the builder's params are
        // sent.
        paramsBuilder.putSanitized("mobile_model", Build.MODEL);
        paramsBuilder.putSanitized("mobile_brand", Build.BRAND);
        paramsBuilder.putSanitized("android_version", Build.VERSION.RELEASE);
        EventTracker43.trackEventAll(eventName, paramsBuilder.params);
    }
}
