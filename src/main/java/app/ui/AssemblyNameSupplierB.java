package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierB extends LambdaBase implements Function0 {
   public final AssemType owner;

   @Override
   public Object invoke() {
      // Builds "assem_" plus the resolved class name; a name "a.B" gives "assem_a.B".
      return StringBuilderUtils.build(
         StringBuilderUtils.newBuilder()
                  .append("assem_")
                  .append(ClassResolver.resolve(this.owner).getName())
      );
   }

   public AssemblyNameSupplierB(AssemType owner) {
      super(0);
      this.owner = owner;
   }
}
