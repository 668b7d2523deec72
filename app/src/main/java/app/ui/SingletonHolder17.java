/*
 * Provides one shared SingletonHolder17 instance; the class has no other members.
 */
package app.ui;

public final class SingletonHolder17 {
    public static final SingletonHolder17 INSTANCE = new SingletonHolder17();
}
