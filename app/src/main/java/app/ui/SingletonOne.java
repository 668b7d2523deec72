/*
 * A memberless ChatPolicy implementation reached through its one static INSTANCE.
 */
package app.ui;

public final class SingletonOne implements ChatPolicy {
    public static final SingletonOne INSTANCE = new SingletonOne();
}
