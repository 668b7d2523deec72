/*
 * Zero-argument Kotlin function that builds a name from the held KClass: "assem_" followed by its
 * Java class name. For a KClass of app.ui.Foo, the appended text is "assem_app.ui.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemblyNameSupplier5 extends Lambda implements Function0 {
   
   public final KClass value;
   
   @Override
   public Object invoke() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(value).getName()));
   }

   public AssemblyNameSupplier5(KClass value) {
      super(0);
      this.value = value;
   }
}
