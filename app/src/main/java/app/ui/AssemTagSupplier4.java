/*
 * Zero-argument Kotlin function object that returns a tag made of "assem_" followed by the Java
 * class name of the stored KClass, built afresh on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagSupplier4 extends Lambda implements Function0 {
  public AssemTagSupplier4(KClass assemType) {
    super(0);
    this.type = assemType;
  }

  public final KClass type;

  @Override
  public Object invoke() {
    return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
        .append("assem_")
        .append(JvmClassMappingKt.getJavaClass(type).getName()));
  }
}
