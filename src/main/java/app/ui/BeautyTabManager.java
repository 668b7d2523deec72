/*
 * Builds and selects the tabs of the beauty panel. Each tab comes from a LiveEffectTab that is
 * kept in tabs and stored as the TabItem10 tag, which BeautyTabPageListener later reads for the
 * tab key. Tab selection and pager position move together, since NonSwipeViewPager ignores swipes.
 * firstTabPending starts true and the page listener clears it after the first selection.
 */
package app.ui;

import Y.ACListenerS78S0300000_3;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class BeautyTabManager {
    public final TabLayout4 tabLayout;
    public final ViewPager viewPager;
    public final DataChannel dataChannel;
    public final ArrayList<LiveEffectTab> tabs;
    public final TabIconHelper tabIconHelper;
    public final BeautyTabPageListener pageListener;
    /**
     * Stays true until BeautyTabPageListener.onTabSelected first runs; while true, a visible red
     * dot is left showing.
     */
    public boolean firstTabPending;

    public BeautyTabManager(TabLayout4 layout, NonSwipeViewPager pager, DataChannel channel) {
        this.tabLayout = layout;
        this.viewPager = pager;
        this.dataChannel = channel;
        this.tabs = new ArrayList<>();
        this.tabIconHelper = new TabIconHelper(this.tabLayout);
        // The listener keeps this manager so it can read and clear firstTabPending.
        BeautyTabPageListener listener = new BeautyTabPageListener(this, pager);
        this.pageListener = listener;
        this.firstTabPending = true;
    }

    public final void addFilterTab() {
        TabLayout4 tabLayout = this.tabLayout;
        LiveEffectTab tab = new LiveEffectTab(PanelConstants.FILTER_TAB_ICON, "livefilter", null, 12, 0);
        LiveEffectTab tab2 = tab;
        // The tab data is recorded before its view exists, then the view is dimmed and added, so
        // the tab first appears unselected.
        this.tabs.add(tab2);
        TabItem10 tabItem = createTab(tab2, null);
        BeautyTabDimHelper.applyTabDim(tabItem);
        tabLayout.addTab(tabItem);
    }

    /**
     * Inflates the custom layout, falling back to geo when layoutRes is -1, sets the title with
     * reduced font, binds an optional red dot and, under AI beauty, a click action, then stores
     * the LiveEffectTab as the tag.
     */
    public final TabItem10 createTab(LiveEffectTab filterTab, RedDotType redDot) {
        TabItem10 newTab = this.tabLayout.newTab();
        int i = filterTab.layoutRes;
        if (i != -1) {
            newTab.setCustomLayout(i);
        } else {
            newTab.setCustomLayout(R.layout.geo);
        }
        View customView = newTab.customView;
        if (customView != null) {
            TextView textView = (TextView) customView.findViewById(R.id.war);
            if (textView != null) {
                textView.setText(filterTab.name);
            }
        }
        View customView2 = newTab.customView;
        if (customView2 != null) {
            View findViewById2 = customView2.findViewById(R.id.war);
            ScalableTextView2 scalableTextView2 = (ScalableTextView2) findViewById2;
            if (scalableTextView2 != null) {
                scalableTextView2.setReduceFont(true);
            }
        }
        View customView3 = newTab.customView;
        if (customView3 != null) {
            View redDotView = customView3.findViewById(R.id.wb3);
            if (redDotView != null) {
                LiveAIBeautySetting setting = LiveAIBeautySetting.INSTANCE;
                // Under AI beauty, a dot that shouldShowRedDot approves first sends a show event
                // with anchor id, tab key, tab name and live type; the dot is bound either way.
                // Without AI beauty it is bound directly, and a null redDot binds nothing.
                if (setting.enableAIBeauty()) {
                    if (redDot != null) {
                        if (!RedDotExtensionKt.shouldShowRedDot(redDot)) {
                            RedDotExtensionKt.bindRedDot(redDot, redDotView, true);
                        } else {
                            EventBuilder2 event = LiveEventFactory.createEvent("livesdk_live_beauty_tab_reddot_show");
                            event.setDataChannelLogs(this.dataChannel);
                            event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                            event.putValue(filterTab.key, "tab");
                            event.putValue(filterTab.name, "tab_name");
                            event.putValue(ViewUtils.getStreamTypeName(this.dataChannel), "live_type");
                            event.send();
                            RedDotExtensionKt.bindRedDot(redDot, redDotView, true);
                        }
                    }
                } else if (redDot != null) {
                    RedDotExtensionKt.bindRedDot(redDot, redDotView, true);
                }
            }
        }
        LiveAIBeautySetting setting = LiveAIBeautySetting.INSTANCE;
        if (setting.enableAIBeauty()) {
            View customView4 = newTab.customView;
            if (customView4 != null) {
                ViewUtils5.setOnClickAction(new ACListenerS78S0300000_3(this, filterTab, newTab, 1), customView4);
            }
        }
        // BeautyTabPageListener reads this tag back to choose which red dot to dismiss and which
        // key to report.
        newTab.tag = filterTab;
        return newTab;
    }

    public final void updateTabTint(boolean enabled) {
        LiveAIBeautySetting setting = LiveAIBeautySetting.INSTANCE;
        // Only the first tab's icon is tinted, and only with AI beauty on and isPreviewPage true:
        // attr c5a when enabled, esf otherwise.
        if (setting.enableAIBeauty() && ViewUtils.isPreviewPage()) {
            TabLayout4 tabLayout = this.tabLayout;
            TabItem10 tab = tabLayout.getTabAt(0);
            if (tab != null) {
                View iconView = tab.contentView.findViewById(R.id.afu);
                View view = iconView;
                LiveIconView liveIconView = (LiveIconView) view;
                // A missing icon view leaves the tint unchanged.
                if (liveIconView == null) return;
                int attr = enabled ? R.attr.c5a : R.attr.esf;
                liveIconView.setIconTintAttr(attr);
            }
        }
    }

    public final void selectTab(int index) {
        // Negative indexes are ignored entirely.
        if (index < 0) return;
        TabLayout4 tabLayout = this.tabLayout;
        TabItem10 tab = tabLayout.getTabAt(index);
        // When getTabAt returns null, selection falls back to tab 0 and the pager to page 0.
        if (tab == null) {
            ViewPager viewPager = this.viewPager;
            TabLayout4 tabLayout2 = this.tabLayout;
            TabItem10 firstTab = tabLayout2.getTabAt(0);
            if (firstTab != null) {
                firstTab.select();
            }
            viewPager.setCurrentItem(0);
            return;
        }
        // The tab is selected before the pager moves; since the pager ignores swipes, calls like
        // this are what change the page.
        tab.select();
        ViewPager pager = this.viewPager;
        pager.setCurrentItem(index);
    }
}
