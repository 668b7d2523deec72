/*
 * Holds the boot runnable flag word in a lazy delegate and unboxes it. The BootRunnableBitNCheck
 * classes mask this value.
 */
package app.ui;

public final class BootRunnableOpt {
    public static final Lazy bootRunnableOpt$delegate = LazyKt.lazy(new BootRunnableOptRaw());
    public static final BootRunnableOpt INSTANCE = new BootRunnableOpt();

    public static final int getBootRunnableFlags() {
        return ((Number) bootRunnableOpt$delegate.getValue()).intValue();
    }
}
