/*
 * Controls a two-tab switcher above a list of pages. The constructor shows each tab only when a
 * page of the matching type exists, and hides the whole bar unless both tabs show. selectTab
 * restyles the tabs. Selecting tab 3 while the dot is visible hides the dot and records the room
 * id in a local setting capped at 100 entries.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.DebouncedClickListener2;

import java.util.List;

public final class FansTabController {
    public final TitleTextView tabLeft;
    public final DataChannel channel;
    public final FansTabPager pager;
    public final View view;
    public final View dotView;
    public final List<EmotePageHolder> pages;
    public final TitleTextView tabRight;
    public final PanelHeightListener callback;
    /**
     * Starts at 2. Only 2 and 3 change the styling.
     */
    public int selectedTab;

    /**
     * Tab 2 highlights the right tab and tab 3 highlights the left one; any other value only
     * updates selectedTab.
     */
    public final void selectTab(int i) {
        this.selectedTab = i;
        if (i == 2) {
            TitleTextView titleRight = this.tabRight;
            int themeAttrColor = R.drawable.dsq;
            titleRight.setBackground(ResUtils.getDrawableResource(themeAttrColor));
            TitleTextView tabRightText = this.tabRight;
            int bgIcon = R.attr.esf;
            tabRightText.setTextColor(ThemeUtils.getColorAttr(bgIcon, this.view));
            TitleTextView titleLeft = this.tabLeft;
            titleLeft.setBackground(null);
            TitleTextView tabLeftText = this.tabLeft;
            int bgIconUnselected = R.attr.esh;
            tabLeftText.setTextColor(ThemeUtils.getColorAttr(bgIconUnselected, this.view));
        } else if (i == 3) {
            TitleTextView titleLeft = this.tabLeft;
            int themeAttrColor = R.drawable.dsq;
            titleLeft.setBackground(ResUtils.getDrawableResource(themeAttrColor));
            TitleTextView tabLeftText = this.tabLeft;
            int bgIcon = R.attr.esf;
            tabLeftText.setTextColor(ThemeUtils.getColorAttr(bgIcon, this.view));
            TitleTextView titleRight = this.tabRight;
            titleRight.setBackground(null);
            TitleTextView tabRightText = this.tabRight;
            int bgIconUnselected = R.attr.esh;
            tabRightText.setTextColor(ThemeUtils.getColorAttr(bgIconUnselected, this.view));
            // The room is recorded only if the dot was visible, so each dismissal adds exactly one
            // entry.
            if (ViewUtils.isVisible(this.dotView)) {
                ViewUtils.setGone(this.dotView);
                // Remember the room whose dot was dismissed, keeping at most 100 entries.
                try {
                    LocalSetting<List<Long>> pref = LiveLocalSettings.fansTabDotRecords;
                    List<Long> list = pref.getValue();
                    // The room id is appended to the stored list. If that makes 101 entries, the
                    // oldest one at index 0 is removed, leaving 100.
                    list.add(Long.valueOf(ViewUtils.getRoomId(this.channel)));
                    if (list.size() > 100) {
                        list.remove(0);
                    }
                    pref.setValue(list);
                    // Both success and failure are wrapped in a result that is discarded. Any
                    // Throwable from the setting is caught, so dismissing the dot cannot throw out
                    // of selectTab.
                    ResultHolder.constructor_impl(pref);
                    return;
                } catch (Throwable th) {
                    ResultHolder.constructor_impl(new ResultFailure(th));
                    return;
                }
            }
        }
    }

    public FansTabController(DataChannel dataChannel, View view, FansTabPager fansTabPager, List list, EmoteBarView emoteBarView) {
        this.channel = dataChannel;
        this.view = view;
        this.pager = fansTabPager;
        this.pages = list;
        this.callback = emoteBarView;
        this.tabLeft = (TitleTextView) view.findViewById(R.id.w2w);
        this.tabRight = (TitleTextView) view.findViewById(R.id.h8o);
        this.dotView = view.findViewById(R.id.w2v);
        // The default selection is 2, the same value as FansMembersCountHolder's item type.
        this.selectedTab = 2;
        for (EmotePageHolder page : this.pages) {
            // Type 2 pages reveal the right tab and type 3 pages the left one; other page types
            // reveal nothing.
            if (page.getItemType() == 2) {
                ViewUtils.setVisible(this.tabRight);
            } else if (page.getItemType() == 3) {
                ViewUtils.setVisible(this.tabLeft);
            }
        }
        // Click handlers are attached only when both tabs are visible; otherwise the whole view is
        // set to GONE.
        if (ViewUtils.isVisible(this.tabRight) && ViewUtils.isVisible(this.tabLeft)) {
            ViewExtensions.setClickListener(new DebouncedClickListener2(this, 19, 42), this.tabLeft);
            ViewExtensions.setClickListener(new DebouncedClickListener2(this, 20, 42), this.tabRight);
        } else {
            View view2 = this.view;
            ViewUtils.setGone(view2);
        }
    }
}
