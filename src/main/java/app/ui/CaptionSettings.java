/*
 * Immutable caption settings built through a bitmask constructor that can replace chosen arguments
 * with defaults, while title and extra are always null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.CaptionModel;

import org.json.JSONObject;

/**
 * Caption rendering settings.
 */
public final class CaptionSettings {

    public final boolean isEnabled;
    public final int level;
    public final String title;
    public final boolean compact;
    public final CaptionModel model;
    public final JSONObject extra;

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public CaptionSettings(boolean isEnabled, int level, boolean compact,
                    CaptionModel model, int defaultsMask) {
        boolean enabled = (defaultsMask & 1) != 0 ? false : isEnabled;
        int captionLevel = (defaultsMask & 2) != 0 ? 0 : level;
        // Bits 4 and 16 are not read, since title and extra take no argument.
        boolean isCompact = (defaultsMask & 8) != 0 ? false : compact;
        // Bit 32 drops the passed model for null.
        CaptionModel captionModel = (defaultsMask & 0x20) != 0 ? null : model;
        this.isEnabled = enabled;
        this.level = captionLevel;
        this.title = null;
        this.compact = isCompact;
        this.extra = null;
        this.model = captionModel;
    }

    public CaptionSettings() {
        // Mask 63 covers bits 1, 2, 8 and 32, so every argument is replaced: disabled, level 0,
        // not compact and no model.
        this(false, 0, false, null, 63);
    }
}
