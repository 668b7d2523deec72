/*
 * Callback for a gallery cell that receives a Boolean result for a URI. A false result shows the
 * cell's status view with a loading state and hides the drag layout. A true result does the
 * reverse. In both cases it then loads the image into the drag layout and schedules a follow-up
 * runnable on the main handler. The cell, URI and position are fixed at construction, and each
 * onResult call uses them.
 */
package app.ui;

import Y.ARunnableS27S0201000_22;

import android.content.Context;
import android.net.Uri;

import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryCell;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiPicture;

public final class PoiGalleryImageCallback<T> implements ResultCallback26 {
    public final PoiGalleryCell cell;
    public final Uri uri;
    public final int position;

    // Switches between the status view and the image by the result, then loads the image.
    @Override
    public final void onResult(Object obj) {
        // The argument must be a non-null Boolean; anything else fails on the cast or the
        // unboxing. 0 and 8 below are Android's View.VISIBLE and View.GONE.
        if (!((Boolean) obj).booleanValue()) {
            StatusView4 statusView = this.cell.statusView;
            if (statusView != null) {
                ViewUtils2.setVisibility(statusView, 0);
            }
            StatusView4 statusView2 = this.cell.statusView;
            if (statusView2 != null) {
                statusView2.showLoading();
            }
            AnimatableContainer container = this.cell.dragLayout;
            if (container != null) {
                ViewUtils2.updateVisibility(8, container);
            }
        } else {
            StatusView4 statusView3 = this.cell.statusView;
            if (statusView3 != null) {
                ViewUtils2.setVisibility(statusView3, 8);
            }
            AnimatableContainer container2 = this.cell.dragLayout;
            if (container2 != null) {
                ViewUtils2.updateVisibility(0, container2);
            }
        }
        PoiGalleryCell galleryCell = this.cell;
        Uri uri = this.uri;
        int i = this.position;
        AnimatableContainer imageContainer = galleryCell.dragLayout;
        // Without a drag layout nothing is loaded and no delayed runnable is posted. Only the
        // visibility changes above take effect.
        if (imageContainer != null) {
            String uriString = uri.toString();
            // The same URI string is also passed to the request callback below, so the tag and the
            // callback refer to one request.
            imageContainer.setTag(uriString);
            ImageRequestConfig requestConfig = new ImageRequestConfig("poi_gallery", "poi_gallery_image", null);
            String source = null;
            PoiGalleryItem item = (PoiGalleryItem) galleryCell.getItem();
            // The item is read twice. With no item, both poiId and source stay null, and the same
            // happens when the item has no picture.
            String poiId = item != null ? item.getPoiId() : null;
            PoiGalleryItem item2 = (PoiGalleryItem) galleryCell.getItem();
            if (item2 != null) {
                PoiPicture picture = item2.getPoiPictureInfo();
                if (picture != null) {
                    source = picture.getSource();
                }
            }
            requestConfig.extraParams = new ImageExtraParams(poiId, source, null, null, 12);
            requestConfig.uri = uri;
            ImageRequestBuilder2 builder = requestConfig.newRequest(ImageRequestFactory4.toImageSource(uri));
            Context context = imageContainer.getContext();
            // The request uses the container's context, not the cell's.
            builder.options.context = context;
            builder.submit(new PoiGalleryImageCallback2(imageContainer, uriString, galleryCell, i, uri));
            // Posted 500 ms later on the main handler with the position, cell and container,
            // whether or not the submitted request has completed.
            ViewUtils2.postDelayed(500L, MainThreadUtils.mainHandler, new ARunnableS27S0201000_22(i, galleryCell, imageContainer, 5));
        }
    }

    public PoiGalleryImageCallback(int i, Uri uri, PoiGalleryCell cell) {
        this.cell = cell;
        this.uri = uri;
        this.position = i;
    }
}
