/*
 * Declares an empty class whose only member is one shared instance, created eagerly.
 */
package app.ui;

public final class SingletonHolderTwo {
    public static final SingletonHolderTwo INSTANCE = new SingletonHolderTwo();
}
