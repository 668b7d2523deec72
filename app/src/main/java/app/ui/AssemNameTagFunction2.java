/*
 * A zero-argument Kotlin function that returns assem_ joined with the Java name of the stored
 * class.
 */
package app.ui;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class AssemNameTagFunction2 extends Lambda implements Function0 {
  public final KClass component;

  public AssemNameTagFunction2(KClass type) {
    super(0);
    this.component = type;
  }

  @Override
  public Object invoke() {
    // The string is rebuilt on every call, so a nested class gives its binary name, such as
    // assem_a.Outer$Inner.
    return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("assem_").append(JvmClassMappingKt.getJavaClass(component).getName()));
  }
}
