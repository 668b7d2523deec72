/*
 * Stateless class that exposes one shared instance through INSTANCE.
 */
package app.ui;

public final class SingletonHolder7 {
    public static final SingletonHolder7 INSTANCE = new SingletonHolder7();
}
