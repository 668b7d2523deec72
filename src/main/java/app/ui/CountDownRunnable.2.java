/*
 * Posts a count-down message to a handler owned by another object, chosen by kind. Kind 0 sends
 * what 1 to a TopViewSkipButton's handler, kind 1 sends what 2 to an AdViewController's handler,
 * and any other kind falls back to BaseTask6.run. Each send sits inside a TraceLogger begin/end
 * pair and, when bpeaTraceContext is tracing, a TraceHelper2 trace end.
 */
package app.ui;

import android.os.Message;

import com.bytedance.ies.ugc.aweme.commercialize.splash.topview.mask.TopViewSkipButton;

/**
 * Task that sends the count-down message to its owner's handler; {@code kind} selects the owner.
 */
public class CountDownRunnable extends BaseTask6 {

    /**
     * Fixed at construction; it decides both the run branch and the type owner must have:
     * TopViewSkipButton for 0, AdViewController for 1.
     */
    public final int kind;
    public Object owner;

    public CountDownRunnable(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                startCountDown(this);
                return;
            case 1:
                startCountDownTimer(this);
                return;
            default:
                super.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind, so kind 1 gives "1_" followed by the base string.
        return kind + "_" + super.toString();
    }

    public static final void startCountDown(CountDownRunnable thisRef) {
        String traceTag = "TopViewSkipButton@ed4c.startCountDown$1";
        TraceLogger.begin(traceTag);
        boolean tracing = TraceHelper2.isTracing(thisRef.bpeaTraceContext);
        try {
            // obtainMessage returns a Message bound to that handler, so sendMessage queues it to
            // be handled on that handler's thread.
            Message msg = ((TopViewSkipButton) thisRef.owner).handler.obtainMessage();
            msg.what = 1;
            ((TopViewSkipButton) thisRef.owner).handler.sendMessage(msg);
        } catch (Throwable t) {
            // A Throwable the filter reports as handled is swallowed, and control falls through to
            // the normal trace ending below; the kind 1 method below follows the same rule.
            if (!ExceptionFilter.isHandled(t)) {
                // TraceLogger.end is skipped when the error is rethrown.
                if (tracing) {
                    TraceHelper2.endTrace();
                }
                throw t;
            }
        }
        if (tracing) {
            TraceHelper2.endTrace();
        }
        TraceLogger.end(traceTag);
    }

    public static final void startCountDownTimer(CountDownRunnable thisRef) {
        String traceTag = "BDASplashView2@ed0a.startCountDownTimer$1";
        TraceLogger.begin(traceTag);
        boolean tracing = TraceHelper2.isTracing(thisRef.bpeaTraceContext);
        try {
            Message msg = ((AdViewController) thisRef.owner).handler.obtainMessage();
            msg.what = 2;
            ((AdViewController) thisRef.owner).handler.sendMessage(msg);
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                // TraceLogger.end is skipped when the error is rethrown.
                if (tracing) {
                    TraceHelper2.endTrace();
                }
                throw t;
            }
        }
        if (tracing) {
            TraceHelper2.endTrace();
        }
        TraceLogger.end(traceTag);
    }
}
