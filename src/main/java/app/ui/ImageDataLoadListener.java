/*
 * Forwards image load results to an ImageLoadCallback13 and guards paging with the isLoadingMore
 * flag. tryLoadMore sets the flag and asks the shared view model to reload. It does this only when
 * no load is running and the view model reports a pending load. Each result callback clears the
 * flag, so the next request can go out.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.InsiteImageData;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.visualinspiration.vm.SearchVisualInspirationSharedVM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageDataLoadListener implements ImageDataCallback2 {
    public ImageLoadCallback13 callback;
    public boolean isLoadingMore;
    public SearchVisualInspirationSharedVM sharedVm;

    @Override
    public final void onImagesLoaded(List<ImageData> images, boolean hasMore, Integer currentPage, int skipCount) {
        // The capacity comes from CollectionUtils, sized from the incoming batch with 10 as its
        // fallback.
        ArrayList<String> tags = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(images, 10));
        Iterator iterator = images.iterator();
        while (iterator.hasNext()) {
            ImageData img = (ImageData) iterator.next();
            InsiteImageData insiteImage = img.getInsiteImage();
            tags.add(insiteImage != null ? insiteImage.getUrl() : null);
        }
        // Splits the batch at skipCount with ListUtils10. The first part goes to the callback now.
        // The second part, if it is not empty, is delivered right after as a page with the same
        // page number and hasMore.
        List<ImageData> displayImages = ListUtils10.takeFirst(images, skipCount);
        List<ImageData> deferredImages = ListUtils10.dropFirst(images, skipCount);
        ImageLoadCallback13 cb = callback;
        if (cb != null) {
            cb.onImagesLoaded(displayImages);
        }
        // Cleared before the remainder is forwarded; onPageLoaded clears it again, so the flag
        // ends false on both paths.
        isLoadingMore = false;
        if (!deferredImages.isEmpty()) {
            onPageLoaded(currentPage, deferredImages, hasMore);
        }
    }

    @Override
    public final void onLoadFailed(Exception error, Boolean isNetworkError) {
        ImageLoadCallback13 cb = callback;
        if (cb != null) {
            cb.onLoadFailed(isNetworkError);
        }
        // A failure also clears the flag, so a later tryLoadMore can start a new load.
        isLoadingMore = false;
    }

    @Override
    public final void onPageLoaded(Integer currentPage, List images, boolean hasMore) {
        ImageLoadCallback13 cb = callback;
        if (cb != null) {
            cb.onPageLoaded(currentPage, images, hasMore);
        }
        isLoadingMore = false;
    }

    public final void tryLoadMore() {
        // Returns early while a load is in flight, so repeated calls start at most one reload
        // until a callback arrives.
        if (!isLoadingMore) {
            BaseDetailShareVM vm = sharedVm;
            if (vm != null && vm.hasPendingLoad()) {
                // Set before reload, so a callback that runs during reload still clears it
                // afterwards.
                isLoadingMore = true;
                SearchVisualInspirationSharedVM vm2 = sharedVm;
                if (vm2 != null) {
                    vm2.reload();
                }
            }
        }
    }
}
