/*
 * A lighter music list page whose store is a MusicEventBus. initView always builds a nav bar with
 * only a back action, colors the adapter's load-empty text from the theme, and attaches a plain
 * vertical layout manager without a shared view pool. The constructors set loadingMode before
 * initView reads it. onDataLoaded, onLoadMoreData, showEmptyState and showError then toggle the
 * status view and the adapter's footer and data.
 */
package app.ui;

import app.listener.ReloadClickListener;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public abstract class LightMusicListPage<T> implements MusicListView<T> {

    public TuxNavBar navBar;
    public RecyclerView recyclerView;
    public StatusView4 statusView;
    public BaseListAdapter3 adapter;
    public MusicListLiteParams params;
    public FeedPrefetchConfig loadMoreListener;
    /**
     * Despite its name, this holds the event bus that is passed to subclass adapters.
     */
    public MusicEventBus<MusicEvent> pageStore;
    public boolean hasMore;
    public Context context;
    public int emptyTextRes;
    public int listType;
    public LinearLayout containerLayout;
    /**
     * The value 1 shows the spinner in initView. Each constructor sets it explicitly before
     * initView.
     */
    public int loadingMode = 1;

    /**
     * Get list adapter.
     *
     * @return list adapter implementation
     */
    public abstract BaseListAdapter3 createAdapter();

    /**
     * All fields are assigned before createAdapter, so subclass adapters can read pageStore and
     * listType. Unlike the base page, the nav bar is always overwritten here.
     */
    public final void initView(Context context, View view, MusicListLiteParams params, int emptyTextRes,
                               FeedPrefetchConfig loadMoreListener, MusicEventBus<MusicEvent> pageStore, int listType) {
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
        ModelBuilder navActions = new ModelBuilder();
        NavBarAction[] startActions = new NavBarAction[1];
        NavBarIconAction backAction = new NavBarIconAction();
        backAction.applyDefaults();
        backAction.iconRes = R.raw.icon_arrow_left_ltr;
        backAction.onClick = new LightBackNavAction(this);
        startActions[0] = backAction;
        navActions.setStartActions(startActions);
        navActions.showDivider = true;
        navBar.setNavActions(navActions);
        // Unlike the base page's loading state, the spinner gets no downward translation.
        if (loadingMode == 1 && statusView != null) {
            ViewUtils5.setVisibility(statusView, View.VISIBLE);
            statusView.showLoading();
        }
        adapter = createAdapter();
        // The color is resolved from theme attribute a0u against the given context.
        adapter.setLoadEmptyTextColor(ThemeAttrResolver2.resolveColor(R.attr.a0u, context));
        adapter.setLoadMoreListener(loadMoreListener);
        recyclerView.setAdapter(adapter);

        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(context, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Uses loadingMode 1, with the caller's empty-text resource.
     */
    public LightMusicListPage(Context context, View view, MusicListLiteParams params, int emptyTextRes, FeedPrefetchConfig loadMoreListener, MusicEventBus<MusicEvent> musicEventBus, int listType) {
        this.loadingMode = 1;
        initView(context, view, params, emptyTextRes, loadMoreListener, musicEventBus, listType);
    }

    /**
     * Uses loadingMode 0, so no initial spinner, and R.string.k7r as the empty text.
     */
    public LightMusicListPage(Context context, View view, MusicListLiteParams params, FeedPrefetchConfig loadMoreListener, MusicEventBus pageStore, int listType) {
        this.loadingMode = 0;
        initView(context, view, params, R.string.k7r, loadMoreListener, pageStore, listType);
    }

    @Override
    public final BaseListAdapter3 getAdapter() {
        return adapter;
    }

    public void showEmptyState() {
        // Clears the footer and data as the base page does, but never hides the recycler view.
        if (adapter.mShowFooter) {
            adapter.setShowFooter(false);
            adapter.setData(null);
            adapter.showLoadMoreEmpty();
        }

        // The status shows only a message, with no title or icon. Nothing is shown when
        // emptyTextRes is 0.
        if (statusView != null && emptyTextRes != 0) {
            String errorText = statusView.getContext().getString(emptyTextRes);
            StatusModel statusModel = new StatusModel();
            statusModel.message = errorText;
            statusView.setStatus(statusModel);
            ViewUtils5.setVisibility(statusView, View.VISIBLE);
        }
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

    @Override
    public void onDataLoaded(List<T> list, boolean z) {
        if (statusView != null) {
            ViewUtils5.setVisibility(statusView, View.GONE);
        }
        if (adapter == null) {
            return;
        }
        if (ListUtils6.isEmpty(list)) {
            showEmptyState();
        } else {
            adapter.setShowFooter(true);
            hasMore = z;
            if (!z) {
                adapter.setShowFooter(false);
            } else {
                adapter.resetLoadMoreState();
            }
            adapter.setData(list);
        }
    }

    /**
     * 加载失败
     */
    @Override
    public final void showError() {
        if (statusView != null) {
            ViewUtils5.setVisibility(statusView, View.VISIBLE);
            StatusModel statusModel = new StatusModel();
            // EmptyStateHelper fills the status with a clickable link. The link runs
            // ReloadClickListener with code 18.
            EmptyStateHelper.setupClickableLinkState(statusModel, statusView.getContext(), new ReloadClickListener(this, 18));

            statusView.setStatus(statusModel);
        }
        if (adapter != null) {
            adapter.setData(null);
        }
    }

    @Override
    public final void onLoadMoreData(List<T> list, boolean z) {
        if (adapter == null) {
            return;
        }
        hasMore = z;
        if (!z) {
            adapter.setShowFooter(false);
        } else {
            adapter.resetLoadMoreState();
        }
        boolean empty = ListUtils6.isEmpty(list);
        if (empty) {
            return;
        }
        adapter.setDataAfterLoadMore(list);
    }
}
