/*
 * Abstract holder that loads an Aweme's video cover into the inherited coverView. Both loadCover
 * entry points send kids holders through tryLoadCover and all others through loadCoverInternal.
 * Each path returns false when canShowDynamicCover refuses and otherwise delegates to
 * CoverImageLoader. bindCoverImage instead builds an image request from a UrlModel, sized by
 * getCoverSize, and records that URL and size on the bound Aweme's video.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

public abstract class CoverLoadingViewHolder extends AwemeViewHolderBase<Aweme> {
    public ViewHolderListener listener;
    /**
     * One instance per holder, created with the holder and pointing back to it.
     */
    public final CoverLoadingCallback loadingCallback = new CoverLoadingCallback(this);

    /**
     * By default requests the size that RandomIds.sizeOf gives for 200. Subclasses may override
     * this; returning null skips resizing in bindCoverImage.
     */
    public int[] getCoverSize() {
        return RandomIds.sizeOf(200);
    }

    public CoverLoadingViewHolder(View view) {
        super(view);
    }

    /**
     * Behaves like loadCoverWithConfig with no bitmap config, so the loader keeps its default
     * config.
     */
    public boolean loadCover(Video video, String str) {
        // Both branches send the same values to CoverImageLoader, because the non-kids path passes
        // false for z2 here.
        if (this instanceof KidsAwemeViewHolder) {
            return tryLoadCover(video, str, null, shouldShowPlaceholder());
        }
        return loadCoverInternal(video, str, null, shouldShowPlaceholder(), false);
    }

    public boolean loadCoverWithConfig(Video video, String str, Bitmap.Config config) {
        if (this instanceof KidsAwemeViewHolder) {
            return tryLoadCover(video, str, config, shouldShowPlaceholder());
        }
        return loadCoverInternal(video, str, config, shouldShowPlaceholder(), false);
    }

    public final void bindCoverImage(UrlModel urlModel, String str, Bitmap.Config config, CoverImageCallback coverImageCallback) {
        ImageRequest5 imageRequest = ImageRequestFactory.load(ImageUrlFactory.toImageUrlModel(urlModel));
        // Computed once and used both to resize the request and as the cached outer-cover size
        // below.
        int[] iArrCoverSize = getCoverSize();
        if (iArrCoverSize != null) {
            imageRequest.setResize(iArrCoverSize);
        }
        // A custom cache under the fixed key profile_post_img applies only when the caller is
        // AwemeViewHolder and the profile cache gate is on.
        if ("AwemeViewHolder".equals(str) && ProfileImageCacheGate.isEnabled()) {
            imageRequest.cacheStrategy = CoverSourceType.CUSTOM;
            imageRequest.cacheKey = "profile_post_img";
        }
        imageRequest.target = this.coverView;
        imageRequest.setCaller(str);
        // A null config or a null callback leaves the request's defaults in place.
        if (config != null) {
            imageRequest.bitmapConfig = config;
        }
        if (coverImageCallback != null) {
            imageRequest.imageDecoder = coverImageCallback;
        }
        // With a placeholder, the image is displayed synchronously; otherwise the request is
        // submitted. The base shouldShowPlaceholder returns false, so requests are submitted
        // unless a subclass overrides it.
        if (shouldShowPlaceholder()) {
            imageRequest.displaySync();
        } else {
            ViewUtils2.submit(imageRequest);
        }
        Aweme aweme = this.aweme;
        // Caches the URL and size only when an Aweme with a video is bound and the outer-cover
        // gate is not disabled. The cached size is null if getCoverSize returned null.
        if (aweme != null && aweme.getVideo() != null && !OuterCoverGate.isDisabled()) {
            this.aweme.getVideo().setCachedOuterCoverUrl(urlModel);
            this.aweme.getVideo().setCachedOuterCoverSize(iArrCoverSize);
        }
    }

    /**
     * Returns false without loading when dynamic covers are not allowed. Otherwise z is passed as
     * the placeholder flag and z2 goes to the loader's next parameter.
     */
    public final boolean loadCoverInternal(Video video, String str, Bitmap.Config config, boolean z, boolean z2) {
        if (!canShowDynamicCover()) {
            return false;
        }
        return CoverImageLoader.load(this.coverView, video, str, true, this.listener, null, true, config, false, z, z2, false);
    }

    public final boolean tryLoadCover(Video video, String str, Bitmap.Config config, boolean z) {
        return canShowDynamicCover() && CoverImageLoader.load(this.coverView, video, str, true, this.listener, null, true, config, false, z, false, false);
    }

    /**
     * Base holders show no placeholder. Overriding this to return true changes both load paths and
     * makes bindCoverImage display synchronously.
     */
    public boolean shouldShowPlaceholder() {
        return false;
    }
}
