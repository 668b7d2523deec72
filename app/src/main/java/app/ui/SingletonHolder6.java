/*
 * Creates one instance when the class loads and exposes it as INSTANCE.
 */
package app.ui;

public final class SingletonHolder6 {
    public static final SingletonHolder6 INSTANCE = new SingletonHolder6();
}
