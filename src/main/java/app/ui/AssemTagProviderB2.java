/*
 * Each call returns "assem_" joined to the Java class name of the captured assem type, for example
 * "assem_app.ui.Bar" for app.ui.Bar.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProviderB2 extends LambdaBase implements Function0 {
   public final AssemType assemClass;

   public AssemTagProviderB2(AssemType assemClass) {
      super(0);
      this.assemClass = assemClass;
   }

   @Override
   public Object invoke() {
      return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(ClassMapping.javaClassOf(this.assemClass).getName()));
   }
}
