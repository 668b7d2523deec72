/*
 * Holds a mutable enabled flag plus a lazily computed status source id, built only on first
 * access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyStatusHolder implements ExtraParamMarker {
   public boolean enabled;
   public final Lazy deferredValue;

   public LazyStatusHolder(boolean enabled) {
      this.enabled = enabled;
      this.deferredValue = LazyKt.lazy(new StatusSourceIdSupplier());
   }
}
