/*
 * Receives the outcomes of an image search load: a first batch with paging data and an index, a
 * later page, or a failure flagged as network-related or not.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;

import java.util.List;

public interface ImageDataCallback2 {
    void onImagesLoaded(List<ImageData> images, boolean hasMore, Integer nextPage, int locationIndex);

    void onLoadFailed(Exception exception, Boolean isNetworkError);

    void onPageLoaded(Integer nextPage, List images, boolean hasMore);
}
