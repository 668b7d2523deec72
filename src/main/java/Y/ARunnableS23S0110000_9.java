/*
 * Holds seven small search-page tasks in one Runnable. The int passed at construction picks the
 * task and l0 is the target object, which each case casts to its own type. The boolean z1 changes
 * each task's behaviour: it can force playback, pick a zero bottom margin, limit keyboard opening
 * to the suggest page, treat a draw as not needing to wait, replace an observer, or prefetch only
 * the patch images. Each case runs inside a TraceLogger section, and a throwable is dropped only
 * when ExceptionFilter allows it.
 */
package Y;

import X.SearchLayoutFlag;
import X.TraceLogger;
import X.ExceptionFilter;
import X.DpConverter3;
import X.RtlUtils4;
import X.SearchStartHost;
import X.SearchResultShowEventV2;
import X.FirstScreenPrefetchCallback;
import X.DynamicStats;
import X.SearchPrefetchManager;
import X.PrefetchPriority;
import X.SearchRecyclerHolder;
import X.SearchGridLayout;
import X.SearchLivePlayController;
import X.SearchPageType3;
import X.ViewUtils5;
import X.EmptyList2;
import X.ListUtils14;
import X.ErrorReporter22;
import X.HostActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;
import com.ss.android.ugc.aweme.search.pages.result.videosearch.core.ui.SearchFeedFragment;
import com.ss.android.ugc.aweme.search.performance.core.model.PreloadImg;

import java.util.ArrayList;
import java.util.List;

public class ARunnableS23S0110000_9 implements Runnable {
    public final int $t;
    public Object l0;
    public boolean z1;

    /**
     * This constructor is for the refreshResult case and always sets z1 to true.
     */
    public ARunnableS23S0110000_9(SearchFeedFragment searchFeedFragment, int i) {
        this.$t = i;
        this.l0 = searchFeedFragment;
        this.z1 = true;
    }

    public ARunnableS23S0110000_9(Object obj, boolean z, int i) {
        this.$t = i;
        this.l0 = obj;
        this.z1 = z;
    }

    public static final void run$0(ARunnableS23S0110000_9 runnable) {
        TraceLogger.begin("GeneralHorizontalGroupCardAgent@49e4.config$1");
        try {
            SearchLivePlayController searchLivePlayController = (SearchLivePlayController) runnable.l0;
            // isReady is set before the check so that a later readiness request sees the
            // controller as ready even when nothing is played now.
            searchLivePlayController.isReady = true;
            boolean z = searchLivePlayController.isPendingReady;
            // Playback starts either when z1 forces it or when an earlier request is pending. The
            // pending flag is cleared only after playBestVisible returns.
            if (runnable.z1 || z) {
                searchLivePlayController.playBestVisible();
                ((SearchLivePlayController) runnable.l0).isPendingReady = false;
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("GeneralHorizontalGroupCardAgent@49e4.config$1");
    }

    public static final void run$1(ARunnableS23S0110000_9 runnable) {
        TraceLogger.begin("ResearchFilterBarLayout@e9ce.tryRefreshBottomMargin$1");
        try {
            runnable.refreshBottomMargin();
        } catch (Throwable th2) {
            if (!ExceptionFilter.shouldSwallow(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("ResearchFilterBarLayout@e9ce.tryRefreshBottomMargin$1");
    }

    public static final void run$2(ARunnableS23S0110000_9 runnable) {
        TraceLogger.begin("ECSearchBarAssem@531.openKeyboard$1");
        try {
            runnable.openKeyboard();
        } catch (Throwable th3) {
            if (!ExceptionFilter.shouldSwallow(th3)) {
                throw th3;
            }
        }
        TraceLogger.end("ECSearchBarAssem@531.openKeyboard$1");
    }

    public static final void run$3(ARunnableS23S0110000_9 runnable) {
        TraceLogger.begin("SearchFragment@f345.recordViewDrawEnd$1");
        try {
            runnable.recordViewDrawEnd();
        } catch (Throwable th4) {
            if (!ExceptionFilter.shouldSwallow(th4)) {
                throw th4;
            }
        }
        TraceLogger.end("SearchFragment@f345.recordViewDrawEnd$1");
    }

    public static final void run$4(ARunnableS23S0110000_9 runnable) {
        TraceLogger.begin("SearchFeedFragment@9f20.refreshResult$1");
        try {
            // The refresh is skipped once the fragment has no view, for example after its view has
            // been destroyed and before this posted task runs.
            if (((SearchFeedFragment) runnable.l0).getView() != null) {
                SearchFeedFragment.refreshResult((SearchFeedFragment) runnable.l0, runnable.z1);
            }
        } catch (Throwable th5) {
            if (!ExceptionFilter.shouldSwallow(th5)) {
                throw th5;
            }
        }
        TraceLogger.end("SearchFeedFragment@9f20.refreshResult$1");
    }

    public static final void run$5(ARunnableS23S0110000_9 runnable) {
        TraceLogger.begin("MixFeedActivityBgStrategy@c90.addIntermediateStateObserver$1");
        try {
            runnable.addIntermediateStateObserver();
        } catch (Throwable th6) {
            if (!ExceptionFilter.shouldSwallow(th6)) {
                throw th6;
            }
        }
        TraceLogger.end("MixFeedActivityBgStrategy@c90.addIntermediateStateObserver$1");
    }

    public static final void run$6(ARunnableS23S0110000_9 runnable) {
        TraceLogger.begin("ImagePrefetchHelper@afdf.doPrefetchForFirstScreen$runnable$1");
        try {
            runnable.prefetchFirstScreen();
        } catch (Throwable th7) {
            if (!ExceptionFilter.shouldSwallow(th7)) {
                throw th7;
            }
        }
        TraceLogger.end("ImagePrefetchHelper@afdf.doPrefetchForFirstScreen$runnable$1");
    }

    public final void refreshBottomMargin() {
        // Nothing is changed while the filter container is detached from a parent.
        if (((SearchRecyclerHolder) this.l0).filterContainer.getParent() != null) {
            // When adjusting is banned or the grid layout is enabled, both margins are forced to
            // 8dp each time and recorded, without comparing to the last value.
            if (((SearchRecyclerHolder) this.l0).getBanAdjustBottomMargin() || SearchGridLayout.isEnabled()) {
                RtlUtils4.setMargins(((SearchRecyclerHolder) this.l0).filterContainer, 0, (int) DpConverter3.dpToPx(8), 0, (int) DpConverter3.dpToPx(8), false, 16);
                ((SearchRecyclerHolder) this.l0).lastBottomMargin = (int) DpConverter3.dpToPx(8);
                return;
            }
            int bottomMargin;
            // With z1 true the bottom margin is 0; otherwise it is 8dp converted to pixels.
            if (this.z1) {
                bottomMargin = 0;
            } else {
                bottomMargin = (int) DpConverter3.dpToPx(8);
            }
            // Margins are applied only when the value changes. For example, if the last margin was
            // the 8dp pixel value and z1 is true, 0 differs, so the margins are set and 0 is
            // recorded; a second call with z1 true does nothing.
            if (((SearchRecyclerHolder) this.l0).getLastBottomMargin() != bottomMargin) {
                RtlUtils4.setMargins(((SearchRecyclerHolder) this.l0).filterContainer, 0, (int) DpConverter3.dpToPx(8), 0, bottomMargin, false, 16);
                ((SearchRecyclerHolder) this.l0).lastBottomMargin = bottomMargin;
            }
        }
    }

    public final void openKeyboard() {
        boolean z2 = this.z1;
        try {
            // With z1 true the keyboard opens only on the SUGGEST page type. With z1 false it
            // always opens. In both cases the cursor is made visible.
            if (z2 && ((ECSearchBarAssem) this.l0).getViewModel().pageType == SearchPageType3.SUGGEST) {
                KeyboardUtils.openKeyboard(((ECSearchBarAssem) this.l0).getSearchEditText());
                ((ECSearchBarAssem) this.l0).getSearchEditText().setCursorVisible(true);
            } else if (!z2) {
                KeyboardUtils.openKeyboard(((ECSearchBarAssem) this.l0).getSearchEditText());
                ((ECSearchBarAssem) this.l0).getSearchEditText().setCursorVisible(true);
            }
        } catch (Exception e) {
            // Exceptions are reported here and do not reach the run$2 filter; only non-Exception
            // throwables get that far.
            ErrorReporter22.report(e);
        }
    }

    public final void recordViewDrawEnd() {
        SearchFragment searchFragment = (SearchFragment) this.l0;
        // Drawing is recorded and listeners are notified before any show-time reporting, and
        // onDrawRecorded runs last on every path.
        searchFragment.recordDrawTime();
        searchFragment.hasDrawn = true;
        searchFragment.notifyDrawn();
        if (SearchLayoutFlag.isEnabled() && (SearchFragment) this.l0 instanceof SearchJediMixFeedFragment) {
            long currentTimeMillis = System.currentTimeMillis();
            DynamicStats lem = DynamicStats.INSTANCE;
            SearchResultParam searchResultParam = ((SearchFragment) this.l0).searchResultParam;
            lem.getClass();
            // A negative drawEndTime means it has not been set, so only the first draw for this
            // search result param stores its time.
            if (DynamicStats.getEvent(searchResultParam).drawEndTime < 0L) {
                DynamicStats.getEvent(((SearchFragment) this.l0).searchResultParam).setDrawEndTime(currentTimeMillis);
            }
            // Without results and with z1 false, the event is marked as waiting for a later draw,
            // and the draw listener is added to the content view. The drawListenerAdded flag keeps
            // it from being registered twice.
            if (!((SearchFragment) this.l0).hasResult() && !this.z1) {
                SearchResultShowEventV2 showEvent = DynamicStats.getEvent(((SearchFragment) this.l0).searchResultParam);
                // waitingForDraw is set only when it is still null, so the first decision for an
                // event stays fixed.
                if (showEvent.waitingForDraw == null) {
                    showEvent.waitingForDraw = Boolean.TRUE;
                }
                SearchFragment fragment = (SearchFragment) this.l0;
                if (!fragment.drawListenerAdded) {
                    fragment.drawListenerAdded = true;
                    ViewUtils5.addDrawListener(fragment.getContentView().getViewTreeObserver(), ((SearchFragment) this.l0).drawListener);
                }
            } else {
                // With results present, or when z1 is true, the event is marked as not waiting and
                // show time is reported right away with the captured timestamp.
                SearchResultShowEventV2 showEvent = DynamicStats.getEvent(((SearchFragment) this.l0).searchResultParam);
                if (showEvent.waitingForDraw == null) {
                    showEvent.waitingForDraw = Boolean.FALSE;
                }
                SearchFragment fragment = (SearchFragment) this.l0;
                fragment.reportShowTime(currentTimeMillis, fragment.searchResultParam);
            }
        } else {
            ((SearchFragment) this.l0).reportShowTime(System.currentTimeMillis(), ((SearchFragment) this.l0).searchResultParam);
        }
        ((SearchFragment) this.l0).onDrawRecorded();
    }

    public final void addIntermediateStateObserver() {
        SAFHelper helper = SAFHelper.INSTANCE;
        SearchStartHost startHost = (SearchStartHost) this.l0;
        Fragment fragment = startHost.fragment;
        HostActivity hostActivity = startHost.host;
        helper.getClass();
        // When no lifecycle owner can be found, nothing is observed or removed.
        LifecycleOwner owner = SAFHelper.getLifecycleOwner(fragment, hostActivity);
        if (owner != null) {
            // With z1 true, the same observer is removed before it is observed again, so it is not
            // registered twice.
            boolean removeFirst = this.z1;
            SearchStartHost host = (SearchStartHost) this.l0;
            if (removeFirst) {
                ((SearchStartViewModel) host.viewModel.getValue()).getIntermediateState().removeObserver(host.stateObserver);
            }
            ((SearchStartViewModel) host.viewModel.getValue()).getIntermediateState().observe(owner, host.stateObserver);
        }
    }

    public final void prefetchFirstScreen() {
        List<SearchMixFeed> list = ((SearchMixFeedList) this.l0).mItems;
        // A null or empty item list skips prefetching altogether.
        if (list != null && !list.isEmpty()) {
            ArrayList arrayList = new ArrayList<>(((SearchMixFeedList) this.l0).mItems);
            // With z1 true, only the list-level preload URLs are fetched, at
            // P0_VISIBLE_MAIN_CONTENT priority under the "first_screen_patch" tag. preloadImg may
            // be null, and then null is passed as the list.
            if (this.z1) {
                SearchPrefetchManager searchPrefetchManager = SearchPrefetchManager.instance;
                PreloadImg preloadImg = ((SearchMixFeedList) this.l0).preloadImg;
                SearchPrefetchManager.prefetchImageList(searchPrefetchManager, preloadImg != null ? preloadImg.getUrlList() : null,
                        PrefetchPriority.P0_VISIBLE_MAIN_CONTENT, "first_screen_patch", null, 8);
            } else {
                ArrayList arrayList2 = new ArrayList<>();
                // Items without a preload image or URL list add nothing. The URLs of the remaining
                // items are appended in item order into one list, which is prefetched under the
                // "first_screen" tag with a completion callback.
                for (SearchMixFeed searchMixFeed : (ArrayList<SearchMixFeed>) arrayList) {
                    PreloadImg preloadImg2 = searchMixFeed.getPreloadImg();
                    List urlList;
                    if (preloadImg2 == null || (urlList = preloadImg2.getUrlList()) == null) {
                        urlList = EmptyList2.INSTANCE;
                    }
                    ListUtils14.appendTo(urlList, arrayList2);
                }
                SearchPrefetchManager searchPrefetchManager2 = SearchPrefetchManager.instance;
                SearchPrefetchManager.prefetchImageList(searchPrefetchManager2, arrayList2, null, "first_screen", new FirstScreenPrefetchCallback(searchPrefetchManager2), 2);
            }
        }
    }

    @Override
    public final void run() {
        // $t selects which of the merged bodies runs
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
