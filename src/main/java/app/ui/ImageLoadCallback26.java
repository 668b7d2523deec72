/*
 * Download callback for a Stellar image. On success it stops a surrounding loading indicator; on
 * failure it retries the load with one fewer attempt. Retries go back through
 * StellarViewBinder.loadImageUrl with the same view, image and URL, so a starting count of 2
 * allows two more attempts.
 */
package app.ui;

import android.view.ViewParent;
import android.widget.ImageView;

import com.bytedance.pipo.stellar.base.model.ImageDO;

import java.io.File;

public final class ImageLoadCallback26 extends BaseDownloadCallback {
    public final ImageView imageView;
    public final int retryCount;
    public final String url;
    public final ImageDO image;

    public ImageLoadCallback26(int retryCount, ImageView imageView, ImageDO image, String url) {
        this.imageView = imageView;
        this.retryCount = retryCount;
        this.url = url;
        this.image = image;
    }

    @Override
    public final void onSuccess(File file) {
        ViewParent parent = imageView.getParent();
        // Only a PlaceholderView3 parent is turned off; the loading state of any other parent is
        // left alone.
        if (parent instanceof PlaceholderView3) {
            LoadingView8 loadingView = (LoadingView8) parent;
            if (loadingView != null) {
                loadingView.setLoading(false);
            }
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        int i = retryCount;
        // Once the count reaches zero, the failure is dropped with no further attempt.
        if (i > 0) {
            ImageView targetView = imageView;
            ImageDO imageDO = image;
            String imageUrl = url;
            StellarViewBinder.loadImageUrl(i - 1, targetView, imageDO, imageUrl);
        }
    }
}
