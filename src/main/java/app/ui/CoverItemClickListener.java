/*
 * Handles taps, long presses and binds on items of the material carousel owned by a
 * MaterialSceneDelegate. Binding an item a set distance from the list end sets the delegate's
 * isLoadingMore flag and fires the onLoadMore callback. A tap on a new, selectable position marks
 * and reports a show event, scrolls the carousel there and selects it with MANUAL_CLICK_COVER as
 * the select method.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;

public final class CoverItemClickListener implements MaterialItemListener {

    public final MaterialSceneDelegate delegate;

    public CoverItemClickListener(MaterialSceneDelegate materialSceneDelegate) {
        this.delegate = materialSceneDelegate;
    }

    @Override
    public final boolean onItemLongClick(MixAssetItem item, int position) {
        MixEditingMaterialClassifier.INSTANCE.getClass();
        ServiceManager.get().getService(IToolsDebugGpService.class).isOpen();
        // Always returns false, so the long press is never consumed here.
        return false;
    }

    @Override
    public final void onBindItem(int position) {
        // Request the next page once the bound item is the configured distance from the end
        if (LoadMoreExperiment.isEnabled() && this.delegate.adapter.getItemCount() - position == ((Number) LoadMoreSettings.preloadThreshold.getValue()).intValue()) {
            MaterialSceneDelegate materialSceneDelegate = this.delegate;
            // Setting isLoadingMore first makes MixListScrollListener skip snap selection while
            // the next page loads. The check uses ==, so only one position triggers: with 20 items
            // and a threshold of 3, binding position 17 requests more, while positions 18 and 19
            // do not.
            materialSceneDelegate.isLoadingMore = true;
            materialSceneDelegate.log(StringBuilderPool.release(StringBuilderPool.obtain().append("onBindItem -> ").append(position).append(", load more")));
            ((MixEditingCallbacks) this.delegate.selectedMaterialId()).onLoadMore.invoke();
        }
    }

    @Override
    public final void onItemClick(MixAssetItem item, int position) {
        MaterialSceneDelegate materialSceneDelegate = this.delegate;
        // Tapping the already selected position does nothing: no event, scroll or reselection.
        if (position == materialSceneDelegate.selectedPosition) {
            return;
        }
        // When the delegate asks to skip unknown types, an UNKNOWN_TYPE item looked up by position
        // is ignored; a null lookup gives a null type, which is not UNKNOWN_TYPE, so the tap
        // proceeds.
        if (materialSceneDelegate.shouldSkipUnknownType()) {
            MixAssetItem clickedItem = this.delegate.adapter.getItemOrNull(position);
            if ((clickedItem != null ? clickedItem.type : null) == MixEditingMaterialType.UNKNOWN_TYPE) {
                return;
            }
        }
        MaterialSceneDelegate sceneDelegate = this.delegate;
        // The show event is marked and reported, using the delegate view's context, before the
        // selection changes.
        MaterialShowEvent event = new MaterialShowEvent(position, item, sceneDelegate.commonParams);
        MaterialEventTracker.markShown(event);
        MaterialEventTracker.report(sceneDelegate.requireView().getContext(), event);
        RecyclerView recyclerView = this.delegate.carousel;
        // With no carousel the scroll is skipped, but the selection below still happens.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
        MaterialSceneDelegate.selectPosition$default(this.delegate, position, false, false, false, SelectMethodType.MANUAL_CLICK_COVER, 14);
    }
}
