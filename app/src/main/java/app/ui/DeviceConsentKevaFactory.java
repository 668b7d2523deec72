/*
 * Returns the Keva repository named PNSDeviceConsentService whenever invoke runs, looked up by
 * that name on every call.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceConsentKevaFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("PNSDeviceConsentService");
    }

    public DeviceConsentKevaFactory() {
        super(0);
    }
}
