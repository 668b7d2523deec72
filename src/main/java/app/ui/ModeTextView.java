/*
 * A text view that requests a new layout after a text change when the measured text width no
 * longer fits, with the test chosen by the public mode field. It also reports visibility, alpha
 * and animate calls to ViewCallAnchor around the superclass work, and its risk id is always null.
 * During construction it records method id 202358 with MethodIDManager whenever shouldRecord
 * allows it. mode is 1 once construction finishes.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.tux.input.TuxTextView;

import java.util.Map;

public final class ModeTextView extends TuxTextView implements RiskIdProvider {
    /**
     * With 0, a relayout happens only when the length changes and the text is wider than the view.
     * With 1, it happens whenever the view width differs from the text width. Any other value
     * turns the check off.
     */
    public int mode;

    static {
        new ModeTextViewCompanion();
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int i) {
        this.mode = i;
    }

    public ModeTextView(Context context, AttributeSet attributeSet) {
        // Mask 4 gives 4 & 2 == 0, so the attribute set is kept. This adds one more record call,
        // so a two-argument construction can record up to three times.
        this(context, attributeSet, 4);
        if (MethodIDManager.shouldRecord(202358)) {
            MethodIDManager.record();
        }
    }

    // Bit 2 of the mask drops the attribute set.
    public ModeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        // The record flag is read before mode is set, but acted on afterwards.
        boolean recording = MethodIDManager.shouldRecord(202358);
        this.mode = 1;
        if (recording) {
            MethodIDManager.record();
        }
        if (MethodIDManager.shouldRecord(202358)) {
            MethodIDManager.record();
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        // The superclass handler runs first. The check then reads the text from getText, not from
        // the argument.
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        CharSequence text = getText();
        if (text != null) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // No layout params, or a width of -2 (WRAP_CONTENT, which already sizes to the
            // content), skips the check.
            if (layoutParams != null && layoutParams.width != -2) {
                int currentMode = this.mode;
                if (currentMode == 0) {
                    // For example, a length change from 3 to 5 with text measured at 120 in a
                    // 100-wide view asks for a layout; in a 150-wide view it does not.
                    if (lengthBefore != lengthAfter) {
                        Paint paint = getPaint();
                        if (paint != null) {
                            int textWidth = FloatConversions.toInt(paint.measureText(text.toString()));
                            getWidth();
                            if (getWidth() < textWidth) {
                                requestLayout();
                            }
                        }
                    }
                } else if (currentMode == 1) {
                    Paint paint = getPaint();
                    if (paint != null) {
                        int textWidth = FloatConversions.toInt(paint.measureText(text.toString()));
                        if (getWidth() != textWidth) {
                            requestLayout();
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getCustomRiskId() {
        return null;
    }

    public void setCustomRiskId(String str) {
    }

    @Override
    public String getRiskId() {
        return getCustomRiskId();
    }

    @Override
    public void setVisibility(int i) {
        Map map = ViewCallAnchor.anchors;
        ViewCallAnchor.beforeEvent(ViewEventType.V_VISIBLITY, this, i);
        super.setVisibility(i);
        ViewCallAnchor.afterEvent(ViewEventType.V_VISIBLITY, this, i);
    }

    @Override
    public void setAlpha(float f) {
        // When bypassed, the alpha still changes but no events are sent.
        if (RiskIdHelper.shouldBypass(ViewEventType.V_ALPHA, f)) {
            super.setAlpha(f);
            return;
        }
        Map map = ViewCallAnchor.anchors;
        ViewCallAnchor.beforeEvent(ViewEventType.V_ALPHA, this, f);
        super.setAlpha(f);
        ViewCallAnchor.afterEvent(ViewEventType.V_ALPHA, this, f);
    }

    @Override
    public final ViewPropertyAnimator animate() {
        Map map = ViewCallAnchor.anchors;
        ViewCallAnchor.beforeEvent(ViewEventType.V_ANIMATE, this, "");
        ViewPropertyAnimator animate = super.animate();
        ViewCallAnchor.afterEvent(ViewEventType.V_ANIMATE, this, "");
        return animate;
    }
}
