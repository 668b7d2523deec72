/*
 * Base observable with a lazily created PropertyCallbacks registry. Each method reads or creates
 * the registry under the object's lock and then works on it outside the lock, so callbacks can
 * re-enter this object without holding its monitor.
 */
package app.ui;

public class ObservableObject implements ObservableSource4 {
   /**
    * Null until the first callback is added; transient, so it is not serialized with the object.
    */
   public transient PropertyCallbacks mCallbacks;

   @Override
   public void addOnPropertyChangedCallback(PropertyCallback callback) {
      synchronized(this) {
         if (this.mCallbacks == null) {
            this.mCallbacks = new PropertyCallbacks();
         }
      }

      this.mCallbacks.add(callback);
   }

   /**
    * Reports a whole-object change as field id 0; does nothing before any callback was added.
    */
   public void notifyChange() {
      CallbackRegistry8 callbacks;
      synchronized(this) {
         callbacks = this.mCallbacks;
         if (callbacks == null) {
            return;
         }
      }

      callbacks.notifyCallbacks(0, this);
   }

   public void notifyPropertyChanged(int fieldId) {
      CallbackRegistry8 callbacks;
      synchronized(this) {
         callbacks = this.mCallbacks;
         if (callbacks == null) {
            return;
         }
      }

      callbacks.notifyCallbacks(fieldId, this);
   }

   /**
    * Removing before any callback was added returns without creating the registry.
    */
   public void removeOnPropertyChangedCallback(PropertyCallback callback) {
      CallbackRegistry8 callbacks;
      synchronized(this) {
         callbacks = this.mCallbacks;
         if (callbacks == null) {
            return;
         }
      }

      callbacks.remove(callback);
   }
}
