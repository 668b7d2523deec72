/*
 * Singleton property reference for MultiGuestTheme.playerBgFilePath. Reads and writes cast the
 * untyped receiver to MultiGuestTheme and call the theme's getter or setter, with the background
 * file path handled as a String.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class PlayerBgFilePathPropertyB extends MutablePropertyReference1Impl {
    public static final PlayerBgFilePathPropertyB INSTANCE = new PlayerBgFilePathPropertyB();

    /**
     * Owner class, name and JVM getter signature let Kotlin reflection identify this property.
     */
    public PlayerBgFilePathPropertyB() {
        // MultiGuestTheme.playerBgFilePath:java.lang.String
        super(MultiGuestTheme.class, "playerBgFilePath", "getPlayerBgFilePath()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object multiGuestTheme) {
        return ((MultiGuestTheme) multiGuestTheme).getPlayerBgFilePath();
    }

    @Override
    public void set(Object multiGuestTheme, Object val) {
        ((MultiGuestTheme) multiGuestTheme).setPlayerBgFilePath((String) val);
    }
}
