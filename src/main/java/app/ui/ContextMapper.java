/*
 * Kotlin Function1 that casts its argument to Context and returns the experiment store's
 * buildConfig result; a non-Context argument throws ClassCastException.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContextMapper extends LambdaBase implements Function1 {
   @Override
   public final Object invoke(Object arg) {
      Context context = (Context) arg;
      return ExperimentManager2.INSTANCE.getStore().buildConfig(context);
   }

   public ContextMapper() {
      super(1);
   }
}
