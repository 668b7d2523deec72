/*
 * Provides ChatPolicy through a single static INSTANCE; it declares no members.
 */
package app.ui;

public final class SingletonThree implements ChatPolicy {
    public static final SingletonThree INSTANCE = new SingletonThree();
}
