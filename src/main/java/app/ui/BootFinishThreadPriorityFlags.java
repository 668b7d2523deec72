/*
 * Builds three LazyValue objects in the static initializer: the raw setting, a non-zero check on
 * it, and its clamped priority.
 */
package app.ui;

public final class BootFinishThreadPriorityFlags {
    public static final LazyValue value;
    public static final LazyValue enabled;
    public static final LazyValue priority;

    static {
        value = LazyFactory.create(new BootFinishThreadPriorityFlag());
        enabled = LazyFactory.create(new BootFinishThreadPriorityEnabled());
        priority = LazyFactory.create(new BootFinishThreadPriorityValue());
    }
}
