/*
 * Zero-argument function that opens the Keva repository named "spec_act_debug_time";
 * SpecActDebugRepoHolder runs it only when its repo is first read.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpecActDebugRepoFactory extends Lambda implements Function0 {

   public SpecActDebugRepoFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("spec_act_debug_time");
   }
}
