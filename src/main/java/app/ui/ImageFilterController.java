/*
 * Keeps the chosen filter of one image in step with that image's ImageFilterInfo. applyFilter
 * either copies a filter's id, label, intensity, compare key and category into the info, or blanks
 * them when no filter is given. It then records the filter and composer flag on the controller.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.filter.FilterBean;

public final class ImageFilterController {
    public FilterBean filterBean;
    public boolean intensityApplied;
    public boolean composerEnabled;
    public final SingleImageData imageData;
    public final StickerItemCollection stickerItems;

    public ImageFilterController(SingleImageData imageData, StickerItemCollection stickerItems) {
        super();
        this.imageData = imageData;
        this.stickerItems = stickerItems;
    }

    public final void applyFilter(float intensity, FilterBean filter, boolean composer) {
        // A null filter clears the info instead of updating it. The intensity ratio is set to -1
        // and the string fields to empty, while the info's composer flag is left unchanged.
        if (filter != null) {
            this.updateFilterInfo(intensity, filter, composer);
        } else {
            ImageFilterInfo filterInfo = this.imageData.getFilterInfo();
            filterInfo.setFilterId("");
            filterInfo.setFilterLabel("");
            filterInfo.setFilterIntensityRatio(-1.0F);
            filterInfo.setCompareKey("");
            filterInfo.setFilterCategoryKey("");
        }

        // Recorded in both branches, so after a clear filterBean is null and composerEnabled still
        // holds the passed flag.
        this.composerEnabled = composer;
        this.filterBean = filter;
    }

    /**
     * Requires a non-null filter, since every field is read from it. The info is fetched from
     * imageData on each call rather than cached.
     */
    public final void updateFilterInfo(float intensity, FilterBean filter, boolean composer) {
        ImageFilterInfo filterInfo = this.imageData.getFilterInfo();
        filterInfo.setComposer(composer);
        filterInfo.setFilterId(filter.getId());
        filterInfo.setFilterLabel(filter.getEnName());
        filterInfo.setFilterIntensityRatio(intensity);
        filterInfo.setCompareKey(filter.getCompareKey());
        filterInfo.setFilterCategoryKey(filter.getCategoryKey());
    }
}
