/*
 * Zero-argument function that builds a string from the prefix "assem_" followed by the name of the
 * class ClassResolver resolves for the target.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier extends LambdaBase implements Function0 {
   public final AssemType target;

   public AssemNameSupplier(AssemType target) {
      super(0);
      this.target = target;
   }

   @Override
   public Object invoke() {
      return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassResolver.resolveClass(this.target).getName()));
   }
}
