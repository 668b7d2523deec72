/*
 * Adapts a single on-this-day media model and its view to the MediaSelector contract used by a
 * preview page, reading selection state from an OnThisDaySelectAdapter. Selecting and deselecting
 * are always allowed, the anchor view is returned for any model, and the index is the model's
 * originIndex. Whether repeat selection is supported comes from the page config. Fullness compares
 * the adapter's current selection size with its configured maximum, capped at the number of media
 * items.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChoosePhotoPreviewPageConfig;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel;

import java.util.List;

public final class MaterialItemSelector implements MediaSelector {
    public final OnThisDaySelectAdapter selectAdapter;
    public final OnThisDayTiktokMediaModel model;
    public final View anchorView;
    public final ChoosePhotoPreviewPageConfig pageConfig;

    public MaterialItemSelector(View view, OnThisDayTiktokMediaModel model, OnThisDaySelectAdapter selectAdapter,
                         ChoosePhotoPreviewPageConfig pageConfig) {
        this.anchorView = view;
        this.model = model;
        this.selectAdapter = selectAdapter;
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
        // This is a fixed 3, independent of the adapter config; isFull uses maxMaterialCount
        // instead.
        return 3;
    }

    @Override
    public boolean supportsRepeatSelect() {
        return pageConfig.supportRepeatSelect;
    }

    @Override
    public int getIndex() {
        return model.originIndex;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isFull() {
        List<?> selectedItems = selectAdapter.selectedItems;
        int selectedSize = selectedItems.size();
        List<OnThisDayTiktokMediaModel> mediaItems = selectAdapter.mediaItems;
        // The limit is capped at the media count, so a short list counts as full once all of its
        // items are selected. For example, a maximum of 35 with 4 media and 4 selected gives
        // min(35, 4) = 4, and 4 >= 4 is full. With 0 media, the list is full even when nothing is
        // selected.
        int config = selectAdapter.config.maxMaterialCount;
        int mediaSize = mediaItems.size();
        if (config > mediaSize) {
            config = mediaSize;
        }
        return selectedSize >= config;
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
        // An unchecked cast through a raw List returns the adapter's own selection list, so
        // callers see its current contents. An element of another type fails only when it is read
        // as TikTokMediaModel.
        return (List<TikTokMediaModel>) (List) this.selectAdapter.selectedItems;
    }
}
