/*
 * Stops the device consent service's poll timer whenever accept is called, whatever value it
 * receives, undoing what DeviceConsentInitConsumer schedules.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.consent.serviceimpl.PNSDeviceConsentServiceImpl;

import java.util.Timer;

public final class CancelTimerConsumer<T> implements ResultConsumer {
    public final PNSDeviceConsentServiceImpl impl;

    public CancelTimerConsumer(PNSDeviceConsentServiceImpl pNSDeviceConsentServiceImpl) {
        this.impl = pNSDeviceConsentServiceImpl;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PNSDeviceConsentServiceImpl@c354.init$3");
        Timer timer = this.impl.pollTimer;
        if (timer != null) {
            timer.cancel();
        }
        // Nulling the field lets DeviceConsentInitConsumer create and schedule a new timer later,
        // because it only does so when the field is null.
        this.impl.pollTimer = null;
        TraceLogger.end("PNSDeviceConsentServiceImpl@c354.init$3");
    }
}
