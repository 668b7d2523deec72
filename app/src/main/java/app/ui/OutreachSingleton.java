/*
 * Eagerly created single instance exposed through INSTANCE; the class has no other members.
 */
package app.ui;

public final class OutreachSingleton {

    public static final OutreachSingleton INSTANCE = new OutreachSingleton();
}
