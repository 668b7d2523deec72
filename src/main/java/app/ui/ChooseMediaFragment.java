/*
 * Media grid screen. createContentView inflates the layout and finds the root, the list and the
 * empty view. onActivityCreated builds a four-column adapter and wires it to the list.
 * loadMediaList clears the grid and fills it from a background task. The adapter copies the base
 * class's selection callback and selected-item list, so those must be set before onActivityCreated
 * runs. onResume requests a layout again and then runs the optional resumeAction hook.
 */
package app.ui;

import Y.CallbackConsumer5;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.ecommerce.base.selector.tryon.ChoosePhotoConfigKt$selectMediaList$1;
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ChooseMediaFragment extends ChooseMediaBaseFragment {
    /**
     * Assigned from outside; when it is non-null, it is invoked on every resume after the layout
     * refresh.
     */
    public InitAlbumFragmentRef resumeAction;

    /**
     * Does nothing until createContentView has stored rootView. Otherwise it shows the j1l group
     * by passing 0, the value of View.VISIBLE, and requests a layout pass.
     */
    public final void refreshLayout(boolean z, boolean z2) {
        View view = this.rootView;
        if (view == null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.j1l);
        if (viewGroup != null) {
            ViewUtils2.setGroupVisibility(0, viewGroup);
        }
        View view2 = this.rootView;
        if (view2 != null) {
            view2.requestLayout();
        }
    }

    @Override
    public final void initLifecycleObserver() {
        getLifecycle().addObserver(new ChoosePhotoConfigKt$selectMediaList$1(this));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ViewModelLookup.of(this).get(ChooseMediaViewModel.class);
        Context sceneContext = getSceneContext();
        if (sceneContext != null) {
            // With no scene context no adapter is built here, and each adapter step below is
            // skipped by its null check.
            this.adapter = new MediaGridAdapter(sceneContext, this.spanCount);
        }
        MediaGridAdapter mediaGridAdapter = this.adapter;
        if (mediaGridAdapter != null) {
            // These references are copied into the adapter now, so reassigning the fields later
            // does not reach it.
            mediaGridAdapter.selectionCallback = this.selectionCallback;
            mediaGridAdapter.selectedItems = this.selectedItems;
            mediaGridAdapter.clearItems();
        }
        MediaGridAdapter mediaGridAdapter2 = this.adapter;
        if (mediaGridAdapter2 != null) {
            mediaGridAdapter2.pickerHolder = new MediaPickerHolder(this);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(null, this.spanCount);
        gridLayoutManager.mSpanSizeLookup = new MediaSpanSizeLookup(this, gridLayoutManager);
        gridLayoutManager.mInitialPrefetchItemCount = this.spanCount;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setItemAnimator(null);
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setLayoutManager(gridLayoutManager);
        }
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 != null) {
            // The spacing is 2 dp converted to pixels and rounded to a whole number.
            recyclerView4.addItemDecoration(new SpacingItemDecoration2(this.spanCount, DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(2))));
        }
        MediaGridAdapter mediaGridAdapter3 = this.adapter;
        if (mediaGridAdapter3 != null) {
            // The adapter gets its list reference before setAdapter attaches it.
            mediaGridAdapter3.recyclerView = this.recyclerView;
        }
        RecyclerView recyclerView5 = this.recyclerView;
        if (recyclerView5 != null) {
            recyclerView5.setAdapter(this.adapter);
        }
        View view = this.emptyView;
        if (view != null) {
            // The empty view starts visible; loadMediaList hides it.
            ViewUtils2.setVisibility(0, view);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final ViewGroup createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerView recyclerView;
        View bd = ViewUtils2.inflate(layoutInflater, R.layout.akc, viewGroup, false);
        ViewGroup viewGroup2 = null;
        if (bd instanceof ViewGroup) {
            viewGroup2 = (ViewGroup) bd;
        }
        ViewGroup viewGroup3 = viewGroup2;
        // If the inflated view is not a ViewGroup, the container itself becomes rootView. A null
        // container then leaves rootView, recyclerView and emptyView all null.
        if (viewGroup3 == null) {
            viewGroup3 = viewGroup;
        }
        this.rootView = viewGroup3;
        if (viewGroup3 != null) {
            recyclerView = (RecyclerView) viewGroup3.findViewById(R.id.jzd);
        } else {
            recyclerView = null;
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            // Uses the pool held by RecycledPoolHolder.POOL instead of a pool of its own, so views
            // that share that holder can reuse one another's view holders.
            recyclerView.setRecycledViewPool((RecyclerView.RecycledViewPool) RecycledPoolHolder.POOL.getValue());
        }
        View view = this.rootView;
        this.emptyView = view != null ? view.findViewById(R.id.k05) : null;
        refreshLayout(true, false);
        return viewGroup3;
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshLayout(true, false);
        InitAlbumFragmentRef initAlbumFragmentRef = this.resumeAction;
        if (initAlbumFragmentRef != null) {
            initAlbumFragmentRef.invoke();
        }
    }

    @Override
    public final void loadMediaList(List<TikTokMediaModel> list, boolean z) {
        // Hides the empty view with 8, the value of View.GONE, even when no adapter exists to load
        // into.
        View view = this.emptyView;
        if (view != null) {
            ViewUtils2.setVisibility(8, view);
        }
        MediaGridAdapter mediaGridAdapter = this.adapter;
        if (mediaGridAdapter != null) {
            mediaGridAdapter.clearItems();
            // Clears the adapter first. MediaLoadTask then runs on the IO scheduler and its result
            // reaches CallbackConsumer5 on the main thread, so the grid fills after this method
            // has returned.
            AsyncChain.fromCallable(new MediaLoadTask(mediaGridAdapter, list, 1)).subscribeOn(IoScheduler2.DEFAULT).observeOn(MainScheduler.get()).subscribe(new CallbackConsumer5(mediaGridAdapter, list, 3));
        }
    }
}
