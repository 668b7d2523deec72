/*
 * The left-icon entry for the feed assem. It is keyed by the SPECIAL tab tag at DEFAULT priority,
 * and its lifecycle node comes from the assem's leftIconNodeLazy value. Its initialize, view-shown
 * and view-hidden hooks do nothing.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.MFLeftIconPriority;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;

public final class MFFeedLeftIconPolicy implements TabItem8 {
    public final MFFeedAssem assem;

    public MFFeedLeftIconPolicy(MFFeedAssem assem) {
        this.assem = assem;
    }

    @Override
    public final String getFullKey() {
        return TabType14.SPECIAL.getTag();
    }

    @Override
    public final TabItem9 getLifecycleNode() {
        return (TabItem9) assem.leftIconNodeLazy.getValue();
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void onViewHidden() {
    }

    @Override
    public final void onViewShown() {
    }

    @Override
    public final MFLeftIconPriority getPriority() {
        return MFLeftIconPriority.DEFAULT;
    }
}
