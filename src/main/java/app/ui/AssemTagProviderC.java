/*
 * Zero-argument function producing the string "assem_" plus the Java class name mapped from the
 * stored assem type; app.ui.Baz yields "assem_app.ui.Baz".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProviderC extends LambdaBase implements Function0 {
   public final AssemType assemClass;

   public AssemTagProviderC(AssemType assemClass) {
      super(0);
      this.assemClass = assemClass;
   }

   @Override
   public Object invoke() {
      return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(ClassMapping.javaClassOf(this.assemClass).getName()));
   }
}
