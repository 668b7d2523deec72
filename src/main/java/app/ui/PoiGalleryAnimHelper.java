/*
 * Drives the gallery's enter and exit animations against anchor rectangles, the rectangles the
 * image grows from and shrinks back into, plus short alpha fades for the surrounding containers.
 * The enter path jumps the image to a matrix that maps it onto the anchor, then animates to a
 * pooled matrix over 300 ms. The exit path runs a 300 ms ValueAnimator: its update listener gets
 * the matrices, container alpha and bar colors, and AnchorAnimListener finishes the activity at
 * the end. All methods are static and look up the containers by id on the host activity.
 */
package app.ui;

import Y.AUListenerS144S0300000_13;
import Y.AUListenerS200S0200000_13;
import Y.AUListenerS248S0100000_13;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryAnchorData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.Unit;

public final class PoiGalleryAnimHelper {
    public static final PoiGalleryAnimHelper INSTANCE = new PoiGalleryAnimHelper();

    /**
     * An anchor counts as usable only if the list has an entry at the index, its x and y are
     * non-negative, and its width and height are positive. A null list or an out-of-range index
     * returns false before the list is read.
     */
    public static boolean isAnchorValid(int startIndex, ArrayList startAnchors) {
        if (startAnchors != null && startIndex >= 0 && startIndex < startAnchors.size() && 1 != 0) {
            PoiGalleryAnchorData currentAnchor = (PoiGalleryAnchorData) ListProtector.get(startAnchors, startIndex);
            return currentAnchor != null && currentAnchor.x >= 0 && currentAnchor.y >= 0 && currentAnchor.w > 0 && currentAnchor.h > 0;
        }
        return false;
    }

    /**
     * Does no range check on startIndex of its own; isAnchorValid holds the full check. When the
     * context is not the gallery host activity, both container lookups are skipped and stay null.
     */
    public static void tryDoStartAnimWithAnchor(Context context, ArrayList startAnchors, AnimatableContainer imageView, int startIndex) {
        ActivityHost2 activityHost2;
        ActivityHost2 activity;
        View resolveDrawerContainer;
        View midContainerAnimView = null;
        if ((context instanceof ActivityHost2) && (activity = (ActivityHost2) context) != null) {
            resolveDrawerContainer = activity.findViewById(R.id.qfm);
        } else {
            resolveDrawerContainer = null;
        }
        if ((context instanceof ActivityHost2) && (activityHost2 = (ActivityHost2) context) != null) {
            midContainerAnimView = activityHost2.findViewById(R.id.qfq);
        }
        // The same x, y, w, h test as isAnchorValid decides whether anything animates. An anchor
        // that fails it leaves the image untouched.
        PoiGalleryAnchorData currentAnchor = (PoiGalleryAnchorData) ListProtector.get(startAnchors, startIndex);
        if (currentAnchor != null && currentAnchor.x >= 0 && currentAnchor.y >= 0 && currentAnchor.w > 0 && currentAnchor.h > 0) {
            Matrix endMatrix = MatrixPool3.obtainMatrix();
            RectF currentBoundsRect = MatrixPool3.obtainRectF();
            imageView.getBoundsRect(currentBoundsRect);
            LogUtils.log(LogUtils.newBuilder().append("tryDoStartAnimWithAnchor currentAnchor x: ").append(currentAnchor.x).append(", y: ").append(currentAnchor.y).append(", w: ").append(currentAnchor.w).append(", h: ").append(currentAnchor.h).append("; \n bound: x: ").append(currentBoundsRect.left).append(", y: ").append(currentBoundsRect.top).append(", w: ").append(currentBoundsRect.width()).append(", h: ").append(currentBoundsRect.height()));
            // The scales map the image bounds onto the anchor: bounds of 1000×800 and an anchor of
            // 200×160 give 0.2 on both axes. They are applied about the bounds centre, so the
            // translate below only has to move centres.
            float scaleX = ((float) currentAnchor.w) / currentBoundsRect.width();
            float scaleY = ((float) currentAnchor.h) / currentBoundsRect.height();
            endMatrix.postScale(scaleX, scaleY, (currentBoundsRect.width() / 2.0f) + currentBoundsRect.left, (currentBoundsRect.height() / 2.0f) + currentBoundsRect.top);
            // Moves the bounds centre onto the anchor centre, shifting the anchor's y up by the
            // status bar height and offsetting the bounds by the view's own left and top. Example:
            // anchor x 100 and w 200 give a centre of 200; bounds left 0, view left 0 and width
            // 1000 give 500, so dx is -300.
            endMatrix.postTranslate((((float) currentAnchor.x) + (currentAnchor.w / 2)) - (currentBoundsRect.left + ((float) imageView.getLeft()) + (currentBoundsRect.width() / 2.0f)), (((float) currentAnchor.y) - StatusBarUtils.getStatusBarHeight(context)) + (currentAnchor.h / 2) - (currentBoundsRect.top + ((float) imageView.getTop()) + (currentBoundsRect.height() / 2.0f)));
            // Zero duration puts the image in the anchor pose at once, so the 300 ms animation
            // below starts from there.
            imageView.animateMatrix(endMatrix, 0, null, null);
            // Each pooled matrix is handed back right after its animateMatrix call returns.
            MatrixPool3.recycleMatrix(endMatrix);
            Matrix inMatrix = MatrixPool3.obtainMatrix();
            // The end listener gets both containers looked up above, which are null for a non-host
            // context.
            imageView.animateMatrix(inMatrix, 300, null, new AUListenerS200S0200000_13(resolveDrawerContainer, midContainerAnimView, 10));
            MatrixPool3.recycleMatrix(inMatrix);
        }
    }

    /**
     * Does nothing unless the context is the gallery host and the anchor at currentIndex passes
     * the x, y, w, h test.
     */
    public static void tryDoExitAnimWithAnchor(Context context, ArrayList currentAnchors, AnimatableContainer imageView, int currentIndex) {
        if (context instanceof ActivityHost2) {
            ActivityHost2 activityHost2 = (ActivityHost2) context;
            if (activityHost2 != null) {
                Window window = activityHost2.getWindow();
                View resolveDraweeContainer = activityHost2.findViewById(R.id.qfm);
                View resolveAnimContainer = activityHost2.findViewById(R.id.qfq);
                View decorationContainer = activityHost2.findViewById(R.id.qg1);
                PoiGalleryAnchorData currentAnchor = (PoiGalleryAnchorData) ListProtector.get(currentAnchors, currentIndex);
                if (currentAnchor != null && currentAnchor.x >= 0 && currentAnchor.y >= 0 && currentAnchor.w > 0 && currentAnchor.h > 0) {
                    Drawable drawable = imageView.getDrawable();
                    if (drawable != null) {
                        RectF currentBoundsRect = imageView.getBoundsRect(new RectF());
                        // Combines the fill matrix with the base matrix into the starting matrix
                        // handed to the transition listener.
                        Matrix fillMatrix = imageView.fillMatrix(new Matrix());
                        fillMatrix.postConcat(imageView.baseMatrix);
                        float f = 0.0f;
                        if (resolveDraweeContainer != null) {
                            f = resolveDraweeContainer.getAlpha();
                        }
                        // Starting alpha of the drawee container, or 0 when that container is
                        // missing.
                        float currentRootAlpha = f;
                        int[] location = {0, 0};
                        imageView.getLocationOnScreen(location);
                        // Converts the anchor from screen coordinates into the image view's own
                        // space by subtracting the view's on-screen position.
                        RectF anchorRect = new RectF((float) (currentAnchor.x - location[0]), (float) (currentAnchor.y - location[1]), (float) ((currentAnchor.w + currentAnchor.x) - location[0]), (float) ((currentAnchor.h + currentAnchor.y) - location[1]));
                        // Center-crop the drawable into the anchor rect.
                        Matrix anchorMatrix = new Matrix();
                        float drawableWidth = (float) drawable.getIntrinsicWidth();
                        float drawableHeight = (float) drawable.getIntrinsicHeight();
                        // A drawable that reports no intrinsic size, 0 or less, leaves
                        // anchorMatrix as the identity.
                        if (!(drawableWidth <= 0.0f) && !(drawableHeight <= 0.0f)) {
                            float anchorWidth = anchorRect.width();
                            float anchorHeight = anchorRect.height();
                            float scale = anchorWidth / drawableWidth;
                            float scaleY = anchorHeight / drawableHeight;
                            // The larger scale makes the drawable cover the whole anchor. A
                            // 400×300 drawable into a 100×100 anchor uses max(0.25, 0.333) =
                            // 0.333, giving 133×100, and dx = left − 16.7 centres the overflow.
                            if (scale < scaleY) {
                                scale = scaleY;
                            }
                            float dx = anchorRect.left + (anchorWidth - drawableWidth * scale) * 0.5f;
                            float dy = anchorRect.top + (anchorHeight - drawableHeight * scale) * 0.5f;
                            anchorMatrix.setScale(scale, scale);
                            anchorMatrix.postTranslate(dx, dy);
                        }
                        // The current status and navigation bar colors are captured together with
                        // a theme color and passed with an ArgbEvaluator to the update listener.
                        int originStatusColor = window.getStatusBarColor();
                        TypedValue typedValue = new TypedValue();
                        context.getTheme().resolveAttribute(R.attr.bgp, typedValue, true);
                        int originStatusDefaultColor = typedValue.data;
                        int originNavigationColor = window.getNavigationBarColor();
                        TypedValue typedValue2 = new TypedValue();
                        context.getTheme().resolveAttribute(R.attr.bgp, typedValue2, true);
                        int originNavigationDefaultColor = typedValue2.data;
                        SharedElementTransitionListener transitionObserver = new SharedElementTransitionListener(currentBoundsRect, anchorRect, imageView, fillMatrix, anchorMatrix, resolveDraweeContainer, currentRootAlpha, resolveAnimContainer, decorationContainer, new ArgbEvaluator(), originStatusColor, originStatusDefaultColor, window, originNavigationColor, originNavigationDefaultColor, new AnimationStateListener(window, window.getDecorView()));
                        // The animator runs from 0 to 1 over 300 ms. The update listener receives
                        // each step, and AnchorAnimListener hides the image and finishes the
                        // activity at the end or on cancel.
                        ValueAnimator transitionAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        transitionAnimator.setDuration(300);
                        transitionAnimator.addUpdateListener(transitionObserver);
                        transitionAnimator.addListener(new AnchorAnimListener(imageView, context, activityHost2));
                        transitionAnimator.start();
                    } else {
                        // Without a drawable, nothing is animated: the image is hidden and the
                        // activity finished at once. Any throwable is caught into a failure result
                        // instead of propagating, and that result is not used.
                        try {
                            Unit unit = null;
                            imageView.animating = false;
                            imageView.invalidate();
                            // 4 is View.INVISIBLE.
                            ViewUtils5.setViewVisibility(4, imageView);
                            if (context instanceof ActivityHost2) {
                                Activity activity = (ActivityHost2) context;
                                if (activity != null) {
                                    activity.finish();
                                    unit = Unit.INSTANCE;
                                }
                            }
                            Result2.constructor_impl(unit);
                        } catch (Throwable th) {
                            Result2.constructor_impl(new ResultFailure(th));
                        }
                    }
                }
            }
        }
    }

    /**
     * Fades the drawee container in over 100 ms through an update listener that receives fractions
     * from 0 to 1.
     */
    public static void fadeInMainView(ActivityHost2 activityHost2) {
        View resolveDrawerContainer = activityHost2.findViewById(R.id.qfm);
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(new AUListenerS248S0100000_13(resolveDrawerContainer, 63));
        alphaAnimator.start();
    }

    /**
     * Runs the same 100 ms fade through one listener for the drawee, mid and indicator containers.
     */
    public static void fadeInExtraViews(ActivityHost2 activityHost2) {
        View resolveDrawerContainer = activityHost2.findViewById(R.id.qfm);
        View resolveMidContainerAnimView = activityHost2.findViewById(R.id.qfq);
        View resolveIndicatorContainer = activityHost2.findViewById(R.id.qg4);
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(new AUListenerS144S0300000_13(resolveDrawerContainer, resolveMidContainerAnimView, resolveIndicatorContainer, 0));
        alphaAnimator.start();
    }

    public static void fadeOutViews(ActivityHost2 activityHost2) {
        View resolveDrawerContainer = activityHost2.findViewById(R.id.qfm);
        View resolveMidContainerAnimView = activityHost2.findViewById(R.id.qfq);
        View resolveIndicatorContainer = activityHost2.findViewById(R.id.qg4);
        // One AlphaAnimation instance is started on both the mid and drawee containers. It waits
        // 100 ms, then fades to 0 over 200 ms, and fillAfter keeps the containers transparent
        // afterwards.
        Animation midContainerAnimView = new AlphaAnimation(1.0f, 0.0f);
        midContainerAnimView.setFillAfter(true);
        midContainerAnimView.setDuration(200);
        midContainerAnimView.setStartOffset(100);
        midContainerAnimView.setAnimationListener(new AnimationEndListener7(activityHost2, 2));
        resolveMidContainerAnimView.startAnimation(midContainerAnimView);
        resolveDrawerContainer.startAnimation(midContainerAnimView);
        // The indicator fades with no start offset, so it finishes after 200 ms, before the other
        // two at 300 ms. Its end listener is built with a different code.
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(200);
        alphaAnimation.setAnimationListener(new AnimationEndListener7(activityHost2, 3));
        resolveIndicatorContainer.startAnimation(alphaAnimation);
    }
}
