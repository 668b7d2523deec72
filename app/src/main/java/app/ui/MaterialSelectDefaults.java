/*
 * Shared defaults: at most 35 materials, album selection off, sticker time range on, next-to-edit
 * on and image time handling off, plus three string resources.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MaterialSelectDefaults {
    // Default config for material selection
    public static final MaterialSelectConfig DEFAULT_CONFIG = new MaterialSelectConfig(
            35,
            R.string.fue,
            false,
            true,
            true,
            R.string.lkb,
            false,
            R.string.lke
    );
}
