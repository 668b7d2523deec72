/*
 * Collects image-loading options through chained setters and turns them into image pipeline
 * requests and a drawee controller bound to an Android view. Setters only write public fields;
 * into(View) then reads them all at once. It checks the view and source, reporting problems to the
 * listener, then chooses resize options, focus point, scale function and rounding, and builds a
 * hierarchy and controller kept in a holder on the builder and in the view's tag. buildRequests is
 * the shared step that turns the source's URIs into at most one request, used by into,
 * isAttachedTo, prefetch and prefetchToDisk. loadInto is a separate path that takes every option
 * as an argument and configures the view directly. Because into() writes back to fields such as
 * placeholder and draweeHolder, reusing one builder for several views carries state between calls.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt;
import com.bytedance.android.livesdk.livesetting.other.EnableImageDefault565Setting;
import com.bytedance.android.livesdk.livesetting.performance.LiveRoomBackGroundImageOptSetting;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Mutable builder: fields are public and each with/set method returns this, so calls chain and a
 * later call overwrites an earlier one for the same field.
 */
public final class ImageRequestBuilder4 implements ImageLoadBuilder {
    /**
     * Radius stored by setBlurAmount and withSizeForView; createPostprocessor multiplies it by 6,
     * so the platform blur path uses 5 × 6 = 30 pixels.
     */
    public static final int DEFAULT_BLUR_RADIUS = 5;
    /**
     * API level at which View.isAttachedToWindow became available; below it into() checks the
     * window token instead.
     */
    public static final int ATTACH_CHECK_SDK_LEVEL = 19;

    /**
     * Fallback decode size, used by into() only when the override size is not fully set; both
     * sides must be positive to take effect, and -1 means unset.
     */
    public int fallbackHeight = -1;
    public int fallbackWidth = -1;
    /**
     * When true, each built request asks for ImageRequestLevel.FULL_FETCH.
     */
    public boolean fullFetch;
    /**
     * Makes createResizeOptions pass the larger side as a third size argument even when the
     * broadcast memory setting is off.
     */
    public boolean sampleResize;
    /**
     * Turns off resizing in into() and prefetchToDisk, overriding every size field and the
     * measured view size.
     */
    public boolean resizeDisabled;
    /**
     * A non-empty value switches each built request to CacheChoice.CUSTOM with this string as its
     * cache key.
     */
    public String customCacheKey;
    /**
     * Blur applies only when blurFloat and blurRadius are both at least zero, so the -1 defaults
     * mean no blur; the setters that enable blur also set blurRadius to DEFAULT_BLUR_RADIUS.
     */
    public float blurFloat = -1.0f;
    public int blurRadius = -1;
    /**
     * Where URIs come from; each source setter replaces it, and into() stops early when it is null
     * or yields no URIs.
     */
    public UriSource imageSource;
    /**
     * Placeholder resource, used by into() only when no placeholder drawable is set and the id is
     * positive.
     */
    public int placeholderResId = -1;
    /**
     * Fade-in duration handed to the hierarchy; withPlaceholder(int) writes it.
     */
    public int fadeDurationMs = 300;
    /**
     * Used by into() when customScaler is null and either scaleTypeOverride is set or cropFocus is
     * null.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    public Drawable placeholder;
    public String callerContext;
    /**
     * Null lets each entry point pick its own default: into() reads EnableImageDefault565Setting,
     * isAttachedTo assumes true, prefetchToDisk assumes false, and prefetch decodes without
     * RGB_565 regardless.
     */
    public Boolean rgb565Override;
    /**
     * Override decode size; into() uses it only when both sides are positive, ahead of the
     * fallback and measured sizes.
     */
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    /**
     * Applied by into() as a uniform corner radius when above zero; withAspectRatio writes it and
     * maps null to -1.
     */
    public float blurAmount = -1.0f;
    /**
     * When non-null, into() copies it to RoundingParams.roundAsCircle, creating rounding params if
     * the view had none.
     */
    public Boolean progressiveEnabled;
    /**
     * A border is drawn only when overlayWidth is above zero and overlayColor is non-zero, so the
     * default color 0 leaves it off.
     */
    public float overlayWidth;
    /**
     * Passed to the hierarchy by into(), which fills it from an AvatarView6 when still null.
     */
    public HierarchyScaleType placeholderScaleType;
    /**
     * Selects the focus point and, unless scaleTypeOverride is set, makes into() use
     * FocusBottomCropScaleType instead of scaleType.
     */
    public ImageAlignment cropFocus;
    public int overlayColor;
    /**
     * Receives onFailure from into() when a precondition fails, and is wrapped in a
     * ListenerAdapter for the controller.
     */
    public ImageLoadListener5 listener;
    /**
     * Passed together with callerContext to the host IHostFrescoHelper after each controller is
     * built.
     */
    public String hostCallerTag;

    /**
     * Owns the hierarchy and controller; whether it is null decides if into() takes the first-time
     * branch or the reuse branch.
     */
    public ColumnScopeHolder<ImageInfo10> draweeHolder;

    /**
     * When set, wrapped in a MatrixUpdateAdapter and used as the actual image scale function,
     * ahead of scaleType and cropFocus.
     */
    public Function8<? super Matrix, ? super Rect, ? super Integer, ? super Integer, ? super Float, ? super Float, ? super Float, ? super Float, Unit> customScaler;

    /**
     * Applied per corner only when exactly four values are given; any other length is ignored.
     */
    public float[] cornerRadii;
    /**
     * Copied to the controller builder's retryEnabled on each into() call.
     */
    public boolean retryEnabled;
    /**
     * Set by newBuilder(); makes into() use scaleType even when cropFocus is present.
     */
    public boolean scaleTypeOverride;

    /**
     * Maps each Android scale type to the hierarchy type of the same name, except MATRIX, which
     * becomes FOCUS_CROP; all eight ImageView.ScaleType values are listed, so only null reaches
     * the final default.
     */
    public static AbstractScaleType toScaleFunction(ImageView.ScaleType scaleType) {
        if (scaleType != null) {
            switch (scaleType) {
                case CENTER:
                    return HierarchyScaleType.CENTER;
                case CENTER_INSIDE:
                    return HierarchyScaleType.CENTER_INSIDE;
                case MATRIX:
                    return HierarchyScaleType.FOCUS_CROP;
                case FIT_END:
                    return HierarchyScaleType.FIT_END;
                case FIT_START:
                    return HierarchyScaleType.FIT_START;
                case FIT_XY:
                    return HierarchyScaleType.FIT_XY;
                case CENTER_CROP:
                    return HierarchyScaleType.CENTER_CROP;
                case FIT_CENTER:
                    return HierarchyScaleType.FIT_CENTER;
            }
        }
        return HierarchyBuilder.DEFAULT_SCALE_TYPE;
    }

    @Override
    public final ImageRequestBuilder4 newBuilder() {
        // Does not create a new builder: it marks scaleTypeOverride and returns this same
        // instance.
        this.scaleTypeOverride = true;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withUrls(List urls) {
        // Wraps the list as given, without the biz_tag parameter that withUrlList adds.
        this.imageSource = new UrlListSource(urls);
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withCornerRadii(float[] cornerRadii) {
        // Stored as is; into() reads it only when it has length four.
        this.cornerRadii = cornerRadii;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withRgb565Override(Boolean rgb565) {
        this.rgb565Override = rgb565;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withPlaceholder(int fadeDurationMs) {
        // The int argument becomes the fade duration, not a placeholder resource.
        this.fadeDurationMs = fadeDurationMs;
        return this;
    }

    // ImageLoadBuilder
    @Override
    public final void loadInto(ImageView imageView, List<String> urls, String callerContext,
                               boolean useRgb565, Pair<Integer, Integer> sizePair, ImageLoadListener5 imageLoadListener5,
                               int placeholderResId, ImageView.ScaleType placeholderScaleType, ImageView.ScaleType actualImageScaleType) {
        // Works only with AvatarView6 instances and reads none of the builder's fields: every
        // option comes from the arguments.
        if (!(imageView instanceof AvatarView6)) {
            return;
        }
        DraweeImageView draweeImageView = (DraweeImageView) imageView;
        // toScaleFunction turns a null argument into HierarchyBuilder.DEFAULT_SCALE_TYPE, so
        // passing null still sets a scale type below.
        AbstractScaleType placeholderScaleFunc = toScaleFunction(placeholderScaleType);
        AbstractScaleType actualImageScaleFunc = toScaleFunction(actualImageScaleType);
        // An empty URL list leaves the view untouched and notifies no listener.
        if (urls.isEmpty()) {
            return;
        }
        ResizeOptions resizeOptions = null;
        // Example: sizePair (400, 300) with the in-sample setting on gives ResizeOptions(400, 300,
        // 400); with it off, the result of ResizeOptions.of is used unchanged.
        if (sizePair != null) {
            ResizeOptions of = ResizeOptions.of(sizePair.getFirst(), sizePair.getSecond());
            if (of != null) {
                resizeOptions = (LiveBroadcastPictureMemOpt.frescoLoadPicEnableInSample())
                        ? new ResizeOptions(of.width, of.height, Math.max(of.width, of.height))
                        : of;
            }
        }

        // Only the first URL is loaded; a null first element becomes an empty string before
        // biz_tag is appended with callerContext.
        String url = ListUtils17.getFirst(urls);
        Uri parsedUri = UriProtector.parse(new UrlBuilder(url != null ? url : "").addParam("biz_tag", callerContext).build());
        ImageLoadRequestListener requestListener = new ImageLoadRequestListener();
        ImageRequestBuilder5 imageRequestBuilder = ImageRequestBuilder5.fromUri(parsedUri);

        if (resizeOptions != null) {
            imageRequestBuilder.resizeOptions = resizeOptions;
        }
        // RGB_565 stores two bytes per pixel instead of four, halving decoded bitmap memory at the
        // cost of alpha and color depth.
        if (useRgb565) {
            ImageDecodeOptionsBuilder decodeOptionsBuilder = new ImageDecodeOptionsBuilder();
            decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
            imageRequestBuilder.decodeOptions = new DecodeOptions(decodeOptionsBuilder);
        }
        imageRequestBuilder.requestListener = requestListener;
        ImageRequest3 imageRequest = imageRequestBuilder.build();

        String firstUrlForListener = ListUtils17.getFirst(urls);
        if (firstUrlForListener == null) firstUrlForListener = "";
        // The controller listener reports against the first URL as given, without the biz_tag
        // parameter.
        ListenerWrapper2 controllerListenerWrapper = new ListenerWrapper2(firstUrlForListener, imageLoadListener5);

        draweeImageView.setImageRequest(imageRequest);
        ControllerBuilder controllerBuilder = DraweeControllerFactory.newControllerBuilder();
        controllerBuilder.controllerListener = controllerListenerWrapper;
        // The view's current controller is handed over as oldController so the builder can reuse
        // it.
        controllerBuilder.oldController = draweeImageView.getController();
        DraweeController controller = controllerBuilder.build();
        draweeImageView.setController(controller);

        if (actualImageScaleFunc != null) {
            draweeImageView.getHierarchy().setActualImageScaleType(actualImageScaleFunc);
        }
        // -1 means no placeholder; when a placeholder scale type is supplied, it is applied
        // together with the image.
        if (placeholderResId != -1) {
            if (placeholderScaleFunc != null) {
                draweeImageView.getHierarchy().setPlaceholderImage(placeholderResId, placeholderScaleFunc);
            } else {
                draweeImageView.getHierarchy().setPlaceholderImage(placeholderResId);
            }
        }
        draweeImageView.setImageRequest(imageRequest);
    }

    @Override
    public final ImageRequestBuilder4 withUrlList(String bizTag, List<String> urls) {
        // Appends biz_tag=bizTag to every URL, keeps bizTag as callerContext for the host helper,
        // and freezes the list; a null list gives an empty source rather than a null one.
        ArrayList<String> modifiedUrls = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                modifiedUrls.add(new UrlBuilder(url).addParam("biz_tag", bizTag).build());
            }
        }
        this.callerContext = bizTag;
        this.imageSource = new UrlListSource(ListUtils17.toImmutable(modifiedUrls));
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withModel(ImageModel model) {
        // A null model or a model without URLs gives an empty URL source instead of leaving
        // imageSource null.
        List urls = model != null ? model.getUrls() : null;
        if (urls == null) {
            urls = EmptyList2.INSTANCE;
        }
        this.imageSource = new UrlListSource(urls);
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withFile(File file) {
        this.imageSource = new FileUriProvider(file);
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withEnabled(Boolean progressiveEnabled) {
        this.progressiveEnabled = progressiveEnabled;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withDrawable(Drawable placeholder) {
        // A drawable set here wins over placeholderResId and over the AvatarView6's own
        // placeholder in into().
        this.placeholder = placeholder;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withListener(ImageLoadListener5 listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withUrl(String cacheKey) {
        // The string is stored as the custom cache key, not as an image URL.
        this.customCacheKey = cacheKey;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withProcessor(Function8 processor) {
        this.customScaler = processor;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withSize(int sizeResourceId) {
        // The int is treated as a resource id that becomes the image source, replacing any URLs.
        this.imageSource = new ResourceUriSource(sizeResourceId);
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withAspectRatio(Float f) {
        this.blurAmount = f != null ? f : -1.0f;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withCornerRadius(int i) {
        // The int is stored as the placeholder resource id.
        this.placeholderResId = i;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withUrlPair(String url, String bizTag) {
        // A null url empties the source and leaves callerContext as it was; otherwise the single
        // URL gets biz_tag and bizTag becomes callerContext.
        if (url != null) {
            String taggedUrl = new UrlBuilder(url).addParam("biz_tag", bizTag).build();
            this.callerContext = bizTag;
            this.imageSource = new UrlListSource(Collections.singletonList(taggedUrl));
            return this;
        }
        this.imageSource = new UrlListSource(EmptyList2.INSTANCE);
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withSizeForView(float blurRadius, float effectRadius, View view) {
        // Two blur paths: on API 31+ with clientDrawBlur on and a view given, the view is blurred
        // now by the platform with effectRadius on both axes and the blur fields stay unset;
        // otherwise the first argument is stored as blurFloat and blurRadius becomes
        // DEFAULT_BLUR_RADIUS for createPostprocessor later.
        if (LiveRoomBackGroundImageOptSetting.INSTANCE.clientDrawBlur() && view != null && Build.VERSION.SDK_INT >= 31) {
            RenderEffect blurEffect = RenderEffect.createBlurEffect(effectRadius, effectRadius, Shader.TileMode.CLAMP);
            view.setRenderEffect(blurEffect);
            return this;
        }
        this.blurFloat = blurRadius;
        this.blurRadius = DEFAULT_BLUR_RADIUS;
        return this;
    }

    @Override
    public final boolean isAttachedTo(View view) {
        // Returns whether the first request for the view's measured size is already in the bitmap
        // memory cache; an unmeasured view answers false without building anything.
        if (view == null || view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return false;
        }
        ResizeOptions resizeOptions = new ResizeOptions(view.getMeasuredWidth(), view.getMeasuredHeight());
        // createPostprocessor may set a RenderEffect on the view as a side effect, even though
        // this method only queries the cache.
        Postprocessor postprocessor = createPostprocessor(view);
        Boolean rgb565 = this.rgb565Override;
        // Null defaults to true here, unlike prefetchToDisk, which defaults to false.
        boolean useRgb565 = rgb565 != null ? rgb565 : true;

        ImageRequest3[] requests = buildRequests(resizeOptions, postprocessor, useRgb565, false);
        ImageRequest3 imageRequest = ArrayUtils.getFirst(requests);

        return imageRequest != null && CacheManager5.getPipeline().getBitmapCache().isInBitmapCache(imageRequest);
    }

    @Override
    public final void into(View view) {
        ColumnScopeHolder<ImageInfo10> current;
        AbstractScaleType actualImageScaleFunc;
        ControllerType existingController = null;

        // Each early return below reports to the listener, if any, with an
        // IllegalArgumentException naming the cause, and leaves the view and holder unchanged.
        if (view == null) {
            ImageLoadListener5 currentListener = this.listener;
            if (currentListener != null) {
                UriSource currentSource = this.imageSource;
                List<Uri> uriList = (currentSource != null) ? currentSource.toUris() : null;
                Object uris = (uriList != null) ? ListProtector.get(uriList, 0) : null;
                currentListener.onFailure(String.valueOf(uris), new IllegalArgumentException("imageView is null"));
            }
            return;
        }

        UriSource source = this.imageSource;
        if (source == null) {
            ImageLoadListener5 currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onFailure("null", new IllegalArgumentException("imageSource is null"));
            }
            return;
        }
        // Only reached with a non-null source; the identifier passed here is null, while the
        // null-source case passes the string "null" and the others the first URI as text.
        if (source.toUris().isEmpty()) {
            ImageLoadListener5 currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onFailure(null, new IllegalArgumentException("imageSource.urls is empty"));
            }
            return;
        }
        // A context that DisplayUtils3 reports as not alive stops loading before any drawee state
        // is created.
        if (!DisplayUtils3.isContextAlive(view.getContext())) {
            ImageLoadListener5 currentListener = this.listener;
            if (currentListener != null) {
                UriSource currentSource = this.imageSource;
                List<Uri> uriList = (currentSource != null) ? currentSource.toUris() : null;
                Object uris = (uriList != null) ? ListProtector.get(uriList, 0) : null;
                currentListener.onFailure(String.valueOf(uris), new IllegalArgumentException("imageView is not ready"));
            }
            return;
        }

        // An explicit override wins; otherwise the global EnableImageDefault565Setting decides.
        Boolean rgb565 = this.rgb565Override;
        boolean useRgb565;
        if (rgb565 != null) {
            useRgb565 = rgb565.booleanValue();
        } else {
            useRgb565 = EnableImageDefault565Setting.INSTANCE.getValue();
        }

        System.currentTimeMillis();

        if (view instanceof AvatarView6) {
            AvatarView6 avatarView = (AvatarView6) view;
            // These are instance fields, so this modifies a state of the builder. Be careful if builder is reused.
            this.placeholder = (placeholder == null) ? avatarView.getPlaceholderImage() : placeholder;
            this.placeholderScaleType = (placeholderScaleType == null) ? avatarView.getPlaceholderImageScaleType() : placeholderScaleType;
        }

        // Recovers a holder left in the view's tag by an earlier into() call, so a fresh builder
        // on a recycled view takes the reuse branch instead of attaching a second holder.
        if (this.draweeHolder == null) {
            Object tag = view.getTag();
            Object cachedHolder = null;
            if (tag instanceof TagHolder6) {
                cachedHolder = ((HashMap) tag).get("DraweeHolder");
            }
            if (cachedHolder instanceof ColumnScopeHolder) {
                this.draweeHolder = (ColumnScopeHolder<ImageInfo10>) cachedHolder;
            }
        }

        ResizeOptions resizeOptions;
        // Size priority: resizeDisabled gives none; otherwise the override size if both sides are
        // positive, then the fallback size if both are positive, then the measured size if
        // measured, else none. Example: override -1 and fallback 200×100 give
        // createResizeOptions(200, 100) whatever the measured size.
        if (this.resizeDisabled) {
            resizeOptions = null;
        } else if (this.overrideWidth <= 0 || this.overrideHeight <= 0) {
            if (this.fallbackHeight <= 0 || this.fallbackWidth <= 0) {
                resizeOptions = (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0)
                                ? null
                                : createResizeOptions(view.getMeasuredWidth(), view.getMeasuredHeight());
            } else {
                resizeOptions = createResizeOptions(this.fallbackWidth, this.fallbackHeight);
            }
        } else {
            resizeOptions = createResizeOptions(this.overrideWidth, this.overrideHeight);
        }

        // Focus point as fractions of width and height, from (0,0) top-left to (1,1) bottom-right;
        // null and any alignment not listed fall back to the centre (0.5, 0.5).
        PointF focusPoint;
        if (this.cropFocus == null) {
            focusPoint = new PointF(0.5f, 0.5f);
        } else {
            switch (this.cropFocus) {
                case TOP_LEFT:
                    focusPoint = new PointF(0.0f, 0.0f);
                    break;
                case TOP_CENTER:
                    focusPoint = new PointF(0.5f, 0.0f);
                    break;
                case BOTTOM_RIGHT:
                    focusPoint = new PointF(1.0f, 1.0f);
                    break;
                case BOTTOM_CENTER:
                    focusPoint = new PointF(0.5f, 1.0f);
                    break;
                default:
                    focusPoint = new PointF(0.5f, 0.5f);
                    break;
            }
        }

        // Precedence: customScaler, then scaleType if scaleTypeOverride is set, then
        // FocusBottomCropScaleType if cropFocus is set, else scaleType.
        if (this.customScaler != null) {
            actualImageScaleFunc = new MatrixUpdateAdapter(this.customScaler);
        } else {
            actualImageScaleFunc = this.scaleTypeOverride ? toScaleFunction(this.scaleType) :
                                   this.cropFocus != null ? FocusBottomCropScaleType.INSTANCE :
                                   toScaleFunction(this.scaleType);
        }

        RoundingParams currentRoundingParams;
        // Starts from the rounding already on the view's hierarchy; that same object, not a copy,
        // is changed below.
        if (view instanceof DraweeImageView) {
            ImageHierarchy hierarchy = (ImageHierarchy) ((BitmapImageView) view).getHierarchy();
            currentRoundingParams = hierarchy.roundingParams;
        } else {
            currentRoundingParams = null;
        }

        // Rounding params are created only when a rounding field is set, so a plain load passes
        // null rounding to a new hierarchy.
        if (this.progressiveEnabled != null || this.blurAmount > 0.0f || this.cornerRadii != null) {
            if (currentRoundingParams == null) {
                currentRoundingParams = new RoundingParams();
            }
            if (this.progressiveEnabled != null) {
                currentRoundingParams.roundAsCircle = this.progressiveEnabled;
            }
            if (this.blurAmount > 0.0f) {
                currentRoundingParams.setCornerRadius(this.blurAmount);
            }
            float[] currentCornerRadii = this.cornerRadii;
            // Applied after the uniform radius, so a four-value array replaces it.
            if (currentCornerRadii != null && currentCornerRadii.length == 4) {
                currentRoundingParams.setCornersRadii(currentCornerRadii[0], currentCornerRadii[1], currentCornerRadii[2], currentCornerRadii[3]);
            }
        }

        // The border can create rounding params on its own, even when no rounding field is set.
        if (this.overlayWidth > 0.0f && this.overlayColor != 0) {
            if (currentRoundingParams == null) {
                currentRoundingParams = new RoundingParams();
            }
            currentRoundingParams.setBorder(this.overlayWidth, this.overlayColor);
        }

        ImageLoadListener5 currentListener = this.listener;
        // Built once per call and used by whichever branch builds the controller.
        ListenerAdapter controllerListener = new ListenerAdapter(currentListener, this);

        // First-time branch: creates the holder, builds the hierarchy, wires the attach listener
        // and stores the holder in the view's tag; the else branch reuses the existing holder.
        if (this.draweeHolder == null) {
            view.getContext();
            this.draweeHolder = new ColumnScopeHolder<>(null);
            current = this.draweeHolder;
            AttachStateListener18 attachStateListener = new AttachStateListener18(this);

            HierarchyBuilder hierarchyBuilder = new HierarchyBuilder(view.getResources());
            hierarchyBuilder.focusPoint = focusPoint;
            hierarchyBuilder.actualImageScaleType = actualImageScaleFunc;
            hierarchyBuilder.roundingParams = currentRoundingParams;

            // A bitmap placeholder's constant state is recorded under tag R.id.i7h, and the tag is
            // cleared when there is no placeholder at all; a non-bitmap placeholder leaves the tag
            // unchanged.
            if (this.placeholder != null) {
                hierarchyBuilder.placeholderImage = this.placeholder;
                if (this.placeholder instanceof BitmapDrawable) {
                    view.setTag(R.id.i7h, this.placeholder.getConstantState());
                }
            } else {
                if (this.placeholderResId <= 0) {
                    view.setTag(R.id.i7h, null);
                } else {
                    hierarchyBuilder.placeholderImage = view.getResources().getDrawable(this.placeholderResId);
                    if (hierarchyBuilder.placeholderImage instanceof BitmapDrawable) {
                        view.setTag(R.id.i7h, ((BitmapDrawable) hierarchyBuilder.placeholderImage).getConstantState());
                    }
                }
            }
            hierarchyBuilder.placeholderImageScaleType = this.placeholderScaleType;
            hierarchyBuilder.fadeDurationMs = this.fadeDurationMs;
            ImageHierarchy hierarchy = hierarchyBuilder.build();

            if (current != null) current.setHierarchy(hierarchy);
            // With no URIs this returns before a controller is built or the view is touched; the
            // new holder stays on the builder.
            ImageRequest3[] requests = buildRequests(resizeOptions, createPostprocessor(view), useRgb565, false);
            if (requests.length == 0) {
                return;
            }
            ColumnScopeHolder<ImageInfo10> previousColumnScopeHolder = current;
            // Prefers the controller the holder already has, then the view's own controller, as
            // oldController for the new one.
            if (previousColumnScopeHolder != null && previousColumnScopeHolder.controllerType != null) {
                existingController = previousColumnScopeHolder != null ? previousColumnScopeHolder.controllerType : null;
            } else if (view instanceof DraweeImageView) {
                existingController = ((BitmapImageView) view).getController();
            } else {
                existingController = null;
            }

            ControllerBuilder controllerBuilder = DraweeControllerFactory.newControllerBuilder();
            controllerBuilder.retryEnabled = this.retryEnabled;
            controllerBuilder.controllerListener = controllerListener;
            controllerBuilder.oldController = existingController;
            // With BroadcastFlag2 off, the requests go through setFirstAvailableImageRequests with
            // true; with it on, a single request is set directly.
            if (!BroadcastFlag2.isEnabled()) {
                controllerBuilder.setFirstAvailableImageRequests(requests, true);
            } else if (requests.length == 1) {
                controllerBuilder.imageRequest = requests[0];
            } else {
                controllerBuilder.setFirstAvailableImageRequests(requests, false);
            }
            DraweeController controllerBuild = controllerBuilder.build();

            // Optional host hook, called only when the service locator returns an implementation.
            IHostFrescoHelper hostFrescoHelper = ServiceLocator26.getService(IHostFrescoHelper.class);
            if (hostFrescoHelper != null) {
                hostFrescoHelper.SX1((ControllerBridge) controllerBuild, view.getContext(), this.callerContext, this.hostCallerTag);
            }
            if (current != null) current.setController(controllerBuild);

            // An attach-state listener hears only future events, so a view already in a window is
            // handled at once; below API 19, a non-null window token stands in for
            // isAttachedToWindow.
            if (Build.VERSION.SDK_INT >= ATTACH_CHECK_SDK_LEVEL) {
                if (view.isAttachedToWindow()) attachStateListener.onViewAttachedToWindow(view);
            } else if (view.getWindowToken() != null) {
                attachStateListener.onViewAttachedToWindow(view);
            }
            view.addOnAttachStateChangeListener(attachStateListener);
            ColumnScopeHolder<ImageInfo10> holderInstance = current;
            Object currentTag = view.getTag();
            // The tag is extended when it already is the TagHolder6 map and replaced otherwise,
            // dropping any other tag object.
            if (currentTag instanceof TagHolder6) {
                ((HashMap) currentTag).put("DraweeHolder", holderInstance);
            } else {
                view.setTag(new TagHolder6(holderInstance));
            }
        } else {
            // Reuse branch: the holder is told of reuse, given a fresh hierarchy and controller,
            // and attached directly; no attach listener is added and the R.id.i7h tag is not
            // updated.
            this.draweeHolder.onReuse();
            current = this.draweeHolder;
            HierarchyBuilder hierarchyBuilder = new HierarchyBuilder(view.getResources());
            hierarchyBuilder.focusPoint = focusPoint;
            hierarchyBuilder.actualImageScaleType = actualImageScaleFunc;
            hierarchyBuilder.roundingParams = currentRoundingParams;
            if (this.placeholder != null) {
                hierarchyBuilder.placeholderImage = this.placeholder;
            } else if (this.placeholderResId > 0) {
                hierarchyBuilder.placeholderImage = view.getResources().getDrawable(this.placeholderResId);
            }
            hierarchyBuilder.placeholderImageScaleType = this.placeholderScaleType;
            hierarchyBuilder.fadeDurationMs = this.fadeDurationMs;
            ImageHierarchy hierarchy = hierarchyBuilder.build();

            if (current != null) current.setHierarchy(hierarchy);
            ImageRequest3[] requests = buildRequests(resizeOptions, createPostprocessor(view), useRgb565, false);
            if (requests.length == 0) {
                return;
            }
            ColumnScopeHolder<ImageInfo10> previousColumnScopeHolder = current;
            if (previousColumnScopeHolder != null && previousColumnScopeHolder.controllerType != null) {
                existingController = previousColumnScopeHolder != null ? previousColumnScopeHolder.controllerType : null;
            } else if (view instanceof DraweeImageView) {
                existingController = ((BitmapImageView) view).getController();
            } else {
                existingController = null;
            }

            ControllerBuilder controllerBuilder = DraweeControllerFactory.newControllerBuilder();
            controllerBuilder.retryEnabled = this.retryEnabled;
            controllerBuilder.controllerListener = controllerListener;
            controllerBuilder.oldController = existingController;
            if (!BroadcastFlag2.isEnabled()) {
                controllerBuilder.setFirstAvailableImageRequests(requests, true);
            } else if (requests.length == 1) {
                controllerBuilder.imageRequest = requests[0];
            } else {
                controllerBuilder.setFirstAvailableImageRequests(requests, false);
            }
            DraweeController controllerBuild = controllerBuilder.build();

            IHostFrescoHelper hostFrescoHelper = ServiceLocator26.getService(IHostFrescoHelper.class);
            if (hostFrescoHelper != null) {
                hostFrescoHelper.SX1((ControllerBridge) controllerBuild, view.getContext(), this.callerContext, this.hostCallerTag);
            }
            if (current != null) current.setController(controllerBuild);
            if (current != null) current.onAttach();
        }

        // Both branches end by showing the holder's drawable: as the image of an ImageView, or as
        // the background of any other view.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(current != null ? current.getDrawable() : null);
        } else {
            view.setBackground(current != null ? current.getDrawable() : null);
        }
    }

    /**
     * Builds a request per source URI with the shared options and returns at most one; a null or
     * empty source gives an empty array, which each caller treats as nothing to load.
     * disableResize turns off resizeAllowed even when resizeOptions is given.
     */
    public final ImageRequest3[] buildRequests(ResizeOptions resizeOptions, Postprocessor postprocessor, boolean useRgb565, boolean disableResize) {
        UriSource uriSource = this.imageSource;
        List<Uri> uris = (uriSource != null) ? uriSource.toUris() : null;
        if (uris == null) {
            uris = EmptyList2.INSTANCE;
        }
        if (uris.isEmpty()) {
            return new ImageRequest3[0];
        }
        ArrayList<ImageRequest3> requests = new ArrayList<>();
        // One listener instance is shared by all requests built in this call.
        ImageLoadRequestListener requestListener = new ImageLoadRequestListener();
        for (Uri uri2 : uris) {
            ImageRequestBuilder5 builder = ImageRequestBuilder5.fromUri(uri2);
            if (disableResize) {
                builder.resizeAllowed = false;
            }
            if (postprocessor != null) {
                builder.postprocessor = postprocessor;
            }
            if (resizeOptions != null) {
                builder.resizeOptions = resizeOptions;
            }
            if (useRgb565) { // Use Rgb565 and don't check rgb565Override here
                ImageDecodeOptionsBuilder decodeOptionsBuilder = new ImageDecodeOptionsBuilder();
                decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
                builder.decodeOptions = new DecodeOptions(decodeOptionsBuilder);
            }
            builder.requestListener = requestListener;
            if (this.fullFetch) {
                builder.requestLevel = ImageRequestLevel.FULL_FETCH;
            }
            if (!StringUtils7.isEmpty(this.customCacheKey)) {
                builder.cacheChoice = CacheChoice.CUSTOM;
                String key = this.customCacheKey;
                builder.cacheKey = key;
            }
            requests.add(builder.build());
        }
        if (requests.size() == 0) {
            return new ImageRequest3[0];
        }
        // Only the first built request is handed on.
        return new ImageRequest3[]{(ImageRequest3) ListProtector.get(requests, 0)};
    }

    /**
     * Example: 300×200 with sampleResize or the in-sample setting on gives ResizeOptions(300, 200,
     * 300), adding the larger side as a third argument; otherwise only width and height are
     * passed.
     */
    public final ResizeOptions createResizeOptions(int width, int height) {
        if (this.sampleResize || LiveBroadcastPictureMemOpt.frescoLoadPicEnableInSample()) {
            return new ResizeOptions(width, height, Math.max(width, height));
        }
        return new ResizeOptions(width, height);
    }

    /**
     * Returns null when blur is not set up. On API 31+ with useBlurEffect on and a view, it blurs
     * the view itself and returns null, so no bitmap postprocessing is added on top; otherwise it
     * returns a Postprocessor holding both blur values.
     */
    public final Postprocessor createPostprocessor(View view) {
        if (!(this.blurFloat >= 0.0f && this.blurRadius >= 0)) {
            return null;
        }
        if (LiveRoomBackGroundImageOptSetting.INSTANCE.useBlurEffect() && view != null && Build.VERSION.SDK_INT >= 31) {
            // Example: blurRadius 5 gives a 30-pixel blur, and blurRadius 0 gives 35.
            float radius = this.blurRadius <= 0 ? 35.0f : this.blurRadius * 6.0f;
            view.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP));
            return null;
        }
        return new Postprocessor(this.blurRadius, this.blurFloat);
    }

    public final void prefetch() {
        // Warms the bitmap memory cache with the first URI at full size and without RGB_565; with
        // a null view, createPostprocessor can only yield a Postprocessor, never a RenderEffect.
        ImageRequest3[] requests = buildRequests(null, createPostprocessor(null), false, false);
        ImageRequest3 imageRequest = ArrayUtils.getFirst(requests);
        if (imageRequest != null) {
            CacheManager5.getPipeline().getBitmapCache().prefetchToBitmapCache(imageRequest, null);
        }
    }

    public final void prefetchToDisk() {
        // Uses fallbackWidth×fallbackHeight when resizing is allowed and fallbackWidth is
        // positive; the override and measured sizes are not consulted here.
        ResizeOptions resizeOptions = (this.resizeDisabled || this.fallbackWidth <= 0)
                ? null
                : new ResizeOptions(this.fallbackWidth, this.fallbackHeight);
        Boolean rgb565 = this.rgb565Override;
        // Null defaults to false here, so disk prefetch decodes without RGB_565 unless asked.
        boolean useRgb565 = rgb565 != null ? rgb565 : false;
        ImageRequest3[] requests = buildRequests(resizeOptions, createPostprocessor(null), useRgb565, false);
        ImageRequest3 imageRequest = ArrayUtils.getFirst(requests);
        if (imageRequest != null) {
             CacheManager5.getPipeline().getBitmapCache().prefetchToDiskCache(imageRequest, null);
        }
    }

    public final ImageRequestBuilder4 setBlurAmount(float blurFloat) {
        // Blur strength for the Postprocessor; fixing blurRadius at DEFAULT_BLUR_RADIUS turns blur
        // on once blurFloat is at least zero.
        this.blurFloat = blurFloat;
        this.blurRadius = DEFAULT_BLUR_RADIUS;
        return this;
    }

    public final ImageRequestBuilder4 setPlaceholderScaleType(ImageView.ScaleType scaleType) {
        // Converted at once, so a null scale type stores HierarchyBuilder.DEFAULT_SCALE_TYPE
        // rather than null, and into() keeps it instead of taking the AvatarView6's placeholder
        // scale type.
        this.placeholderScaleType = toScaleFunction(scaleType);
        return this;
    }

    @Override
    public final ImageRequestBuilder4 withResize(int i, int i2) {
        // Both values must be positive for into() to use them; otherwise it falls back to the
        // fallback or measured size.
        this.overrideWidth = i;
        this.overrideHeight = i2;
        return this;
    }

    @Override
    public final ImageRequestBuilder4 setUrl(String str) {
        // Single URL stored without the biz_tag parameter; null gives an empty source.
        this.imageSource = new UrlListSource(str == null ? EmptyList2.INSTANCE : Collections.singletonList(str));
        return this;
    }
}
