/*
 * Holds process-wide static state: a mutable list of pending icon strings and a Keva repository
 * named dynamic_sticker_icon_repo, opened when the class loads.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DynamicStickerIconCache {
    public static final List<String> pendingIcons = new ArrayList();
    public static final Keva stickerIconRepo = Keva.getRepo("dynamic_sticker_icon_repo");

    static {
        new HashMap<>();
    }
}
