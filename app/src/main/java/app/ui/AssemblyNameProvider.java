/*
 * Builds, on each invoke, a new string made of the prefix "assem_" and the fully qualified Java
 * class name of the captured KClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;

public final class AssemblyNameProvider extends Lambda implements Function0 {
   public final KClass $zClass;

   public AssemblyNameProvider(KClass zClass) {
      super(0);
      this.$zClass = zClass;
   }

   @Override
   public Object invoke() {
      // Nothing is cached. Example: a KClass for java.lang.String yields "assem_java.lang.String".
      return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(JvmClassMappingKt.getJavaClass(this.$zClass).getName()));
   }
}
