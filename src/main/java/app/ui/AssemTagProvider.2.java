/*
 * Builds a tag string on each invoke by appending, to the prefix assem_, the name of the class
 * that ClassResolver resolves from the stored AssemType.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider extends LambdaBase implements Function0 {

  public final AssemType kotlinClass;

  @Override
  public Object invoke() {
    return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(kotlinClass).getName()));
  }

  public AssemTagProvider(AssemType assemType) {
    super(0);
    this.kotlinClass = assemType;
  }
}
