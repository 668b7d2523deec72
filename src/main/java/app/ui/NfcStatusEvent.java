/*
 * Event wrapping one CashierState that posts itself on EventBus2, normally or as sticky, and
 * returns itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * Event carrying the CashierCCD Nfc status.
 *
 * @property status the nfc status
 */
public final class NfcStatusEvent implements IEvent {
    public final CashierState status;

    public NfcStatusEvent(CashierState status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NfcStatusEvent)) {
            return false;
        }
        NfcStatusEvent that = (NfcStatusEvent) other;
        // Uses == on status, so two events match only when they hold the same CashierState
        // reference.
        return this.status == that.status;
    }

    @Override
    public final int hashCode() {
        // Dereferences status, so an event built with null throws NullPointerException here.
        return this.status.hashCode();
    }

    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder build = StringBuilderUtils.obtain();
        // Output takes the form CashierCCDCNfcStatusEvent(status=<status>).
        build.append("CashierCCDCNfcStatusEvent(status=");
        build.append(this.status);
        build.append(')');
        return StringBuilderUtils.build(build);
    }
}
