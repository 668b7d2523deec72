/*
 * Clickable span for the opening time in the travel POI header. A tap logs a tag-click event under
 * the opening-time tag type. It then calls the header's bindTag with the "opening_hours" tag and
 * the "click_poi_opening_time" action.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssemV2;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiTravelOpeningTimeSpan extends BaseClickableSpan {
    public final PoiDetailTravelHeaderAssemV2 travelHeader;
    public final PoiListApi.PoiDetailResponse response;
    public final View view;

    public PoiTravelOpeningTimeSpan(View view, PoiDetailTravelHeaderAssemV2 travelHeader, PoiListApi.PoiDetailResponse response) {
        super();
        this.travelHeader = travelHeader;
        this.response = response;
        this.view = view;
    }

    @Override
    public final void onClick(View widget) {
        // A null response leads to a null picture-mode argument.
        PoiEvents.sendPoiTagClick(this.travelHeader.getPageFinder(), AbilityRegistry.getScope(this.travelHeader), null, String.valueOf(PoiDetailTagType.POI_DETAIL_TAG_TYPE_OPENING_TIME.getValue()), this.response != null ? this.response.mobPicMode() : null, "ordinary", false);
        this.travelHeader.bindTag(this.view, null, "opening_hours", "click_poi_opening_time");
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Turns off the default clickable-span underline; the other paint settings stay as they
        // are.
        textPaint.setUnderlineText(false);
    }
}
