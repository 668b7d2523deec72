/*
 * Contract that reports whether purchasing is currently blocked and whether the gate is ready.
 */
package app.ui;

public interface PurchaseGate {
    boolean isPurchaseBlocked();

    boolean isReady();
}
