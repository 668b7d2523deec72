/*
 * Update listener with three handlers chosen by $t. Handler 0 scales a ShareChannelBar's channel
 * icons, handler 1 adjusts a PollOptionView's margins as it slides, and handler 2 animates the
 * parts of a LiveRecordHandleBallView. In each handler, flag picks a variant: whether the bar's
 * XML icon is scaled too, whether the poll view gets a negative right or left margin, and which
 * offsets handler 2 applies to the red dot and ring. Handler 2 mirrors those offsets in
 * right-to-left layouts.
 */
package Y;

import app.ui.DisplayUtils3;
import app.ui.DpConverter2;
import app.ui.LiveRecordHandleBallView;
import app.ui.LiveUtilsKt;
import app.ui.PollOptionView;
import app.ui.ShareChannelBar;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager;
import com.bytedance.tux.icon.TuxIconView;

public class AUListenerS77S0110000_13 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public boolean flag;
    public Object target;

    public AUListenerS77S0110000_13(Object target, boolean flag, int type) {
        this.$t = type;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                AUListenerS77S0110000_13.onAnimationUpdate$0((AUListenerS77S0110000_13) this, valueAnimator);
                return;
            case 1:
                AUListenerS77S0110000_13.onAnimationUpdate$1((AUListenerS77S0110000_13) this, valueAnimator);
                return;
            case 2:
                AUListenerS77S0110000_13.onAnimationUpdate$2((AUListenerS77S0110000_13) this, valueAnimator);
                return;
            default:
                return;
        }
    }

    /**
     * The Float value is one uniform scale applied to every entry in channelIcons; the XML icon is
     * scaled too only when flag is set.
     */
    public static final void onAnimationUpdate$0(AUListenerS77S0110000_13 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if (listener.flag) {
            ViewUtils5.setScale(((ShareChannelBar) listener.target).getShareChannelIconFromXml(), floatValue);
        }
        for (TuxIconView iconView : ((ShareChannelBar) listener.target).channelIcons) {
            ViewUtils5.setScale(iconView, floatValue);
        }
    }

    public static final void onAnimationUpdate$1(AUListenerS77S0110000_13 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The text's horizontal margins are 16dp in px plus half the value, so a value of 20 adds
        // 10 px. The whole view then gets a negative margin of the value on one side, -20 here.
        LiveUtilsKt.setHorizontalMargins((int) DisplayUtils3.dpToPxFloat(16.0f) + ((int) (floatValue / 2.0f)), ((PollOptionView) listener.target).getSelectPollTextFromXml());
        if (listener.flag) {
            LiveUtilsKt.setRightMargin(-((int) floatValue), (PollOptionView) listener.target);
        } else {
            LiveUtilsKt.setLeftMargin(-((int) floatValue), (PollOptionView) listener.target);
        }
    }

    public static final void onAnimationUpdate$2(AUListenerS77S0110000_13 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                LiveRecordHandleBallView liveRecordHandleBallView = (LiveRecordHandleBallView) listener.target;
                boolean flag = listener.flag;
                float floatValue = f.floatValue();
                // While recording, the ring fades with the value and the dot slides from an offset
                // back to 0 as the value reaches 1. For example, with flag set in a left-to-right
                // layout and value 0.25, the dot sits at -(0.75 × 12dp in px).
                if (LiveRecordManager.isRecording) {
                    ViewUtils5.setAlpha(liveRecordHandleBallView.getIvRecordRedRingFromXml(), floatValue);
                    ViewUtils5.setTranslationX(liveRecordHandleBallView.getIvRecordRedRingFromXml(), 0.0f);
                    if (flag) {
                        if (DisplayUtils3.isRtl()) {
                            ViewUtils5.setTranslationX(liveRecordHandleBallView.getIvRecordRedDotFromXml(), ((float) (1 - floatValue)) * ((float) DpConverter2.dpToPx(7)));
                        } else {
                            ViewUtils5.setTranslationX(liveRecordHandleBallView.getIvRecordRedDotFromXml(), -(((float) (1 - floatValue)) * ((float) DpConverter2.dpToPx(12))));
                        }
                    } else if (DisplayUtils3.isRtl()) {
                        ViewUtils5.setTranslationX(liveRecordHandleBallView.getIvRecordRedDotFromXml(), ((float) (1 - floatValue)) * ((float) DpConverter2.dpToPx(11)));
                    } else {
                        ViewUtils5.setTranslationX(liveRecordHandleBallView.getIvRecordRedDotFromXml(), -(((float) (1 - floatValue)) * ((float) DpConverter2.dpToPx(9))));
                    }
                } else {
                    // When not recording, the ring stays opaque, and the ring and dot move
                    // together by (1 - value) × collapsedSize. The offset is negative with flag in
                    // a left-to-right layout and positive without flag in a right-to-left layout;
                    // the other two combinations leave both translations unchanged.
                    ViewUtils5.setAlpha(liveRecordHandleBallView.getIvRecordRedRingFromXml(), 1.0f);
                    if (flag) {
                        if (!DisplayUtils3.isRtl()) {
                            View ivRecordRedRingFromXml = liveRecordHandleBallView.getIvRecordRedRingFromXml();
                            float f2 = -(1 - floatValue);
                            int collapsedSize = LiveRecordHandleBallView.collapsedSize;
                            ViewUtils5.setTranslationX(ivRecordRedRingFromXml, collapsedSize * f2);
                            ViewUtils5.setTranslationX(liveRecordHandleBallView.getIvRecordRedDotFromXml(), f2 * collapsedSize);
                        }
                    } else if (DisplayUtils3.isRtl()) {
                        View ivRecordRedRingFromXml = liveRecordHandleBallView.getIvRecordRedRingFromXml();
                        float f2 = 1 - floatValue;
                        int collapsedSize = LiveRecordHandleBallView.collapsedSize;
                        ViewUtils5.setTranslationX(ivRecordRedRingFromXml, collapsedSize * f2);
                        ViewUtils5.setTranslationX(liveRecordHandleBallView.getIvRecordRedDotFromXml(), f2 * collapsedSize);
                    }
                }
                // The time text and the close icon fade with the value on every branch, recording
                // or not.
                ViewUtils5.setTextAlpha(liveRecordHandleBallView.getTvRecordTimeFromXml(), floatValue);
                ViewUtils5.setIconAlpha(liveRecordHandleBallView.getIvCloseFromXml(), floatValue);
            }
        }
    }
}
