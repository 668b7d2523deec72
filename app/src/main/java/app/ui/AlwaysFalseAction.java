/*
 * A zero-argument Kotlin function object that takes no input and returns Boolean.FALSE on every
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseAction extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return Boolean.FALSE;
   }

   public AlwaysFalseAction() {
      super(0);
   }
}
