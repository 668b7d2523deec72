/*
 * One-shot layout listener that logs which business tags in a travel POI header got laid out with
 * width. On the first global layout it checks the tag views' widths. With two or more tags it
 * reports the second tag and then the first, each only if its view has a positive width. With
 * exactly one tag it reports the first. Each report sends a "business" tag-show event with the
 * tag's type, the response's picture mode and the header's page finder. The listener then removes
 * itself from the container's view tree observer, so later layouts send nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssemV2;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTag;

import java.util.List;

public final class PoiTagShowListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Index 0 goes with firstTagView and index 1 with secondTagView; tags past index 1 are not
     * reported by this listener.
     */
    public final List<PoiDetailTag> tags;
    public final View secondTagView;
    public final PoiDetailTravelHeaderAssemV2 headerAssem;
    public final PoiListApi.PoiDetailResponse response;
    public final View firstTagView;
    /**
     * Container whose view tree observer this listener is removed from after it runs.
     */
    public final ViewGroup container;

    public PoiTagShowListener(List<PoiDetailTag> tags, View secondTagView, PoiDetailTravelHeaderAssemV2 headerAssem, PoiListApi.PoiDetailResponse response, View firstTagView, ViewGroup container) {
        this.tags = tags;
        this.secondTagView = secondTagView;
        this.headerAssem = headerAssem;
        this.response = response;
        this.firstTagView = firstTagView;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        // The tag count decides which views are checked; an empty list sends nothing but still
        // removes the listener.
        if (this.tags.size() >= 2) {
            // A zero width means the view takes no horizontal space in this layout, so no event is
            // sent for that tag.
            if (this.secondTagView.getWidth() > 0) {
                Fragment fragment = MapUtils6.getFragment(this.headerAssem);
                // The ability host comes from the assem's fragment and is null when the fragment
                // lookup returns null.
                AbilityHost abilityHost = fragment != null ? AbilityScope.getAbilityHost(fragment, null) : null;
                // Type of the tag at index 1, turned into a string for the event.
                String tagType = String.valueOf(ListProtector.get(this.tags, 1).getTagType());
                PoiListApi.PoiDetailResponse poiDetailResponse = this.response;
                String mobPicMode = poiDetailResponse != null ? poiDetailResponse.mobPicMode() : null;
                PageFinder pageFinder = this.headerAssem.getPageFinder();
                PoiEvents.sendPoiTagShow(pageFinder, abilityHost, null, tagType, mobPicMode, "business", false);
            }
            if (this.firstTagView.getWidth() > 0) {
                Fragment fragment = MapUtils6.getFragment(this.headerAssem);
                AbilityHost abilityHost = fragment != null ? AbilityScope.getAbilityHost(fragment, null) : null;
                String tagType = String.valueOf(ListProtector.get(this.tags, 0).getTagType());
                PoiListApi.PoiDetailResponse poiDetailResponse = this.response;
                String mobPicMode = poiDetailResponse != null ? poiDetailResponse.mobPicMode() : null;
                PageFinder pageFinder = this.headerAssem.getPageFinder();
                PoiEvents.sendPoiTagShow(pageFinder, abilityHost, null, tagType, mobPicMode, "business", false);
            }
        } else if (this.tags.size() == 1 && this.firstTagView.getWidth() > 0) {
            Fragment fragment = MapUtils6.getFragment(this.headerAssem);
            AbilityHost abilityHost = fragment != null ? AbilityScope.getAbilityHost(fragment, null) : null;
            String tagType = String.valueOf(ListProtector.get(this.tags, 0).getTagType());
            PoiListApi.PoiDetailResponse poiDetailResponse = this.response;
            String mobPicMode = poiDetailResponse != null ? poiDetailResponse.mobPicMode() : null;
            PageFinder pageFinder = this.headerAssem.getPageFinder();
            PoiEvents.sendPoiTagShow(pageFinder, abilityHost, null, tagType, mobPicMode, "business", false);
        }
        // Removing the listener after the reports makes it run once; because it is removed even
        // when no view had width yet, tags that gain width in a later layout are not reported.
        ViewUtils5.removeOnGlobalLayoutListener(this.container.getViewTreeObserver(), this);
    }
}
