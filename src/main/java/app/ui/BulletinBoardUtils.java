/*
 * Reads the is_bulletin_board_creator flag from SettingsProvider's shared instance.
 */
package app.ui;

public final class BulletinBoardUtils {

    public static boolean isBulletinBoardCreator() {
        return SettingsProvider.getInstance().getBoolean(31744, "is_bulletin_board_creator", true, false);
    }
}
