/*
 * Zero-argument function that prefixes "assem_" to the name of the class resolved from the
 * captured entry; a resolved name Foo gives assem_Foo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplierB6 extends LambdaBase implements Function0 {
   public final SearchTreeEntry owner;

   @Override
   public final Object invoke() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.owner).getName()));
   }

   public AssemNameSupplierB6(SearchTreeEntry owner) {
      super(0);
      this.owner = owner;
   }
}
