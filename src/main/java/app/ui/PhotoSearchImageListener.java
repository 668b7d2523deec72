/*
 * Image load listener for the photo search background fragment. On failure, and on a final image,
 * it pushes Unit into the view model's loading state and logs a trace event; on success it also
 * lays the image out. A loaded image is scaled to the screen width. If its scaled height exceeds
 * the container's maximum height, the container fills its parent and the image and overlay become
 * draggable; otherwise the container is sized to the image and centered vertically. It then sets
 * the zoom helper's limits and the crop overlay's size, paints a black background and shows the
 * zoomable image. All state lives on the fragment and its view model, and either may hold nulls at
 * any step.
 */
package app.ui;

import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;
import com.ss.android.ugc.aweme.ecommerce.search.vision.background.PhotoSearchBackgroundFragment;
import com.ss.android.ugc.aweme.vision.RDPhotoSearchTraceTime;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class PhotoSearchImageListener extends ImageLoadListener35 {
    public final PhotoSearchBackgroundFragment backgroundFragment;

    public PhotoSearchImageListener(PhotoSearchBackgroundFragment photoSearchBackgroundFragment) {
        this.backgroundFragment = photoSearchBackgroundFragment;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        LiveData<Unit> liveData;
        PhotoSearchBaseVM photoSearchBaseVM = this.backgroundFragment.viewModel;
        if (!(photoSearchBaseVM == null || (liveData = photoSearchBaseVM.loadingState) == null)) {
            liveData.setValue(Unit.INSTANCE);
        }
        PhotoSearchBaseVM photoSearchBaseVM2 = this.backgroundFragment.viewModel;
        PhotoSearchEnterParams photoSearchEnterParams = photoSearchBaseVM2 != null ? photoSearchBaseVM2.enterParams : null;
        PhotoSearchBusinessEnterParams businessParams = photoSearchEnterParams != null ? photoSearchEnterParams.getBusinessParams() : null;
        Integer rootEnterFromType = businessParams != null ? businessParams.getRootEnterFromType() : null;
        // Logs the failure with no duration, tagged with the root enter-from type when the enter
        // params chain provides one and null otherwise.
        PhotoSearchTrace.logPhotoSearchTrace$default("image_load_fail", "search_result", null, rootEnterFromType, null, null, 1012);
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        LiveData<Unit> liveData;
        // A null image info means no size is known, so all layout and timing below is skipped.
        ImageInfo9 imageInfo9 = (ImageInfo9) obj;
        if (imageInfo9 != null) {
            // The image view is looked up from the fragment's view on first use and cached on the
            // fragment before it is hidden.
            if (this.backgroundFragment.imageView == null) {
                PhotoSearchBackgroundFragment photoSearchBackgroundFragment = this.backgroundFragment;
                View view = photoSearchBackgroundFragment.getView();
                photoSearchBackgroundFragment.imageView = view != null ? (DraweeImageView) view.findViewById(R.id.ptr) : null;
            }
            ViewUtils5.setVisibility(8, this.backgroundFragment.imageView);
            this.backgroundFragment.loadingTask = null;
            int width = imageInfo9.getWidth();
            int height = imageInfo9.getHeight();
            PhotoSearchBaseVM photoSearchBaseVM = this.backgroundFragment.viewModel;
            if (!(photoSearchBaseVM == null || (liveData = photoSearchBaseVM.loadingState) == null)) {
                liveData.setValue(Unit.INSTANCE);
            }
            // The scale factor below divides by width, so layout and timing run only for a
            // positive width.
            if (width > 0) {
                // Stores the background-loaded time and then logs the cost since the recorded
                // start; for example, a start of 1000 and a current time of 1450 give 450.
                long currentTimeMillis = System.currentTimeMillis();
                PhotoSearchBaseVM photoSearchBaseVM2 = this.backgroundFragment.viewModel;
                if (photoSearchBaseVM2 != null) {
                    RDPhotoSearchTraceTime traceTime = photoSearchBaseVM2.traceTime;
                    if (traceTime != null) {
                        traceTime.setBgLoaded(currentTimeMillis);
                    }
                }
                PhotoSearchBaseVM photoSearchBaseVM3 = this.backgroundFragment.viewModel;
                RDPhotoSearchTraceTime startTraceTime;
                Long bgStartLoad;
                long startLoad;
                if (photoSearchBaseVM3 != null && (startTraceTime = photoSearchBaseVM3.traceTime) != null
                        && (bgStartLoad = startTraceTime.getBgStartLoad()) != null) {
                    startLoad = bgStartLoad;
                } else {
                    startLoad = 0L;
                }
                Long l = Long.valueOf(currentTimeMillis - startLoad);
                PhotoSearchBaseVM photoSearchBaseVM4 = this.backgroundFragment.viewModel;
                PhotoSearchEnterParams photoSearchEnterParams = photoSearchBaseVM4 != null ? photoSearchBaseVM4.enterParams : null;
                PhotoSearchBusinessEnterParams businessParams = photoSearchEnterParams != null ? photoSearchEnterParams.getBusinessParams() : null;
                Integer rootEnterFromType = businessParams != null ? businessParams.getRootEnterFromType() : null;
                PhotoSearchTrace.logPhotoSearchTrace$default("image_load_success", "search_result", l, rootEnterFromType, null, null, 1008);
                // Scale that fits the image to the screen width. For example, a 1080 px screen and
                // a 540×1200 image give 2.0, so the scaled height i8 is 2400.
                float screenWidth = (((float) ScreenUtils10.getScreenWidth(this.backgroundFragment.getContext())) * 1.0f) / ((float) width);
                int screenWidth2 = ScreenUtils10.getScreenWidth(this.backgroundFragment.getContext());
                int i8 = (int) (((float) height) * screenWidth);
                // Image taller than the container: fill it and let the user drag the image.
                if (i8 > ((Number) this.backgroundFragment.containerMaxHeight.getValue()).intValue()) {
                    ViewGroup viewGroup = this.backgroundFragment.container;
                    if (viewGroup != null) {
                        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                        if (layoutParams != null) {
                            // -1 is MATCH_PARENT, so the container takes its parent's full size,
                            // and its top margin is then reset to 0.
                            layoutParams.width = -1;
                            layoutParams.height = -1;
                        }
                        ViewUtils5.setLayoutParams(layoutParams, viewGroup);
                    }
                    View view3 = this.backgroundFragment.container;
                    ViewGroup.LayoutParams layoutParams2 = view3 != null ? view3.getLayoutParams() : null;
                    ViewGroup.MarginLayoutParams marginLayoutParams = null;
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                    }
                    if (marginLayoutParams != null) {
                        marginLayoutParams.topMargin = 0;
                    }
                    // In this branch the overlay stops updating its rect, and both the overlay and
                    // the zoomable image accept drags.
                    CoinGlowHost coinGlowHost2 = this.backgroundFragment.overlayView;
                    if (coinGlowHost2 != null) {
                        coinGlowHost2.setNeedUpdateRect(false);
                    }
                    CropImageView2 cropImageView2 = this.backgroundFragment.overlayView;
                    if (cropImageView2 != null) {
                        cropImageView2.setCanDrag(true);
                    }
                    BackgroundImageView backgroundImageView = this.backgroundFragment.zoomableImage;
                    if (backgroundImageView != null) {
                        backgroundImageView.setCanDrag(true);
                    }
                } else {
                    // Image fits: size the container to it and center it vertically.
                    ViewGroup viewGroup2 = this.backgroundFragment.container;
                    if (viewGroup2 != null) {
                        ViewGroup.LayoutParams layoutParams3 = viewGroup2.getLayoutParams();
                        if (layoutParams3 != null) {
                            layoutParams3.width = screenWidth2;
                            layoutParams3.height = i8;
                            // Centering is done through the top margin. For example, a max height
                            // of 2000 and a scaled height of 1200 leave (2000 − 1200) / 2 = 400 px
                            // above; gravity 48 is Gravity.TOP, so that margin counts from the
                            // top.
                            if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                                ((ViewGroup.MarginLayoutParams) layoutParams3).topMargin =
                                        (((Number) this.backgroundFragment.containerMaxHeight.getValue()).intValue() - i8) / 2;
                            }
                            if (layoutParams3 instanceof FrameLayout.LayoutParams) {
                                ((FrameLayout.LayoutParams) layoutParams3).gravity = 48;
                            }
                        }
                        ViewUtils5.setLayoutParams(layoutParams3, viewGroup2);
                    }
                    // In this branch the overlay is told to update its rect again.
                    CoinGlowHost coinGlowHost3 = this.backgroundFragment.overlayView;
                    if (coinGlowHost3 != null) {
                        coinGlowHost3.setNeedUpdateRect(true);
                    }
                }
                // Applies the container's current layout params once more, after either branch has
                // changed them.
                ViewGroup viewGroup3 = this.backgroundFragment.container;
                if (viewGroup3 != null) {
                    ViewUtils5.setLayoutParams(viewGroup3.getLayoutParams(), viewGroup3);
                }
                BackgroundImageView backgroundImageView2 = this.backgroundFragment.zoomableImage;
                if (backgroundImageView2 != null) {
                    ImageZoomHelper imageZoomHelper = backgroundImageView2.zoomHelper;
                    if (imageZoomHelper != null) {
                        // The zoom helper gets the raw image size so it can work out how wide the
                        // image is when fitted to the screen height.
                        imageZoomHelper.imageWidth = width;
                        imageZoomHelper.imageHeight = height;
                        View view2 = imageZoomHelper.getTargetView();
                        float f = 1.0f;
                        if (view2 != null) {
                            DisplayMetrics displayMetrics = view2.getContext().getResources().getDisplayMetrics();
                            // Width of the image when it is scaled to the screen height. For
                            // example, a 2400 px screen and a 1000×2000 image give 2400 / 2000 ×
                            // 1000 = 1200.
                            int intValue = (int) (((float) ScreenUtils10.getScreenHeight(view2.getContext())) * 1.0f / ((float) imageZoomHelper.imageHeight) * ((float) imageZoomHelper.imageWidth));
                            int i9 = displayMetrics.widthPixels;
                            // Narrower than the screen when fitted to its height: raise the zoom limits.
                            if (intValue < i9) {
                                // f is how much wider the screen is than that fitted width. A 1080
                                // px screen and a 540 px fitted width give f = 2, so the min, mid
                                // and max scales become 2, 3.5 and 6.
                                f = (((float) i9) * 1.0f) / ((float) intValue);
                                if (f > 1.0f) {
                                    imageZoomHelper.resetMatrix();
                                    RectF computeRect = imageZoomHelper.computeRect(imageZoomHelper.drawMatrix);
                                    if (computeRect != null) {
                                        imageZoomHelper.minScale = 1.0f * f;
                                        imageZoomHelper.midScale = 1.75f * f;
                                        imageZoomHelper.maxScale = 3.0f * f;
                                        // The zoom to f around the rect's center x is posted to
                                        // the view, so it runs after the matrix reset and
                                        // invalidate below.
                                        HandlerHook.viewPost(view2, new ZoomRunnable(imageZoomHelper, f, f, computeRect.centerX()));
                                    }
                                }
                            }
                        }
                        imageZoomHelper.drawMatrix.reset();
                        imageZoomHelper.resetMatrix();
                        if (view2 != null) {
                            view2.invalidate();
                        }
                        // currentScale stays 1 when there is no target view or the fitted width is
                        // at least the screen width; otherwise it is f.
                        imageZoomHelper.currentScale = f;
                    }
                }
                CropImageView2 cropImageView22 = this.backgroundFragment.overlayView;
                if (cropImageView22 != null) {
                    // The crop overlay gets the on-screen image size: the screen width by the
                    // scaled height.
                    cropImageView22.cropHeight = i8;
                    cropImageView22.cropWidth = screenWidth2;
                }
                View view5 = this.backgroundFragment.getView();
                if (view5 != null) {
                    // -16777216 is Color.BLACK, an opaque black ARGB int.
                    view5.setBackgroundColor(-16777216);
                }
                View view9 = this.backgroundFragment.zoomableImage;
                if (view9 != null) {
                    // The zoomable image is shown and made fully opaque only after the layout,
                    // zoom limits and crop size are set.
                    ViewAttachTracker.show(view9);
                    view9.setAlpha(1.0f);
                }
            }
        }
    }
}
