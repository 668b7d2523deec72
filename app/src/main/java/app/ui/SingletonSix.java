/*
 * Implements ChatPolicy with no fields or methods, exposed as one shared INSTANCE.
 */
package app.ui;

public final class SingletonSix implements ChatPolicy {
    public static final SingletonSix INSTANCE = new SingletonSix();
}
