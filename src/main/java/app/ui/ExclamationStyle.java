/*
 * Provides one shared ResourceStyle with an exclamation icon; mask 32 matches none of the bits
 * that ResourceStyle checks, so every argument is kept.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExclamationStyle extends ResourceStyle {
    public static final ExclamationStyle INSTANCE = new ExclamationStyle();

    public ExclamationStyle() {
        super(R.string.t4u, true, R.raw.icon_exclamation_mark_circle_fill, true, true, R.attr.z2, 32);
    }
}
