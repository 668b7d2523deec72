/*
 * Selection listener bound to one tab bar item. It calls selectTab only when a chip becomes
 * selected through a user-select event. Deselect reports are ignored, and so are events such as
 * NoOpSelectionEvent sent by a style switch, so only user choices move the tab bar.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.header.tabbar.PdpTabBarAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarItemVO;

public final class PdpTabSelectCallback implements OnStateChangeListener {

    @NonNull
    public final PdpTabBarAssem assem;

    @NonNull
    public final TabBarItemVO tabItem;

    public PdpTabSelectCallback(PdpTabBarAssem assem, @NonNull TabBarItemVO tabItem) {
        this.assem = assem;
        this.tabItem = tabItem;
    }


    @Override
    public final void onStateChanged(int position, boolean isSelected, ChipSelectionEvent event) {
        if (isSelected && event instanceof ChipUserSelectEvent) {
            PdpTabBarAssem assem2 = this.assem;
            TabBarItemVO tabItem2 = this.tabItem;

            assem2.selectTab(tabItem2, position);
        }
    }
}
