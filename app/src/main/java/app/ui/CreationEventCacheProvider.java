/*
 * Zero-argument function object whose invoke returns the Keva repository named
 * creation_event_cache on each call.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationEventCacheProvider extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return Keva.getRepo("creation_event_cache");
   }

   public CreationEventCacheProvider() {
      // super(0) sets the lambda's arity to zero, matching Function0.
      super(0);
   }
}
