/*
 * Holds one eagerly created, shared instance of a class that has no other members.
 */
package app.ui;

public final class SingletonHolder19 {
    public static final SingletonHolder19 INSTANCE = new SingletonHolder19();
}
