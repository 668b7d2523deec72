/*
 * Zero-argument function returning a new SpecActDebugRepoHolder; SpecActDebugRepoHolder wraps it
 * in a synchronized lazy, so it normally runs once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpecActDebugHolderFactory extends Lambda implements Function0 {

   @Override
   public final Object invoke() {
      return new SpecActDebugRepoHolder();
   }

   public SpecActDebugHolderFactory() {
      super(0);
   }

}
