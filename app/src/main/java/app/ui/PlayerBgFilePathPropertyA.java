/*
 * Kotlin mutable property reference to MultiGuestTheme.playerBgFilePath, shared as INSTANCE. get
 * and set cast the receiver to MultiGuestTheme and forward to its getter and setter, carrying the
 * path as a String.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class PlayerBgFilePathPropertyA extends MutablePropertyReference1Impl {
    public static final PlayerBgFilePathPropertyA INSTANCE = new PlayerBgFilePathPropertyA();

    public PlayerBgFilePathPropertyA() {
        // MultiGuestTheme.playerBgFilePath:java.lang.String
        super(MultiGuestTheme.class, "playerBgFilePath", "getPlayerBgFilePath()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object multiGuestTheme) {
        return ((MultiGuestTheme) multiGuestTheme).getPlayerBgFilePath();
    }

    /**
     * A non-String val throws ClassCastException; a null val reaches the setter as null.
     */
    @Override
    public void set(Object receiver, Object val) {
        ((MultiGuestTheme) receiver).setPlayerBgFilePath((String) val);
    }
}
