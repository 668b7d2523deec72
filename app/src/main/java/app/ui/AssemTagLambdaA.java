/*
 * Zero-argument function that returns "assem_" followed by the Java class name of the Kotlin class
 * captured at construction; for a class com.example.Foo it returns "assem_com.example.Foo".
 */
package app.ui;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class AssemTagLambdaA extends Lambda implements Function0 {
   public final KClass $this_tag;

   public AssemTagLambdaA(KClass assem) {
      super(0);
      this.$this_tag = assem;
   }

   @Override
   public Object invoke() {
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("assem_");
      builder.append(JvmClassMappingKt.getJavaClass(this.$this_tag).getName());
      // The builder taken from StringBuilderUtils.obtain is passed to release, and release's
      // result is the returned string.
      return StringBuilderUtils.release(builder);
   }
}
