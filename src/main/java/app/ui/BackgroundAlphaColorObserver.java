/*
 * Watches the background-alpha channel and moves the bound gradient view toward each incoming
 * GradientValues. An event is used only when the view is visible, is a GradientViewImpl and
 * carries as many values as positions. If the view's colors and positions already equal the
 * target, nothing happens. When the view reports no current colors or positions, the target is set
 * at once. Otherwise a ValueAnimator running from 0 to 1 over durationMs drives a
 * GradientAnimationListener, and the animator field keeps it so that a newer event or dispose can
 * cancel it.
 */
package app.ui;

import listener.GradientAnimationListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.android.live.dynamicstrategy.PublicScreenBackgroundAlphaV2;
import com.bytedance.android.live.setting.LivePublicScreenBgAnimationDurationSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * 公屏背景渐变颜色与位置变化时,以动画过渡或直接设置
 */
public final class BackgroundAlphaColorObserver extends DataChannelSceneObserver<PublicScreenBackgroundAlphaV2, GradientValues> {


    /**
     * Read once in the constructor, so a later change to the setting does not affect an existing
     * observer.
     */
    public final long durationMs;

    /**
     * Most recent animation started by onEvent; null until the first animated update.
     */
    public Animator animator;

    public BackgroundAlphaColorObserver() {
        super(false);
        durationMs = LivePublicScreenBgAnimationDurationSetting.INSTANCE.getValidValue();
    }

    /**
     * Cancels an animation still in progress after the framework dispose, so the released observer
     * stops driving the view.
     */
    @Override
    public void dispose(@NonNull LayeredElementContext context, @NonNull ConstraintProperty property) {
        super.dispose(context, property);
        Animator currentAnimator = animator;
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
    }

    @Override
    public void onEvent(@NonNull LayeredElementContext context,
                        @NonNull ConstraintProperty property, GradientValues event) {
        View view = property.getView();
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE && view instanceof GradientViewImpl) {
                // 颜色与位置的数目必须一致
                if (event.values.length == event.positions.length) {
                    GradientHolder extendedLayoutGradientView = (GradientViewImpl) view;
                    int[] ints = extendedLayoutGradientView.getGradientColors();
                    float[] positionsFloat = extendedLayoutGradientView.getGradientPositions();
                    // 逐个比较
                    boolean result = Arrays.equals(ints, GradientColorUtils.toColors(event.values));
                    boolean result2 = Arrays.equals(positionsFloat, event.positions);
                    // Both the colors and the positions must match element by element for the
                    // update to be skipped.
                    if (result && result2) {
                        // 完全一致,则不更新
                    } else {
                        // With no current gradient there is nothing to start from, so the else
                        // branch applies the target directly.
                        if (ints != null && positionsFloat != null) {
                            List<Float> toPositions = new ArrayList<>();
                            List<Float> values = toPositions;
                            float[] floatPositions = event.positions;
                            // Going from two stops to three, the start list gets three alphas read
                            // from the current colors, and the middle one is the end alpha scaled
                            // by the target's middle position. Example: current alphas 0x00 and
                            // 0xFF with positions[1] = 0.4 give [0.0, 0.4, 1.0].
                            if (ints.length == 2 && event.values.length == 3) {
                                // The shift and mask take the top byte as alpha. Example:
                                // 0x80000000 gives 0x80, which is 128 / 255, about 0.502.
                                toPositions.add((ints[0] >> 24 & 0xff) / 255F);
                                toPositions.add((ints[1] >> 24 & 0xff) / 255F * event.positions[1]);
                                toPositions.add((ints[1] >> 24 & 0xff) / 255F);
                            } else if (ints.length == 3 && event.values.length == 3) {
                                // With three stops on both sides, the start list is the current
                                // three alphas, and it replaces the list built above.
                                List<Float> rolledList = new ArrayList<>();
                                for (int anInt : ints) {
                                    rolledList.add((anInt >> 24 & 0xff) / 255F);
                                }
                                float[] result3 = ListUtils17.toFloatArray(rolledList);
                                values = ArrayUtils.toFloatList(result3);
                            }
                            Pair<List<Float>, float[]> tAndFloat = new Pair<>(values, floatPositions);
                            List<Float> toValues = tAndFloat.getFirst();
                            float[] toPositionsTarget = tAndFloat.getSecond();
                            // 取消以前的动画
                            Animator currentAnimator = animator;
                            // Cancelling first keeps two animators from updating the same view at
                            // once.
                            if (currentAnimator != null && currentAnimator.isRunning()) {
                                currentAnimator.cancel();
                            }
                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(durationMs);
                            valueAnimator.addUpdateListener(new GradientAnimationListener(
                                    event, toValues, toPositionsTarget, extendedLayoutGradientView, 1));
                            // Stored before start so that dispose and the next event can find and
                            // cancel it.
                            animator = valueAnimator;
                            valueAnimator.start();
                        } else {
                            int[] target = GradientColorUtils.toColors(event.values);
                            extendedLayoutGradientView.setGradient(event.positions, target);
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
}
