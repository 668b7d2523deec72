/*
 * Holds one shared instance, created eagerly when the class initializes.
 */
package app.ui;

/**
 * Singleton holder
 */
public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
