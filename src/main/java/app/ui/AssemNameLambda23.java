/*
 * Zero-argument supplier that returns "assem_" followed by the name of the type AssemNameResolver
 * resolves for the held host, so a type named Foo gives "assem_Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameLambda23 extends LambdaBase implements Function0 {
  public final AssemHost assemClass;

  public AssemNameLambda23(AssemHost assemClass) {
    super(0);
    this.assemClass = assemClass;
  }

  @Override
  public final Object invoke() {
    return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("assem_").append(AssemNameResolver.resolve(assemClass).getName()));
  }
}
