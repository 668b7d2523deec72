/*
 * Exposes one shared instance, created eagerly when the class is first initialized.
 */
package app.ui;

public final class SingletonHolderN {
    public static final SingletonHolderN INSTANCE = new SingletonHolderN();
}
