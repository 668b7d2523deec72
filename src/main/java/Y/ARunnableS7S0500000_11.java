/*
 * Runs one of three tasks chosen by id, reading five untyped fields whose contents depend on the
 * constructor used. Id 0 turns the stored ImageUrlModel2 into an image request and records it as
 * pending in ImageMetrics2. It then posts a follow-up runnable with the activity, params and
 * fragment to MainExecutorHolder.executor. Ids 1 and 2 set a container's height from the screen's
 * aspect ratio and fit two views to the stored Aweme's video, cropping to its fake landscape band
 * when ContextUtils3 reports one; id 2 also picks the container width from a reserved-width rule.
 * Each task runs between TraceLogger begin and end calls, with throwables passed to
 * ExceptionFilter.
 */
package Y;

import app.ui.ContextUtils3;
import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.ExceptionFilter;
import app.ui.HostActivity;
import app.ui.ImageMetrics2;
import app.ui.ImageRequestFactory4;
import app.ui.ImageUrlModel2;
import app.ui.LandscapeLayoutInfo;
import app.ui.LandscapeLayoutInfoV2;
import app.ui.MainExecutorHolder;
import app.ui.RtlUtils4;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FakeLandscapeInfo;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;

/**
 * The constructor used must match the id: each task casts the fields to the types its constructor
 * stored, and a mismatch throws ClassCastException inside that task's try block.
 */
public class ARunnableS7S0500000_11 implements Runnable {
    public final int id;
    /**
     * The ImageUrlModel2 for id 0, the Aweme for ids 1 and 2.
     */
    public Object item;
    /**
     * A VideoItemParams for id 0, otherwise the first view that is sized and offset to the video.
     */
    public Object primaryView;
    /**
     * A Fragment for id 0, otherwise the ViewGroup whose height, and for id 2 also width, is
     * adjusted.
     */
    public Object container;
    /**
     * A HostActivity for id 0; resizeFixedLandscape casts it to LandscapeLayoutInfoV2 and
     * resizeAdaptiveLandscape to LandscapeLayoutInfo, both reading screenWidth and screenHeight.
     */
    public Object layoutInfo;
    /**
     * A PostModeDetailParams for id 0, otherwise the second view, which gets the same size,
     * gravity and margins as primaryView.
     */
    public Object secondaryView;

    /**
     * Pairs with id 0; the activity, params and fragment sit in view-named fields and are passed
     * unchanged to the follow-up runnable.
     */
    public ARunnableS7S0500000_11(ImageUrlModel2 item, HostActivity hostActivity, VideoItemParams videoParams, PostModeDetailParams detailParams, Fragment fragment, int i) {
        this.id = i;
        Object obj = item;
        this.item = obj;
        this.layoutInfo = hostActivity;
        this.primaryView = videoParams;
        this.secondaryView = detailParams;
        this.container = fragment;
    }

    /**
     * Pairs with id 1, whose resize path casts layoutInfo to LandscapeLayoutInfoV2.
     */
    public ARunnableS7S0500000_11(Aweme aweme, LandscapeLayoutInfoV2 landscapeInfo, View view, SmartImageView smartImageView, ViewGroup viewGroup, boolean flag, int i) {
        this.id = i;
        this.item = aweme;
        this.layoutInfo = landscapeInfo;
        this.primaryView = view;
        this.secondaryView = smartImageView;
        this.container = viewGroup;
    }

    /**
     * Pairs with id 2, whose resize path casts layoutInfo to LandscapeLayoutInfo.
     */
    public ARunnableS7S0500000_11(Aweme aweme, LandscapeLayoutInfo landscapeInfo, View view, SmartImageView smartImageView, ViewGroup viewGroup, boolean flag, int i) {
        this.id = i;
        this.item = aweme;
        this.layoutInfo = landscapeInfo;
        this.primaryView = view;
        this.secondaryView = smartImageView;
        this.container = viewGroup;
    }

    @Override
    public final void run() {
        // Ids other than 0, 1 and 2 reach default and do nothing.
        switch (this.id) {
            case 0:
                ARunnableS7S0500000_11.runEnterPhotoModeFullPage(this);
                return;
            case 1:
                ARunnableS7S0500000_11.runResizeFixedLandscape(this);
                return;
            case 2:
                ARunnableS7S0500000_11.runResizeAdaptiveLandscape(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Every branch builds the same form: the id, an underscore, then Object's
        // class-name-and-hash text, e.g. "1_Y.ARunnableS7S0500000_11@1a2b3c".
        switch (this.id) {
            case 0:
                return this.id + "_" + super.toString();
            case 1:
                return this.id + "_" + super.toString();
            default:
                return this.id + "_" + super.toString();
        }
    }

    /**
     * Sets the container height from the screen aspect at its current width and fits the video
     * into it. With a fake landscape crop, the views are enlarged so that only the crop band fills
     * the container. Nothing happens when the Aweme has no Video.
     */
    public final void resizeFixedLandscape() {
        Aweme aweme = (Aweme) this.item;
        Integer zero = 0;
        // isFakeLandscape chooses between the crop-aware branch and the whole-frame branch below.
        if (ContextUtils3.isFakeLandscape(aweme, false, true)) {
            Video video = ((Aweme) this.item).getVideo();
            if (video != null) {
                LandscapeLayoutInfoV2 layoutInfo = (LandscapeLayoutInfoV2) this.layoutInfo;
                View primaryView = (View) this.primaryView;
                View secondaryView = (View) this.secondaryView;
                ViewGroup container = (ViewGroup) this.container;
                int width = video.getWidth();
                int height = video.getHeight();
                // Only the fake landscape region of the video is laid out on screen
                FakeLandscapeInfo fakeLandscapeInfo = video.getFakeLandscapeInfo();
                // Crop bounds are fractions of the frame, so multiplying by pixel size gives the
                // band's size: a 720x1280 video with left 0, right 1, top 0.25, bottom 0.75 gives
                // a 720x640 band, ratio 1.125.
                float cropWidth = (fakeLandscapeInfo.getRight() - fakeLandscapeInfo.getLeft()) * width;
                float cropHeight = (fakeLandscapeInfo.getBottom() - fakeLandscapeInfo.getTop()) * height;
                float videoRatio = cropWidth / cropHeight;
                float screenRatio = (float) layoutInfo.screenWidth / layoutInfo.screenHeight;
                Number containerHeight;
                if (container != null) {
                    // The height that keeps the screen aspect at the container's current width:
                    // width 1600 on a 1600x1000 screen gives 1000. With no container, the screen
                    // height is used below instead.
                    containerHeight = container.getWidth() / screenRatio;
                } else {
                    containerHeight = null;
                }
                int videoHeight;
                int videoWidth;
                // A band narrower than the screen ratio is fitted by height, otherwise by width.
                // With 1.6 against 1.125, the band becomes 1000 high and 1125 wide.
                if (screenRatio > videoRatio) {
                    videoHeight = (containerHeight == null ? Integer.valueOf(layoutInfo.screenHeight) : containerHeight).intValue();
                    videoWidth = (int) (videoRatio * videoHeight);
                } else {
                    if (container != null) {
                        videoWidth = container.getWidth();
                    } else {
                        videoWidth = layoutInfo.screenWidth;
                    }
                    videoHeight = (int) (cropHeight / cropWidth * videoWidth);
                }
                // Dividing by the crop fractions scales the band back up to the whole frame, so
                // the 1125x1000 band becomes a 1125x2000 view.
                float scaledWidth = videoWidth / (fakeLandscapeInfo.getRight() - fakeLandscapeInfo.getLeft());
                float scaledHeight = videoHeight / (fakeLandscapeInfo.getBottom() - fakeLandscapeInfo.getTop());
                if (container != null) {
                    // Applied only when positive and different from the current height, so a
                    // container with width 0 gets no height change.
                    int containerTargetHeight = (int) (container.getWidth() / screenRatio);
                    if (containerTargetHeight > 0) {
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        if (layoutParams.height != containerTargetHeight) {
                            layoutParams.height = containerTargetHeight;
                            ViewUtils5.setLayoutParams(container, layoutParams);
                        }
                    }
                }
                int viewHeight = (int) scaledHeight;
                int viewWidth = (int) scaledWidth;
                // setViewSize takes the height before the width.
                LandscapeLayoutInfoV2.setViewSize(viewHeight, viewWidth, primaryView);
                ViewGroup.LayoutParams primaryParams;
                if (primaryView != null) {
                    primaryParams = primaryView.getLayoutParams();
                } else {
                    primaryParams = null;
                }
                if (primaryParams instanceof FrameLayout.LayoutParams) {
                    // Gravity.TOP | Gravity.START
                    ((FrameLayout.LayoutParams) primaryParams).gravity = 8388659;
                }
                if (primaryView != null) {
                    // Centers the view and shifts it up by the cropped top share. (1600 - 1125) /
                    // 2 truncates to 237 and -2000 * 0.25 gives -500, so frame rows 500 to 1500
                    // land in the 1000-high container.
                    RtlUtils4.updateMargins(primaryView, (int) (((container != null ? container.getWidth() : layoutInfo.screenWidth) - scaledWidth) / 2),
                            (int) (-scaledHeight * fakeLandscapeInfo.getTop()), null, null, true, 12);
                }
                // The second view gets the identical size, gravity and offsets so both stay
                // aligned.
                LandscapeLayoutInfoV2.setViewSize(viewHeight, viewWidth, secondaryView);
                ViewGroup.LayoutParams secondaryParams;
                if (secondaryView != null) {
                    secondaryParams = secondaryView.getLayoutParams();
                } else {
                    secondaryParams = null;
                }
                if (secondaryParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) secondaryParams).gravity = 8388659;
                }
                if (secondaryView != null) {
                    RtlUtils4.updateMargins(secondaryView, (int) (((container != null ? container.getWidth() : layoutInfo.screenWidth) - scaledWidth) / 2),
                            (int) (-scaledHeight * fakeLandscapeInfo.getTop()), null, null, true, 12);
                }
            }
        } else {
            // Whole-frame path: the same fit by height or width, using the full video ratio and
            // zero margins.
            Video video = ((Aweme) this.item).getVideo();
            if (video != null) {
                LandscapeLayoutInfoV2 layoutInfo = (LandscapeLayoutInfoV2) this.layoutInfo;
                View primaryView = (View) this.primaryView;
                View secondaryView = (View) this.secondaryView;
                ViewGroup container = (ViewGroup) this.container;
                int width = video.getWidth();
                int height = video.getHeight();
                double videoWidthValue = width;
                double videoHeightValue = height;
                double videoRatio = videoWidthValue / videoHeightValue;
                float screenRatio = (float) layoutInfo.screenWidth / layoutInfo.screenHeight;
                Number containerHeight;
                if (container != null) {
                    containerHeight = container.getWidth() / screenRatio;
                } else {
                    containerHeight = null;
                }
                int videoHeight;
                int videoWidth;
                // E.g. 1080x1920 (ratio 0.5625) on a 1600x1000 screen with container width 1600 is
                // fitted by height: 1000 high and 562 wide.
                if (screenRatio > videoRatio) {
                    videoHeight = (containerHeight == null ? Integer.valueOf(layoutInfo.screenHeight) : containerHeight).intValue();
                    videoWidth = (int) (videoRatio * videoHeight);
                } else {
                    if (container != null) {
                        videoWidth = container.getWidth();
                    } else {
                        videoWidth = layoutInfo.screenWidth;
                    }
                    videoHeight = (int) (videoHeightValue / videoWidthValue * videoWidth);
                }
                if (primaryView != null) {
                    // Zeroing the margins clears any offsets the fake-landscape branch may have
                    // set on the same view.
                    RtlUtils4.updateMargins(primaryView, zero, zero, null, null, true, 12);
                }
                if (container != null) {
                    int containerTargetHeight = (int) (container.getWidth() / screenRatio);
                    if (containerTargetHeight > 0) {
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        if (layoutParams.height != containerTargetHeight) {
                            layoutParams.height = containerTargetHeight;
                            ViewUtils5.setLayoutParams(container, layoutParams);
                        }
                    }
                }
                LandscapeLayoutInfoV2.setViewSize(videoHeight, videoWidth, primaryView);
                if (secondaryView != null) {
                    RtlUtils4.updateMargins(secondaryView, zero, zero, null, null, true, 12);
                }
                LandscapeLayoutInfoV2.setViewSize(videoHeight, videoWidth, secondaryView);
                return;
            }
        }
    }

    /**
     * Works like resizeFixedLandscape, but also chooses the container width. That width is the
     * screen width minus the reserved dp, or the parent's width when the parent is at least as
     * wide. The container height then follows the screen aspect at that width.
     */
    public final void resizeAdaptiveLandscape() {
        Aweme aweme = (Aweme) this.item;
        Integer zero = 0;
        boolean fakeLandscape = ContextUtils3.isFakeLandscape(aweme, false, true);
        // Width in dp that is kept free beside the video
        Integer reservedWidthDp = 280;
        if (fakeLandscape) {
            Video video = ((Aweme) this.item).getVideo();
            if (video != null) {
                LandscapeLayoutInfo layoutInfo = (LandscapeLayoutInfo) this.layoutInfo;
                View primaryView = (View) this.primaryView;
                View secondaryView = (View) this.secondaryView;
                ViewGroup container = (ViewGroup) this.container;
                int width = video.getWidth();
                int height = video.getHeight();
                FakeLandscapeInfo fakeLandscapeInfo = video.getFakeLandscapeInfo();
                float cropWidth = (fakeLandscapeInfo.getRight() - fakeLandscapeInfo.getLeft()) * width;
                float cropHeight = (fakeLandscapeInfo.getBottom() - fakeLandscapeInfo.getTop()) * height;
                float videoRatio = cropWidth / cropHeight;
                int screenWidth = layoutInfo.screenWidth;
                float screenRatio = (float) screenWidth / layoutInfo.screenHeight;
                // E.g. a 2000x1000 screen where the converter gives 2 px per dp reserves 560 px,
                // leaving 1440.
                int availableWidth = screenWidth - DimensionUtils2.roundToInt(DpConverter2.dpToPx(reservedWidthDp));
                ViewParent parent;
                if (container != null) {
                    parent = container.getParent();
                } else {
                    parent = null;
                }
                int parentWidth;
                // A parent that is not a View, or a null container, counts as width 0, so the
                // reduced width wins in the comparison below.
                if (parent instanceof View) {
                    parentWidth = ((View) parent).getWidth();
                } else {
                    parentWidth = 0;
                }
                int containerWidth = container != null ? container.getWidth() : 0;
                // Default height for the fit-by-height case. It is replaced by the container's own
                // height when the container is already at least availableWidth wide.
                int videoHeight = (int) (availableWidth / screenRatio);
                int videoWidth;
                if (screenRatio > videoRatio) {
                    if (availableWidth <= containerWidth) {
                        if (container != null) {
                            videoHeight = container.getHeight();
                        } else {
                            videoHeight = layoutInfo.screenHeight;
                        }
                    }
                    videoWidth = (int) (videoRatio * videoHeight);
                } else {
                    if (container != null) {
                        videoWidth = container.getWidth();
                    } else {
                        videoWidth = layoutInfo.screenWidth;
                    }
                    videoHeight = (int) (cropHeight / cropWidth * videoWidth);
                }
                float scaledWidth = videoWidth / (fakeLandscapeInfo.getRight() - fakeLandscapeInfo.getLeft());
                float scaledHeight = videoHeight / (fakeLandscapeInfo.getBottom() - fakeLandscapeInfo.getTop());
                // The video size above was already fixed from the unadjusted availableWidth; only
                // the container uses the adjusted value. With 1440 against a parent 1800 wide, the
                // container becomes 1800 wide and, at ratio 2, 900 high.
                if (availableWidth > parentWidth) {
                    if (container != null) {
                        LandscapeLayoutInfo.setViewWidth(container, availableWidth);
                    }
                } else {
                    if (container != null) {
                        LandscapeLayoutInfo.setViewWidth(container, parentWidth);
                    }
                    availableWidth = parentWidth;
                }
                // The final container width, also the base for horizontal centering below.
                float targetWidth = availableWidth;
                int containerTargetHeight = (int) (targetWidth / screenRatio);
                if (containerTargetHeight > 0) {
                    if (container != null) {
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        if (layoutParams.height != containerTargetHeight) {
                            layoutParams.height = containerTargetHeight;
                            ViewUtils5.setLayoutParams(container, layoutParams);
                        }
                    }
                }
                int viewHeight = (int) scaledHeight;
                int viewWidth = (int) scaledWidth;
                LandscapeLayoutInfo.setViewSize(viewHeight, viewWidth, primaryView);
                ViewGroup.LayoutParams primaryParams;
                if (primaryView != null) {
                    primaryParams = primaryView.getLayoutParams();
                } else {
                    primaryParams = null;
                }
                if (primaryParams instanceof FrameLayout.LayoutParams) {
                    // Gravity.TOP | Gravity.START
                    ((FrameLayout.LayoutParams) primaryParams).gravity = 8388659;
                }
                if (primaryView != null) {
                    // Centered in the final container width rather than its measured width; e.g. a
                    // 1125-wide view in 1800 gets a left margin of 337.
                    RtlUtils4.updateMargins(primaryView, (int) ((targetWidth - scaledWidth) / 2), (int) (-scaledHeight * fakeLandscapeInfo.getTop()), null, null, true,
                            12);
                }
                LandscapeLayoutInfo.setViewSize(viewHeight, viewWidth, secondaryView);
                ViewGroup.LayoutParams secondaryParams;
                if (secondaryView != null) {
                    secondaryParams = secondaryView.getLayoutParams();
                } else {
                    secondaryParams = null;
                }
                if (secondaryParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) secondaryParams).gravity = 8388659;
                }
                if (secondaryView != null) {
                    RtlUtils4.updateMargins(secondaryView, (int) ((targetWidth - scaledWidth) / 2), (int) (-scaledHeight * fakeLandscapeInfo.getTop()), null, null, true,
                            12);
                }
            }
        } else {
            Video video = ((Aweme) this.item).getVideo();
            if (video != null) {
                LandscapeLayoutInfo layoutInfo = (LandscapeLayoutInfo) this.layoutInfo;
                View primaryView = (View) this.primaryView;
                View secondaryView = (View) this.secondaryView;
                ViewGroup container = (ViewGroup) this.container;
                int width = video.getWidth();
                int height = video.getHeight();
                double videoWidthValue = width;
                double videoHeightValue = height;
                double videoRatio = videoWidthValue / videoHeightValue;
                int screenWidth = layoutInfo.screenWidth;
                float screenRatio = (float) screenWidth / layoutInfo.screenHeight;
                int availableWidth = screenWidth - DimensionUtils2.roundToInt(DpConverter2.dpToPx(reservedWidthDp));
                ViewParent parent;
                if (container != null) {
                    parent = container.getParent();
                } else {
                    parent = null;
                }
                int parentWidth;
                if (parent instanceof View) {
                    parentWidth = ((View) parent).getWidth();
                } else {
                    parentWidth = 0;
                }
                int containerWidth = container != null ? container.getWidth() : 0;
                int videoHeight = (int) (availableWidth / screenRatio);
                int videoWidth;
                // E.g. 1080x1920 on the 2000x1000 screen: ratio 2 beats 0.5625, so with a
                // container narrower than 1440 the height stays 720 and the width is 405.
                if (screenRatio > videoRatio) {
                    if (availableWidth <= containerWidth) {
                        if (container != null) {
                            videoHeight = container.getHeight();
                        } else {
                            videoHeight = layoutInfo.screenHeight;
                        }
                    }
                    videoWidth = (int) (videoRatio * videoHeight);
                } else {
                    if (container != null) {
                        videoWidth = container.getWidth();
                    } else {
                        videoWidth = layoutInfo.screenWidth;
                    }
                    videoHeight = (int) (videoHeightValue / videoWidthValue * videoWidth);
                }
                // Same margin reset as the fixed path, done before the container is resized.
                if (primaryView != null) {
                    RtlUtils4.updateMargins(primaryView, zero, zero, null, null, true, 12);
                }
                if (availableWidth > parentWidth) {
                    if (container != null) {
                        LandscapeLayoutInfo.setViewWidth(container, availableWidth);
                    }
                } else {
                    if (container != null) {
                        LandscapeLayoutInfo.setViewWidth(container, parentWidth);
                    }
                    availableWidth = parentWidth;
                }
                // The container height again follows the screen ratio, now at the final width.
                int containerTargetHeight = (int) (availableWidth / screenRatio);
                if (containerTargetHeight > 0) {
                    if (container != null) {
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        if (layoutParams.height != containerTargetHeight) {
                            layoutParams.height = containerTargetHeight;
                            ViewUtils5.setLayoutParams(container, layoutParams);
                        }
                    }
                }
                LandscapeLayoutInfo.setViewSize(videoHeight, videoWidth, primaryView);
                if (secondaryView != null) {
                    RtlUtils4.updateMargins(secondaryView, zero, zero, null, null, true, 12);
                }
                LandscapeLayoutInfo.setViewSize(videoHeight, videoWidth, secondaryView);
                return;
            }
        }
    }

    /**
     * Creates the image request and stores it as pending before posting the follow-up runnable (id
     * 0). The request is therefore set before that runnable can run on the executor.
     */
    public static final void runEnterPhotoModeFullPage(ARunnableS7S0500000_11 aRunnableS7S0500000_11) {
        TraceLogger.begin("SearchPhotoTextPageHelper@d11d.enterPhotoModeFullPage$1");
        try {
            Bitmap bitmap = ImageMetrics2.cachedBitmap;
            ImageMetrics2.setPending(ImageRequestFactory4.getInstance().create((ImageUrlModel2) aRunnableS7S0500000_11.item));
            MainExecutorHolder.executor.execute(new ARunnableS17S0400000_9((HostActivity) aRunnableS7S0500000_11.layoutInfo,
                    (VideoItemParams) aRunnableS7S0500000_11.primaryView, (PostModeDetailParams) aRunnableS7S0500000_11.secondaryView,
                    (Fragment) aRunnableS7S0500000_11.container, 0));
        } catch (Throwable th) {
            // A throwable the filter declines is rethrown. TraceLogger.end sits after the try
            // rather than in a finally, so it is skipped in that case.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchPhotoTextPageHelper@d11d.enterPhotoModeFullPage$1");
    }

    public static final void runResizeFixedLandscape(ARunnableS7S0500000_11 aRunnableS7S0500000_11) {
        TraceLogger.begin("FeedLandscapeScreenHelper@bb58.tryResizeVideoAndPhoto$1");
        try {
            aRunnableS7S0500000_11.resizeFixedLandscape();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                // Throwables from the resize, including a ClassCastException from a mismatched
                // constructor, go through the same filter.
                throw th;
            }
        }
        TraceLogger.end("FeedLandscapeScreenHelper@bb58.tryResizeVideoAndPhoto$1");
    }

    public static final void runResizeAdaptiveLandscape(ARunnableS7S0500000_11 aRunnableS7S0500000_11) {
        TraceLogger.begin("NewFeedLandscapeScreenHelper@ad0b.tryResizeVideoAndPhoto$1");
        try {
            aRunnableS7S0500000_11.resizeAdaptiveLandscape();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                // Same swallow-or-rethrow handling as the other two tasks.
                throw th;
            }
        }
        TraceLogger.end("NewFeedLandscapeScreenHelper@ad0b.tryResizeVideoAndPhoto$1");
    }
}
