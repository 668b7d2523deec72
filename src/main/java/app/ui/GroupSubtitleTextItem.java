/*
 * Diff item whose firstIntValue holds a fixed string resource id.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class GroupSubtitleTextItem extends FanGroupDiffItem {
    public GroupSubtitleTextItem() {
        super();
        this.firstIntValue = R.string.rti;
    }
}
