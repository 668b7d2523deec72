/*
 * Source that accepts property-change callbacks; ObservableObject implements the registration.
 */
package app.ui;

public interface ObservableSource4 {
   void addOnPropertyChangedCallback(PropertyCallback callback);
}
