/*
 * Produces "assem_" plus the Java class name of the captured type whenever invoked; nothing is
 * cached, so each call builds a fresh string.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTraceKey3 extends Lambda implements Function0 {
  public final KClass type;

  @Override
  public Object invoke() {
    return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("assem_").append(
       JvmClassMappingKt.getJavaClass(type).getName()));
  }

  public AssemTraceKey3(KClass type) {
    super(0);
    this.type = type;
  }
}
