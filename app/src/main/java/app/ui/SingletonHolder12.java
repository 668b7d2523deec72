/*
 * Holds one shared instance, created eagerly when the class initializes.
 */
package app.ui;

public final class SingletonHolder12 {
    public static final SingletonHolder12 INSTANCE = new SingletonHolder12();
}
