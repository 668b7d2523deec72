/*
 * Returns the pixel size of one dimension resource minus the pixel size of another, which is
 * negative when the second is larger.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class PanelGapUtils {
    public static final int getPanelGap(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.aeh) - context.getResources().getDimensionPixelSize(R.dimen.aei);
    }
}
