package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Value slot together with the initializer that refills it after a reset. It does no locking of
 * its own.
 */
public final class ResettableLazy<T> {
   public final Function0<T> initializer;
   // Holds UnsetMarker.INSTANCE until the value has been created.
   public Object value;

   public ResettableLazy(Function0<? extends T> initializer) {
      this.initializer = (Function0<T>) initializer;
      this.value = UnsetMarker.INSTANCE;
   }
}
