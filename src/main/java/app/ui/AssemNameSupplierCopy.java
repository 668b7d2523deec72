/*
 * Supplies a name on each invoke by putting "assem_" in front of the name that AssemNameResolver
 * returns for the held host.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplierCopy extends LambdaBase implements Function0 {
  public final AssemHost host;

  public AssemNameSupplierCopy(AssemHost host) {
    super(0);
    this.host = host;
  }

  @Override
  public Object invoke() {
    return StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("assem_").append(AssemNameResolver.resolve(this.host).getName()));
  }
}
