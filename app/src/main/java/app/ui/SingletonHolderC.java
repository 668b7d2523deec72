/*
 * Exposes one shared instance, created eagerly when the class is first initialized.
 */
package app.ui;

public final class SingletonHolderC {
    public static final SingletonHolderC INSTANCE = new SingletonHolderC();
}
