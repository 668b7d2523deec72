/*
 * Gets image load outcomes from ImageDataLoadListener: a first batch, a later page with paging
 * data, or a failure flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;

import java.util.List;

public interface ImageLoadCallback13 {
    void onImagesLoaded(List<ImageData> images);

    void onLoadFailed(Boolean isNetworkError);

    void onPageLoaded(Integer currentPage, List images, boolean hasMore);
}
