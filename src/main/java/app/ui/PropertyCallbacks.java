/*
 * Callback registry for ObservableObject; every instance shares one CallbackNotifier, which has no
 * fields, to deliver changes.
 */
package app.ui;

public final class PropertyCallbacks extends CallbackRegistry8<PropertyCallback, ObservableSource4, Void> {
   public static final CallbackNotifier NOTIFIER = new CallbackNotifier();

   public PropertyCallbacks() {
      super(NOTIFIER);
   }
}
