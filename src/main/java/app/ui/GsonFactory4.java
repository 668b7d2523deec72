package app.ui;

import com.google.gson.Gson;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class GsonFactory4 extends _0mlQ implements Function0 {
   public GsonFactory4() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Creates a new default Gson instance every time it is invoked.
      return new Gson();
   }
}
