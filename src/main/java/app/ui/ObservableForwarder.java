/*
 * Callback that reacts to any change on a watched source by calling notifyChange on its owner,
 * discarding the sender and property id.
 */
package app.ui;

public final class ObservableForwarder extends PropertyCallback {
   public final MergedObservable owner;

   public ObservableForwarder(MergedObservable owner) {
      this.owner = owner;
   }

   @Override
   public final void onPropertyChanged(ObservableSource4 sender, int propId) {
      this.owner.notifyChange();
   }
}
