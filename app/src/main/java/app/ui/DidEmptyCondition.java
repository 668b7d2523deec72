/*
 * Feature flag "did_empty" that is on while the device id is missing or blank.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.deviceregister.DeviceRegisterManager;

public final class DidEmptyCondition extends FeatureFlag {
    public static final DidEmptyCondition INSTANCE = new DidEmptyCondition();

    @Override
    public final String getName() {
        return "did_empty";
    }

    @Override
    public final boolean isEnabled() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case turns the flag on.
        return TextUtils.isEmpty(DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId());
    }
}
