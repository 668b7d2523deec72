/*
 * Kit node that, once the page is visible, posts a KitViewRunnable for that view to the main
 * looper after delayMillis.
 */
package app.ui;

import Y.KitViewRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MainThreadDelayedTask extends KitNodeBase {
    public final Integer delayMillis;

    public MainThreadDelayedTask(String str, Integer num) {
        super(0);
        this.delayMillis = num;
    }

    @Override
    public final void onPageVisible(KitView kitView) {
        // delayMillis is unboxed here, so a null delay throws NullPointerException.
        ViewUtils5.postDelayed(this.delayMillis.intValue(), new BPEAHandler(Looper.getMainLooper()), new KitViewRunnable(kitView, 87));
    }
}
