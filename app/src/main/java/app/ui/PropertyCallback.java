/*
 * Callback that receives the changed source and the id of the property that changed.
 */
package app.ui;

public abstract class PropertyCallback {
   public abstract void onPropertyChanged(ObservableSource4 sender, int propertyId);
}
