/*
 * Shared single instance of the no-op listener, adding no behavior.
 */
package app.ui;

public final class EmptyEventListener4 extends NoOpEventListener8 {
    public static final EmptyEventListener4 INSTANCE = new EmptyEventListener4();
}
