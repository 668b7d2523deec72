/*
 * Holds a name-to-bit table for configuration change kinds, plus per-instance slots for the last
 * seen Configuration and two integer bit masks that start at zero.
 */
package app.ui;


import kotlin.collections.MapsKt;
import android.content.res.Configuration;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

import java.util.Map;

import kotlin.Pair;

public final class ConfigChangeFlags {
    /**
     * Every value is a distinct power of two, so masks built from several entries can be combined
     * with OR and tested with AND without overlap, e.g. 128 | 1024 = 1152 holds both orientation
     * and screen size.
     */
    public static final Map<String, Integer> FLAGS = MapsKt.mapOf(
        new Pair("CONFIG_MCC", 1),
        new Pair("CONFIG_MNC", 2),
        new Pair("CONFIG_LOCALE", 4),
        new Pair("CONFIG_TOUCHSCREEN", 8),
        new Pair("CONFIG_KEYBOARD", 16),
        new Pair("CONFIG_KEYBOARD_HIDDEN", 32),
        new Pair("CONFIG_NAVIGATION", 64),
        new Pair("CONFIG_ORIENTATION", 128),
        new Pair("CONFIG_SCREEN_LAYOUT", 256),
        new Pair("CONFIG_UI_MODE", 512),
        new Pair("CONFIG_SCREEN_SIZE", 1024),
        new Pair("CONFIG_SMALLEST_SCREEN_SIZE", 2048),
        new Pair("CONFIG_DENSITY", 4096),
        new Pair("CONFIG_LAYOUT_DIRECTION", 8192),
        new Pair("CONFIG_COLOR_MODE", 16384),
        new Pair("CONFIG_FONT_SCALE", 1073741824),
        new Pair("CONFIG_GRAMMATICAL_GENDER", 32768)
    );

    public Configuration lastConfig;
    public Integer pendingFlags;
    public Integer changeFlags;

    {
        // The instance initializer runs before the constructor body, so both masks are 0 (no flag
        // set) from the start, while lastConfig stays null until assigned.
        changeFlags = pendingFlags = 0;
    }

    public ConfigChangeFlags(LivePlayFragment fragment) {

    }
}
