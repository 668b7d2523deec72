/*
 * A ChatPolicy implementation with nothing of its own, used via INSTANCE.
 */
package app.ui;

public final class SingletonTwo implements ChatPolicy {
    public static final SingletonTwo INSTANCE = new SingletonTwo();
}
