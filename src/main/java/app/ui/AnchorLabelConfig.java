/*
 * Configuration item that assigns two string resource ids to inherited position fields when it is
 * constructed.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorLabelConfig extends DiffableItem2 {
    public AnchorLabelConfig() {
        this.cachedPosition = R.string.rtm;
        this.fallbackPosition = R.string.rtl;
    }
}
