/*
 * Holds a lazy value built by MemoryLeakFixFlagFactory and unboxes it to a boolean on each
 * isEnabled call.
 */
package app.ui;

public final class MemoryLeakFixFlag {
    public static final LazyValue flag = LazyFactory2.create(new MemoryLeakFixFlagFactory());

    public static boolean isEnabled() {
        // The cast to Boolean assumes the factory returns a Boolean; a null value would throw when
        // unboxed.
        return ((Boolean) flag.getValue()).booleanValue();
    }
}
