/*
 * Produces the key "assem_" followed by the Java class name of the stored assem type, built in a
 * pooled StringBuilder; for example, class a.b.Foo gives "assem_a.b.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemKeyFactory extends Lambda implements Function0<String> {
   public final AssemType componentClass;

   public AssemKeyFactory(AssemType componentClass) {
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
