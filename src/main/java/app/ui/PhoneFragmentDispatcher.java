/*
 * Routes a phone fragment event to the handler registered under its key in
 * PhoneNumberFragment.eventHandlers, and ignores unknown keys. The host is passed as the first
 * activity and null as the second.
 */
package app.ui;

import com.ss.android.ugc.aweme.component.phone.PhoneNumberFragment;

public final class PhoneFragmentDispatcher {
    public static void dispatch(PhoneFragmentDispatcher dispatcher, String key, boolean handled, Object payload, HostActivity host, String message, int mask) {
        // bit 0x20 of the mask marks the message as not given
        if ((mask & 32) != 0) {
            message = null;
        }
        FragmentEventHandler fragmentEventHandler = PhoneNumberFragment.eventHandlers.get(key);
        if (fragmentEventHandler != null) {
            fragmentEventHandler.handleEvent(handled, payload, host, null, message);
        }
    }
}
