/*
 * Builds a PurchaseConfig only when enablePendingPurchases was set to true first; the flag starts
 * false, so calling build without setting it throws IllegalArgumentException.
 */
package app.ui;

public final class PurchaseConfigBuilder {
    public boolean enablePendingPurchases;

    public final PurchaseConfig build() {
        if (!this.enablePendingPurchases) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        return new PurchaseConfig();
    }
}
