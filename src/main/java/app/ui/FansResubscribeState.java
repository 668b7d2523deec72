/*
 * Adds a mutable FansResubscribeStrategy reference to a BindingHolder.
 */
package app.ui;

public final class FansResubscribeState extends BindingHolder {
   public FansResubscribeStrategy recoverStrategy;
}
