/*
 * Click listener that passes a click to onValidClick only while clickable is true. It then clears
 * the flag and posts resetRunnable on the view to run after delayMillis.
 */
package app.ui;

import app.runnable.ResetClickRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final ResetClickRunnable resetRunnable;
    public boolean clickable = true;

    public abstract void onValidClick(View view);

    public DebouncedClickListener(long j) {
        this.delayMillis = j;
        this.resetRunnable = new ResetClickRunnable(this, 38);
    }

    @Override
    public final void onClick(View view) {
        if (this.clickable) {
            // The flag is cleared before the delayed post and the handler run, so clicks that
            // arrive during onValidClick are dropped.
            this.clickable = false;
            HandlerHook.viewPostDelay(view, this.resetRunnable, this.delayMillis);
            onValidClick(view);
        }
    }
}
