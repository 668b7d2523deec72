/*
 * Kotlin no-argument function that returns the registered device id reduced to its last four
 * decimal digits, boxed as a Long, with -1 as the fallback.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.deviceregister.DeviceRegisterManager;

import kotlin.jvm.functions.Function0;

public final class DeviceIdBucket extends Lambda implements Function0 {
    public DeviceIdBucket() {
        super(0);
    }

    // Buckets the device id into 0..9999, or -1 when it is missing or not numeric.
    @Override
    public final Object invoke() {
        String deviceId = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId();
        long j = -1;
        // The toLongOrNull check filters out ids that are not whole numbers or do not fit in a
        // long, so the parse normally succeeds; if it still throws, the catch keeps -1.
        if (!(deviceId == null || deviceId.length() == 0) && StringsKt.toLongOrNull(deviceId) != null) {
            try {
                // For example, id 7012345678 gives 7012345678 % 10000 = 5678.
                j = CastLongProtector.parseLong(deviceId) % ((long) 10000);
            } catch (NumberFormatException unused) {
            }
        }
        return j;
    }
}
