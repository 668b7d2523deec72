package app.ui;

import kotlin.jvm.functions.Function0;

public final class SettingsProvider2 extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      // Returns the default instance from GsonHelper2 on every call.
      return GsonHelper2.INSTANCE.getDefault();
   }

   public SettingsProvider2() {
      super(0);
   }
}
