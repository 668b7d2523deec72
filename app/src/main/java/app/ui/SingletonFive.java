/*
 * Implements ChatPolicy with no members of its own, shared through one INSTANCE.
 */
package app.ui;

public final class SingletonFive implements ChatPolicy {
    public static final SingletonFive INSTANCE = new SingletonFive();
}
