/*
 * Stateless ViewState implementation with no members beyond a shared singleton INSTANCE.
 */
package app.ui;

public final class NoOpPurchaseListener implements ViewState {
    public static final NoOpPurchaseListener INSTANCE = new NoOpPurchaseListener();

    public NoOpPurchaseListener() {
    }
}
