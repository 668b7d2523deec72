/*
 * Exposes the mdl option config, built by LazyFactory2 from DynamicOptionMdlConfigFactory.
 */
package app.ui;

public final class DynamicOptionMdlHolder {
    public static final DeferredValue2 mdlConfig = LazyFactory2.create(new DynamicOptionMdlConfigFactory());
}
