/*
 * Packs one of eleven UI actions into a Runnable. Switching_field selects the action, target is
 * the view, assem, fragment or component it acts on, and value is the int it needs, such as a list
 * position, page index, width or line-count threshold. Run() dispatches to a private helper that
 * casts target, wraps the work in TraceLogger.begin/end, swallows Throwables that
 * ExceptionFilter.isHandled accepts and rethrows the rest. Case 10 goes through activeDramaTab(),
 * which checks the drama component's fragment state before switching the home pager page and
 * marking the drama tab active.
 */
package Y;

import app.ui.DramaFeedCardReporter;
import app.ui.ExceptionFilter;
import app.ui.FixedWidth;
import app.ui.HomeViewPagerUtils;
import app.ui.ImageSelectBar;
import app.ui.MainActivityScopes;
import app.ui.PagerView;
import app.ui.PanelContext;
import app.ui.PowerList;
import app.ui.SeriesFeedServiceProvider;
import app.ui.SeriesTabTracker;
import app.ui.SmoothScroller4;
import app.ui.TakoInputView;
import app.ui.TraceLogger;
import app.ui.ViewUtils2;
import app.ui.XTabPanelView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightListAssem;
import com.ss.android.ugc.aweme.business.followinguser.FollowingSkylightUserCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem;
import com.ss.android.ugc.aweme.model.DramaFeedCardInsertScene;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.aweme.series.feed.ISeriesFeedService;
import com.ss.android.ugc.aweme.series.feed.nujinsertion.component.DramaNUJCardPanelComponent;
import com.ss.android.ugc.aweme.tako.detail.keyframe.ui.TakoDetailKeyFrameBottomAssemAssem;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView;
import com.ss.android.ugc.aweme.tako.multipletemplate.previewphoto.PreviewPhotoFragment;
import com.ss.android.ugc.aweme.topic.ui.TopicFloatingActionAssem;

public class ARunnableS29S0101000_19 implements Runnable {
    // selects the task performed by run()
    public final int switching_field;
    /**
     * Receiver of the action; its runtime type must match the cast in the chosen case of run().
     */
    public Object target;
    /**
     * Position, index, width or threshold, depending on the case.
     */
    public int value;

    /**
     * Argument order is value first, then target, then selector.
     */
    public ARunnableS29S0101000_19(int i, Object obj, int i2) {
        this.switching_field = i2;
        this.value = i;
        this.target = obj;
    }

    /**
     * Used for case 10, where value is the home pager page index.
     */
    public ARunnableS29S0101000_19(DramaNUJCardPanelComponent dramaNUJCardPanelComponent, int i, Aweme aweme, int i2) {
        this.switching_field = i2;
        this.target = dramaNUJCardPanelComponent;
        this.value = i;
    }

    private void scrollSkylightList(FeedSkylightListAssem feedSkylightListAssem, int i) {
        TraceLogger.begin("FeedSkylightListAssem@8394.subscribeListViewModelStates$8$1");
        try {
            feedSkylightListAssem.scrollToItem(i);
            // The holder is looked up after scrolling; RecyclerView returns null when no view is
            // laid out at that position, and the instanceof check then fails, so the red dot
            // stays.
            RecyclerView.ViewHolder findViewHolderForLayoutPosition = feedSkylightListAssem.getListView().findViewHolderForLayoutPosition(i);
            if (findViewHolderForLayoutPosition instanceof FollowingSkylightUserCell) {
                FollowingSkylightUserCell followingSkylightUserCell = (FollowingSkylightUserCell) findViewHolderForLayoutPosition;
                if (followingSkylightUserCell != null) {
                    followingSkylightUserCell.clearRedDot();
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedSkylightListAssem@8394.subscribeListViewModelStates$8$1");
    }

    private void scrollFriendsFeed(FriendsV3FeedListAssem friendsV3FeedListAssem, int i) {
        TraceLogger.begin("FriendsV3FeedListAssem@36ba.scrollToPosition$1");
        try {
            // Scrolls only while the list view is attached to a parent.
            if (friendsV3FeedListAssem.getListView().getParent() != null) {
                friendsV3FeedListAssem.getListView().scrollToPosition(i);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("FriendsV3FeedListAssem@36ba.scrollToPosition$1");
    }

    private void runActiveDramaTab() {
        TraceLogger.begin("DramaNUJCardPanelComponent@ef78.activeDramaTab$2");
        try {
            activeDramaTab();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("DramaNUJCardPanelComponent@ef78.activeDramaTab$2");
    }

    private void scrollPowerList(PowerList powerList, int i) {
        TraceLogger.begin("BottomInputAssem@df38.updateActionBarSugItem$1$1");
        try {
            powerList.scrollToPosition(i);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("BottomInputAssem@df38.updateActionBarSugItem$1$1");
    }

    private void smoothScrollToKeyFrame(TakoDetailKeyFrameBottomAssemAssem takoDetailKeyFrameBottomAssemAssem, int i) {
        TraceLogger.begin("TakoDetailKeyFrameBottomAssemAssem@9ac5.onViewCreated$5$1");
        try {
            // The target position is stored on the assem's smooth scroller, which is the same
            // object later passed to startSmoothScroll.
            SmoothScroller4 smoothScroller4 = takoDetailKeyFrameBottomAssemAssem.eventHelper;
            if (smoothScroller4 != null) {
                smoothScroller4.targetPosition = i;
            }
            RecyclerView recyclerView = takoDetailKeyFrameBottomAssemAssem.recyclerView;
            RecyclerView.LayoutManager layoutManager = null;
            if (recyclerView != null) {
                layoutManager = recyclerView.getLayoutManager();
            }
            // A missing recycler view leaves layoutManager null, and any manager other than
            // LinearLayoutManager also fails this check, so no scroll starts.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (linearLayoutManager != null) {
                    linearLayoutManager.startSmoothScroll(takoDetailKeyFrameBottomAssemAssem.eventHelper);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TakoDetailKeyFrameBottomAssemAssem@9ac5.onViewCreated$5$1");
    }

    private void locateMediaPosition(TakoMediaChooseView takoMediaChooseView, int i) {
        TraceLogger.begin("TakoMediaChooseView@829c.locateToPositionWithSnapBottom$1$1");
        try {
            takoMediaChooseView.scrollToItem(i);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TakoMediaChooseView@829c.locateToPositionWithSnapBottom$1$1");
    }

    private void selectPreviewPage(PreviewPhotoFragment previewPhotoFragment, int i) {
        TraceLogger.begin("PreviewPhotoFragment@6965.onViewCreated$7$1");
        try {
            PagerView pagerView = previewPhotoFragment.viewPager;
            if (pagerView != null) {
                // The false flag goes to setCurrentItem, and pageInitialized is set to true below
                // even when there is no pager.
                pagerView.setCurrentItem(i, false);
            }
            previewPhotoFragment.pageInitialized = true;
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PreviewPhotoFragment@6965.onViewCreated$7$1");
    }

    private void onTopicPageSelected(TopicFloatingActionAssem topicFloatingActionAssem, int i) {
        TraceLogger.begin("TopicFloatingActionAssem@bcb7.onPageSelected$1");
        try {
            topicFloatingActionAssem.selectedIndex = i;
            topicFloatingActionAssem.refreshTitleAndIcon();
            // Restores scale 1.0 on both axes over 200 ms, the ViewPropertyAnimator duration unit.
            topicFloatingActionAssem.getActionView().animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TopicFloatingActionAssem@bcb7.onPageSelected$1");
    }

    private void layoutChips(XTabPanelView xTabPanelView, int i) {
        TraceLogger.begin("XTabPanel@caeb.layoutChips$2");
        try {
            // Replaces the chips' width rule with a fixed width equal to value.
            xTabPanelView.getChips().setWidthRule(new FixedWidth(i));
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("XTabPanel@caeb.layoutChips$2");
    }

    private void updateExpandLayout(TakoInputView takoInputView, int i) {
        TraceLogger.begin("TakoInputView@807b.<init>$11$1");
        try {
            // With value 3, an input of 3 or more lines shows the expand layout and one of 2 lines
            // hides it.
            if (takoInputView.getInputView().getLineCount() >= i) {
                ViewUtils2.show(takoInputView.getExpandLayout());
            } else {
                ViewUtils2.hide(takoInputView.getExpandLayout());
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TakoInputView@807b.<init>$11$1");
    }

    private void updateImageSelectBar(ImageSelectBar imageSelectBar, int i) {
        TraceLogger.begin("TakoImageEditSelectAndPreviewView@a20f.onKeyBoardShowOrHide$1");
        try {
            // Value is the preview index, passed with the flag set to true.
            imageSelectBar.animatePreview(i, true);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TakoImageEditSelectAndPreviewView@a20f.onKeyBoardShowOrHide$1");
    }

    public final void activeDramaTab() {
        Fragment fragment;
        Fragment fragment2;
        FragmentManager parentFragmentManager;
        FragmentActivity activity;
        MainActivityScope fromActivity;
        HomeViewPagerAbility ability;
        PanelContext panelContext = ((DramaNUJCardPanelComponent) this.target).getPanelContext();
        // Nothing happens unless the panel has a fragment that is currently added.
        if (panelContext != null && (fragment = panelContext.fragment) != null && fragment.isAdded()) {
            PanelContext panelContext2 = ((DramaNUJCardPanelComponent) this.target).getPanelContext();
            // Returns early when LJLJJI() on the fragment's parent fragment manager returns true.
            if (panelContext2 != null && (fragment2 = panelContext2.fragment) != null && (parentFragmentManager = fragment2.getParentFragmentManager()) != null && parentFragmentManager.LJLJJI()) {
                return;
            }
            // The panel context is read again at each step instead of being kept in a local.
            PanelContext panelContext3 = ((DramaNUJCardPanelComponent) this.target).getPanelContext();
            if (panelContext3 != null) {
                Fragment fragment3 = panelContext3.fragment;
                // Any null along the chain from fragment to activity, scope and pager ability
                // skips the page switch, but the flag and reports below still run.
                if (!(fragment3 == null || (activity = fragment3.getActivity()) == null || (fromActivity = MainActivityScopes.fromActivity(activity)) == null || (ability = HomeViewPagerUtils.getAbility(fromActivity)) == null)) {
                    ability.setCurrentPage(this.value, false, false);
                }
            }
            ISeriesFeedService service = SeriesFeedServiceProvider.getService();
            // The series top-tab event is sent only when the service exists and has series data.
            if (!(service == null || service.getSeriesData() == null)) {
                SeriesTabTracker.reportTopTabEvent("homepage_series", "series_dnu_insertion", "pgc_drama_dnu_video");
            }
            ((DramaNUJCardPanelComponent) this.target).dramaTabActivated = true;
            // Reported on every pass that gets past the early return, right after
            // dramaTabActivated is set.
            DramaFeedCardReporter.INSTANCE.insertScene(DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_DRAMA_TAB);
        }
    }

    @Override
    public final void run() {
        // Selectors outside 0–10 do nothing.
        switch (this.switching_field) {
            case 0:
                scrollSkylightList((FeedSkylightListAssem) this.target, this.value);
                return;
            case 1:
                scrollFriendsFeed((FriendsV3FeedListAssem) this.target, this.value);
                return;
            case 2:
                scrollPowerList((PowerList) this.target, this.value);
                return;
            case 3:
                smoothScrollToKeyFrame((TakoDetailKeyFrameBottomAssemAssem) this.target, this.value);
                return;
            case 4:
                locateMediaPosition((TakoMediaChooseView) this.target, this.value);
                return;
            case 5:
                selectPreviewPage((PreviewPhotoFragment) this.target, this.value);
                return;
            case 6:
                onTopicPageSelected((TopicFloatingActionAssem) this.target, this.value);
                return;
            case 7:
                layoutChips((XTabPanelView) this.target, this.value);
                return;
            case 8:
                updateExpandLayout((TakoInputView) this.target, this.value);
                return;
            case 9:
                updateImageSelectBar((ImageSelectBar) this.target, this.value);
                return;
            case 10:
                runActiveDramaTab();
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // A case-3 task prints with the prefix "3_".
        return this.switching_field + "_" + super.toString();
    }
}
