/*
 * Inflates a fixed layout into an AnchorPanelView without attaching it to a parent.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorViewInflater {
    public static AnchorPanelView inflate(Context context) {
        return (AnchorPanelView) InflateUtils.inflate(InflateUtils.from(context), R.layout.d1x, null, false);
    }
}
