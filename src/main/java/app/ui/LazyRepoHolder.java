/*
 * Exposes one static deferred value created from a LambdaRegistry supplier.
 */
package app.ui;

public final class LazyRepoHolder {
   public static final DeferredValue2 repo = LazyFactory2.create(LambdaRegistry.byIndex(305));
}
