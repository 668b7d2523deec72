/*
 * Holds one shared, eagerly created instance of a memberless final class.
 */
package app.ui;

public final class FeedSingleton {
    public static final FeedSingleton INSTANCE = new FeedSingleton();
}
