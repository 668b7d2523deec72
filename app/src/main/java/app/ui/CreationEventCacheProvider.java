package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class CreationEventCacheProvider extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      // Returns the Keva repository named creation_event_cache on every call.
      return Keva.getRepo("creation_event_cache");
   }

   public CreationEventCacheProvider() {
      super(0);
   }
}
