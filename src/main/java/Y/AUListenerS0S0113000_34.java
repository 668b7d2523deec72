/*
 * Slides views of a FlipCountHolder while resizing its slotFrame, driven by a Float animator
 * value. The constructor shifts its arguments: the offset distance lands in i2, the start and end
 * widths land in i3 and i4, and the last argument becomes $t. z1 chooses the direction of travel.
 * Case 0 moves the arrow, and case 1 moves the content row and flip view together.
 */
package Y;

import X.FlipCountHolder;
import X.RankStickerUtils;
import X.ViewUtils5;

import android.animation.ValueAnimator;

public class AUListenerS0S0113000_34 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public boolean z1;
    public Object l0;
    public int i2;
    public int i3;
    public int i4;

    public AUListenerS0S0113000_34(boolean z, FlipCountHolder flipCountHolder, int i, int i2, int i3, int i4) {
        this.$t = i4;
        this.z1 = z;
        this.l0 = flipCountHolder;
        this.i2 = i;
        this.i3 = i2;
        this.i4 = i3;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged listener bodies runs
        switch (this.$t) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // As the value goes from 0 to 1, the arrow offset runs from i2 down to 0 when z1
                // is set, or from -i2 up to 0 otherwise.
                if (this.z1) {
                    ViewUtils5.setImageOffset(((FlipCountHolder) this.l0).arrowView, ((float) this.i2) - (((float) this.i2) * floatValue));
                } else {
                    ViewUtils5.setImageOffset(((FlipCountHolder) this.l0).arrowView, ((float) (-this.i2)) + (((float) this.i2) * floatValue));
                }
                // The slot width moves linearly from i3 to i4 and is truncated to int.
                RankStickerUtils.setViewWidth(((FlipCountHolder) this.l0).slotFrame, (int) (((float) this.i3) + (((float) (this.i4 - this.i3)) * floatValue)));
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The row leaves by i2 while the flip view arrives from the opposite side. With i2
                // = 40 and value 0.25, z1 true gives a row offset of -10 and a text offset of 30,
                // and false gives 10 and -30.
                if (this.z1) {
                    ViewUtils5.setRowOffset(((FlipCountHolder) this.l0).contentRow, ((float) this.i2) * floatValue2 * -1.0f);
                    ViewUtils5.setTextOffset(((FlipCountHolder) this.l0).flipView, ((float) this.i2) - (((float) this.i2) * floatValue2));
                } else {
                    ViewUtils5.setRowOffset(((FlipCountHolder) this.l0).contentRow, ((float) this.i2) * floatValue2);
                    ViewUtils5.setTextOffset(((FlipCountHolder) this.l0).flipView, (((float) this.i2) * floatValue2) + ((float) this.i2) * -1.0f);
                }
                RankStickerUtils.setViewWidth(((FlipCountHolder) this.l0).slotFrame, (int) (((float) this.i3) + (((float) (this.i4 - this.i3)) * floatValue2)));
                return;
            default:
                return;
        }
    }
}
