/*
 * Exposes a compile-time constant 0; callers inline it, so changing it needs their recompilation.
 */
package app.ui;

public final class IntConstantHolder2 {

    public static final int value = 0;
}
