/*
 * Handles tab clicks in a profile tab layout through two type variants. Both run the same steps in
 * the same order, but keep their four objects in different fields and bind the tab view through
 * different hooks. A click reports the tab data's index to the click handler, moves the pager to
 * the stored position, simulates a tap on the parent, and lets the tab's business logic bind the
 * clicked view. It then calls getTextNavigatorScrollable on the layout.
 */
package Y;

import X.CustomTabData;
import X.ProfileTabData;
import X.ProfileTabLayout;
import X.TabClickHandler;
import X.TabPagerHolder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.profile.tab.profiletab.base.basebusiness.ITabBusinessListener;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.tab.profiletab.base.ProfileTabBaseBusiness;

public class ACListenerS6S0401000_22 implements View.OnClickListener {
    public final int type;
    public Object first;
    public Object second;
    public int position;
    public Object third;
    public Object fourth;

    /**
     * Type 0 stores handler, data, pager, layout in first to fourth, and any other type stores
     * data, pager, layout, handler; onClick reads them back with the same mapping, so changing one
     * side alone breaks its casts.
     */
    public ACListenerS6S0401000_22(int i, TabPagerHolder viewPager, ProfileTabData profileTabData, ProfileTabLayout profileTabLayout, TabClickHandler tabClickHandler, int i2) {
        this.type = i2;
        if (i2 != 0) {
            this.first = profileTabData;
            this.second = viewPager;
            this.position = i;
            this.third = profileTabLayout;
            this.fourth = tabClickHandler;
            return;
        }
        this.first = tabClickHandler;
        this.second = profileTabData;
        this.third = viewPager;
        this.position = i;
        this.fourth = profileTabLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ProfileTabData profileTabData = (ProfileTabData) this.second;
                // The handler gets the tab data's own index, while the pager uses the stored
                // position, and the two may differ.
                int i = profileTabData.index;
                TabClickHandler tabClickHandler = (TabClickHandler) this.first;
                tabClickHandler.onTabClick(i);
                ViewPager viewPager = (ViewPager) this.third;
                // A null pager skips only the page change; the later steps still run.
                if (viewPager != null) {
                    viewPager.setCurrentItem(this.position);
                }
                ProfileTabLayout.simulateParentTap(view);
                // Type 0 needs the tab data to be a CustomTabData, and binding is skipped when its
                // business object is null.
                CustomTabData customTabData = (CustomTabData) profileTabData;
                ProfileTabBaseBusiness profileTabBaseBusiness = customTabData.business;
                if (profileTabBaseBusiness != null) {
                    profileTabBaseBusiness.bindTabView(view);
                }
                ((ProfileTabLayout) this.fourth).getTextNavigatorScrollable();
                return;
            case 1:
                ProfileTabData profileTabData2 = (ProfileTabData) this.first;
                int i2 = profileTabData2.index;
                TabClickHandler tabClickHandler2 = (TabClickHandler) this.fourth;
                tabClickHandler2.onTabClick(i2);
                ViewPager viewPager2 = (ViewPager) this.second;
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(this.position);
                }
                ProfileTabLayout.simulateParentTap(view);
                // Type 1 binds through the tab data's listener instead, and skips binding when it
                // is null.
                ITabBusinessListener listener = profileTabData2.getListener();
                if (listener != null) {
                    listener.bindTabView(view);
                }
                ((ProfileTabLayout) this.third).getTextNavigatorScrollable();
                return;
            default:
                return;
        }
    }
}
