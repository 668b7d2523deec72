/*
 * Runs one page of a music list. The constructors store loadState or loadingMode and pageFlags,
 * then call initView. initView binds the views, builds a default nav bar unless the studio service
 * configures it, and attaches the adapter from createAdapter with a vertical layout manager and a
 * per-context recycled view pool. Later, the data callbacks switch visibility between the status
 * view and the recycler view. They also set the adapter's footer and load-more state, and reset
 * the optional scroll tracker on every non-empty first load.
 */
package app.ui;

import app.listener.RetryClickListener;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.choosemusic.viewholder.recycler.MusicRecyclerViewPoolViewModel;
import com.ss.android.ugc.aweme.services.StudioMusicExService;
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Pair;

public abstract class BaseMusicListPage<T> implements MusicListView<T> {

    public TuxNavBar navBar;
    public RecyclerView recyclerView;
    public StatusView4 statusView;
    public BaseListAdapter3<T> adapter;
    public MusicListParams params;
    public FeedPrefetchConfig loadMoreListener;
    public MusicPageStore<MusicPageItem> pageStore;
    public boolean hasMore;
    public Context context;
    /**
     * String resource for the empty-state message. With 0 and no emptyStatus, showEmptyState
     * leaves the status view untouched.
     */
    public int emptyTextRes;
    /**
     * When non-null, showEmptyState shows this status and ignores emptyTextRes.
     */
    public StatusModel emptyStatus;
    public int listType;
    public LinearLayout containerLayout;
    public final int pageFlags;
    /**
     * The value 1 (the default) makes initView show the loading state. Field initializers run
     * before constructor bodies, so a constructor can override this before initView reads it.
     */
    public int loadingMode = 1;
    /**
     * Keeps the footer visible after a first load even when no further pages remain.
     */
    public boolean keepFooter;
    /**
     * Stays null until bindScrollTracker is called.
     */
    public ScrollStateTracker2 scrollTracker;

    public final void initView(Context context, View view, MusicListParams params, int emptyTextRes,
                               FeedPrefetchConfig loadMoreListener, MusicPageStore<MusicPageItem> pageStore, int listType) {
        navBar = view.findViewById(R.id.xa1);
        recyclerView = view.findViewById(R.id.oa9);
        statusView = view.findViewById(R.id.oaz);
        containerLayout = view.findViewById(R.id.oab);
        this.context = context;
        this.params = params;
        this.loadMoreListener = loadMoreListener;
        this.pageStore = pageStore;
        this.emptyTextRes = emptyTextRes;
        this.listType = listType;
        // When the service returns true, it has already set up the bar. Otherwise a back action
        // and a share action are built here. The share action has the id "share" and starts
        // disabled.
        if (!StudioMusicExService.INSTANCE.initMusicListViewTitleBar(navBar, params)) {
            ModelBuilder navActions = new ModelBuilder();
            NavBarAction[] startActions = new NavBarAction[1];
            NavBarIconAction backAction = new NavBarIconAction();
            backAction.applyDefaults();
            backAction.iconRes = R.raw.icon_arrow_left_ltr;
            backAction.onClick = new BackNavAction(this);
            startActions[0] = backAction;
            navActions.setStartActions(startActions);
            NavBarAction[] endActions = new NavBarAction[1];
            NavBarIconAction shareAction = new NavBarIconAction();
            shareAction.applyDefaults();
            shareAction.iconRes = R.raw.icon_arrow_turn_up_right;
            shareAction.onClick = new ShareNavAction(this);
            shareAction.id = "share";
            shareAction.enabled = false;
            endActions[0] = shareAction;
            navActions.setEndActions(endActions);
            navActions.showDivider = true;
            navBar.setNavActions(navActions);
        }
        if (loadingMode == 1) {
            showLoadingState();
        }
        // createAdapter is called during construction, so a subclass's own fields are not yet
        // assigned. Only the fields set above are usable there.
        adapter = createAdapter();
        adapter.setLoadMoreListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(context, RecyclerView.VERTICAL);
        // When the experiment flag is on, the layout manager recycles its children into the pool
        // when the list detaches from its window.
        linearLayoutManager.mRecycleChildrenOnDetach = ExperimentConfig8.isEnabled();
        recyclerView.setLayoutManager(linearLayoutManager);
        // The pool is looked up per context, so list pages under the same context reuse view
        // holders.
        recyclerView.setRecycledViewPool(MusicRecyclerViewPoolViewModel.findRecycledViewPool(context));
    }

    /**
     * Stores loadState before initView and keeps the default loadingMode of 1.
     */
    public BaseMusicListPage(Context context, View view, MusicListParams params, int emptyTextRes, FeedPrefetchConfig loadMoreListener, MusicPageStore<MusicPageItem> musicPageStore, int listType, ListLoadState2 loadState, int pageFlags) {
        this.loadState = loadState;
        this.pageFlags = pageFlags;
        initView(context, view, params, emptyTextRes, loadMoreListener, musicPageStore, listType);
    }

    /**
     * A loadingMode other than 1, such as 0, skips the initial loading state.
     */
    public BaseMusicListPage(Context context, View view, MusicListParams params, int emptyTextRes, FeedPrefetchConfig loadMoreListener, MusicPageStore<MusicPageItem> musicPageStore, int listType, int loadingMode, int pageFlags) {
        this.loadingMode = loadingMode;
        this.pageFlags = pageFlags;
        initView(context, view, params, emptyTextRes, loadMoreListener, musicPageStore, listType);
    }

    /**
     * Uses loadState UNSET and loadingMode 1.
     */
    public BaseMusicListPage(Context context, View view, MusicListParams params, int emptyTextRes, FeedPrefetchConfig loadMoreListener, MusicPageStore<MusicPageItem> musicPageStore, int listType, int pageFlags) {
        this.pageFlags = pageFlags;
        initView(context, view, params, emptyTextRes, loadMoreListener, musicPageStore, listType);
    }

    @Override
    public final BaseListAdapter3<T> getAdapter() {
        return adapter;
    }

    public abstract BaseListAdapter3 createAdapter();

    public void showEmptyState() {
        // If the footer is showing, it is hidden and the data cleared, and the adapter switches to
        // its empty load-more display.
        if (adapter.mShowFooter) {
            adapter.setShowFooter(false);
            adapter.setData(null);
            adapter.showLoadMoreEmpty();
        }
        if (recyclerView != null) {
            // INVISIBLE hides the list but keeps its layout space. onDataLoaded makes it VISIBLE
            // again on the next non-empty load.
            ViewUtils5.updateVisibility(recyclerView, View.INVISIBLE);
        }
        if (statusView != null) {
            if (emptyStatus != null) {
                statusView.setStatus(emptyStatus);
                ViewUtils5.setVisibility(statusView, View.VISIBLE);
            } else if (emptyTextRes != 0) {
                // The message comes from emptyTextRes, while the title is always R.string.f2y.
                String errorStr = statusView.getContext().getString(emptyTextRes);
                IconDrawableBuilder icon = new IconDrawableBuilder();
                icon.iconRes = R.raw.icon_large_error_robot;
                icon.tintColorAttr = R.attr.a0z;
                StatusModel statusModel = new StatusModel();
                statusModel.type = 0;
                statusModel.icon = icon;
                statusModel.title = context.getString(R.string.f2y);
                statusModel.message = errorStr;
                statusView.setStatus(statusModel);
                ViewUtils5.setVisibility(statusView, View.VISIBLE);
            }
        }
    }

    /**
     * 加载中
     */
    public final void showLoadingState() {
        if (statusView == null)
            return;
        // Shifts the spinner down by 20dp. onDataLoaded resets the translation to 0.
        ViewUtils5.setTranslationY(statusView, ViewVisibility4.dpToPx(20.0F, context));
        ViewUtils5.setVisibility(statusView, View.VISIBLE);
        statusView.showLoading();
    }

    @Override
    public final void showLoadMoreError() {

    }

    @Override
    public final void showLoadMoreLoading() {
        if (adapter != null) {
            adapter.showLoadMoreLoading();
        }
    }

    /**
     * 加载失败
     */
    @Override
    public final void showError() {

        if (statusView != null) {
            // The status view is made visible before its content is set. Tapping it runs
            // RetryClickListener with code 87.
            ViewUtils5.setVisibility(statusView, View.VISIBLE);
            Pair<String, String> pair = ContextHelper2.getErrorTexts(statusView.getContext());
            IconDrawableBuilder icon = new IconDrawableBuilder();
            icon.iconRes = R.raw.icon_large_refresh;
            icon.tintColorAttr = R.attr.a0r;
            StatusModel statusModel = new StatusModel();
            statusModel.type = 0;
            statusModel.icon = icon;
            // The 72dp icon size is converted to pixels.
            statusModel.iconWidth = DensityUtils9.dpToPx(72.0);
            statusModel.iconHeight = DensityUtils9.dpToPx(72.0);
            statusModel.title = pair.getFirst();
            statusModel.message = pair.getSecond();
            ViewUtils5.setOnClickListener(statusView, new RetryClickListener(this, 87));
            statusView.setStatus(statusModel);
        }
        if (adapter != null) {
            // Clearing the data leaves only the error state on screen. The recycler view's
            // visibility is not changed here.
            adapter.setData(null);
        }
    }

    /**
     * Needs recyclerView, so call it only after construction. Each call replaces the previous
     * tracker and listener.
     */
    public final void bindScrollTracker(ListScrollHost listScrollHost, int pageState) {
        scrollTracker = new ScrollStateTracker2(listScrollHost, pageState);
        recyclerView.setOnScrollChangeListener(new ScrollChangeListener7(scrollTracker));
    }

    @Override
    public void onDataLoaded(List<T> list, boolean z) {
        if (statusView != null) {
            ViewUtils5.setTranslationY(statusView, 0);
            ViewUtils5.setVisibility(statusView, View.GONE);
        }
        if (adapter == null) {
            return;
        }
        boolean empty = ListUtils6.isEmpty(list);
        if (empty) {
            showEmptyState();
        } else {
            ScrollStateTracker2 scrollStateTracker = scrollTracker;
            if (scrollStateTracker != null) {
                scrollStateTracker.scrollDistance = 0;
                scrollStateTracker.lastScrollY = 0;
            }
            adapter.setShowFooter(true);
            hasMore = z;
            if (!z) {
                BaseLoadMoreAdapter adapter2 = adapter;
                if (adapter2 != null) {
                    adapter2.setShowFooter(false);
                }
                // Re-enables the footer that was just hidden, so it persists without further
                // pages.
                if (this.keepFooter) {
                    adapter.setShowFooter(true);
                }
            } else {
                adapter.resetLoadMoreState();
            }
            adapter.setData(list);
            if (recyclerView != null) {
                ViewUtils5.updateVisibility(recyclerView, View.VISIBLE);
            }
        }
    }

    @Override
    public final void onLoadMoreData(List<T> list, boolean z) {
        BaseListAdapter3<T> baseListAdapter = adapter;
        if (baseListAdapter == null)
            return;
        hasMore = z;
        if (!z) {
            baseListAdapter.setShowFooter(false);
        } else {
            baseListAdapter.resetLoadMoreState();
        }
        boolean empty = ListUtils6.isEmpty(list);
        if (empty) {
            return;
        }
        adapter.setDataAfterLoadMore(list);
    }

    /**
     * Starts as UNSET. Only the constructor that takes a ListLoadState2 replaces it.
     */
    public ListLoadState2 loadState = ListLoadState2.UNSET;
}
