/*
 * Declares an empty class whose only member is one shared instance, created eagerly.
 */
package app.ui;

public final class SingletonHolderThree {
    public static final SingletonHolderThree INSTANCE = new SingletonHolderThree();
}
