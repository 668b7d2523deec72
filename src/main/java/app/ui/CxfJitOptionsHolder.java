/*
 * Wraps CxfJitOptionsProvider in a DeferredValue2 built by LazyFactory2.create.
 */
package app.ui;

public final class CxfJitOptionsHolder {
    public static final DeferredValue2 cxfJitOptionsLazy = LazyFactory2.create(new CxfJitOptionsProvider());
}
