/*
 * Reselect callback bound to one tab bar item. When a chip that is already selected is chosen
 * again, it calls selectTab with that item and position. Events other than a user select are
 * ignored, so reselection the user did not make leaves the tab bar alone.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.header.tabbar.PdpTabBarAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarItemVO;

public final class PdpTabReselectCallback implements OnChipReselectCallback {

    @NonNull
    public final PdpTabBarAssem assem;

    @NonNull
    public final TabBarItemVO tabItem;

    public PdpTabReselectCallback(@NonNull PdpTabBarAssem assem, @NonNull TabBarItemVO tabItem) {
        this.assem = assem;
        this.tabItem = tabItem;
    }

    @Override
    public final void onReselected(int position, ChipSelectionEvent event) {
        if (!(event instanceof ChipUserSelectEvent)) {
            return;
        }

        this.assem.selectTab(this.tabItem, position);
    }
}
