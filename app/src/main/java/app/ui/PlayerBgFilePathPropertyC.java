/*
 * Mutable property reference, used through INSTANCE, over MultiGuestTheme.playerBgFilePath. Each
 * call casts its receiver to MultiGuestTheme and delegates to the matching accessor, with the path
 * as a String.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class PlayerBgFilePathPropertyC extends MutablePropertyReference1Impl {
    public static final PlayerBgFilePathPropertyC INSTANCE = new PlayerBgFilePathPropertyC();

    public PlayerBgFilePathPropertyC() {
        // MultiGuestTheme.playerBgFilePath:java.lang.String
        super(MultiGuestTheme.class, "playerBgFilePath", "getPlayerBgFilePath()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).getPlayerBgFilePath();
    }

    /**
     * Casting fails with ClassCastException when obj is not a MultiGuestTheme or val is not a
     * String.
     */
    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).setPlayerBgFilePath((String) val);
    }
}
