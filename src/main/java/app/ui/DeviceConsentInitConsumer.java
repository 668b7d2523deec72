/*
 * On each result, makes sure a recheck timer is running on the device consent service, then calls
 * its showConsentPopupOnMain.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.consent.serviceimpl.PNSDeviceConsentServiceImpl;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

public final class DeviceConsentInitConsumer<T> implements ResultConsumer {
    public final PNSDeviceConsentServiceImpl impl;

    public DeviceConsentInitConsumer(PNSDeviceConsentServiceImpl pNSDeviceConsentServiceImpl) {
        this.impl = pNSDeviceConsentServiceImpl;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PNSDeviceConsentServiceImpl@c354.init$2");
        // The null guard keeps a single timer across repeated results; CancelTimerConsumer nulls
        // the field so that a new one can be started.
        if (this.impl.pollTimer == null) {
            PthreadTimer timer = new PthreadTimer("PNSDeviceConsentServiceImpl");
            this.impl.pollTimer = timer;
            // RecheckTimerTask first runs after 3000 ms, then again every 5000 ms.
            timer.schedule(new RecheckTimerTask(this.impl), 3000L, 5000L);
        }
        this.impl.showConsentPopupOnMain();
        TraceLogger.end("PNSDeviceConsentServiceImpl@c354.init$2");
    }
}
