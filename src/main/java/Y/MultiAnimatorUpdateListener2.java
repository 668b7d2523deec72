/*
 * Animator update callback for six kinds of view work, chosen by the kind passed at construction.
 * Kind 0 sets an anchor indicator's alpha, kind 1 updates a circular progress value, and kinds 2
 * to 5 spread one animated scroll position across a row of segment hosts. The segment handlers add
 * up segment lengths to find the segment holding the position and offset it. They then set the
 * segment before it either to rest or fully moved out, so at most two hosts change per update. The
 * slots first and second hold untyped objects that each handler casts for itself.
 */
package Y;

import X.AnchorIndicatorLayout;
import X.BackgroundHost;
import X.CarouselLoadingState;
import X.CircularProgressView3;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;

public class MultiAnimatorUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0 to 5 pick a handler; any other value makes every update do nothing.
     */
    public final int kind;
    public Object first;
    public Object second;

    // The arguments are stored swapped: the second argument becomes "first".
    public MultiAnimatorUpdateListener2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = second;
        this.second = first;
    }

    /**
     * Kind 0 acts only while the layout flags that it needs animation. The Float is clamped to at
     * most 1f, so an overshooting 1.2f becomes 1f, and then used as the indicator's alpha. The
     * anchor, taken from second, and the indicator, the layout's first child, are filled in on
     * first use and kept afterwards.
     */
    public static final void updateIndicatorProgress(MultiAnimatorUpdateListener2 multiAnimatorUpdateListener2, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        AnchorIndicatorLayout layout = (AnchorIndicatorLayout) multiAnimatorUpdateListener2.first;
        View view = (View) multiAnimatorUpdateListener2.second;
        if (layout.needAnimation) {
            if (floatValue > 1.0f) {
                floatValue = 1.0f;
            }
            if (layout.anchorView == null) {
                layout.anchorView = view;
            }
            if (layout.indicatorView == null) {
                layout.indicatorView = layout.getChildAt(0);
            }
            View indicator = layout.indicatorView;
            if (indicator != null) {
                ViewUtils5.setAlpha(indicator, floatValue);
            }
            // Redraws the layout whether or not an indicator was found.
            layout.invalidate();
        }
    }

    /**
     * Kind 1 stores the Float in the loading state object, then passes it to the progress view
     * with false as the second argument. A non-Float value changes neither.
     */
    public static final void updateCircularProgress(MultiAnimatorUpdateListener2 multiAnimatorUpdateListener2, ValueAnimator valueAnimator) {
        Float f;
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        if (valueAnimator2 instanceof Float) {
            f = (Float) valueAnimator2;
        } else {
            f = null;
        }
        if (f != null) {
            float p1 = f.floatValue();
            ((CarouselLoadingState) multiAnimatorUpdateListener2.first).progress = p1;
            ((CircularProgressView3) multiAnimatorUpdateListener2.second).setProgressAnimated(p1, false);
        }
    }

    // Finds the segment holding the animated position and offsets it; the segment before it is reset.
    public static final void shiftSegmentsForward(MultiAnimatorUpdateListener2 multiAnimatorUpdateListener2, ValueAnimator valueAnimator) {
        // Example with lengths {100, 200, 150} and value 250: the running sum reaches 100, then
        // 300 > 250. Segment 1 therefore holds the position, 150 into it, and gets offset 150 -
        // 200 = -50, while segment 0 is set to 0. A value of 450 or more matches no segment and
        // nothing changes. The lengths array needs at least as many entries as there are hosts.
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        if (valueAnimator2 instanceof Integer) {
            Integer num = (Integer) valueAnimator2;
            if (num != null) {
                int intValue = num.intValue();
                BackgroundHost[] backgroundHostArr = (BackgroundHost[]) multiAnimatorUpdateListener2.first;
                int[] iArr = (int[]) multiAnimatorUpdateListener2.second;
                int length = backgroundHostArr.length;
                int i = 0;
                int i2 = 0;
                int i3 = 0;
                // i and i2 advance together, so i2 is always the index being summed.
                while (i < length) {
                    int i4 = i2 + 1;
                    i3 += iArr[i2];
                    if (i3 > intValue) {
                        // The offset runs from -length at the segment's start up to -1 at its last
                        // position.
                        backgroundHostArr[i2].setScrollOffset((intValue - (i3 - iArr[i2])) - iArr[i2]);
                        int i5 = i2 - 1;
                        if (i5 >= 0) {
                            backgroundHostArr[i5].setScrollOffset(0);
                            return;
                        }
                        return;
                    }
                    i++;
                    i2 = i4;
                }
            }
        }
    }

    // Finds the segment holding the animated position and offsets it; the segment before it moves fully out.
    public static final void shiftSegmentsBackward(MultiAnimatorUpdateListener2 multiAnimatorUpdateListener2, ValueAnimator valueAnimator) {
        // Same example, lengths {100, 200, 150} and value 250: segment 1 gets offset 100 - 250 =
        // -150, the negated distance into it, and segment 0 gets -100, its full length negated. As
        // in the forward walk, a value at or past the total length leaves every host unchanged.
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        if (valueAnimator2 instanceof Integer) {
            Integer num = (Integer) valueAnimator2;
            if (num != null) {
                int intValue = num.intValue();
                BackgroundHost[] backgroundHostArr = (BackgroundHost[]) multiAnimatorUpdateListener2.first;
                int[] iArr = (int[]) multiAnimatorUpdateListener2.second;
                int length = backgroundHostArr.length;
                int i = 0;
                int i2 = 0;
                int i3 = 0;
                while (i < length) {
                    int i4 = i2 + 1;
                    i3 += iArr[i2];
                    if (i3 > intValue) {
                        // The offset runs from 0 at the segment's start down to -(length - 1) at
                        // its last position.
                        backgroundHostArr[i2].setScrollOffset((i3 - iArr[i2]) - intValue);
                        int i5 = i2 - 1;
                        if (i5 >= 0) {
                            backgroundHostArr[i5].setScrollOffset(-iArr[i5]);
                            return;
                        }
                        return;
                    }
                    i++;
                    i2 = i4;
                }
            }
        }
    }

    /**
     * Kind 4 uses the same walk and offsets as shiftSegmentsForward.
     */
    public static final void shiftSegmentsForward2(MultiAnimatorUpdateListener2 multiAnimatorUpdateListener2, ValueAnimator valueAnimator) {
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        if (valueAnimator2 instanceof Integer) {
            Integer num = (Integer) valueAnimator2;
            if (num != null) {
                int intValue = num.intValue();
                BackgroundHost[] backgroundHostArr = (BackgroundHost[]) multiAnimatorUpdateListener2.first;
                int[] iArr = (int[]) multiAnimatorUpdateListener2.second;
                int length = backgroundHostArr.length;
                int i = 0;
                int i2 = 0;
                int i3 = 0;
                while (i < length) {
                    int i4 = i2 + 1;
                    i3 += iArr[i2];
                    if (i3 > intValue) {
                        backgroundHostArr[i2].setScrollOffset((intValue - (i3 - iArr[i2])) - iArr[i2]);
                        int i5 = i2 - 1;
                        if (i5 >= 0) {
                            backgroundHostArr[i5].setScrollOffset(0);
                            return;
                        }
                        return;
                    }
                    i++;
                    i2 = i4;
                }
            }
        }
    }

    /**
     * Kind 5 uses the same walk and offsets as shiftSegmentsBackward.
     */
    public static final void shiftSegmentsBackward2(MultiAnimatorUpdateListener2 multiAnimatorUpdateListener2, ValueAnimator valueAnimator) {
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        if (valueAnimator2 instanceof Integer) {
            Integer num = (Integer) valueAnimator2;
            if (num != null) {
                int intValue = num.intValue();
                BackgroundHost[] backgroundHostArr = (BackgroundHost[]) multiAnimatorUpdateListener2.first;
                int[] iArr = (int[]) multiAnimatorUpdateListener2.second;
                int length = backgroundHostArr.length;
                int i = 0;
                int i2 = 0;
                int i3 = 0;
                while (i < length) {
                    int i4 = i2 + 1;
                    i3 += iArr[i2];
                    if (i3 > intValue) {
                        backgroundHostArr[i2].setScrollOffset((i3 - iArr[i2]) - intValue);
                        int i5 = i2 - 1;
                        if (i5 >= 0) {
                            backgroundHostArr[i5].setScrollOffset(-iArr[i5]);
                            return;
                        }
                        return;
                    }
                    i++;
                    i2 = i4;
                }
            }
        }
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Each handler casts the slots itself, so a slot mismatch throws on the first update
        // rather than at construction.
        switch (kind) {
            case 0: updateIndicatorProgress((MultiAnimatorUpdateListener2) this, animation); return;
            case 1: updateCircularProgress((MultiAnimatorUpdateListener2) this, animation); return;
            case 2: shiftSegmentsForward((MultiAnimatorUpdateListener2) this, animation); return;
            case 3: shiftSegmentsBackward((MultiAnimatorUpdateListener2) this, animation); return;
            case 4: shiftSegmentsForward2((MultiAnimatorUpdateListener2) this, animation); return;
            case 5: shiftSegmentsBackward2((MultiAnimatorUpdateListener2) this, animation); return;
            default: return;
        }
    }
}
