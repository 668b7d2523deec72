/*
 * Dispatcher for PropertyCallbacks registries that casts the callback and sender and passes the
 * field id as the property id.
 */
package app.ui;

public final class CallbackNotifier extends CallbackRegistryBase<PropertyCallback, ObservableSource4, Void> {
   @Override
   public final void notifyCallback(int fieldId, Object callback, Object sender) {
      ((PropertyCallback)callback).onPropertyChanged((ObservableSource4)sender, fieldId);
   }
}
