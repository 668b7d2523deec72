/*
 * Image-load listener for an anchor icon that keeps the feed item and the target view so a failed
 * load can fall back to the default icon.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AnchorIconLoadListener extends BaseImageListener2 {
    public final Aweme aweme;
    public final ImageView imageView;

    public AnchorIconLoadListener(Aweme aweme, ImageView imageView) {
        this.aweme = aweme;
        this.imageView = imageView;
    }

    /**
     * Replaces the failed image with the type-based default icon in the same view.
     */
    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        AnchorIconLoader.instance.getClass();
        AnchorIconLoader.loadDefaultIcon(this.aweme, this.imageView);
    }
}
