/*
 * Sticker category adapter whose final slot is a footer: getItem returns footerItem for the last
 * index and defers to CategoryStickerAdapter for every other index. createLeadingHolder inflates
 * the footer layout and wraps it in a StickerFooterViewHolder, which then sizes itself by the
 * footer's load status.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class CategoryFooterAdapter extends CategoryStickerAdapter {

    @Override
    public final Object getItem(int i) {
        // Example: with an item count of 10, index 9 returns the footer and indices 0 to 8 go to
        // the superclass.
        if (i == getItemCount() - 1) {
            return footerItem;
        }
        return super.getItem(i);
    }

    @Override
    public final BaseViewHolder13<Effect> createLeadingHolder(ViewGroup parent) {
        View view = ViewUtils5.inflate(
                ViewUtils5.inflaterFrom(parent.getContext()), R.layout.czs, parent, false
        );
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the footer takes the height of its content
        // instead of the height set in the inflated layout.
        view.getLayoutParams().height = -2;
        return new StickerFooterViewHolder<>(view);
    }

    public CategoryFooterAdapter(StickerController2 controller, EffectRepository8 repository, EffectDataSource<Effect> dataSource, StickerListViewConfigure configure2, AutoUseMatcher autoUseMatcher, ClickHandler10 clickHandler, OptionalStickerState optionalStickerState, EffectCategoryModel categoryModel, int tabIndex) {
        super(controller, repository, dataSource, configure2, autoUseMatcher, clickHandler, optionalStickerState, categoryModel, tabIndex, 512);
    }
}
