/*
 * Runs once a Lottie composition has loaded and places the animation so that its built-in path
 * lines up with a path on screen. The config gives the path's start and end points as fractions of
 * the composition's width and height. The captured start and end positions give the on-screen
 * path. The listener works out the scale that makes the two path lengths match and the rotation
 * that aligns their angles. It then sizes the view, sets its margins so the start point lands on
 * startPosition (mirrored for right-to-left layouts), and rotates it around that start point.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.common.BigFlyingGiftPathWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.FlyingGiftPathConfig;

import java.util.Map;

import kotlin.Pair;

import X._0wAr;
import X._154m;
import X._155I;

public final class FlyingGiftAnimationListener implements _0wAr {
    public final _154m animView;
    public final BigFlyingGiftPathWidget widget;
    public final FlyingGiftPathConfig config;
    public final Pair<Integer, Integer> startPosition;
    public final Pair<Integer, Integer> endPosition;

    public FlyingGiftAnimationListener(_154m animView, BigFlyingGiftPathWidget widget, FlyingGiftPathConfig config,
            Pair<Integer, Integer> startPosition, Pair<Integer, Integer> endPosition) {
        this.animView = animView;
        this.widget = widget;
        this.config = config;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public final void LIZ(_155I result) {
        // The listener is unregistered first, so it stays detached even when an early return below
        // skips the layout.
        animView.removeLottieOnCompositionLoadedListener(this);
        if (result != null) {
            // The unscaled composition size, taken from its bounds.
            Pair<Integer, Integer> size = new Pair<>(result.LJIIIZ.width(), result.LJIIIZ.height());
            Float startX = config.startX;
            // If any of the four config coordinates or the container is missing, the method
            // returns and the view is left as it was.
            if (startX == null) {
                return;
            }
            float startXValue = startX;
            Float startY = config.startY;
            if (startY == null) {
                return;
            }
            float startYValue = startY;
            Float endX = config.endX;
            if (endX == null) {
                return;
            }
            float endXValue = endX;
            Float endY = config.endY;
            if (endY == null) {
                return;
            }
            float endYValue = endY;
            View container = widget.container;
            if (container == null) {
                return;
            }
            // The container width is needed only to turn a left offset into a right margin in RTL
            // layouts.
            int width = container.getWidth();
            // Scale and rotate the animation so that its path runs from the start to the end position.
            Pair<Float, Float> scaledPath = new Pair<>((endXValue - startXValue) * size.getFirst().floatValue(),
                    (endYValue - startYValue) * size.getSecond().floatValue());
            // Example: size 200x100, config start (0.1,0.5), end (0.9,0.5) gives scaledPath
            // (160,0). Screen start (100,300), end (100,620) gives targetPath (0,320).
            Pair<Integer, Integer> targetPath = new Pair<>(endPosition.getFirst() - startPosition.getFirst(),
                    endPosition.getSecond() - startPosition.getSecond());
            double pathLength = Math.sqrt(Math.pow(scaledPath.getFirst(), 2.0) + Math.pow(scaledPath.getSecond(), 2.0));
            double targetLength = Math.sqrt(Math.pow(targetPath.getFirst(), 2.0) + Math.pow(targetPath.getSecond(), 2.0));
            // With the example, 320 / 160 gives a scale of 2.
            double scale = targetLength / pathLength;
            // acos alone gives 0 to π; the sign of y picks the half, giving a signed angle. The
            // example path gives 0.
            double pathAngle = Math.acos(scaledPath.getFirst().doubleValue() / pathLength)
                    * (scaledPath.getSecond() < 0.0F ? -1 : 1);
            double rotation = (Math.acos(targetPath.getFirst().doubleValue() / targetLength)
                    * (targetPath.getSecond() < 0 ? -1 : 1) - pathAngle) * 180 / 3.141592653589793;
            Logger26.debug("FlyingGiftManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("updateAnimationViewParams, params = ").append(scale).append(' ').append(rotation)));
            ViewVisibility4.setVisibility(0, animView);
            ViewGroup.LayoutParams layoutParams = animView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // The example view becomes 400x200.
                marginLayoutParams.width = (int) (size.getFirst().doubleValue() * scale);
                marginLayoutParams.height = (int) (size.getSecond().doubleValue() * scale);
                if (DisplayUtils3.isRtl()) {
                    float startLeft = startPosition.getFirst().floatValue();
                    int viewWidth = marginLayoutParams.width;
                    // The left edge would be 100 − 400×0.1 = 60; with a container 1080 wide, the
                    // right margin is 1080 − 60 − 400 = 620.
                    marginLayoutParams.rightMargin = width - (int) (startLeft - viewWidth * startXValue) - viewWidth;
                } else {
                    // Moving left by the start fraction of the width puts the start point at
                    // x=100. In the example the margin is 60.
                    marginLayoutParams.leftMargin = (int) (startPosition.getFirst().floatValue()
                            - marginLayoutParams.width * startXValue);
                }
                // In the example, 300 − 200×0.5 = 200, which puts the start point at y=300.
                marginLayoutParams.topMargin = (int) (startPosition.getSecond().floatValue()
                        - marginLayoutParams.height * startYValue);
                ViewUtils5.applyLayoutParams(animView, marginLayoutParams);
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("updateAnimationViewParams result: ").append(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(marginLayoutParams.width).append(' ').append(marginLayoutParams.height).append(' ')
                        .append(marginLayoutParams.leftMargin).append(' ').append(marginLayoutParams.topMargin))));
                Map<String, Object> commonParams = CommonParams6.values;
                // Pivoting on the start point keeps it fixed on startPosition while rotating. In
                // the example the pivot is (40,100).
                animView.setPivotX(marginLayoutParams.width * startXValue);
                animView.setPivotY(marginLayoutParams.height * startYValue);
                ViewHelper.refresh(animView);
                // The rotation is applied last, after the pivot is set and the layout is
                // refreshed.
                animView.setRotation((float) rotation);
            }
        }
    }

}
