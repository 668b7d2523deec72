package app.ui;

import java.util.Locale;

/**
 * The scenes that the app's features tell apart (a publish's detect scenes, the inbox's skylight
 * scenes, the sticker chains' keys, the live game's recognition scenes, a reward ad's scene ...),
 * each under the code forms that its callers read. No file shows the codes: the numbers are the
 * constants' places in declaration order, the keys and type names their names in lower case.
 */
public enum SceneType {
    UNDEFINED,
    UNKNOWN,
    NORMAL,
    ECOMMERCE,
    LONG_VIDEO,
    SHORT_VIDEO,
    STORE,
    PDP,
    FAKE_DM_MESSAGE,
    INBOX_TAB,
    GUIDE_CARD,
    FEED_FORYOU,
    FEED_FORYOU_5VV,
    FOLLOW_TAB,
    FRIENDS_TAB,
    FYP_TAB,
    GROUP_CHAT,
    IC,
    KEY_GAP,
    KEY_TIME,
    LIGHT_INTERACTION_ENTRY,
    LIVE,
    VOD,
    MLBB_HERO,
    PRESHOWN_STICKER,
    PRESHOWN_STICKER_SCORE,
    SEXUAL,
    STABILITY;

    public final int getScene() {
        return ordinal();
    }

    public final int getValue() {
        return ordinal();
    }

    public final String getKey() {
        return name().toLowerCase(Locale.ROOT);
    }

    public final String getType() {
        return getKey();
    }

    /** Whether the scene shows one item to many viewers; none of the scenes named here does. */
    public final boolean isOneToN() {
        return false;
    }
}
