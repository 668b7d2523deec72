/*
 * Runs one of eleven per-frame animations chosen by the selector $t fixed at construction, with l0
 * as the target object and i1 as a case-specific integer such as a divisor, base size, base margin
 * or scroll extent. Most cases read the animator's single animated value, a Float or an Integer
 * depending on the case, and write it into a size, margin, scroll position or progress. Case 9
 * instead reads two named values and samples a path. Selectors outside 0 to 10 do nothing.
 */
package Y;

import X.AnchorHeaderView;
import X.BattleMvpContainer;
import X.DpConverter;
import X.EffectPointListener;
import X.GiftOnlySelectPanel;
import X.LiveGiftFavFreqHeaderViewHolder;
import X.LiveLogger;
import X.LiveUtilsKt;
import X.LiveViewUtils;
import X.PathAnimator;
import X.RtlUtils;
import X.TimerPendantView;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.Vec2;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionMoreWidget;

public class AUListenerS80S0101000_13 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public int i1;

    public AUListenerS80S0101000_13(int i, Object obj, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.i1 = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.$t) {
            // Progress is the animated float as a share of i1: a value of 30 with i1 = 60 gives
            // 0.5.
            case 0:
                ((TimerPendantView) this.l0).getProgressBarTimerView().setProgress(((Float) animator.getAnimatedValue()).floatValue() / this.i1);
                break;
            case 1:
                ((AnchorHeaderView) this.l0).setPivotX(0.0f);
                ((AnchorHeaderView) this.l0).setPivotY(this.i1);
                // The pivot is set to (0, i1) before sizing, and the animated integer becomes both
                // the width and the height of the icon's layout params, which are then passed with
                // the cover view to applyLayoutParams.
                int intValue = ((Integer) animator.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = ((AnchorHeaderView) this.l0).getAnchorImgIconFromXml().getLayoutParams();
                layoutParams.width = intValue;
                layoutParams.height = intValue;
                LiveViewUtils.applyLayoutParams(((AnchorHeaderView) this.l0).getAnchorImgCoverFromXml(), layoutParams);
                break;
            // Container height is i1 plus the animated float truncated toward zero; a null
            // container skips the frame.
            case 2:
                float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
                FrameLayout frameLayout = ((PreviewRevisionMoreWidget) this.l0).container;
                if (frameLayout != null) {
                    LiveUtilsKt.setHeight(this.i1 + (int) floatValue, frameLayout);
                    break;
                }
                break;
            // Applies the same height update as case 2.
            case 3:
                float floatValue2 = ((Float) animator.getAnimatedValue()).floatValue();
                ((PreviewRevisionMoreWidget) this.l0).getClass();
                FrameLayout frameLayout2 = ((PreviewRevisionMoreWidget) this.l0).container;
                if (frameLayout2 != null) {
                    LiveUtilsKt.setHeight(this.i1 + (int) floatValue2, frameLayout2);
                }
                if (floatValue2 >= DpConverter.toPx(16)) {
                    ((PreviewRevisionMoreWidget) this.l0).getClass();
                    ((PreviewRevisionMoreWidget) this.l0).getClass();
                    break;
                }
                break;
            // Cases 4 to 7 move the option layouts by shifting a margin away from the base i1:
            // cases 4 and 6 add the animated value and cases 5 and 7 subtract it, so i1 = 40 with
            // value 15 sets 55 or 25; a missing layout logs a warning and skips the frame.
            case 4:
                int offset = this.i1 + ((Integer) animator.getAnimatedValue()).intValue();
                LinearLayout linearLayout = ((GiftOnlySelectPanel) this.l0).secondOptionLayout;
                if (linearLayout != null) {
                    LiveUtilsKt.setTopMargin(offset, linearLayout);
                    break;
                } else {
                    LiveLogger.warn("GiftOnlySelectUtils", "animatorEndFir, newGiftSelectLl is null");
                    break;
                }
            case 5:
                int offset2 = this.i1 - ((Integer) animator.getAnimatedValue()).intValue();
                LinearLayout linearLayout2 = ((GiftOnlySelectPanel) this.l0).firstOptionLayout;
                if (linearLayout2 != null) {
                    LiveUtilsKt.setBottomMargin(offset2, linearLayout2);
                    break;
                } else {
                    LiveLogger.warn("GiftOnlySelectUtils", "animatorEndSec, giftSelectLl is null");
                    break;
                }
            case 6:
                int offset3 = this.i1 + ((Integer) animator.getAnimatedValue()).intValue();
                LinearLayout linearLayout3 = ((GiftOnlySelectPanel) this.l0).firstOptionLayout;
                if (linearLayout3 != null) {
                    LiveUtilsKt.setBottomMargin(offset3, linearLayout3);
                    break;
                } else {
                    LiveLogger.warn("GiftOnlySelectUtils", "animatorStartFir, giftSelectLl is null");
                    break;
                }
            case 7:
                int offset4 = this.i1 - ((Integer) animator.getAnimatedValue()).intValue();
                LinearLayout linearLayout4 = ((GiftOnlySelectPanel) this.l0).secondOptionLayout;
                if (linearLayout4 != null) {
                    LiveUtilsKt.setTopMargin(offset4, linearLayout4);
                    break;
                } else {
                    LiveLogger.warn("GiftOnlySelectUtils", "animatorStartSec, newGiftSelectLl is null");
                    break;
                }
            // Returns without scrolling when no scroll view is attached.
            case 8:
                if (((BattleMvpContainer) this.l0).mvpScrollView == null) {
                    return;
                }
                int intValue2 = ((Integer) animator.getAnimatedValue()).intValue();
                View mvpScrollView = ((BattleMvpContainer) this.l0).mvpScrollView;
                if (mvpScrollView == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                // In left-to-right layouts the animated value is the target scrollX, and the view
                // scrolls by the gap: value 120 with scrollX 100 scrolls by 20.
                int scrollX = intValue2 - mvpScrollView.getScrollX();
                // Right-to-left layouts mirror the target against i1 and use an absolute scroll:
                // i1 = 500 and value 120 scroll to 380.
                if (RtlUtils.isRtl()) {
                    HorizontalScrollView horizontalScrollView = ((BattleMvpContainer) this.l0).mvpScrollView;
                    if (horizontalScrollView == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    horizontalScrollView.scrollTo(this.i1 - ((Integer) animator.getAnimatedValue()).intValue(), 0);
                    break;
                } else {
                    View view = ((BattleMvpContainer) this.l0).mvpScrollView;
                    if (view == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    view.scrollBy(scrollX, 0);
                    break;
                }
            case 9:
                ((PathAnimator) this.l0).getClass();
                // Needs Float values under the names position and rotation; if either is missing
                // or has another type, the frame throws IllegalArgumentException.
                Object animatedValue3 = animator.getAnimatedValue("position");
                Float positionValue = animatedValue3 instanceof Float ? (Float) animatedValue3 : null;
                if (positionValue == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                float floatValue3 = positionValue.floatValue();
                Object animatedValue4 = animator.getAnimatedValue("rotation");
                Float f = animatedValue4 instanceof Float ? (Float) animatedValue4 : null;
                if (f == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                float floatValue4 = f.floatValue();
                float[] position = new float[2];
                float[] vec = new float[2];
                Path path = ((PathAnimator) this.l0).path;
                // A new PathMeasure over the unclosed path is built on every frame; position is a
                // distance along the path, and getPosTan fills in the point and tangent at that
                // distance.
                new PathMeasure(path, false).getPosTan(floatValue3, position, vec);
                PointF point = new PointF(position[0], position[1]);
                Vec2 vec2 = new Vec2(vec[0], vec[1]);
                EffectPointListener listener = ((PathAnimator) this.l0).pointListener;
                // When a listener is set, it receives i1, the point, the rotation value and the
                // tangent as a Vec2.
                if (listener != null) {
                    listener.onPoint(this.i1, point, floatValue4, vec2);
                }
                break;
            case 10:
                float floatValue5 = ((Float) animator.getAnimatedValue()).floatValue();
                LiveViewUtils.scaleView(((LiveGiftFavFreqHeaderViewHolder) this.l0).headerView, floatValue5);
                // The header is scaled by the animated float, and its height becomes that float
                // times i1, truncated: 0.5 with i1 = 200 gives 100, while any result of 0 or less
                // hides the view instead of resizing it.
                int i = (int) (floatValue5 * this.i1);
                if (i > 0) {
                    ((LiveGiftFavFreqHeaderViewHolder) this.l0).headerView.getLayoutParams().height = i;
                    ((LiveGiftFavFreqHeaderViewHolder) this.l0).headerView.requestLayout();
                    break;
                } else {
                    LiveUtilsKt.setInvisible(((LiveGiftFavFreqHeaderViewHolder) this.l0).headerView);
                    break;
                }
            default:
                return;
        }
    }
}
