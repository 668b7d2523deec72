/*
 * Defines a stateless SealedState2 subclass that exposes a shared static INSTANCE.
 */
package app.ui;

public final class SecondState extends SealedState2 {

    public static final SecondState INSTANCE = new SecondState();
}
