package app.ui;

/**
 * Final class with only a no-argument constructor; holds no instance state.
 */
public final class Holder32 {
    /**
     * A compile-time constant, so callers inline 0; changing it means recompiling them.
     */
    public static final int value = 0;

    public Holder32() {
    }
}
