/*
 * Tab listener for the beauty panel. Unselecting a tab dims it through BeautyTabDimHelper;
 * selecting one moves the pager, clears the beauty or makeup red dot and its stored flags when a
 * dot shows, brightens the tab, shows wa9 and sends a tab-change event. It shares firstTabPending
 * with BeautyTabManager, reading it before the red-dot logic and clearing it after. Both handlers
 * do nothing while ClickGuard.blocked is set.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.u;

public final class BeautyTabPageListener extends TabPagerListener {
    public final BeautyTabManager tabManager;

    public BeautyTabPageListener(BeautyTabManager tabManager, NonSwipeViewPager pager) {
        super(pager);
        this.tabManager = tabManager;
    }

    @Override
    public final void onTabUnselected(TabItem10 tab) {
        if (ClickGuard.blocked) return;
        BeautyTabDimHelper.applyTabDim(tab);
    }

    @Override
    public final void onTabSelected(TabItem10 tab) {
        if (ClickGuard.blocked) return;
        // The base class does the same, but this override does not call super, so the move is
        // repeated here.
        pager.setCurrentItem(tab.position);
        View customView = tab.customView;
        Boolean visible = null;
        if (customView != null) {
            View redDotView = customView.findViewById(R.id.wb3);
            if (redDotView != null) {
                visible = ViewUtils.isVisible(redDotView);
            }
        }
        // reported as 1/0 in the tab change event
        int hasRedDot = ViewUtils.isTrue(visible) ? 1 : 0;
        // Read before it is cleared below, so the first selection sees true.
        boolean isFirstSelection = tabManager.firstTabPending;
        View redDotView2 = null;
        View customView2 = tab.customView;
        if (customView2 != null) {
            View redDotView3 = customView2.findViewById(R.id.wb3);
            redDotView2 = redDotView3;
        }
        View redDot2 = redDotView2;
        // hasRedDot was captured above, so the event still reports 1 even after the dot is hidden
        // here.
        if (ViewUtils.isVisible(redDot2)) {
            Object tagRaw = tab.tag;
            if (tagRaw instanceof LiveEffectTab) {
                LiveEffectTab tagTab = (LiveEffectTab) tagRaw;
                String key = tagTab != null ? tagTab.key : null;
                if (key != null) {
                    // For a key that passes the "beauty" test the cached beautyEnabled is cleared,
                    // the dot type for the current page is dismissed, the dot setting is set and
                    // its reset setting cleared; the makeup branch mirrors this.
                    if (u.LJJIII(key, "beauty", false)) {
                        BeautyState cache = AiBeautyCache.getInstance();
                        if (cache != null) {
                            cache.beautyEnabled = false;
                        }
                        boolean isPreview = ViewUtils.isPreviewPage();
                        if (isPreview) {
                            RedDotExtensionKt.dismissRedDot(RedDotType.PREVIEW_BEAUTY_TAB);
                        } else {
                            RedDotExtensionKt.dismissRedDot(RedDotType.LIVE_BROADCAST_BEAUTY_TAB);
                        }
                        BeautyPreferences.beautyDotSetting.setValue(Boolean.TRUE);
                        BeautyPreferences.beautyDotResetSetting.setValue(Boolean.FALSE);
                    } else if (u.LJJIII(key, "makeup", false)) {
                        BeautyState cache2 = AiBeautyCache.getInstance();
                        if (cache2 != null) {
                            cache2.makeupEnabled = false;
                        }
                        boolean isPreview2 = ViewUtils.isPreviewPage();
                        if (isPreview2) {
                            RedDotExtensionKt.dismissRedDot(RedDotType.PREVIEW_MAKEUP_TAB);
                        } else {
                            RedDotExtensionKt.dismissRedDot(RedDotType.LIVE_BROADCAST_MAKEUP_TAB);
                        }
                        BeautyPreferences.makeupDotSetting.setValue(Boolean.TRUE);
                        BeautyPreferences.makeupDotResetSetting.setValue(Boolean.FALSE);
                    }
                }
            }
            // On the manager's first selection the dot stays visible; later selections hide it.
            boolean needHide = !isFirstSelection;
            if (needHide) {
                ViewUtils.setInvisible(redDot2);
            }
        }
        // Reverses BeautyTabDimHelper: title and, under AI beauty, icon return to 0.9 alpha, and
        // wa9 is shown again.
        View customView3 = tab.customView;
        if (customView3 != null) {
            View findViewById = customView3.findViewById(R.id.war);
            View view = findViewById;
            if (view != null) {
                ViewUtils5.setAlpha(view, 0.9f);
            }
        }
        LiveAIBeautySetting setting = LiveAIBeautySetting.INSTANCE;
        if (setting.enableAIBeauty()) {
            View customView4 = tab.customView;
            if (customView4 != null) {
                View iconView = customView4.findViewById(R.id.afu);
                View view2 = iconView;
                if (view2 != null) {
                    ViewUtils5.setAlpha(view2, 0.9f);
                }
            }
        }
        View customView5 = tab.customView;
        if (customView5 != null) {
            View dot = customView5.findViewById(R.id.wa9);
            if (dot != null) {
                ViewUtils.setVisible(dot);
            }
        }
        // Cleared only after the red-dot logic, so it stays true through the whole first call.
        this.tabManager.firstTabPending = false;
        EventBuilder2 event = LiveEventFactory.createEvent("livesdk_pm_live_beauty_tab_change");
        event.setChannelGlobals();
        // A tag that is not a LiveEffectTab reports a null tab key.
        Object tagObj = tab.tag;
        LiveEffectTab tagOutside = (tagObj instanceof LiveEffectTab) ? (LiveEffectTab) tagObj : null;
        event.putValue(tagOutside != null ? tagOutside.key : null, "tab");
        event.putValue(hasRedDot, "have_red_dot");
        event.send();
    }
}
