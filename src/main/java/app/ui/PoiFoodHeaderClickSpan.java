/*
 * Clickable span in the food POI header. A tap logs a tag-click event under the opening-status tag
 * type with the "ordinary" style and false for the last flag. It then hands the header view to the
 * header's bindTag with the "click_poi_head_info" action.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiFoodHeaderClickSpan extends BaseClickableSpan {
    public final PoiDetailFoodHeaderAssem foodHeader;
    public final PoiListApi.PoiDetailResponse response;
    public final View view;

    public PoiFoodHeaderClickSpan(View view, PoiDetailFoodHeaderAssem foodHeader, PoiListApi.PoiDetailResponse response) {
        super();
        this.foodHeader = foodHeader;
        this.response = response;
        this.view = view;
    }

    @Override
    public final void onClick(View widget) {
        // The response can be null, and in that case the picture-mode argument is null.
        PoiEvents.sendPoiTagClick(this.foodHeader.getPageFinder(), AbilityRegistry.getScope(this.foodHeader), null, String.valueOf(PoiDetailTagType.POI_DETAIL_TAG_OPENING_STATUS.getValue()), this.response != null ? this.response.mobPicMode() : null, "ordinary", false);
        this.foodHeader.bindTag(this.view, null, null, "click_poi_head_info");
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Turns off the underline a clickable span normally draws, so the text keeps the header's
        // plain look.
        textPaint.setUnderlineText(false);
    }
}
