/*
 * Zero-argument Kotlin function that creates a new Gson instance on every invoke call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class GsonFactory4 extends Lambda implements Function0 {
   public GsonFactory4() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new Gson();
   }
}
