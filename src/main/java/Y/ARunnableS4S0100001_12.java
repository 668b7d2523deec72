/*
 * Dispatches on value to one of two UI jobs that take a target object and a float. Key 0 passes
 * the float to a video player view's value callback. Key 1 sets the float as the view's alpha,
 * hides the view and clears its tag. Each job runs in a trace section and rethrows a Throwable
 * unless ExceptionFilter marks it handled.
 */
package Y;

import X.ExceptionFilter;
import X.TakoVideoPlayerView;
import X.TraceSection;
import X.ViewUtils5;

import android.view.View;

import kotlin.jvm.functions.Function1;

public class ARunnableS4S0100001_12 implements Runnable {
    /**
     * Despite its name, this is the branch key. target must be a TakoVideoPlayerView for 0 and a
     * View for 1, or the cast throws ClassCastException.
     */
    public final int value;
    public Object target;
    public float amount;

    public ARunnableS4S0100001_12(Object target, float f, int i) {
        this.value = i;
        this.target = target;
        this.amount = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.value) {
            case 0:
                TraceSection.begin("TakoVideoPlayerView@ccd2.handleMessage$1");
                try {
                    Function1 function1 = ((TakoVideoPlayerView) this.target).valueCallback;
                    // A callback that was never set is skipped rather than treated as an error.
                    if (function1 != null) {
                        function1.invoke(Float.valueOf(this.amount));
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("TakoVideoPlayerView@ccd2.handleMessage$1");
                break;
            case 1:
                TraceSection.begin("PausePanelComponent@619c.fadeOut$1");
                try {
                    ViewUtils5.setAlpha((View) this.target, this.amount);
                    // 8 matches View.GONE, so after its alpha is set the view no longer takes part
                    // in layout.
                    ViewUtils5.setVisibility(8, (View) this.target);
                    ((View) this.target).setTag(null);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("PausePanelComponent@619c.fadeOut$1");
                break;
            default:
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.value + "_" + super.toString();
    }
}
