/*
 * Holds one shared instance of a class that has no fields or behaviour.
 */
package app.ui;

/**
 * 空的单例对象。
 */
public final class PlaceholderSingleton {
    public static final PlaceholderSingleton INSTANCE = new PlaceholderSingleton();
}
