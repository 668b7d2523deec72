/*
 * Initializer for BcmChainInterceptorHolder.bcmChainLazy; asks D90OptionalBoolean.provider() for
 * bcm_chain_interceptor_update with 0 as second argument and returns the int boxed as an Integer.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class BcmChainInterceptorProvider extends _0mlQ implements Function0 {
  public BcmChainInterceptorProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return (D90OptionalBoolean.provider().getIntValue("bcm_chain_interceptor_update", 0, true));
  }
}
