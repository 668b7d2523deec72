/*
 * Class with no behaviour whose only member is its shared, eagerly created INSTANCE.
 */
package app.ui;

public final class SingletonHolder11 {

    public static final SingletonHolder11 INSTANCE = new SingletonHolder11();
}
