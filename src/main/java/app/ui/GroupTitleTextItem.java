/*
 * Text diff item that sets firstIntValue to one string resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class GroupTitleTextItem extends FanGroupDiffItem {
    public GroupTitleTextItem() {
        super();
        this.firstIntValue = R.string.apa;
    }
}
