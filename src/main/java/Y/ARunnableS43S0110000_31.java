/*
 * Runs one of two UI toggles picked by classId, each with a target view and a boolean. One starts
 * or stops a MarkdownView2 animation, and the other switches a BlurView's automatic blur updates
 * on or off. Both end with invalidate so the view redraws in its new state. Only the blur case
 * passes throwables through ExceptionFilter.
 */
package Y;

import X.BlurView;
import X.ExceptionFilter;
import X.MarkdownView2;
import X.TraceLogger;
import X.ViewUtils5;

import android.view.ViewTreeObserver;

public class ARunnableS43S0110000_31 implements Runnable {
    // Selects which of the bodies in run() is executed
    public final int classId;
    public boolean flag;
    public Object target;

    /**
     * Argument order is target, flag, then the case selector.
     */
    public ARunnableS43S0110000_31(Object o, boolean z, int conflictIndex) {
        this.classId = conflictIndex;
        this.target = o;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                MarkdownView2 view = (MarkdownView2) this.target;
                boolean isvsync = this.flag;
                TraceLogger.begin("MarkdownView@b8fe.setVSyncAnimation$1L");
                // The flag chooses start or stop, and invalidate follows in both branches.
                if (isvsync) {
                    view.startAnimation();
                } else {
                    view.stopAnimation();
                }
                view.invalidate();
                TraceLogger.end("MarkdownView@b8fe.setVSyncAnimation$1L");
                return;
            case 1:
                TraceLogger.begin("BlurView@59.setEnableBlurAutoUpdate$1");
                try {
                    BlurView blurView = (BlurView) this.target;
                    boolean enable = this.flag;
                    blurView.autoUpdate = enable;
                    // Enabling recomputes the blur at once from the view's current width and
                    // height.
                    if (enable) {
                        blurView.getTargetParent();
                        BlurView targetView = (BlurView) this.target;
                        targetView.updateBlur(targetView.getWidth(), ((BlurView) this.target).getHeight());
                    } else {
                        // Disabling removes the view's pre-draw listener from its tree observer
                        // and clears both preDrawEnabled and attached, so no further automatic
                        // updates are driven from pre-draw.
                        ViewTreeObserver vto = blurView.getViewTreeObserver();
                        ViewUtils5.removePreDrawListener(vto, blurView);
                        blurView.preDrawEnabled = false;
                        blurView.attached = false;
                    }
                    ((BlurView) this.target).invalidate();
                } catch (Throwable t) {
                    // Ignorable throwables are dropped and the trace end is reached; any other
                    // throwable is rethrown.
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("BlurView@59.setEnableBlurAutoUpdate$1");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.classId + "_" + super.toString();
    }
}
