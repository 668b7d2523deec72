/*
 * Callback for the photo-text root assem that receives a Boolean result for a URI. A false result
 * shows the assem's status view with loading and hides its image container. A true result shows
 * the container and hides the status view. In both cases it then submits an image request under
 * the "poi_post_inner_page" scene, using the POI id and picture source it was built with.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.ss.android.ugc.aweme.poi.albummix.feed.PoiPhotoTextRootAssem;

public final class PoiPhotoTextImageCallback<T> implements ResultCallback26 {
    public final PoiPhotoTextRootAssem assem;
    public final Uri uri;
    public final String poiId;
    public final String picSource;

    // Switches between the status view and the image by the result, then loads the image.
    @Override
    public final void onResult(Object obj) {
        // The argument must be a non-null Boolean; 0 and 8 below are View.VISIBLE and View.GONE.
        if (!((Boolean) obj).booleanValue()) {
            StatusView4 statusView = this.assem.anchorAssem;
            if (statusView != null) {
                ViewUtils2.setVisibility(statusView, 0);
            }
            StatusView4 statusView2 = this.assem.anchorAssem;
            if (statusView2 != null) {
                statusView2.showLoading();
            }
            AnimatableContainer container = this.assem.anchorView;
            if (container != null) {
                ViewUtils2.updateVisibility(8, container);
            }
        } else {
            StatusView4 statusView3 = this.assem.anchorAssem;
            if (statusView3 != null) {
                ViewUtils2.setVisibility(statusView3, 8);
            }
            AnimatableContainer container2 = this.assem.anchorView;
            if (container2 != null) {
                ViewUtils2.updateVisibility(0, container2);
            }
        }
        PoiPhotoTextRootAssem photoTextRootAssem = this.assem;
        Uri uri = this.uri;
        String str = this.poiId;
        String str2 = this.picSource;
        AnimatableContainer imageContainer = photoTextRootAssem.anchorView;
        // With no container, only the visibility switch above happens and no request is made.
        if (imageContainer != null) {
            String uriString = uri.toString();
            // The container is tagged with the URI string, and the same string goes to the request
            // callback.
            imageContainer.setTag(uriString);
            ImageRequestConfig requestConfig = new ImageRequestConfig("poi_post_inner_page", "poi_gallery_image", null);
            // The POI id and picture source come straight from the constructor, not from an item
            // as in the gallery cell.
            requestConfig.extraParams = new ImageExtraParams(str, str2, null, null, 12);
            requestConfig.uri = uri;
            ImageRequestBuilder2 builder = requestConfig.newRequest(ImageRequestFactory4.toImageSource(uri));
            Context context = imageContainer.getContext();
            builder.options.context = context;
            // Unlike the gallery callback, nothing is posted afterwards.
            builder.submit(new PoiPhotoTextCallback(imageContainer, uriString, photoTextRootAssem, uri, str, str2));
        }
    }

    public PoiPhotoTextImageCallback(PoiPhotoTextRootAssem poiPhotoTextRootAssem, Uri uri, String str, String str2) {
        this.assem = poiPhotoTextRootAssem;
        this.uri = uri;
        this.poiId = str;
        this.picSource = str2;
    }
}
