/*
 * Image load listener whose response to each event is chosen by kind, with target holding the
 * object that kind acts on. Kind 4 forwards every event to the optional listener inside an
 * ImageBindParams. Kind 2 reloads an EffectCarouselScene when the final image arrives or an
 * intermediate load fails. Kind 5 binds submitted and final image info into a FilterBoxTabView.
 * Kinds 0, 1 and 3 react only to the final image. Events a kind does not handle go to the base
 * listener, unless that kind swallows them with an empty handler.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.tools.infosticker.repository.internal.GifEntranceBannerController;

import java.util.Map;

public class ImageLoadListener25 extends ImageLoadListener35 {
    // selects which of the merged listener bodies this instance runs
    public final int kind;
    public Object target;

    public ImageLoadListener25(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSubmit(Object obj, String str) {
        // Kinds 0 and 5 intercept submission. Kinds 1, 2 and 3 take the default branch and reach
        // the base listener.
        switch (this.kind) {
            case 0:
                onSubmitNoop(this, obj, str);
                return;
            case 4:
                onSubmitDelegate(this, obj, str);
                return;
            case 5:
                onSubmitBindInfo(this, obj, str);
                return;
            default:
                super.onSubmit(obj, str);
                return;
        }
    }

    /**
     * Kind 0 swallows submission rather than passing it to the base listener.
     */
    public static final void onSubmitNoop(ImageLoadListener25 wrapper, Object it, String str) {
    }

    public static final void onSubmitDelegate(ImageLoadListener25 wrapper, Object obj, String str) {
        // The forwarded listener may be null, and then the event is dropped without notice. Every
        // kind 4 handler makes the same check.
        ImageLoadListener35 listener = ((ImageBindParams) wrapper.target).listener;
        if (listener != null) {
            listener.onSubmit(obj, str);
        }
    }

    public static final void onSubmitBindInfo(ImageLoadListener25 wrapper, Object info, String str) {
        // For kind 5 the submitted object must already be an ImageInfo5, the same cast used when
        // the final image is set.
        ImageInfo5 imageInfo = (ImageInfo5) info;
        ((FilterBoxTabView) wrapper.target).bindInfo(imageInfo);
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        // 4 - kind is zero only when kind is 4. Every other kind goes to the base listener: for
        // kind 2, 4 - 2 = 2.
        if (4 - this.kind != 0) {
            super.onFailure(str, th);
            return;
        }
        ImageLoadListener35 listener = ((ImageBindParams) this.target).listener;
        if (listener != null) {
            listener.onFailure(str, th);
        }
    }

    @Override
    public final void onIntermediateImageFailed(String str, Throwable th) {
        int i = this.kind;
        if (i != 0) {
            // Kinds 0 and 3 both swallow intermediate failures, while kind 2 responds to one by
            // reloading the carousel.
            switch (i) {
                case 2:
                    onIntermediateImageFailedReload(this, str, th);
                    return;
                case 3:
                    onIntermediateImageFailedQuiet(this, str, th);
                    return;
                case 4:
                    onIntermediateImageFailedDelegate(this, str, th);
                    return;
                default:
                    super.onIntermediateImageFailed(str, th);
                    return;
            }
        }
        onIntermediateImageFailedNoop(this, str, th);
    }

    public static final void onIntermediateImageFailedNoop(ImageLoadListener25 wrapper, String it, Throwable th) {
    }

    /**
     * Kind 2 reloads on a failed intermediate image, the same step it takes when the final image
     * arrives.
     */
    public static final void onIntermediateImageFailedReload(ImageLoadListener25 wrapper, String str, Throwable th) {
        ((EffectCarouselScene) wrapper.target).reloadCarousel();
    }

    public static final void onIntermediateImageFailedQuiet(ImageLoadListener25 wrapper, String str, Throwable th) {
    }

    public static final void onIntermediateImageFailedDelegate(ImageLoadListener25 wrapper, String str, Throwable th) {
        ImageLoadListener35 listener = ((ImageBindParams) wrapper.target).listener;
        if (listener != null) {
            listener.onIntermediateImageFailed(str, th);
        }
    }

    @Override
    public final void onIntermediateImageSet(Object obj, String str) {
        int i = this.kind;
        // Only kind 3 swallows intermediate images and only kind 4 forwards them. All other kinds
        // use the base listener.
        if (i != 3) {
            if (i == 4) {
                onIntermediateImageSetDelegate(this, obj, str);
                return;
            } else {
                super.onIntermediateImageSet(obj, str);
                return;
            }
        }
        onIntermediateImageSetNoop(this, obj, str);
    }

    public static final void onIntermediateImageSetNoop(ImageLoadListener25 wrapper, Object it, String str) {
    }

    public static final void onIntermediateImageSetDelegate(ImageLoadListener25 wrapper, Object obj, String str) {
        ImageLoadListener35 listener = ((ImageBindParams) wrapper.target).listener;
        if (listener != null) {
            listener.onIntermediateImageSet(obj, str);
        }
    }

    @Override
    public final void onImageSet(String str, Object obj, Animatable animatable) {
        switch (this.kind) {
            case 0:
                onImageSetMarkLoaded(this, str, obj, animatable);
                return;
            case 1:
                onImageSetCallback(this, str, obj, animatable);
                return;
            case 2:
                onImageSetLogReload(this, str, obj, animatable);
                return;
            case 3:
                onImageSetBannerAnimation(this, str, obj, animatable);
                return;
            case 4:
                onImageSetDelegate(this, str, obj, animatable);
                return;
            case 5:
                onImageSetBindInfo(this, str, obj, animatable);
                return;
            default:
                super.onImageSet(str, obj, animatable);
                return;
        }
    }

    /**
     * Kind 0 only records on the view that its image has loaded; the image itself is not used.
     */
    public static final void onImageSetMarkLoaded(ImageLoadListener25 wrapper, String str, Object it, Animatable animatable) {
        ((RoundedImageView4) wrapper.target).imageLoaded = true;
    }

    /**
     * Kind 1 runs the holder's callback on every final image. A null callback throws
     * NullPointerException.
     */
    public static final void onImageSetCallback(ImageLoadListener25 wrapper, String str, Object it, Animatable animatable) {
        ((SelectionHolder) wrapper.target).callback.invoke();
    }

    public static final void onImageSetLogReload(ImageLoadListener25 wrapper, String str, Object info, Animatable animatable) {
        // Logs the string argument under a fixed tag before reloading the carousel.
        CarouselUtilsKt.logWithTag("CameraEffectCarouselScene", StringBuilderHelper.build(StringBuilderHelper.newBuilder().append("image loading completed: ").append(str)));
        ((EffectCarouselScene) wrapper.target).reloadCarousel();
    }

    public static final void onImageSetBannerAnimation(ImageLoadListener25 wrapper, String str, Object it, Animatable animatable) {
        // The animation is stopped while the banner is visible and started otherwise. A null
        // animatable means there is nothing to control, so the event is ignored.
        if (((GifEntranceBannerController) wrapper.target).bannerVisible) {
            if (animatable != null) {
                animatable.stop();
                return;
            }
            return;
        }
        if (animatable != null) {
            animatable.start();
        }
    }

    public static final void onImageSetDelegate(ImageLoadListener25 wrapper, String str, Object obj, Animatable animatable) {
        ImageLoadListener35 listener = ((ImageBindParams) wrapper.target).listener;
        if (listener != null) {
            listener.onImageSet(str, obj, animatable);
        }
    }

    public static final void onImageSetBindInfo(ImageLoadListener25 wrapper, String str, Object info, Animatable animatable) {
        ImageInfo5 imageInfo = (ImageInfo5) info;
        ((FilterBoxTabView) wrapper.target).bindInfo(imageInfo);
    }

    @Override
    public final void onProgressUpdate(ImageRequest3 imageRequest3, long j) {
        // Uses the same kind 4 test as onFailure.
        if (4 - this.kind != 0) {
            super.onProgressUpdate(imageRequest3, j);
            return;
        }
        ImageLoadListener35 listener = ((ImageBindParams) this.target).listener;
        if (listener != null) {
            listener.onProgressUpdate(imageRequest3, j);
        }
    }

    @Override
    public final void onImageInfoSet(String str, Object obj, Animatable animatable, ImageRequest3 imageRequest3, Map map) {
        if (4 - this.kind != 0) {
            super.onImageInfoSet(str, obj, animatable, imageRequest3, map);
            return;
        }
        // Kind 4 forwards this event as onImageSet with only the string, image and animatable. The
        // request and map are not passed on.
        ImageLoadListener35 listener = ((ImageBindParams) this.target).listener;
        if (listener != null) {
            listener.onImageSet(str, obj, animatable);
        }
    }

    @Override
    public final void onRelease(String str) {
        // Kind 0 swallows release, and only kind 4 forwards it.
        int i = this.kind;
        if (i == 0) {
            onReleaseNoop(this, str);
        } else if (i == 4) {
            onReleaseDelegate(this, str);
        } else {
            super.onRelease(str);
        }
    }

    public static final void onReleaseNoop(ImageLoadListener25 wrapper, String str) {
    }

    public static final void onReleaseDelegate(ImageLoadListener25 wrapper, String str) {
        ImageLoadListener35 listener = ((ImageBindParams) wrapper.target).listener;
        if (listener != null) {
            listener.onRelease(str);
        }
    }

    @Override
    public final void onIntermediateFailure(String str, ImageRequest3 imageRequest3, Throwable th) {
        // 2 - kind is zero only for kind 2, so an intermediate failure reloads the carousel for
        // that kind alone.
        if (2 - this.kind != 0) {
            super.onIntermediateFailure(str, imageRequest3, th);
            return;
        }
        ((EffectCarouselScene) this.target).reloadCarousel();
    }
}
