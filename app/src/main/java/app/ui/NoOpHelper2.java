/*
 * Exposes init and release entry points whose bodies do nothing.
 */
package app.ui;

public final class NoOpHelper2 {

    public static void init() {
    }

    public static void release() {
    }
}
