/*
 * Member-less purchase event exposed through one shared INSTANCE.
 */
package app.ui;

public final class PurchaseNoneEvent extends PurchaseEvent {
    public static final PurchaseNoneEvent INSTANCE = new PurchaseNoneEvent();
}
