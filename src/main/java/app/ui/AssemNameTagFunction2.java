package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the tag "assem_" followed by the class name resolved from the component.
 */
public final class AssemNameTagFunction2 extends Lambda implements Function0 {
  public final AssemType component;

  public AssemNameTagFunction2(AssemType type) {
    super(0);
    this.component = type;
  }

  @Override
  public Object invoke() {
    return StringBuilderCache.toStringAndRecycle(StringBuilderCache.obtain().append("assem_").append(ClassResolver.resolve(component).getName()));
  }
}
