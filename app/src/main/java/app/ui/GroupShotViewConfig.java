/*
 * Holds the swipe and click target groups given to the constructor, while the two view ids are
 * always fixed to the R.id.us7 and R.id.eir resources instead of being passed in.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class GroupShotViewConfig implements ChannelSource {
    public final GestureTargets clickTargets;
    public final int primaryViewId;
    public final int secondaryViewId;
    public final GestureTargets swipeTargets;


    public GroupShotViewConfig(GestureTargets swipeTargets, GestureTargets clickTargets) {
        this.swipeTargets = swipeTargets;
        this.clickTargets = clickTargets;
        this.primaryViewId = R.id.us7;
        this.secondaryViewId = R.id.eir;
    }
}
