/*
 * Draw listener that fires a callback the first time its view is drawn. The constructor hooks into
 * the view's tree observer right away when the view is attached and the observer is alive.
 * Otherwise it registers an attach-state listener. After the first draw it posts two runnables to
 * a handler on the main looper.
 */
package app.ui;

import Y.ARunnableS112S0100000_27;
import Y.ARunnableS87S0100000_2;

import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class FirstDrawListener2
implements ViewTreeObserver.OnDrawListener {
    public boolean drawn;
    public final DrawCallback callback;
    public final View view;
    public final BPEAHandler handler;

    public FirstDrawListener2(View view, DrawCallback drawCallback) {
        this.view = view;
        this.callback = drawCallback;
        this.handler = new BPEAHandler(Looper.getMainLooper());
        // A dead observer or a detached view cannot accept the draw listener yet, so registration
        // goes through the attach-state listener instead.
        if (view.getViewTreeObserver().isAlive() && view.isAttachedToWindow()) {
            ViewUtils5.addOnDrawListener(view.getViewTreeObserver(), this);
        } else {
            view.addOnAttachStateChangeListener(new AttachStateListener14(this, 1));
        }
    }

    @Override
    public final void onDraw() {
        // The drawn flag makes the callback run once, even though onDraw keeps being called for
        // every later frame.
        if (!this.drawn) {
            this.drawn = true;
            this.callback.onFirstDraw();
            // Both runnables go through the main-looper handler after the callback has already
            // run.
            ViewUtils5.runOnHandler(this.handler, new ARunnableS87S0100000_2(this, 36));
            ViewUtils5.postRunnable(this.handler, new ARunnableS112S0100000_27(this, 65));
        }
    }
}
