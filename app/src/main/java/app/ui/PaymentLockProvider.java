/*
 * Supplies two AtomicBoolean flags, a payment lock and a secondary lock.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public interface PaymentLockProvider {
    AtomicBoolean getPaymentLock();
    AtomicBoolean getSecondaryLock();
}
