/*
 * Holds one eagerly created instance in a static final field.
 */
package app.ui;

public final class SingletonHolder4 {
    public static final SingletonHolder4 INSTANCE = new SingletonHolder4();
}
