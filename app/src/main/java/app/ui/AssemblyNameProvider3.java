/*
 * Prefixes "assem_" to the fully qualified Java class name of the captured KClass and builds a new
 * string on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemblyNameProvider3 extends Lambda implements Function0 {
   public final KClass assemType;

   public AssemblyNameProvider3(KClass assemType) {
      super(0);
      this.assemType = assemType;
   }

   @Override
   public Object invoke() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("assem_");
      // For a KClass of app.ui.Foo, the result is "assem_app.ui.Foo".
      return StringBuilderUtils.build(builder.append(JvmClassMappingKt.getJavaClass(this.assemType).getName()));
   }
}
