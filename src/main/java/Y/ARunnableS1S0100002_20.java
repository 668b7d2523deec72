/*
 * Runnable that forwards one touch, long-press, scale or rotation event, with its two float
 * values, to an effect wrapper, choosing the manager type and event kind by the type code. Cases 0
 * to 3 go to an EffectFilterManager and run inside a trace pair with exception filtering. Cases 4
 * to 7 go to an EffectManager4 with a trace pair but no catch, so any throwable reaches whoever
 * runs the runnable. Every case forwards only when the manager reports isValid().
 */
package Y;

import app.ui.EffectFilterManager;
import app.ui.EffectManager4;
import common.ExceptionFilter;
import app.ui.TraceLogger;

import com.ss.ttlivestreamer.core.effect.EffectWrapper;

public class ARunnableS1S0100002_20 implements Runnable {
    /**
     * Cast per case to EffectFilterManager for 0 to 3 or EffectManager4 for 4 to 7; a mismatched
     * object makes the cast throw.
     */
    public Object target;
    // Selects which action run() performs
    public final int type;
    /**
     * Forwarded unchanged as the first float argument of the chosen process call.
     */
    public float pointX;
    /**
     * Forwarded unchanged as the second float argument of the chosen process call.
     */
    public float pointY;

    public ARunnableS1S0100002_20(Object obj, float f, float f2, int i) {
        this.type = i;
        this.target = obj;
        this.pointX = f;
        this.pointY = f2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TraceLogger.begin("FilterManager@d45d.processTouchEvent$1");
                try {
                    // Only isValid() guards this call, so the wrapper must be non-null whenever
                    // the manager is valid.
                    if (((EffectFilterManager) target).isValid()) {
                        ((EffectFilterManager) target).effectWrapper.processTouchEvent(this.pointX, this.pointY);
                    }
                } catch (Throwable th) {
                    // Filtered throwables are dropped and the trace end still runs; any other is
                    // rethrown and skips it.
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("FilterManager@d45d.processTouchEvent$1");
                return;
            case 1:
                TraceLogger.begin("FilterManager@d45d.processLongPressEvent$1");
                try {
                    if (((EffectFilterManager) target).isValid()) {
                        ((EffectFilterManager) target).effectWrapper.processLongPressEvent(this.pointX, this.pointY);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("FilterManager@d45d.processLongPressEvent$1");
                return;
            case 2:
                TraceLogger.begin("FilterManager@d45d.processScaleEvent$1");
                try {
                    if (((EffectFilterManager) target).isValid()) {
                        ((EffectFilterManager) target).effectWrapper.processScaleEvent(this.pointX, this.pointY);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("FilterManager@d45d.processScaleEvent$1");
                return;
            case 3:
                TraceLogger.begin("FilterManager@d45d.processRotationEvent$1");
                try {
                    if (((EffectFilterManager) target).isValid()) {
                        ((EffectFilterManager) target).effectWrapper.processRotationEvent(this.pointX, this.pointY);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("FilterManager@d45d.processRotationEvent$1");
                return;
            case 4:
                // Values are copied to locals before the trace begins; they are read once, so a
                // later change to the fields does not affect this call.
                EffectManager4 effectManager = (EffectManager4) target;
                float f = this.pointX;
                float f2 = this.pointY;
                TraceLogger.begin("EffectManager@a3e3.processLongPressEvent$1L");
                // Both validity and a non-null wrapper are required, so an invalid manager or
                // missing wrapper turns the event into a no-op.
                if (effectManager.isValid()) {
                    EffectWrapper effectWrapper = effectManager.effectWrapper;
                    if (effectWrapper != null) {
                        effectWrapper.processLongPressEvent(f, f2);
                    }
                }
                TraceLogger.end("EffectManager@a3e3.processLongPressEvent$1L");
                return;
            case 5:
                EffectManager4 effectManager2 = (EffectManager4) target;
                float f3 = this.pointX;
                float f4 = this.pointY;
                TraceLogger.begin("EffectManager@a3e3.processRotationEvent$1L");
                if (effectManager2.isValid()) {
                    EffectWrapper effectWrapper2 = effectManager2.effectWrapper;
                    if (effectWrapper2 != null) {
                        effectWrapper2.processRotationEvent(f3, f4);
                    }
                }
                TraceLogger.end("EffectManager@a3e3.processRotationEvent$1L");
                return;
            case 6:
                EffectManager4 effectManager3 = (EffectManager4) target;
                float f5 = this.pointX;
                float f6 = this.pointY;
                TraceLogger.begin("EffectManager@a3e3.processScaleEvent$1L");
                if (effectManager3.isValid()) {
                    EffectWrapper effectWrapper3 = effectManager3.effectWrapper;
                    if (effectWrapper3 != null) {
                        effectWrapper3.processScaleEvent(f5, f6);
                    }
                }
                TraceLogger.end("EffectManager@a3e3.processScaleEvent$1L");
                return;
            case 7:
                EffectManager4 effectManager4 = (EffectManager4) target;
                float f7 = this.pointX;
                float f8 = this.pointY;
                TraceLogger.begin("EffectManager@a3e3.processTouchEvent$1L");
                // Unlike cases 4 to 6 there is no null check here, so this path depends on
                // isValid() implying a wrapper is present.
                if (effectManager4.isValid()) {
                    effectManager4.effectWrapper.processTouchEvent(f7, f8);
                }
                TraceLogger.end("EffectManager@a3e3.processTouchEvent$1L");
                return;
            default:
                // Unknown codes return without tracing or forwarding.
                return;
        }
    }

    public String toString() {
        // Type code prefix identifies the event kind when the runnable is logged.
        return this.type + "_" + super.toString();
    }
}
