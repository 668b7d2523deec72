/*
 * Zero-argument function that builds a name on every invoke: the text "assem_" followed by the
 * Java class name of the stored KClass, so an owner of app.ui.Board gives "assem_app.ui.Board".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemblyNameSupplierB extends Lambda implements Function0 {
   public final KClass owner;

   @Override
   public Object invoke() {
      return StringBuilderUtils.build(
         StringBuilderUtils.newBuilder()
                  .append("assem_")
                  .append(JvmClassMappingKt.getJavaClass(this.owner).getName())
      );
   }

   public AssemblyNameSupplierB(KClass owner) {
      super(0);
      this.owner = owner;
   }
}
