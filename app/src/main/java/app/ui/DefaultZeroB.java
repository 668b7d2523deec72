package app.ui;

/**
 * Compile-time constant 0; readers get the literal inlined, so changing it means recompiling them.
 */
public final class DefaultZeroB {
    public final static int value = 0;
}
