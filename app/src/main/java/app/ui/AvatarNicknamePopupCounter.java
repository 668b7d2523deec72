/*
 * Reads a per-user popup show count from a named Keva repository that is opened once when the
 * class loads.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AvatarNicknamePopupCounter {

    public static final Keva cache;

    static {
        cache = Keva.getRepo("avatar_nickname_frequency_cache");
    }

    public static int getPopupShowCount(String uid) {
        // For uid "42" the key is "42/_popup_show_cnt", and a missing key reads as 0.
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(uid).append("/_popup_show_cnt"));
        return cache.getInt(key, 0);
    }
}
