/*
 * The static block must assign resizeBugfixLazy before reading it; enabled is then fixed at class
 * load, true only when the value is exactly 1.
 */
package app.ui;

public final class ResizeVideoBugfixFlag {
    public static final boolean enabled;
    public static final DeferredValue2<Object> resizeBugfixLazy;

    static {
        resizeBugfixLazy = LazyFactory2.createLazy(new ResizeVideoBugfixProvider());
        enabled = ((Number) resizeBugfixLazy.getValue()).intValue() == 1;
    }
}
