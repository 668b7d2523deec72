/*
 * A zero-argument Kotlin function object. Each call to invoke asks Keva for the repository named
 * "live_consume_repo" and returns it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class KevaRepoLambda extends Lambda implements Function0 {

   public KevaRepoLambda() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("live_consume_repo");
   }
}
