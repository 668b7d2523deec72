/*
 * Deferred holder for the bcm_chain_interceptor_update int, produced once by
 * BcmChainInterceptorProvider.
 */
package app.ui;

public final class BcmChainInterceptorHolder {
  public static final DeferredValue2<Object> bcmChainLazy =
      LazyFactory2.createLazy(new BcmChainInterceptorProvider());
}
