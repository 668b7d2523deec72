/*
 * Builds a tag on each call: "assem_" followed by the Java class name mapped from the captured
 * assem type, so app.ui.Foo gives "assem_app.ui.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProviderA extends LambdaBase implements Function0 {
   public final AssemType assemClass;

   public AssemTagProviderA(AssemType assemClass) {
      super(0);
      this.assemClass = assemClass;
   }

   @Override
   public Object invoke() {
      return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(ClassMapping.javaClassOf(this.assemClass).getName()));
   }
}
