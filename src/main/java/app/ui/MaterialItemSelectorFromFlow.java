/*
 * Adapts a single on-this-day media model and its view to the MediaSelector contract, taking
 * selection state from an OnThisDaySelectionHandler and its select adapter. Selecting and
 * deselecting are always allowed, and the anchor view is returned for any model. The index is the
 * model's position in the adapter's full media list. Fullness compares the current selection size
 * with the handler's selectable count.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChoosePhotoPreviewPageConfig;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel;

import java.util.List;

public final class MaterialItemSelectorFromFlow implements MediaSelector {
    public final View anchorView;
    public final OnThisDaySelectionHandler selectionHandler;
    public final OnThisDayTiktokMediaModel model;
    public final ChoosePhotoPreviewPageConfig pageConfig;

    public MaterialItemSelectorFromFlow(View view, OnThisDaySelectionHandler selectionHandler,
                                 OnThisDayTiktokMediaModel model, ChoosePhotoPreviewPageConfig pageConfig) {
        this.anchorView = view;
        this.selectionHandler = selectionHandler;
        this.model = model;
        this.pageConfig = pageConfig;
    }

    @Override
    public boolean canSelect(TikTokMediaModel model) {
        return true;
    }

    @Override
    public boolean canDeselect(TikTokMediaModel model) {
        return true;
    }

    @Override
    public View getItemView(TikTokMediaModel model) {
        return this.anchorView;
    }

    @Override
    public int getMaxSelectCount() {
        // This is a fixed 3, independent of getSelectableCount, which isFull uses instead.
        return 3;
    }

    @Override
    public boolean supportsRepeatSelect() {
        return this.pageConfig.supportRepeatSelect;
    }

    @Override
    public int getIndex() {
        // indexOf scans the list linearly and matches by equals, so it returns the first equal
        // item and gives -1 when the model is no longer in the list.
        return selectionHandler.selectAdapter.allMediaItems.indexOf(this.model);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isFull() {
        List<?> selectedFromFlow = selectionHandler.selectAdapter.selectedMedia;
        int currentSize = selectedFromFlow.size();
        // With a selectable count of 0 or less, the selector always reports full, even with
        // nothing selected.
        int selectableCount = selectionHandler.getSelectableCount();
        return currentSize >= selectableCount;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void onSelectionChanged() {
    }

    @Override
    public List<TikTokMediaModel> getItems() {
        // An unchecked cast through a raw List returns the adapter's own selection list, not a
        // snapshot.
        return (List<TikTokMediaModel>) (List) this.selectionHandler.selectAdapter.selectedMedia;
    }
}
