/*
 * Image-load listener for an ad card's SmartImageView that acts only when loading into the view
 * fails. On failure it takes the author of the holder's current Aweme, picks an avatar through
 * AdAvatarUtils, and loads that avatar into the same view. Every other callback is empty.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdImageLoadListener implements ImageRequestListener3 {
    public final AdSessionHolder cardHolder;
    public final Context context;
    public final SmartImageView imageView;

    public AdImageLoadListener(AdSessionHolder abstractWindowFeed, Context context, SmartImageView smartImageView) {
        this.cardHolder = abstractWindowFeed;
        this.context = context;
        this.imageView = smartImageView;
    }

    // Falls back to the author's avatar when the image fails to load.
    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable tr) {
        // The Aweme is read from the holder when the failure happens, not at construction, so it
        // reflects whatever the holder holds at that moment.
        Aweme aweme = this.cardHolder.aweme;
        ImageUrlModel2 avatarUrl = AdAvatarUtils.toAvatarModel(aweme != null ? aweme.getAuthor() : null);
        // A null Aweme, a null author, or an author with no avatar sizes leaves the failed image
        // as it is.
        if (avatarUrl != null) {
            Context context = this.context;
            SmartImageView imageView = this.imageView;
            LightenImageRequestBuilder builder = ImageRequestFactory4.create(avatarUrl);
            builder.context = context;
            builder.target = imageView;
            ViewUtils5.loadImage(builder);
        }
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable tr) {
    }

    @Override
    public final void onSubmit(Uri uri) {
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize size, Animatable animatable) {
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize size) {
    }
}
