package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplier5 extends LambdaBase implements Function0 {
   
   public final AssemType value;
   
   @Override
   public Object invoke() {
      // Prefixes the resolved class name with assem_, so a name Foo yields assem_Foo.
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(value).getName()));
   }

   public AssemblyNameSupplier5(AssemType value) {
      super(0);
      this.value = value;
   }
}
