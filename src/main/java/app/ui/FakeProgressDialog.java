/*
 * Non-cancelable determinate progress dialog (max 100) whose animator runs from 0 to 83 over 5000
 * ms; complete jumps to 100 and runs a callback 70 ms later on the dialog's own handler.
 */
package app.ui;

import Y.DelayedRunnable;
import Y.ProgressUpdateListener;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FakeProgressDialog extends AVProgressDialog {
    public final Activity activity;
    public final ValueAnimator animator;
    public final BPEAHandler handler;

    public FakeProgressDialog(HostActivity activity) {
        super(activity);
        this.activity = activity;
        this.handler = new BPEAHandler();
        setCancelable(false);
        setIndeterminate(false);
        setMax(100);
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 83);
        ofInt.setDuration(5000L);
        ofInt.addUpdateListener(new ProgressUpdateListener(this, 9));
        this.animator = ofInt;
    }

    public final void complete(Function0<Unit> onComplete) {
        if (animator.isRunning()) {
            animator.end();
        }
        // Set after the animator has been ended, so no later animation update follows this value.
        setProgress(100);
        ViewUtils.postDelayed(70L, handler, new DelayedRunnable(onComplete, this, 37));
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Drops the pending delayed completion so it cannot run after the dialog has been
        // dismissed.
        handler.removeCallbacksAndMessages(null);
    }
}
