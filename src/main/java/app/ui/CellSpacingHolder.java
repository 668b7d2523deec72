/*
 * Holds one shared ChatPageUiConfig built from a dimension resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CellSpacingHolder {
    public static final ChatPageUiConfig cellSpacing = new ChatPageUiConfig(R.dimen.jy);

}
