package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTraceKey7 extends LambdaBase implements Function0 {
  public final AssemType type;

  @Override
  public Object invoke() {
    // Key is "assem_" plus the type's fully qualified class name, e.g. "assem_x.Y".
    return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("assem_").append(
       ClassResolver.getJavaClass(type).getName()));
  }

  public AssemTraceKey7(AssemType type) {
    super(0);
    this.type = type;
  }
}
