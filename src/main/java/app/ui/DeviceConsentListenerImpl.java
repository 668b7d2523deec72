/*
 * Reacts to consent collection callbacks for the device consent service. It forwards activity
 * changes and resets to the service's listeners, cancels the service's timers when collection
 * completes, and records an approval in the consent store.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.compliance.consent.serviceimpl.PNSDeviceConsentServiceImpl;

public final class DeviceConsentListenerImpl implements ConsentCollectCallback {
    public final PNSDeviceConsentServiceImpl impl;

    @Override
    public final void onError(String str) {
    }

    public DeviceConsentListenerImpl(PNSDeviceConsentServiceImpl pNSDeviceConsentServiceImpl) {
        this.impl = pNSDeviceConsentServiceImpl;
    }

    @Override
    public final void onCollectStart() {
    }

    @Override
    public final void onActivityChangedNotify() {
        PNSDeviceConsentServiceImpl pNSDeviceConsentServiceImpl = this.impl;
        // Every listener receives the same lastActivityName, read from the service at the moment
        // of notification.
        for (ConsentStateListener listener : pNSDeviceConsentServiceImpl.listeners) {
            listener.onActivityChanged(pNSDeviceConsentServiceImpl.lastActivityName);
        }
    }

    @Override
    public final void onCollectComplete() {
        // This is checked before the work, so flush runs only when recording for this method id
        // was enabled on entry.
        boolean markStart = MethodIDManager.shouldRecord(196660);
        // Timers are cancelled before any listener hears of the reset.
        this.impl.cancelTimers();
        for (ConsentStateListener listener : this.impl.listeners) {
            listener.onConsentReset();
        }
        if (markStart) {
            MethodIDManager.flush();
        }
    }

    @Override
    public final void onCollectEnd(ConsentStatus oldStatus, ConsentStatus newStatus) {
        // Only APPROVE writes to the store, setting both pass flags and the consent-box reason;
        // any other outcome leaves the stored values unchanged.
        if (newStatus == ConsentStatus.APPROVE) {
            this.impl.getConsentStore().storeBoolean("have_passed_consent", true);
            this.impl.getConsentStore().storeBoolean("is_consent_accepted", true);
            this.impl.getConsentStore().storeInt("consent_reason", ConsentReason.CONSENT_BOX.getLegacyReasonValue());
        }
    }

    @Override
    public final void onCollectNotify() {
    }
}
