/*
 * Starts the gift gallery animation on the widget once its Lottie view, gallery view, image map
 * and two icon bitmaps are all present. It picks a visible action view and places scaled copies of
 * both icons into the animation's image slots. It fades out the user info, the chosen view and the
 * extra info, and schedules them to fade back in. It then plays the Lottie animation and passes
 * the message to the widget. The trace section opened at the start is closed on each exit path,
 * including after a caught exception.
 */
package app.ui;

import Y.ALAdapterS14S0100000_17;
import Y.ALAdapterS14S0200000_17;
import Y.ARunnableS102S0100000_17;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.model.message.GiftGalleryMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class GiftGalleryAnimTask implements Runnable {
    public final LiveRoomUserInfoWidget widget;
    public final FrameLayout layout;
    public final GiftGalleryMessage message;
    public final boolean useAltAssets;

    public GiftGalleryAnimTask(FrameLayout layout, GiftGalleryMessage message, LiveRoomUserInfoWidget widget, boolean useAltAssets) {
        this.widget = widget;
        this.layout = layout;
        this.message = message;
        this.useAltAssets = useAltAssets;
    }

    @Override
    public final void run() {
        LiveRoomUserInfoWidget widget = this.widget;
        FrameLayout layout = this.layout;
        GiftGalleryMessage message = this.message;
        boolean useAltAssets = this.useAltAssets;

        String tag = LiveRoomUserInfoWidget.TAG;

        View targetView;

        TraceLogger.begin("LiveRoomUserInfoWidget@476a.realStartGiftGalleryAnimation$1L");
        // If any of these is missing, nothing happens besides the trace calls.
        if (widget.giftGalleryLottieView != null && widget.giftGalleryView != null && widget.giftGalleryImages != null && widget.firstIconBitmap != null && widget.secondIconBitmap != null) {
            // use the first visible action view as the fade target
            if (widget.primaryActionView != null && widget.primaryActionView.getVisibility() == 0) {
                targetView = widget.primaryActionView;
            } else if (widget.secondaryActionView != null && widget.secondaryActionView.getVisibility() == 0) {
                targetView = widget.secondaryActionView;
            } else if (widget.tertiaryActionView != null && widget.tertiaryActionView.getVisibility() == 0) {
                targetView = widget.tertiaryActionView;
            } else if (widget.quaternaryActionView != null && widget.quaternaryActionView.getVisibility() == 0) {
                targetView = widget.quaternaryActionView;
            } else {
                // With no visible action view, the task ends without showing anything.
                TraceLogger.end("LiveRoomUserInfoWidget@476a.realStartGiftGalleryAnimation$1L");
                return;
            }
            // The user info container and extra info view are animated below, so both must exist.
            if (targetView == null || widget.userInfoContainer == null || widget.extraInfoView == null) {
                TraceLogger.end("LiveRoomUserInfoWidget@476a.realStartGiftGalleryAnimation$1L");
                return;
            }
            try {
                // Both icons are scaled to the same 30 dp square.
                int width = (int) DisplayUtils3.dpToPx((float) 30.0);
                int height = (int) DisplayUtils3.dpToPx((float) 30.0);
                // The slot keys depend on useAltAssets. A missing key leaves that slot unchanged,
                // and the other icon is still set.
                BitmapRequest2 bitmapRequest2 = widget.giftGalleryImages.get(useAltAssets ? "image_171" : "image_38");
                if (bitmapRequest2 != null) {
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(widget.firstIconBitmap, width, height, true);
                    // Mirroring comes after scaling, so the flipped bitmap is the one stored in
                    // the slot.
                    if (DisplayUtils3.isRtl()) {
                        createScaledBitmap = LiveRoomUserInfoWidget.mirrorBitmap(createScaledBitmap);
                    }
                    bitmapRequest2.bitmap = createScaledBitmap;
                }
                BitmapRequest2 bitmapRequest3 = widget.giftGalleryImages.get(useAltAssets ? "image_173" : "image_40");
                if (bitmapRequest3 != null) {
                    Bitmap createScaledBitmap2 = Bitmap.createScaledBitmap(widget.secondIconBitmap, width, height, true);
                    if (DisplayUtils3.isRtl()) {
                        createScaledBitmap2 = LiveRoomUserInfoWidget.mirrorBitmap(createScaledBitmap2);
                    }
                    bitmapRequest3.bitmap = createScaledBitmap2;
                }
                View view = widget.backgroundView;
                if (view != null) {
                    // The background view loses its drawable before the gallery layers are shown.
                    view.setBackground(null);
                }
                // The layout, gallery layer and extra info view are made visible (0 is
                // View.VISIBLE) before the fades start.
                ViewVisibility4.setVisibility(0, layout);
                ViewVisibility4.setVisibility(0, widget.giftGalleryLayerView);
                ViewVisibility4.setVisibility(0, widget.extraInfoView);
                // All six fade animators below share this one interpolator instance.
                BezierInterpolator3 bezierInterpolator3 = new BezierInterpolator3(0.65f, 0.0f, 0.35f, 1.0f);
                widget.giftGalleryFadeOutSet = new AnimatorSet();
                // In the fade-out, all three views go from alpha 1 to 0 together over 300 ms.
                ObjectAnimator objectAnimatorSetDuration = ObjectAnimator.ofFloat(widget.userInfoContainer, View.ALPHA, new float[]{1.0f, 0.0f}).setDuration(300);
                objectAnimatorSetDuration.setInterpolator(bezierInterpolator3);
                ObjectAnimator objectAnimatorSetDuration2 = ObjectAnimator.ofFloat(targetView, View.ALPHA, new float[]{1.0f, 0.0f}).setDuration(300);
                objectAnimatorSetDuration2.setInterpolator(bezierInterpolator3);
                ObjectAnimator objectAnimatorSetDuration3 = ObjectAnimator.ofFloat(widget.extraInfoView, View.ALPHA, new float[]{1.0f, 0.0f}).setDuration(300);
                objectAnimatorSetDuration3.setInterpolator(bezierInterpolator3);
                widget.giftGalleryFadeOutSet.playTogether(objectAnimatorSetDuration, objectAnimatorSetDuration2, objectAnimatorSetDuration3);
                widget.giftGalleryFadeOutSet.addListener(new ALAdapterS14S0100000_17(widget, 69));
                widget.giftGalleryFadeOutSet.start();
                // This set starts right after the fade-out set, so its start delay is measured
                // from now, not from the end of the fade-out.
                widget.giftGalleryFadeInSet = new AnimatorSet();
                // With a delay of 6640 ms (8940 ms for alt assets) and a 300 ms duration, the
                // views are fully back at 6940 ms (9240 ms).
                long fadeInDelay = useAltAssets ? 8940L : 6640L;
                ObjectAnimator objectAnimatorSetDuration4 = ObjectAnimator.ofFloat(widget.userInfoContainer, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(300);
                objectAnimatorSetDuration4.setStartDelay(fadeInDelay);
                objectAnimatorSetDuration4.setInterpolator(bezierInterpolator3);
                ObjectAnimator objectAnimatorSetDuration5 = ObjectAnimator.ofFloat(targetView, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(300);
                objectAnimatorSetDuration5.setStartDelay(fadeInDelay);
                objectAnimatorSetDuration5.setInterpolator(bezierInterpolator3);
                ObjectAnimator objectAnimatorSetDuration6 = ObjectAnimator.ofFloat(widget.extraInfoView, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(300);
                objectAnimatorSetDuration6.setStartDelay(fadeInDelay);
                objectAnimatorSetDuration6.setInterpolator(bezierInterpolator3);
                widget.giftGalleryFadeInSet.playTogether(objectAnimatorSetDuration4, objectAnimatorSetDuration5, objectAnimatorSetDuration6);
                widget.giftGalleryFadeInSet.addListener(new ALAdapterS14S0100000_17(widget, 71));
                widget.giftGalleryFadeInSet.start();
                // The listener is attached before playAnimation, so it sees the animation from its
                // start.
                widget.giftGalleryLottieView.addAnimatorListener(new ALAdapterS14S0200000_17(layout, widget, 12));
                widget.giftGalleryLottieView.playAnimation();
                // The runnable is posted to the gallery view to run 730 ms after this point.
                HandlerHook.viewPostDelay(widget.giftGalleryView, new ARunnableS102S0100000_17(widget, 226), 730L);
                // This is called only after both fade sets and the Lottie animation have been
                // started.
                widget.handleGiftGalleryMessage(message, useAltAssets);
            } catch (Exception e) {
                // Any exception in the block is logged. Animators already started keep running,
                // and the trace still ends below.
                Logger26.logException(LiveRoomUserInfoWidget.TAG, e);
            }
        }
        TraceLogger.end("LiveRoomUserInfoWidget@476a.realStartGiftGalleryAnimation$1L");
    }
}
