/*
 * Animates the padding of a PhotoSlideViewPager and keeps its horizontal scroll in proportion to
 * it. Each update interpolates two padding values from the animated value and measures how much of
 * the combined target padding (i2 + i4) they reach. It then uses that ratio to interpolate the
 * scroll position from i5 to i6. Both $t cases run identical steps.
 */
package Y;

import X.PhotoSlideViewPager;
import X.RtlUtils4;

import android.animation.ValueAnimator;

public class AUListenerS0S0106000_11 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public int i1;
    public int i2;
    public int i3;
    public int i4;
    public int i5;
    public int i6;
    public Object l0;

    public AUListenerS0S0106000_11(int i, int i2, int i3, int i4, int i5, int i6, PhotoSlideViewPager photoSlideViewPager, int i7) {
        this.$t = i7;
        this.i1 = i;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.i5 = i5;
        this.i6 = i6;
        this.l0 = photoSlideViewPager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged listener bodies runs
        switch (this.$t) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Linear interpolation of i1 toward i2 and of i3 toward i4, truncated to int by
                // the casts.
                int i = (int) (((float) this.i1) + (((float) (this.i2 - this.i1)) * floatValue));
                int i2 = (int) (((float) this.i3) + (((float) (this.i4 - this.i3)) * floatValue));
                int i3 = this.i4 + this.i2;
                // With i2 = i4 = 100, i1 = i3 = 0 and value 0.5, both paddings are 50 and f = 100
                // / 200 = 0.5, so the scroll lands halfway from i5 to i6. A zero target sum falls
                // back to the raw value so there is no division by zero.
                float f = i3 != 0 ? ((float) (i + i2)) / ((float) i3) : floatValue;
                int i4 = (int) (((float) this.i5) + (((float) (this.i6 - this.i5)) * f));
                PhotoSlideViewPager photoSlideViewPager = (PhotoSlideViewPager) this.l0;
                // The two interpolated values go in the second and fourth positions, with nulls
                // between them and the flag 26 last.
                RtlUtils4.updatePadding(photoSlideViewPager, i, null, i2, null, 26);
                photoSlideViewPager.setScrollX(i4);
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                int i5 = (int) (((float) this.i1) + (((float) (this.i2 - this.i1)) * floatValue2));
                int i6 = (int) (((float) this.i3) + (((float) (this.i4 - this.i3)) * floatValue2));
                int i7 = this.i4 + this.i2;
                float f2 = i7 != 0 ? ((float) (i5 + i6)) / ((float) i7) : floatValue2;
                int i8 = (int) (((float) this.i5) + (((float) (this.i6 - this.i5)) * f2));
                PhotoSlideViewPager photoSlideViewPager2 = (PhotoSlideViewPager) this.l0;
                RtlUtils4.updatePadding(photoSlideViewPager2, i5, null, i6, null, 26);
                photoSlideViewPager2.setScrollX(i8);
                return;
            default:
                return;
        }
    }
}
