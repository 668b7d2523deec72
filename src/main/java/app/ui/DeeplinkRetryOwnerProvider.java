/*
 * Lazily creates the shared DeeplinkRetryOwner, stores it in that class's static instance field,
 * and returns the stored object on later calls.
 */
package app.ui;

public final class DeeplinkRetryOwnerProvider {
    public final DeeplinkRetryOwner getInstance() {
        DeeplinkRetryOwner deeplinkRetryOwner = DeeplinkRetryOwner.instance;
        if (deeplinkRetryOwner == null) {
            synchronized (this) {
                // The value is read again inside the lock because another thread holding it may
                // have set the instance after the first check.
                deeplinkRetryOwner = DeeplinkRetryOwner.instance;
                if (deeplinkRetryOwner == null) {
                    deeplinkRetryOwner = new DeeplinkRetryOwner();
                    DeeplinkRetryOwner.instance = deeplinkRetryOwner;
                }
            }
        }
        return deeplinkRetryOwner;
    }
}
