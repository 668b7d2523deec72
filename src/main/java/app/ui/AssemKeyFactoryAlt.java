/*
 * Builds the string "assem_" plus the Java class name mapped from the captured assem type, so a
 * type for class a.b.Bar yields "assem_a.b.Bar".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemKeyFactoryAlt extends Lambda implements Function0<String> {
   public final AssemType componentClass;

   public AssemKeyFactoryAlt(AssemType componentClass) {
      super(0);
      this.componentClass = componentClass;
   }

   @Override
   public final String invoke() {
      StringBuilder builder = StringBuilderPool.acquire();
      builder.append("assem_");
      builder.append(ClassMapping.toJavaClass(this.componentClass).getName());
      return StringBuilderPool.release(builder);
   }
}
