/*
 * Reads the boolean setting "live_avatar_media_list" for LiveAvatarMediaListHolder; exceptions are
 * not caught and reach the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveAvatarMediaListProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public LiveAvatarMediaListProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getBoolean(0x7C00, "live_avatar_media_list", true, false);
    }
}
