/*
 * Reports whether the lyric sticker is offered. That requires music stickers to be creatable, the
 * setting to equal 1, and the user to be logged in, not a guest, and not of user type 3. A null
 * current user passes the last check.
 */
package app.ui;

public final class LyricStickerGate
{
    public static final boolean isLyricStickerEnabled() {
        if (MusicStickerGate.canCreateMusicSticker()) {
            if (SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "edit_page_enable_lyric_sticker", true) == 1) {
                if (ServiceLocator.get().getAccountService().isLogin() && !ServiceLocator.get().getAccountService().isGuest()) {
                    final UserInfo currentUser = ServiceLocator.get().getAccountService().getCurrentUser();
                    if (currentUser == null || currentUser.getUserType() != 3) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
