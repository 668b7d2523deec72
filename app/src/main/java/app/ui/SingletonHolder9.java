/*
 * Static slot for shared PlayerBridgeCallbacks, null until assigned, plus a singleton.
 */
package app.ui;

public final class SingletonHolder9 {
    public static PlayerBridgeCallbacks callbacks;
    public static final SingletonHolder9 INSTANCE = new SingletonHolder9();
}
