/*
 * Routes pager page-change events to nine per-kind handlers, each of which casts host to the type
 * listed for its kind. For most kinds only page selection does work. Scroll callbacks are empty
 * for every kind, and scroll-state changes act only for kind 7, which keeps its two most recent
 * state values on the host for onPageSelected7 to read when deciding whether to select a tab. The
 * rank kinds 0, 1 and 8 report tab switches, the emoji kinds 2 to 4 swap icons, and the music
 * kinds 5 to 7 update board or tab state.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.OfflineRankListFragment;
import com.bytedance.android.live.rank.impl.list.RankListDialog;
import com.bytedance.android.live.rank.impl.list.controller.base.IChildController;
import com.bytedance.android.live.rank.impl.list.viewmodel.RankPageViewModel;
import com.bytedance.android.live.rank.impl.sticker.dialog.TabRankStickerDialog;
import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.android.livesdk.rank.model.RankTabInfo;
import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.choosemusic.widgets.ViewPager2MusicBoardWidget;
import com.ss.android.ugc.aweme.kids.choosemusic.widgets.MusicBoardWidget;
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class PageChangeListener7 implements PageChangeCallback {
    // 0 = OfflineRankListFragment
    // 1 = RankListDialog
    // 2 = LiveEmojiInputDialogFragment
    // 3 = PGCSubEmojiInputDialogFragment
    // 4 = SubEmojiInputDialogFragment
    // 5 = ViewPager2MusicBoardWidget
    // 6 = MusicBoardWidget
    // 7 = VerticalMusicViewV2
    // 8 = TabRankStickerDialog

    public final int kind;
    /**
     * Cast on every event to the type for kind, so passing a host of another type fails at the
     * first callback rather than at construction.
     */
    public Object host;

    public PageChangeListener7(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Only kind 7 has a non-empty handler here; for every other kind, and for unknown kinds, the
     * call does nothing.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (kind) {
            case 0: onPageScrollStateChanged0(this, i); break;
            case 1: onPageScrollStateChanged1(this, i); break;
            case 2: onPageScrollStateChanged2(this, i); break;
            case 3: onPageScrollStateChanged3(this, i); break;
            case 4: onPageScrollStateChanged4(this, i); break;
            case 5: onPageScrollStateChanged5(this, i); break;
            case 6: onPageScrollStateChanged6(this, i); break;
            case 7: onPageScrollStateChanged7(this, i); break;
            case 8: onPageScrollStateChanged8(this, i); break;
        }
    }

    /**
     * Every per-kind scroll handler is empty, so this callback has no effect for any kind.
     */
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        switch (kind) {
            case 0: onPageScrolled0(this, i, f, i2); break;
            case 1: onPageScrolled1(this, i, f, i2); break;
            case 2: onPageScrolled2(this, i, f, i2); break;
            case 3: onPageScrolled3(this, i, f, i2); break;
            case 4: onPageScrolled4(this, i, f, i2); break;
            case 5: onPageScrolled5(this, i, f, i2); break;
            case 6: onPageScrolled6(this, i, f, i2); break;
            case 7: onPageScrolled7(this, i, f, i2); break;
            case 8: onPageScrolled8(this, i, f, i2); break;
        }
    }

    /**
     * An unknown kind matches no case and the selection is ignored.
     */
    @Override
    public final void onPageSelected(int i) {
        switch (kind) {
            case 0: onPageSelected0(this, i); break;
            case 1: onPageSelected1(this, i); break;
            case 2: onPageSelected2(this, i); break;
            case 3: onPageSelected3(this, i); break;
            case 4: onPageSelected4(this, i); break;
            case 5: onPageSelected5(this, i); break;
            case 6: onPageSelected6(this, i); break;
            case 7: onPageSelected7(this, i); break;
            case 8: onPageSelected8(this, i); break;
        }
    }

    /**
     * Reads the old tab index before selectTab(pos) is called, so any change that call makes to
     * the view model does not affect prev. Child controllers are looked up by the (rankType,
     * subType) pair of each tab. The old type falls back to DEFAULT when its controller, page view
     * model or rankType is missing. The report is skipped entirely when the same is missing for
     * the new tab; for example, switching from a tab with no controller to one with a typed view
     * model reports DEFAULT as the previous type.
     */
    public static final void onPageSelected0(PageChangeListener7 self, int pos) {
        OfflineRankListFragment frag = (OfflineRankListFragment) self.host;
        int prev = frag.rootController.getViewModel().currentTabIndex;
        RankTypeV2 prevType = RankTypeV2.DEFAULT;
        frag.rootController.getViewModel().selectTab(pos);
        List<RankTabInfo> tabs = frag.rootController.getViewModel().tabList;
        // Only pos is bounds-checked here; prev is passed to ListProtector.get as is.
        if (tabs != null && tabs.size() > pos) {
            OfflineRankListFragment f = (OfflineRankListFragment) self.host;
            IChildController oldCtrl = f.rootController.childControllers.get(new Pair<>(
                    ListProtector.get(tabs, prev).rankType,
                    ListProtector.get(tabs, prev).subType));
            RankPageViewModel oldVm;
            if (oldCtrl != null && (oldVm = oldCtrl.getPageViewModel()) != null && oldVm.rankType != null) {
                prevType = oldVm.rankType;
            }
            IChildController newCtrl = f.rootController.childControllers.get(new Pair<>(
                    ListProtector.get(tabs, pos).rankType,
                    ListProtector.get(tabs, pos).subType));
            RankPageViewModel newVm;
            if (newCtrl == null || (newVm = newCtrl.getPageViewModel()) == null || newVm.rankType == null) {
                return;
            }
            OfflineRankListFragment f2 = (OfflineRankListFragment) self.host;
            String rel = RankReporter.TAG;
            RankReporter.reportTabSwitch(newVm.rankType, prevType,
                    f2.rootController.getViewModel().reportParams,
                    f2.dataChannel,
                    f2.rootController.getViewModel().enterFrom);
        }
    }

    public static final void onPageScrolled0(PageChangeListener7 self, int i, float f, int i2) {
    }

    public static final void onPageScrollStateChanged0(PageChangeListener7 self, int i) {
    }

    /**
     * Same lookup and report as kind 0, but taking the controller and enterFrom from the dialog
     * instead of the root view model.
     */
    public static final void onPageSelected1(PageChangeListener7 self, int pos) {
        RankListDialog dlg = (RankListDialog) self.host;
        int prev = dlg.getController().getRootViewModel().currentTabIndex;
        RankTypeV2 prevType = RankTypeV2.DEFAULT;
        dlg.getController().getRootViewModel().selectTab(pos);
        List<RankTabInfo> tabs = dlg.getController().getRootViewModel().tabList;
        if (tabs != null && tabs.size() > pos) {
            RankListDialog d = (RankListDialog) self.host;
            IChildController oldCtrl = d.getController().childControllers.get(new Pair<>(
                    ListProtector.get(tabs, prev).rankType,
                    ListProtector.get(tabs, prev).subType));
            RankPageViewModel oldVm;
            if (oldCtrl != null && (oldVm = oldCtrl.getPageViewModel()) != null && oldVm.rankType != null) {
                prevType = oldVm.rankType;
            }
            IChildController newCtrl = d.getController().childControllers.get(new Pair<>(
                    ListProtector.get(tabs, pos).rankType,
                    ListProtector.get(tabs, pos).subType));
            RankPageViewModel newVm;
            if (newCtrl == null || (newVm = newCtrl.getPageViewModel()) == null || newVm.rankType == null) {
                return;
            }
            RankListDialog d2 = (RankListDialog) self.host;
            String rel = RankReporter.TAG;
            RankReporter.reportTabSwitch(newVm.rankType, prevType,
                    d2.getController().getRootViewModel().reportParams,
                    d2.dataChannel,
                    d2.enterFrom);
            // After reporting, the newly selected rank type and phase become current in
            // RankEntityTracker, and the entry method is marked as a tag switch. Both are skipped
            // when the early return above fires.
            RankEntityTracker.updateCurrentRank(newVm.rankType.type, newVm.rankType.rankPhase, false);
            RankEntityTracker.enterMethod = "tag_switch";
        }
    }

    public static final void onPageScrolled1(PageChangeListener7 self, int i, float f, int i2) {
    }

    public static final void onPageScrollStateChanged1(PageChangeListener7 self, int i) {
    }

    /**
     * The guard compares the last tab index with the pager's current item, not with pos. For
     * example, with three tabs lastIdx is 2, and a current item of 3 returns before anything is
     * changed.
     */
    public static final void onPageSelected2(PageChangeListener7 self, int pos) {
        LiveEmojiInputDialogFragment frag = (LiveEmojiInputDialogFragment) self.host;
        int lastIdx = ((ArrayList<EmoteTab>) frag.emoteTabs).size() - 1;
        if (lastIdx < frag.viewPager.getCurrentItem()) {
            return;
        }
        frag = (LiveEmojiInputDialogFragment) self.host;
        frag.selectedTab = ListProtector.get(frag.emoteTabs, pos);
        frag = (LiveEmojiInputDialogFragment) self.host;
        // Panel and comment tabs restore the emoji icon and show the fans tab layout (0 is
        // View.VISIBLE). The sticker tab changes both icons and hides that layout (8 is
        // View.GONE). Any other tab changes neither icons nor visibility, though selectedTab has
        // already been updated.
        if (frag.selectedTab instanceof EmotePanelTab || frag.selectedTab instanceof EmoteCommentPanel) {
            frag.emojiIcon.setIconAttr(R.attr.cha);
            ((LiveEmojiInputDialogFragment) self.host).updateFansIcon();
            if (((LiveEmojiInputDialogFragment) self.host).fansTabEnabled) {
                ViewUtils2.setVisibility(0, ((LiveEmojiInputDialogFragment) self.host).fansTabLayout);
            }
        } else if (frag.selectedTab == frag.stickerTab) {
            frag.emojiToggleIcon.setIconAttr(R.attr.cha);
            ((LiveEmojiInputDialogFragment) self.host).emojiIcon.setIconAttr(R.attr.cgo);
            frag = (LiveEmojiInputDialogFragment) self.host;
            if (frag.fansTabEnabled) {
                ViewUtils2.setVisibility(8, frag.fansTabLayout);
            }
        }
    }

    public static final void onPageScrolled2(PageChangeListener7 self, int i, float f, int i2) {
    }

    public static final void onPageScrollStateChanged2(PageChangeListener7 self, int i) {
    }

    /**
     * Chooses icons from the pager's current item, not from pos: item 0 gets one icon pair, and
     * every other item gets the swapped pair.
     */
    public static final void onPageSelected3(PageChangeListener7 self, int pos) {
        PGCSubEmojiInputDialogFragment frag = (PGCSubEmojiInputDialogFragment) self.host;
        if (frag.emotePager.getCurrentItem() == 0) {
            frag.keyboardIcon.setIconAttr(R.attr.cha);
            ((PGCSubEmojiInputDialogFragment) self.host).panelIcon.setIcon(
                    R.drawable.emd);
        } else {
            frag.panelIcon.setIconAttr(R.attr.cha);
            ((PGCSubEmojiInputDialogFragment) self.host).keyboardIcon.setIconAttr(
                    R.attr.cgo);
        }
    }

    public static final void onPageScrolled3(PageChangeListener7 self, int i, float f, int i2) {
    }

    public static final void onPageScrollStateChanged3(PageChangeListener7 self, int i) {
    }

    /**
     * Same icon swap as kind 3 for the subscription emoji dialog.
     */
    public static final void onPageSelected4(PageChangeListener7 self, int pos) {
        SubEmojiInputDialogFragment frag = (SubEmojiInputDialogFragment) self.host;
        if (frag.emotePager.getCurrentItem() == 0) {
            frag.keyboardIcon.setIconAttr(R.attr.cha);
            ((SubEmojiInputDialogFragment) self.host).panelIcon.setIcon(R.drawable.emd);
        } else {
            frag.panelIcon.setIconAttr(R.attr.cha);
            ((SubEmojiInputDialogFragment) self.host).keyboardIcon.setIconAttr(R.attr.cgo);
        }
    }

    public static final void onPageScrolled4(PageChangeListener7 self, int i, float f, int i2) {
    }

    public static final void onPageScrollStateChanged4(PageChangeListener7 self, int i) {
    }

    /**
     * Stores the new page, then copies snapshotFlags into collectedFlags element by element over
     * the length of collectedFlags, so snapshotFlags must be at least that long. The board is
     * refreshed only after the copy.
     */
    public static final void onPageSelected5(PageChangeListener7 self, int pos) {
        ViewPager2MusicBoardWidget w = (ViewPager2MusicBoardWidget) self.host;
        w.currentPage = pos;
        int i = 0;
        while (i < w.collectedFlags.length) {
            w.collectedFlags[i] = w.snapshotFlags[i];
            i++;
            w = (ViewPager2MusicBoardWidget) self.host;
        }
        w.refreshBoard();
    }

    public static final void onPageScrolled5(PageChangeListener7 self, int i, float f, int i2) {
    }

    public static final void onPageScrollStateChanged5(PageChangeListener7 self, int i) {
    }

    /**
     * Same restore-then-refresh sequence as kind 5, using the flags and snapshot arrays.
     */
    public static final void onPageSelected6(PageChangeListener7 self, int pos) {
        MusicBoardWidget w = (MusicBoardWidget) self.host;
        w.currentPage = pos;
        for (int i = 0; i < w.flags.length; i++) {
            w.flags[i] = w.snapshot[i];
        }
        w.refreshBoard();
    }

    public static final void onPageScrolled6(PageChangeListener7 self, int i, float f, int i2) {
    }

    public static final void onPageScrollStateChanged6(PageChangeListener7 self, int i) {
    }

    /**
     * tabCount and lastTabIndex hold the latest and previous scroll-state values written by
     * onPageScrollStateChanged7. Selection is skipped when the latest value is 0, or when it is 2
     * and the previous one was 0.
     */
    public static final void onPageSelected7(PageChangeListener7 self, int pos) {
        VerticalMusicViewV2 v = (VerticalMusicViewV2) self.host;
        if (v.tabCount == 0 || (v.tabCount == 2 && v.lastTabIndex == 0)) {
            return;
        }
        ((VerticalMusicViewV2) self.host).selectTabAt(pos, true, true);
    }

    public static final void onPageScrolled7(PageChangeListener7 self, int i, float f, int i2) {
    }

    /**
     * Shifts the stored state into lastTabIndex before recording the new value, so the host keeps
     * the two most recent states. It returns early only when the previous value ORed with 2 is not
     * positive, which a negative value would produce. On state 1 it asks the music panel's
     * repository to preload the tab for the selected key.
     */
    public static final void onPageScrollStateChanged7(PageChangeListener7 self, int i) {
        VerticalMusicViewV2 v = (VerticalMusicViewV2) self.host;
        v.lastTabIndex = v.tabCount;
        v.tabCount = i;
        if ((v.lastTabIndex | 2) <= 0) return;
        if (i == 1) {
            VerticalMusicViewV2 v2 = (VerticalMusicViewV2) self.host;
            VerticalMusicPanel_config2 mp = v2.musicPanel;
            (mp == null ? null : mp)
                    .musicRepo.preloadTab(v2.selectedTabKey.getStringValue());
        }
    }

    /**
     * Ignores reselection of the current index. Otherwise it reports the switch from the rank type
     * at selectedIndex to the one at pos; this method does not write selectedIndex.
     */
    public static final void onPageSelected8(PageChangeListener7 self, int pos) {
        TabRankStickerDialog dlg = (TabRankStickerDialog) self.host;
        if (dlg.selectedIndex == pos) return;
        RankStickerLogger.reportSwitchTab(
                dlg.dataChannel,
                dlg.getRankTypeAt(dlg.selectedIndex),
                dlg.getRankTypeAt(pos),
                dlg.tabSource);
        // The tab bar is synced to pos only while it is visible (0 is View.VISIBLE); a hidden bar
        // keeps its old selection.
        if (((TabRankStickerDialog) self.host).getTabBar().getVisibility() == 0) {
            ((TabRankStickerDialog) self.host).getTabBar().setSelectedAt(pos);
        }
    }

    public static final void onPageScrolled8(PageChangeListener7 self, int i, float f, int i2) {
    }

    public static final void onPageScrollStateChanged8(PageChangeListener7 self, int i) {
    }
}
