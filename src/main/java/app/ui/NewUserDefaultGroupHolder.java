/*
 * Holds a singleton INSTANCE and the lazily computed hybrid_ab_opt value produced by
 * HybridAbOptValue.
 */
package app.ui;

public final class NewUserDefaultGroupHolder {
    public static final NewUserDefaultGroupHolder INSTANCE = new NewUserDefaultGroupHolder();
    public static final DeferredValue2 hybridAbOpt = LazyFactory2.createDefault(new HybridAbOptValue());
}
