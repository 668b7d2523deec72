/*
 * Animates the height of a record-tip TextSwitcher each time a Boolean arrives; layouts 0 and 1
 * run identical bodies. The ValueBox passed in holds the animator started last, so each emission
 * can cancel it before starting a new one.
 */
package Y;

import X.Continuation;
import X.FlowCollector;
import X.ValueBox;

import android.animation.ValueAnimator;
import android.widget.TextSwitcher;

import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTipAssem;

import kotlin.Unit;

public class RecordTipToggleCollector implements FlowCollector {
    // Selects which emit body handles the collected value.
    public final int $$layoutId;
    /**
     * Holds the ValueAnimator started last, or null until one has been stored.
     */
    public Object animatorRef;
    public Object recordTipAssem;
    public Object textSwitcher;

    public RecordTipToggleCollector(ValueBox ref, RecordTipAssem recordTipAssem, TextSwitcher textSwitcher, int layoutId) {
        this.$$layoutId = layoutId;
        this.animatorRef = ref;
        this.recordTipAssem = recordTipAssem;
        this.textSwitcher = textSwitcher;
    }

    public static final Object emitPrimary(RecordTipToggleCollector recordTipToggleCollector, Object obj, Continuation continuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Cancelling first keeps two height animations from running on the same view at once.
        ValueAnimator valueAnimatorRef = (ValueAnimator) ((ValueBox) recordTipToggleCollector.animatorRef).element;
        if (valueAnimatorRef != null) {
            valueAnimatorRef.cancel();
        }
        ValueBox valueAnimator = (ValueBox) recordTipToggleCollector.animatorRef;
        RecordTipAssem recordTipAssem = (RecordTipAssem) recordTipToggleCollector.recordTipAssem;
        TextSwitcher textSwitcher = (TextSwitcher) recordTipToggleCollector.textSwitcher;
        // getClass() throws NullPointerException when the assem is null, before the static
        // animateHeight call.
        recordTipAssem.getClass();
        // The new animator replaces the old one in the box, so the next emit cancels this one.
        valueAnimator.element = RecordTipAssem.animateHeight(booleanValue, textSwitcher);
        return Unit.INSTANCE;
    }

    /**
     * Same steps as emitPrimary.
     */
    public static final Object emitSecondary(RecordTipToggleCollector recordTipToggleCollector, Object obj, Continuation continuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ValueAnimator valueAnimatorRef = (ValueAnimator) ((ValueBox) recordTipToggleCollector.animatorRef).element;
        if (valueAnimatorRef != null) {
            valueAnimatorRef.cancel();
        }
        ValueBox valueAnimator = (ValueBox) recordTipToggleCollector.animatorRef;
        RecordTipAssem recordTipAssem = (RecordTipAssem) recordTipToggleCollector.recordTipAssem;
        TextSwitcher textSwitcher = (TextSwitcher) recordTipToggleCollector.textSwitcher;
        recordTipAssem.getClass();
        valueAnimator.element = RecordTipAssem.animateHeight(booleanValue, textSwitcher);
        return Unit.INSTANCE;
    }

    /**
     * Returns null for other $$layoutId values.
     */
    @Override
    public final Object emit(Object emit, Continuation continuation) {
        switch (this.$$layoutId) {
            case 0:
                return emitPrimary(this, emit, continuation);
            case 1:
                return emitSecondary(this, emit, continuation);
            default:
                return null;
        }
    }
}
