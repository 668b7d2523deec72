package app.ui;

public abstract class MergedObservable extends ObservableObject {
   public MergedObservable() {
   }

   // Notifies this object whenever any of the given sources changes.
   public MergedObservable(ObservableSource4... sources) {
      // A null or empty array subscribes to nothing. Otherwise one shared forwarder is registered
      // with every source.
      if (sources != null && sources.length != 0) {
         PropertyCallback callback = new ObservableForwarder(this);

         for(int i = 0; i < sources.length; ++i) {
            sources[i].addOnPropertyChangedCallback(callback);
         }
      }

   }
}
