/*
 * Animates the alpha of gradient colors frame by frame. On each ValueAnimator update it reads the
 * animated fraction, linearly blends start and end alphas, and turns each result into a color
 * whose only set bits are the alpha byte. A fixed code picks between two variants. The list-driven
 * variant writes to a gradient view only when the color count matches that view's existing
 * positions. The three-stop variant applies colors at positions supplied at construction. The
 * Object fields change meaning with the code, so each variant casts them to the types it needs.
 */
package Y;

import app.ui.GradientLayerView;
import app.ui.GradientTarget;
import app.ui.GradientValues;
import app.ui.GradientView;
import app.ui.GradientViewImpl;
import app.ui.ListUtils;
import app.ui.MathUtils;

import android.animation.ValueAnimator;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public class GradientAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the two gradient updates this listener performs.
    public final int kind;
    public Object endValues;
    public Object secondValue;
    public Object thirdValue;
    public Object target;

    public GradientAlphaUpdateListener(Object endValues, Object secondValue, Object thirdValue, Object target, int kind) {
        this.kind = kind;
        this.endValues = endValues;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.target = target;
    }

    // Interpolates each alpha from the start list towards the end list and applies them as gradient colors.
    private final void updateFromLists(ValueAnimator valueAnimator) {
        // The animator must produce Float values; with a 0 to 1 range, 0 gives the start alpha and
        // 1 the end alpha.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        ArrayList<Integer> arrayList = new ArrayList<>();
        // thirdValue must hold at least as many entries as endValues, since it is read at each
        // index of this loop.
        int size = ((List) this.endValues).size();
        for (int i = 0; i < size; i++) {
            // Example: start 0.2, end 1.0, fraction 0.5 gives (1.0 - 0.2) * 0.5 + 0.2 = 0.6.
            float alpha = (((Number) ListProtector.get((List) this.endValues, i)).floatValue()
                    - ((Number) ListProtector.get((List) this.thirdValue, i)).floatValue()) * floatValue
                    + ((Number) ListProtector.get((List) this.thirdValue, i)).floatValue();
            // 0.6 * 255 = 153, shifted left 24 gives 0x99000000, so only the alpha byte is set and
            // the RGB channels stay zero.
            arrayList.add(Integer.valueOf(MathUtils.roundToInt(alpha * 255) << 24));
        }
        float[] gradientPositions = ((GradientViewImpl) this.target).getGradientPositions();
        // If positions are missing or their count differs from the computed colors, the frame is
        // dropped and the view keeps its previous colors.
        if (gradientPositions != null && arrayList.size() == gradientPositions.length) {
            GradientView gradientView = (GradientViewImpl) this.target;
            int[] colors = ListUtils.toIntArray(arrayList);
            gradientView.setGradientColors(((GradientViewImpl) this.target).getGradientPositions(), colors);
        }
    }

    // Interpolates three alphas from the start list towards the end values and applies them at the given positions.
    private final void updateFromValues(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        ArrayList<Integer> arrayList = new ArrayList<>();
        // Exactly three stops are built, so endValues.values and the secondValue list need at
        // least three entries; thirdValue supplies the positions they are applied at.
        for (int i = 0; i < 3; i++) {
            arrayList.add(Integer.valueOf(MathUtils.roundToInt(((((GradientValues) this.endValues).values[i]
                    - ((Number) ListProtector.get((List) this.secondValue, i)).floatValue()) * floatValue
                    + ((Number) ListProtector.get((List) this.secondValue, i)).floatValue()) * 255) << 24));
        }
        GradientTarget gradientTarget = (GradientLayerView) this.target;
        int[] colors = ListUtils.toIntArray(arrayList);
        gradientTarget.applyGradient((float[]) this.thirdValue, colors);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Codes other than 0 and 1 ignore the update.
        switch (this.kind) {
            case 0:
                updateFromLists(valueAnimator);
                return;
            case 1:
                updateFromValues(valueAnimator);
                return;
            default:
                return;
        }
    }
}
