/*
 * Times image loading for the landing fragment. When the final image is set, it reports two
 * durations: the time since the fragment's click start, and the time since the view was last
 * reset. The other callbacks do nothing. onViewReset must run before onFinalImageSet for the load
 * window to be set. Otherwise lastLoadTime is still zero and the load duration equals the current
 * epoch milliseconds.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.search.result.ui.AlienCardLandingDynamicSearchShopFragment;

public final class ImageLoadTracker implements ImageRequestListener3 {
    public long lastLoadTime;
    public final AlienCardLandingDynamicSearchShopFragment fragment;

    public ImageLoadTracker(AlienCardLandingDynamicSearchShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(Uri uri) {
    }

    @Override
    public void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        long curTimeMills = System.currentTimeMillis();
        // Measured from the fragment's clickStartTime; e.g. a click at 1000 ms and a final image
        // at 1750 ms reports 750.
        long clickDuration = curTimeMills - fragment.clickStartTime;
        ImmutableData immutableData = fragment.immutableData;
        SearchFypTracker.reportNinePageDuration(
                "nine_page_finish_image",
                clickDuration,
                immutableData != null ? immutableData.getSearchResultParam() : null
        );
        long loadDuration = System.currentTimeMillis() - lastLoadTime;
        ImmutableData immutableData2 = fragment.immutableData;
        SearchFypTracker.reportNinePageDuration(
                "nine_page_image_load",
                loadDuration,
                immutableData2 != null ? immutableData2.getSearchResultParam() : null
        );
    }

    @Override
    public void onLoadFailed(Uri uri, Throwable throwable) {
    }

    @Override
    public void onViewReset(Uri uri, View view) {
        // Starts the window that the nine_page_image_load report later measures.
        lastLoadTime = System.currentTimeMillis();
    }

    @Override
    public void onViewLoadFailed(Uri uri, View view, Throwable throwable) {
    }
}
