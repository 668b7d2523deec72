/*
 * Supplies the sticker sorting model for the setting "dm_sa_stickers_order_config". A built-in
 * default is created once when the class loads and is used whenever the setting is unavailable.
 * getStickerSortingModel passes that default to SettingsManager as its fallback. The method still
 * returns the default if the lookup throws or yields null, so callers never receive null from it.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.sticker.api.settings.DmSaStickersSortingModel;

import java.util.List;

public final class DmSaStickersOrderConfig {
    /**
     * Built once in the static block and shared by every caller, so any change to it is seen by
     * all of them.
     */
    public static final DmSaStickersSortingModel DEFAULT_STICKER_ORDER;

    static {
        List defaultOrder = CollectionsHelper.listOf(new String[]{"blowingkiss", "fingerheart", "thumbsup", "handwave", "wave", "giggling", "beingcute", "amused", "lol", "ily", "inlove", "celebration", "goodmorning", "sleepy", "jk", "bashful", "angry", "shocked", "shock", "goodnight", "aww", "terrified", "sad", "bored", "hi", "idk", "wink", "neutral", "confused", "excited", "amazed", "brb", "sup", "newyear", "christmasgift", "merrychristmas"});
        // Both lists hold the same 36 sticker names in different orders, and the last three names
        // sit in the same places in both; any name added to one list should be placed in the other
        // too.
        DEFAULT_STICKER_ORDER = new DmSaStickersSortingModel(defaultOrder, CollectionsHelper.listOf(new String[]{"amused", "lol", "thumbsup", "fingerheart", "blowingkiss", "sad", "shocked", "shock", "angry", "goodmorning", "bored", "celebration", "beingcute", "ily", "confused", "giggling", "excited", "inlove", "amazed", "terrified", "sleepy", "aww", "bashful", "idk", "wink", "goodnight", "jk", "handwave", "wave", "neutral", "sup", "brb", "hi", "newyear", "christmasgift", "merrychristmas"}));
    }

    public static final DmSaStickersSortingModel getStickerSortingModel() {
        DmSaStickersSortingModel dmSaStickersSortingModel;
        // Any exception from the settings lookup, including a failed cast, is caught here and
        // leaves null, which falls through to the default.
        try {
            dmSaStickersSortingModel = (DmSaStickersSortingModel) SettingsManager.get().getValue("dm_sa_stickers_order_config", DmSaStickersSortingModel.class, DEFAULT_STICKER_ORDER);
        } catch (Exception unused) {
            dmSaStickersSortingModel = null;
        }
        if (dmSaStickersSortingModel != null) {
            return dmSaStickersSortingModel;
        }
        return DEFAULT_STICKER_ORDER;
    }
}
