/*
 * Class with one eagerly created shared instance and no state or behavior.
 */
package app.ui;

public final class SingletonHolder14 {

    public static final SingletonHolder14 INSTANCE = new SingletonHolder14();

}
