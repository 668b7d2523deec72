/*
 * Runnable that works only while the fragment is neither detached nor being removed. It reports a
 * page show for the tab index and then makes that tab's view the nested scroll child of the
 * fragment's scroll container. Each link in the chain (view model, tab container, tab at the
 * index, its view, scroll view) may be null, and a null link quietly ends the work. Throwables
 * that ExceptionFilter accepts are dropped; any other is rethrown and skips the end marker.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

public final class JumpToDefaultTabRunnable implements Runnable {

    public final GameDetailMixPageBaseFragment fragment;
    public final TabInfo tabInfo;

    public JumpToDefaultTabRunnable(GameDetailMixPageBaseFragment fragment, TabInfo tabInfo) {
        this.fragment = fragment;
        this.tabInfo = tabInfo;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameDetailMixPageBaseFragment@91f6.onJumpToDefaultTab$1");
        try {
            Fragment frag = fragment;
            // Skips all work for a fragment that is detached or being removed.
            if (!frag.isDetached() && !frag.isRemoving()) {
                // The page show is reported first, so it is sent even when a later lookup finds
                // nothing.
                fragment.reportTabPageShow(tabInfo.index);
                GameDetailMixPageBaseFragment f = fragment;
                int index = tabInfo.index;
                GameDetailMixPageHost host = f.viewModel;
                MixTabComponent tabHost = host != null ? host.findTabContainer() : null;
                if (tabHost != null) {
                    // A null from getOrNull stops here without setting the scroll child.
                    TabTreeNode tab = (TabTreeNode) ListUtils.getOrNull(index, tabHost.tabItems);
                    if (tab != null) {
                        TabStatusView tabView = tab.tabView;
                        if (tabView != null) {
                            BottomSheetContainer sc = f.scrollView;
                            if (sc != null) {
                                sc.setCurChildNestScrollView(tabView);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.end("GameDetailMixPageBaseFragment@91f6.onJumpToDefaultTab$1");
    }
}
