/*
 * Static entry points for loading gift images into views. Flag masks let callers swap single
 * arguments for defaults, and a module setting chooses between two loading paths. The async
 * variants wrap a load task in a TimerObservable and return it. getDefaultSize lazily computes a
 * default pixel size and keeps it in a static field.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting;

public final class GiftImageLoader {
    /**
     * Anything not positive means not yet computed. A non-positive computed result is therefore
     * recomputed on each call.
     */
    public static int cachedDefaultSize = -1;

    public static Observable2 loadImageAsync(AvatarImageView4 view, ImageModel model, int width, int height, int flags) {
        return TimerObservable.create(new ImageLoadTask<>(view, model, width, height, flags));
    }

    public static int getDefaultSize() {
        int currentSize = cachedDefaultSize;
        if (currentSize <= 0) {
            int computedSize = DimenUtils.dpToPx(56);
            cachedDefaultSize = computedSize;
            return computedSize;
        } else {
            return currentSize;
        }
    }

    public static void loadImageInto(ImageView view, ImageModel model, int defaultSize, int targetSize, int cornerRadius, BaseImageLoadListener listener, int mask) {
        // Mask bits 4, 8 and 32 replace defaultSize, targetSize and cornerRadius with -1, and bit
        // 64 drops the listener. For example, mask 12 passes -1 for both sizes but keeps the
        // radius and the listener.
        ImageLoadHandler.loadImage((int)(mask & 4) != 0 ? -1 : defaultSize, (int)(mask & 8) != 0 ? -1 :targetSize, (int)(mask & 32) != 0 ? -1 :cornerRadius, view, model, (mask & 64) != 0 ? null :listener, false);
    }

    public static Observable2 loadImageWithOptions(ImageView view, ImageModel model, int decodeWidth, int decodeHeight, boolean circle, int cornerRadius, int flags) {
        // Uses the same bit layout as loadImageInto; bit 0x10 forces circle to false.
        int width = (flags & 4) != 0 ? -1 : decodeWidth;
        int height = (flags & 8) != 0 ? -1 : decodeHeight;
        boolean isCircle = (flags & 0x10) != 0 ? false : circle;
        int radius = (flags & 0x20) != 0 ? -1 : cornerRadius;
        return TimerObservable.create(new ImageLoadFlagTask<>(view, model, width, height, isCircle, radius));
    }

    public static void loadImage(ImageModel model, AvatarImageView4 imageView) {
        // When the image module setting is on, the load goes through ImageLoader4 with retries
        // enabled; otherwise a controller is built from explicit requests.
        if (LiveImageLoaderModuleSetting.useImageModule()) {
            if (!ImageLoader4.isUsable(model)) {
                return;
            } else {
                ImageRequestBuilder3 builder = ImageLoader4.getInstance().withUrlList(model.getUrls());
                builder.retryEnabled = true;
                builder.into(imageView);
            }
        } else {
            // Returns without touching the view when the model has no URLs.
            if (model == null || model.getUrls() == null || model.getUrls().size() == 0) {
                return;
            }

            ImageRequest4[] requests = GiftImageUtil.buildRequests(model, null, null, false);
            if (requests == null || requests.length == 0) {
                return;
            }

            ImageControllerBuilder builder = ImagePipelineHolder.getControllerBuilder();
            // Passes the view's current controller to the builder before the new one is built.
            builder.oldController = imageView.getController();
            builder.autoPlay = true;
            // With the broadcast flag off, all requests go through setImageRequests with true.
            // With it on, a single request is set directly and several go through setImageRequests
            // with false.
            if (!BroadcastFlag2.isEnabled()) {
                builder.setImageRequests(requests, true);
            } else if (requests.length == 1) {
                builder.imageRequest = requests[0];
            } else {
                builder.setImageRequests(requests, false);
            }

            imageView.setController(builder.build());
        }
    }

    public static void loadImageWithResource(AvatarImageView4 view, ImageModel model, int placeholderRes, ImageLoadListener5 listener) {
        // A resource id of zero or less means no placeholder drawable.
        GiftImageUtil.loadInto(view, model, placeholderRes <= 0 ? null : ResourceUtils4.getHostContext().getResources().getDrawable(placeholderRes), null, listener, false);
    }
}
