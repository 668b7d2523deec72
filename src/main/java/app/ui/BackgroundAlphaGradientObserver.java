/*
 * Reacts to the background-alpha channel by animating the alphas of a CornerRadiusView's gradient
 * toward the event's values[1] and values[2]. Nothing happens when the view's current stops
 * already match. Otherwise it records the new middle and end alphas on the
 * PublicScreenBgElementSpec, cancels the animation stored there and starts a 0-to-1 ValueAnimator
 * of bgElement.durationMs with a GradientAnimationListener. The animator on bgElement is also
 * cancelled by dispose and, when cancelPrevious is set, by BackgroundAlphaLayoutListener.
 */
package app.ui;

import listener.GradientAnimationListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.android.live.dynamicstrategy.PublicScreenBackgroundAlphaV2;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 公屏背景透明度变化时,以动画过渡渐变
 */
public final class BackgroundAlphaGradientObserver extends DataChannelSceneObserver<PublicScreenBackgroundAlphaV2, GradientValues> {

    /**
     * Holds the animator, the duration and the middle and end alphas that this observer reads and
     * writes.
     */
    public final PublicScreenBgElementSpec bgElement;

    public BackgroundAlphaGradientObserver(PublicScreenBgElementSpec bgElement) {
        super(true);
        this.bgElement = bgElement;
    }

    @Override
    public void dispose(@NonNull LayeredElementContext context, @NonNull ConstraintProperty property) {
        super.dispose(context, property);
        Animator currentAnimator = bgElement.animator;
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
    }

    @Override
    public void onEvent(@NonNull LayeredElementContext context,
                        @NonNull ConstraintProperty property, GradientValues event) {
        // values[1] and values[2] are read below, so shorter events are dropped.
        if (event.values.length >= 3) {
            View view = property.getView();
            if (view instanceof CornerRadiusView) {
                GradientView2 gradientView = (CornerRadiusView) view;
                if (gradientView != null) {
                    int[] ints = gradientView.getGradientColors();
                    // 逐个比较
                    if (ints != null) {
                        // Alphas are compared with exact float equality. A two-stop gradient is
                        // kept when its end matches values[2]; a three-stop one when stops 1 and 2
                        // both match.
                        if (ints.length == 2 && alphaOf(ints[1]) == event.values[2]) {
                            // 两个的,不需要改变
                        } else if (ints.length == 3 && alphaOf(ints[1]) == event.values[1] && alphaOf(ints[2]) == event.values[2]) {
                            // do nothing
                        } else {
                            // 通道数据不一致,准备动画
                            List<Float> rolledList = new ArrayList<>();
                            // Start list: the current alpha of every stop, in order.
                            for (int anInt : ints) {
                                rolledList.add(alphaOf(anInt));
                            }
                            float[] result = ListUtils17.toFloatArray(rolledList);
                            List<Float> targetList = ArrayUtils.toFloatList(result);
                            // Despite its name, this list holds the target alphas: stop 0 keeps
                            // its current alpha and the rest come from the event. Example: current
                            // alphas [0.0, 0.5] with values [v0, 0.3, 0.8] give a start of [0.0,
                            // 0.5] and a target of [0.0, 0.8].
                            List<Float> toPositions = new ArrayList<>();
                            if (ints.length == 2) {
                                toPositions.add(alphaOf(ints[0]));
                                toPositions.add(event.values[2]);
                            } else if (ints.length == 3) {
                                toPositions.add(alphaOf(ints[0]));
                                toPositions.add(event.values[1]);
                                toPositions.add(event.values[2]);
                            }
                            // Written before the animation starts, so a layout change during it
                            // rebuilds the gradient from the new alphas.
                            bgElement.midAlpha = event.values[1];
                            bgElement.endAlpha = event.values[2];
                            // 取消以前的动画
                            Animator currentAnimator = bgElement.animator;
                            if (currentAnimator != null && currentAnimator.isRunning()) {
                                currentAnimator.cancel();
                            }

                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(bgElement.durationMs);
                            valueAnimator.addUpdateListener(new GradientAnimationListener(
                                    toPositions, this, targetList, gradientView, 0));
                            // Kept on bgElement rather than on this observer, so the layout
                            // listener can cancel it too.
                            bgElement.animator = valueAnimator;

                            valueAnimator.start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public Class<PublicScreenBackgroundAlphaV2> getType() {
        return PublicScreenBackgroundAlphaV2.class;
    }

    /**
     * Returns the top byte of an ARGB int as a fraction: 0xFF gives 1.0, 0x80 gives about 0.502
     * and 0x00 gives 0.0.
     */
    public static float alphaOf(int color) {
        return (color >> 24 & 0xff) / 255.0F;
    }
}
