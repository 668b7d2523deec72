/*
 * Routes three pager events to one of eight handlers chosen by kind: scroll-state changes, scroll
 * progress and page selection. Each handler casts host to the type it needs, so the host must
 * match the kind: 0 PageCounterView, 1 ConstantsHolder23, 2 PublishPhotoFragment, 3
 * SoundEffectFragment2, 4 EffectPanelView3, 5 AnimationCategoryPanel, 6 TransferHost, 7
 * EditBarPresenter. Only kinds 4 and 5 react to scroll-state changes, only kind 5 reacts to scroll
 * progress, and every kind reacts to selection. Kind 7 chains a prepare task to ContinuationStep
 * kind 3, which later updates the same EditBarPresenter.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.effect.FilterEffectTabFragment;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;

// Page change listener whose behaviour is selected by kind.
public class PageChangeListener24 implements LiveRoomPageListener {
    /**
     * Set once at construction; it picks the handler for all three callbacks and so fixes the type
     * that host must have.
     */
    public final int kind;
    public Object host;

    public PageChangeListener24(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public static final void onPageScrollStateChangedNoop0(PageChangeListener24 outer, int state) {
    }

    public static final void onPageScrollStateChangedNoop1(PageChangeListener24 outer, int state) {
    }

    public static final void onPageScrollStateChangedNoop2(PageChangeListener24 outer, int state) {
    }

    public static final void onPageScrollStateChangedNoop3(PageChangeListener24 outer, int state) {
    }

    public static final void updateRouterPagerScrollState(PageChangeListener24 outer, int state) {
        EffectPanelView3 self = (EffectPanelView3) outer.host;
        CategoryPagerAdapter2 adapter = self.categoryPagerAdapter;
        if (adapter instanceof CategoryPagerAdapter2 && adapter != null) {
            // Pages are marked active only while the state is 0 and inactive for every other
            // state, so each state change toggles the adapter between the two.
            adapter.setPageActive(state == 0);
        }
    }

    public static final void updateCategoryScrollState(PageChangeListener24 outer, int state) {
        AnimationCategoryPanel self = (AnimationCategoryPanel) outer.host;
        // Same rule as kind 4, but reading pageAdapter from an AnimationCategoryPanel.
        CategoryPagerAdapter2 adapter = self.pageAdapter;
        if (adapter != null) {
            adapter.setPageActive(state == 0);
        }
    }

    public static final void onPageScrollStateChangedNoop6(PageChangeListener24 outer, int state) {
    }

    public static final void onPageScrollStateChangedNoop7(PageChangeListener24 outer, int state) {
    }

    public static final void onPageScrolledNoop0(PageChangeListener24 outer, int position, float offset, int pixels) {
    }

    public static final void onPageScrolledNoop1(PageChangeListener24 outer, int position, float offset, int pixels) {
    }

    public static final void onPageScrolledNoop2(PageChangeListener24 outer, int position, float offset, int pixels) {
    }

    public static final void onPageScrolledNoop3(PageChangeListener24 outer, int position, float offset, int pixels) {
    }

    public static final void onPageScrolledNoop4(PageChangeListener24 outer, int position, float offset, int pixels) {
    }

    public static final void adjustCategoryHeaderTranslation(PageChangeListener24 outer, int position, float offset, int pixels) {
        AnimationCategoryPanel self = (AnimationCategoryPanel) outer.host;
        View tab = self.tabLayout;
        // 0 is View.VISIBLE, so a hidden or gone tab layout is left as it is.
        if (tab != null && tab.getVisibility() == 0) {
            View applyTab = self.tabLayout;
            if (applyTab != null) {
                // On every scroll frame of a visible tab layout, its attach state is cleared and
                // its vertical offset is forced back to 0, whatever the position or offset.
                ViewAttachTracker.clearAttachState(applyTab);
                applyTab.setTranslationY(0.0f);
            }
        }
    }

    public static final void onPageScrolledNoop6(PageChangeListener24 outer, int position, float offset, int pixels) {
    }

    public static final void onPageScrolledNoop7(PageChangeListener24 outer, int position, float offset, int pixels) {
    }

    public static final void updateCounterText(PageChangeListener24 outer, int position) {
        PageCounterView self = (PageCounterView) outer.host;
        // Returning when there is no adapter or pageCount is not positive also keeps the modulo
        // below from dividing by zero.
        if (self.viewPager.getAdapter() == null || ((PageCounterView) outer.host).pageCount <= 0) {
            return;
        }
        PageCounterView target = (PageCounterView) outer.host;
        // The position wraps by pageCount and becomes 1-based: with pageCount 5, position 7 shows
        // "3/5" and position 4 shows "5/5".
        target.setText(ViewUtils5.format(
                Locale.getDefault(),
                "%s/%s",
                new Object[]{Integer.valueOf(position % ((PageCounterView) outer.host).pageCount + 1),
                        Integer.valueOf(((PageCounterView) outer.host).pageCount)}));
    }

    public static final void onEffectPageSelected(PageChangeListener24 outer, int position) {
        ConstantsHolder23 self = (ConstantsHolder23) outer.host;
        self.clearPreview();
        ConstantsHolder23 curSelected = (ConstantsHolder23) outer.host;
        // The report runs before selectedCategoryKey is overwritten, so it receives the key of the
        // category being left.
        EffectReporter4.reportSelection(curSelected.editModel, curSelected.selectedCategoryKey, false, 0, false);
        ConstantsHolder23 selected = (ConstantsHolder23) outer.host;
        FilterEffectPagerAdapter pagerAdap = selected.filterPagerAdapter;
        // Precondition: position must be below the category count, because an out-of-range
        // position gives a null category whose getKey is then called.
        EffectCategoryResponse category = position < pagerAdap.categories.size()
                ? (EffectCategoryResponse) ListProtector.get(pagerAdap.categories, position) : null;
        selected.selectedCategoryKey = category.getKey();
        // When the time-range check returns true, the selection is reset, the empty state is shown
        // and all the overlay work below is skipped.
        if (EffectUtils9.isTimeRangeValid(
                ((ConstantsHolder23) outer.host).timeRange,
                ((ConstantsHolder23) outer.host).filterPagerAdapter,
                ((ConstantsHolder23) outer.host).totalDuration)) {
            ((ConstantsHolder23) outer.host).resetSelection();
            ((ConstantsHolder23) outer.host).showEmptyState();
            return;
        }
        ConstantsHolder23 fragSelector = (ConstantsHolder23) outer.host;
        Fragment curFrag = fragSelector.filterPagerAdapter.currentFragment;
        // onCursorDown reaches the current fragment only when it provides effect points. For the
        // filter tab fragment, a hint is then shown exactly when hasMinOverlap is false.
        if (curFrag != null && (curFrag instanceof EffectPointsProvider)) {
            ((EffectPointsProvider) curFrag).onCursorDown();
            ConstantsHolder23 checkMinOv = (ConstantsHolder23) outer.host;
            if (checkMinOv.filterPagerAdapter.currentFragment instanceof FilterEffectTabFragment) {
                FilterEffectTabFragment curFragCheckMinOv = (FilterEffectTabFragment) checkMinOv.filterPagerAdapter.currentFragment;
                // hintVisibleLiveData holds a MutableLiveData as its value, and the flag is set on
                // that inner object.
                boolean point = !curFragCheckMinOv.hasMinOverlap();
                ((MutableLiveData) curFragCheckMinOv.hintVisibleLiveData.getValue()).setValue(point);
            }
        }
        ConstantsHolder23 fragSelector2 = (ConstantsHolder23) outer.host;
        Fragment curFrag2 = fragSelector2.filterPagerAdapter.currentFragment;
        if (curFrag2 != null && (curFrag2 instanceof EffectPointsProvider)) {
            // The current fragment's points are drawn on the overlay in the policy's colour. The
            // overlay is then hidden and applyEffectPoints is called with null and both flags
            // false.
            List<EffectPointModel> points = ((EffectPointsProvider) curFrag2).getEffectPoints();
            ConstantsHolder23 provOver = (ConstantsHolder23) outer.host;
            provOver.overlayPanel.setEffectPoints(points, provOver.overlayColorPolicy.colorValue);
        }
        ((ConstantsHolder23) outer.host).overlayPanel.setOverlayVisible(false);
        ((ConstantsHolder23) outer.host).applyEffectPoints((List) null, false, false);
    }

    public static final void updateIndicatorSelection(PageChangeListener24 outer, int position) {
        PublishPhotoFragment self = (PublishPhotoFragment) outer.host;
        View indicatorView = self.indicatorView;
        // The instanceof test already rules out null, so any CarouselIndicator gets the new index
        // and any other view type is ignored.
        if (indicatorView instanceof CarouselIndicator && (((CarouselIndicator) indicatorView) != null)) {
            CarouselIndicator selected = (CarouselIndicator) indicatorView;
            if (selected != null) {
                selected.setSelectedIndex(position);
            }
        }
    }

    public static final void onTabPageSelected(PageChangeListener24 outer, int position) {
        SoundEffectFragment2 self = (SoundEffectFragment2) outer.host;
        // selectedTab is stored before any holder lookup, so it changes even when the adapter or
        // the holder is missing.
        self.selectedTab = position;
        SoundEffectPagerAdapter pagerAdap = self.pagerAdapter;
        if (pagerAdap != null) {
            // When tabViewHolders has no holder for this position, the refresh and reload are
            // skipped.
            SoundEffectTabViewHolder currentViewHolder = (SoundEffectTabViewHolder) pagerAdap.tabViewHolders.get(position);
            if (currentViewHolder != null) {
                currentViewHolder.adapter.refresh();
                // A type 1 category whose BookmarkStore is marked pending is reloaded from
                // scratch. The adapter is cleared, the flag reset, the loading indicator hidden,
                // the old disposables disposed and replaced, and then page 0 is requested.
                if (currentViewHolder.category.type == 1
                        && ((BookmarkStore) currentViewHolder.effectState.getValue()).pending) {
                    currentViewHolder.adapter.clear();
                    ((BookmarkStore) currentViewHolder.effectState.getValue()).pending = false;
                    StatusView4 load = currentViewHolder.loadingIndicator;
                    if (load != null) {
                        ViewUtils5.applyAction(load, PreviewAction2.HIDE);
                    }
                    // The bag is disposed and replaced before loadPage(0), so the work held by the
                    // old bag is disposed and the reload starts with a fresh bag.
                    currentViewHolder.disposables.dispose();
                    currentViewHolder.disposables = new DisposableBag();
                    currentViewHolder.loadPage(0);
                }
            }
        }
        SoundEffectFragment2 curTab = (SoundEffectFragment2) outer.host;
        Pair<Integer, Integer> identifier = curTab.previousPair;
        // The previously touched item, if any, has both its PREVIEW and SELECT states set to 1 on
        // the adapter before the pair is dropped.
        if (identifier != null) {
            SoundEffectPagerAdapter previewSelector = curTab.pagerAdapter;
            if (previewSelector != null) {
                previewSelector.updateItemState(identifier, EffectCategory3.PREVIEW, 1);
            }
            SoundEffectPagerAdapter selectSelector = curTab.pagerAdapter;
            if (selectSelector != null) {
                selectSelector.updateItemState(identifier, EffectCategory3.SELECT, 1);
            }
        }
        SoundEffectFragment2 previousPairClear = (SoundEffectFragment2) outer.host;
        // previousPair is cleared and the view model's selection reset on every page change, even
        // when no pair was stored.
        previousPairClear.previousPair = null;
        previousPairClear.getViewModel().clearSelection();
    }

    public static final void notifyPanelCategorySelected(PageChangeListener24 outer, int position) {
        EffectPanelView3 self = (EffectPanelView3) outer.host;
        // The key and the page's effect points are computed once. Two separate but equal
        // CategoryState objects then go to the state live data and to the panel listener, if one
        // is set.
        String categoryKey = EffectCategoryUtils.getCategoryKey(self.categories, position);
        EffectPanelView3 pageEffectPoints = (EffectPanelView3) outer.host;
        CategoryPagerAdapter2 dele = pageEffectPoints.categoryPagerAdapter;
        // Points come only from a CategoryPagerAdapter2; any other adapter, or none, sends null.
        List value = dele instanceof CategoryPagerAdapter2
                && dele != null
                ? dele.getPageEffectPoints(position) : null;
        ((EffectPanelView3) outer.host).stateHolder.liveData().setValue(new CategoryState(position, categoryKey, value));
        EffectPanelCallback2 listener = ((EffectPanelView3) outer.host).getPanelListener();
        if (listener != null) {
            listener.onCategoryChanged(new CategoryState(position, categoryKey, value));
        }
    }

    public static final void onCategoryPageSelected(PageChangeListener24 outer, int position) {
        AnimationCategoryPanel self = (AnimationCategoryPanel) outer.host;
        CategoryPagerAdapter2 adapter = self.pageAdapter;
        String catKey;
        // The key is read from categoryModels or categoryResponses depending on the adapter's
        // concrete type. A missing element, a null key or any other adapter type gives an empty
        // string.
        if (adapter instanceof EffectCategoryModelAdapter) {
            EffectCategoryModel model = (EffectCategoryModel) ListUtils17.get(position, self.categoryModels);
            if (model == null || (catKey = model.getKey()) == null) {
                catKey = "";
            }
        } else if ((Object) adapter instanceof EffectCategoryPagerAdapter) {
            EffectCategoryResponse resp = (EffectCategoryResponse) ListUtils17.get(position, self.categoryResponses);
            if (resp == null || (catKey = resp.getKey()) == null) {
                catKey = "";
            }
        } else {
            catKey = "";
        }
        AnimationCategoryPanel tabLayout = (AnimationCategoryPanel) outer.host;
        TabLayoutView2 cur = tabLayout.tabLayout;
        CategoryTab curSelectedTab;
        // Only switch tabs when the selected tab differs from the page.
        if (cur == null || (curSelectedTab = cur.getCurSelectedTab()) == null || curSelectedTab.position != position) {
            TabLayoutView2 target = ((AnimationCategoryPanel) outer.host).tabLayout;
            if (target != null) {
                target.selectTab(target.getTabAt(position));
            }
        }
        AnimationCategoryPanel pageEffectPoint = (AnimationCategoryPanel) outer.host;
        CategoryPagerAdapter2 cat = pageEffectPoint.pageAdapter;
        // The published state pairs the key resolved above with the adapter's points for the page,
        // or with null when there is no adapter.
        List pageEffectPoints = cat != null ? cat.getPageEffectPoints(position) : null;
        pageEffectPoint.editEffectViewModel.liveData().setValue(new CategoryState(position, catKey, pageEffectPoints));
    }

    public static final void updateTransferTitle(PageChangeListener24 outer, int position) {
        TransferHost self = (TransferHost) outer.host;
        PagerView3 stickerPanelView = self.pager;
        // The title changes only while the pager has an adapter; otherwise the old text stays.
        if (stickerPanelView != null && stickerPanelView.getAdapter() != null) {
            TransferHost h = (TransferHost) outer.host;
            TransferConfig transferConfig = ((TransferHostConfigSource) h.configSource).getTransferConfig();
            String text = "";
            List<String> titles = transferConfig.titles;
            // A null or empty title list, or a position outside it, gives an empty title. With
            // titles ["A", "B"], position 1 shows "B" and position 2 shows "".
            String category = titles == null || ListUtils6.isEmpty(transferConfig.titles)
                    || position < 0 || position >= transferConfig.titles.size()
                    ? text : (String) ListProtector.get(transferConfig.titles, position);
            text = category;
            ((TransferHost) outer.host).titleView.setText(text);
        }
    }

    public static final void onStickerPageSelected(PageChangeListener24 outer, int position) {
        EditBarPresenter self = (EditBarPresenter) outer.host;
        self.clearPreview();
        EditBarPresenter category = (EditBarPresenter) outer.host;
        // selectedKey is set from the newly selected page before any branch, so every later path
        // sees the new key.
        category.selectedKey = category.filterPagerAdapter.getCategory(position).getKey();
        if (EffectUtils9.isTimeRangeValid(
                ((EditBarPresenter) outer.host).timeRange,
                ((EditBarPresenter) outer.host).filterPagerAdapter,
                ((EditBarPresenter) outer.host).getVideoDuration())) {
            // When the time-range check returns true, a prepare task is chained to
            // ContinuationStep kind 3 on TaskExecutor9.executor, and loading is shown meanwhile.
            // That step later sets reversing and resets the range on this same presenter.
            EditBarPresenter prepare = (EditBarPresenter) outer.host;
            prepare.loader.prepare().continueWith(
                    new ContinuationStep(prepare, 3), TaskExecutor9.executor, null);
            ((EditBarPresenter) outer.host).showLoading();
            return;
        }
        if (EffectTypes2.isEmptyCategory(((EditBarPresenter) outer.host).filterPagerAdapter.getCategory(position).getKey())) {
            // For an empty category, the empty state is set and the current fragment's points (or
            // null when there is no fragment) are applied with the first flag true. The fragment
            // is cast to EffectPointsProvider without a type check, so any current fragment must
            // implement it.
            EditBarPresenter host = (EditBarPresenter) outer.host;
            Fragment currentPointsProvider = host.filterPagerAdapter.currentFragment;
            List<EffectPointModel> effectPoints = currentPointsProvider != null
                    ? ((EffectPointsProvider) currentPointsProvider).getEffectPoints() : null;
            ((EditBarPresenter) outer.host).setEmptyState(true);
            ((EditBarPresenter) outer.host).applyEffectPoints(effectPoints, true, false);
            return;
        }
        EditBarPresenter control = (EditBarPresenter) outer.host;
        Fragment filterPagerAdapter = control.filterPagerAdapter.currentFragment;
        // Otherwise the current fragment's points are drawn in the policy's colour, the overlay is
        // hidden and applyEffectPoints is called with null and both flags false, as in the kind 1
        // handler.
        if (filterPagerAdapter != null) {
            List<EffectPointModel> points = ((EffectPointsProvider) filterPagerAdapter).getEffectPoints();
            EditBarPresenter layout = (EditBarPresenter) outer.host;
            layout.overlayPanel.setEffectPoints(points, layout.overlayColorPolicy.colorValue);
        }
        ((EditBarPresenter) outer.host).overlayPanel.setOverlayVisible(false);
        ((EditBarPresenter) outer.host).applyEffectPoints(null, false, false);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Kinds 0 to 3, 6 and 7 ignore scroll-state changes, and a kind outside 0 to 7 ignores all
        // three callbacks.
        switch (kind) {
            case 0:  onPageScrollStateChangedNoop0(this, state); break;
            case 1:  onPageScrollStateChangedNoop1(this, state); break;
            case 2:  onPageScrollStateChangedNoop2(this, state); break;
            case 3:  onPageScrollStateChangedNoop3(this, state); break;
            case 4:  updateRouterPagerScrollState(this, state); break;
            case 5:  updateCategoryScrollState(this, state); break;
            case 6:  onPageScrollStateChangedNoop6(this, state); break;
            case 7:  onPageScrollStateChangedNoop7(this, state); break;
            default: break;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 0:  onPageScrolledNoop0(this, position, positionOffset, positionOffsetPixels); break;
            case 1:  onPageScrolledNoop1(this, position, positionOffset, positionOffsetPixels); break;
            case 2:  onPageScrolledNoop2(this, position, positionOffset, positionOffsetPixels); break;
            case 3:  onPageScrolledNoop3(this, position, positionOffset, positionOffsetPixels); break;
            case 4:  onPageScrolledNoop4(this, position, positionOffset, positionOffsetPixels); break;
            case 5:  adjustCategoryHeaderTranslation(this, position, positionOffset, positionOffsetPixels); break;
            case 6:  onPageScrolledNoop6(this, position, positionOffset, positionOffsetPixels); break;
            case 7:  onPageScrolledNoop7(this, position, positionOffset, positionOffsetPixels); break;
            default: break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:  updateCounterText(this, position); break;
            case 1:  onEffectPageSelected(this, position); break;
            case 2:  updateIndicatorSelection(this, position); break;
            case 3:  onTabPageSelected(this, position); break;
            case 4:  notifyPanelCategorySelected(this, position); break;
            case 5:  onCategoryPageSelected(this, position); break;
            case 6:  updateTransferTitle(this, position); break;
            case 7:  onStickerPageSelected(this, position); break;
            default: break;
        }
    }
}
