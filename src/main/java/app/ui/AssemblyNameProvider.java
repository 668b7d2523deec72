package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a name such as "assem_com.example.Foo" from the resolved class.
 */
public final class AssemblyNameProvider extends Lambda implements Function0 {
   public final AssemType $zClass;

   public AssemblyNameProvider(AssemType zClass) {
      super(0);
      this.$zClass = zClass;
   }

   @Override
   public Object invoke() {
      return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(ClassResolver.resolveClass(this.$zClass).getName()));
   }
}
