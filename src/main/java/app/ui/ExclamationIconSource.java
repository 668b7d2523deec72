/*
 * Holds the raw resource id of an inline exclamation-triangle icon, set once in the constructor.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExclamationIconSource implements BridgeMarker2 {
    public final int iconRawRes;

    public ExclamationIconSource() {
        this.iconRawRes = R.raw.icon_exclamation_mark_triangle_inline;
    }
}
