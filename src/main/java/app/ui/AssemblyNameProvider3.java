package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameProvider3 extends LambdaBase implements Function0 {
   public final AssemType assemType;

   public AssemblyNameProvider3(AssemType assemType) {
      super(0);
      this.assemType = assemType;
   }

   @Override
   public Object invoke() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      // The name is the prefix plus the resolved class name. For a class named x.Foo, the result
      // is assem_x.Foo.
      builder.append("assem_");
      return StringBuilderUtils.build(builder.append(ClassResolver.resolve(this.assemType).getName()));
   }
}
