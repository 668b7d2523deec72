/*
 * Swipe listener for the header gallery assem. Cancelling a swipe reschedules auto scroll. Sliding
 * to the album sends a "slide_to_album" report carrying the URL of the pager's last item. Any
 * failure while looking that item up falls back to a null URL.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiHeaderGalleryAssem;

public final class PoiHeaderGallerySlideListener implements SwipeActionListener {
    public final PoiHeaderGalleryAssem assem;

    @Override
    public final void onCancelled() {
        this.assem.scheduleAutoScroll();
    }

    // Reports the slide with the URL of the last gallery item, if there is one.
    @Override
    public final void onSlideToAlbum() {
        UrlModel urlModel2;
        // The item count is read from the tab pager's current state, and the last item is read
        // from that same state again below.
        int itemCount = this.assem.getBinding7().tabPager.getViewItemOperator().getState().getItemCount();
        if (itemCount > 0) {
            PoiHeaderGalleryAssem assem = this.assem;
            Object result;
            try {
                // The index is itemCount - 1; with three items, for example, the item at index 2
                // is read.
                DiffItem item = assem.getBinding7().tabPager.getViewItemOperator().getState().getItemAt(itemCount - 1);
                if (item instanceof PoiHeaderGalleryItem) {
                    result = ((PoiHeaderGalleryItem) item).url;
                } else {
                    // An item of any other type gives a null URL.
                    result = null;
                }
                Result2.constructor_impl(result);
            } catch (Throwable obj) {
                // Any exception from the lookup is caught and, after the failure check, becomes a
                // null URL, so the report is still sent.
                result = new ResultFailure(obj);
                Result2.constructor_impl(result);
            }
            urlModel2 = (UrlModel) (Result2.isFailure_impl(result) ? null : result);
        } else {
            urlModel2 = null;
        }
        // Reported in every case, with a null URL when the pager is empty or the lookup yields
        // none.
        this.assem.reportGalleryEvent("slide_to_album", null, urlModel2);
    }

    public PoiHeaderGallerySlideListener(PoiHeaderGalleryAssem poiHeaderGalleryAssem) {
        this.assem = poiHeaderGalleryAssem;
    }
}
